/*
 * Lets the user put a photo into a chosen frame and decorate it with stickers, text, shape masks
 * and filters. onCreate shows the frame from FrameApp.bigImages, places a DrawingView for stickers
 * and attaches a listener to each toolbar image, each listener built with this activity. A photo
 * from the gallery (request 1) or already in tempPhotoFile (request 2) is downsampled into the
 * static FrameApp.sharedBitmap, and onActivityResult then opens the shape editor, where the photo
 * is clipped by a mask and can be filtered. onCreate must run before any dialog, and each dialog
 * method binds the fields that its listeners and helper methods read.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lib.drawing.DrawingView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Act_Photo_Frame extends Activity implements

        OnSelectionListener, com.lib.filters.ItemLockListener {
    /**
     * Screen size in pixels, read from the display metrics in onCreate; showShapeEditor makes its
     * dialog this size and derives the square photo area from screenHeight.
     */
    int screenWidth, screenHeight;


    /**
     * Shows the frame chosen by FrameApp.selectedIndex, set as its background rather than as its
     * image.
     */
    private ImageView mainImageView;

    private ImageView filterImageView, shapeImageView, takePicView,
            textButtonView, stickersView, doneView, helpView, backView;
    ImageView maskImageView;

    /**
     * Shape thumbnails of the shape editor; they are looked up again each time showShapeEditor
     * builds its dialog, and each one gets its own listener class there.
     */
    private ImageView shapeRect1, shapeRect2, shapeRect17, shapeRect3,
            shapeRect8, shapeRect10, shapeRect11, shapeRect12, shapeRect13,
            shapeRect14;

    private ImageView shapeRect4, shapeRect5, shapeRect6, shapeRect7,
            shapeRect15, shapeRect16, shapeRect18, shapeRect19, shapeRect20,
            shapeRect21;

    private ImageView shapeRect22, shapeRect23, shapeRect24, shapeRect25,
            shapeRect26, shapeRect27, shapeRect28, shapeRect29, shapeRect30,
            shapeRect31;

    private ImageView shapeRect32, shapeRect33, shapeRect34, shapeRect35,
            shapeRect36, shapeRect37, shapeRect38, shapeRect39, shapeRect40,
            shapeRect41;

    private ImageView shapeRect42, shapeRect43, shapeRect44, shapeRect45,
            shapeRect46, shapeRect47, shapeRect48, shapeRect49, shapeRect50,
            shapeRect51;

    private ImageView shapeRect52, shapeRect53, shapeRect54, shapeRect55,
            shapeRect56, shapeRect57;

    /**
     * Bound in showShapeEditor; applyFilter fills it, and this activity is registered on it as its
     * ItemLockListener.
     */
    com.lib.filters.FilterView16 filterView;
    /**
     * filterLoader receives the full-size shared photo, while filterSource receives a 100 x 100
     * thumbnail and has its disk cache cleared on every applyFilter call.
     */
    com.lib.filters.FilterCache filterLoader;
    com.lib.filters.FilterCache filterSource;
    Bitmap filterBitmap;

    /**
     * Center-cropped 100 x 100 copy of FrameApp.sharedBitmap made by applyFilter; it is both the
     * source given to filterSource and the preview passed to the filter strip.
     */
    private Bitmap thumbnailBitmap;
    DrawableGridAdapter stickerAdapter;
    /**
     * Recreated by each showStickerDialog call; onSelected reads it, so it must exist before a
     * sticker is chosen.
     */
    private Dialog stickerDialog;

    LoadingDialog photoDialogHelper;

    ListView fontListView;
    /**
     * Set by onItemSelected just before an ImageLoadTask is started.
     */
    FilterType selectedFilter;

    private ImageView stickerImage1, stickerImage2, stickerImage3,
            stickerImage5;
    /**
     * Clips the photo in the shape editor; showShapeEditor resets it to the circle mask each time
     * the dialog opens.
     */
    MaskableFrameLayout maskableFrame;
    private ImageView shapeCircleView, shapeStarView, shapeRect9View,
            doneShapeView, closeShapeView;
    private RelativeLayout frameLayout, shapeDialogLayout, photoAreaLayout;
    RelativeLayout shapeBackgroundLayout, mainRelativeLayout;

    DrawingView drawingView;

    /**
     * Built in onCreate around a DoubleTapDialogListener.
     */
    GestureDetector gestureDetector;

    HorizontalScrollView shapeScrollView;

    /**
     * Display size from getDisplaySize, taken once in onCreate and handed to the filter strip by
     * applyFilter.
     */
    Point displaySize;
    private GridView stickerGrid;
    /**
     * Starts true and becomes false once the first sticker is placed in onSelected; nothing in
     * this class sets it back.
     */
    private Boolean isFirstLaunch = Boolean.valueOf(true);
    /**
     * Target of the gallery copy and the file both request codes decode from; chosen in onCreate.
     */
    private File tempPhotoFile;
    /**
     * Cached in onCreate; decodeSampledBitmap reads it, so decoding works only after onCreate has
     * run.
     */
    private ContentResolver contentResolver;

    /**
     * Assigned only by showShapeEditor. showShapeDialog declares a local of the same name and
     * leaves this field untouched.
     */
    Dialog shapeDialog;

    /**
     * Stays null until showShapeEditor looks it up, so the lifecycle methods at the end test for
     * null before forwarding to it.
     */
    private AdView adView;
    Boolean isVisible = true;

    /**
     * These text-dialog views are looked up again every time showTextDialog builds a new dialog,
     * so they always point at the views of the most recent one.
     */
    GridView textColorGrid;
    ImageView closeTextView, colorView, shadowView, removeShadowView;
    EditText textEditText;
    Button fontsButton, shadersButton, textureButton, candyButton, metalButton,
            textButton;
    LinearLayout textLinearLayout;
    GridView shadersGrid;

    Bitmap filterPreviewBitmap;
    RelativeLayout textRelativeLayout;
    TextView previewTextView;
    InputMethodManager inputMethodManager;

    /**
     * Pixel target for the longer side in decodeSampledBitmap; an image within it on both sides is
     * decoded at full size.
     */
    final int maxDimension = 1024;

    /**
     * Asset file names. Their order is the order of the font list.
     */
    String[] fontNames = new String[]{"font_1.ttf", "font_27.TTF",
            "font_2.ttf", "font_28.ttf", "font_3.ttf", "font_29.TTF",
            "font_4.ttf", "font_30.otf", "font_5.ttf", "font_6.ttf",
            "font_7.otf", "font_8.otf", "font_9.otf", "font_10.ttf",
            "font_11.TTF", "font_12.TTF", "font_13.TTF", "font_14.TTF",
            "font_15.ttf", "font_16.ttf", "font_17.ttf", "font_18.ttf",
            "font_19.ttf", "font_20.ttf", "font_21.ttf", "font_22.TTF",
            "font_23.ttf", "font_24.ttf", "font_25.otf", "font_26.TTF"};
    /**
     * Eight opaque colours parsed once when the activity is constructed. textColorDrawables below
     * has nine entries and is what setupTextColors shows in the colour grid.
     */
    int[] textColors = new int[]{Color.parseColor("#f44236"),
            Color.parseColor("#e91d62"), Color.parseColor("#9b27b0"),
            Color.parseColor("#3e50b4"), Color.parseColor("#2095f2"),
            Color.parseColor("#019587"), Color.parseColor("#4baf4f"),
            Color.parseColor("#fdc006")};
    int[] textColorDrawables = new int[]{R.drawable.text_color_1,
            R.drawable.text_color_2, R.drawable.text_color_3,
            R.drawable.text_color_4, R.drawable.text_color_5,
            R.drawable.text_color_6, R.drawable.text_color_7,
            R.drawable.text_color_8, R.drawable.text_dialog_color};
    /**
     * Shader grid adapter; showTextDialog replaces it on every open with one over
     * FrameApp.candyTextures.
     */
    ResourceImageAdapter shaderAdapter;

    int textureSetIndex = 0;
    int shadowColor = Color.YELLOW;

    /**
     * Decodes a drawable resource as RGB_565, a format without an alpha channel. When scaled is
     * false, density scaling is turned off and the bitmap keeps the pixel size of the file.
     * Returns null if decoding fails.
     */
    private Bitmap createBitmapFromResource(int resId, boolean scaled) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 keeps only 16 bits per pixel, so dithering is requested to soften banding in
            // gradients.
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = scaled;
            bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        } catch (Exception _ex) {
        }
        return bitmap;
    }

    /**
     * Renders view into a new ARGB_8888 bitmap. A view with no measured height yet is measured,
     * laid out at the origin at its measured size and drawn; a view already measured is laid out
     * again at its current bounds and drawn at its current width and height. If either side comes
     * out as zero, Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Wraps a plain file path in a file Uri so decodeSampledBitmap can open it through the content
     * resolver.
     */
    private Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Copies input to output in 1 KB chunks until read returns -1. Neither stream is flushed or
     * closed here; the caller owns both, as the try-with-resources in onActivityResult shows.
     */
    public static void copyStream(InputStream input,
                                  OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        do {
            int count = input.read(buffer);
            if (count != -1) {
                output.write(buffer, 0, count);
            } else {
                return;
            }
        } while (true);
    }

    /**
     * Decodes the file at path through the content resolver, downsampled so that neither side is
     * much larger than maxDimension. This keeps the shared bitmap small enough for the editor.
     */
    private Bitmap decodeSampledBitmap(String path) {
        int sampleSize;
        Bitmap bitmap = null;
        Uri uri = getUriFromPath(path);
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels. The stream is
            // then closed and a second one is opened, because the first has already been consumed.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null,
                    options);
            inputStream.close();
            // Picks a power-of-two sample size so the longest side lands near maxDimension. For a
            // 4000 px side: 1024/4000 = 0.256, log(0.256)/log(0.5) is about 1.97, which rounds to
            // 2, so sampleSize = 4 and the result is 1000 px. Rounding can also land above the
            // limit: for 2500 px the exponent 1.29 rounds to 1, so sampleSize = 2 and the result
            // is 1250 px.
            if (options.outHeight > maxDimension || options.outWidth > maxDimension) {
                sampleSize = (int) Math.pow(
                        2D,
                        (int) Math.round(Math
                                .log((double) maxDimension
                                        / (double) Math.max(options.outHeight, options.outWidth))
                                / Math.log(0.5D)));
            } else {
                // Also taken when the bounds pass cannot parse the file: outWidth and outHeight
                // are then -1, so sampleSize is 1 and the second decode returns null.
                sampleSize = 1;
            }
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = sampleSize;
            InputStream sampleStream = contentResolver
                    .openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(sampleStream, null,
                    sampleOptions);
            sampleStream.close();
        } catch (FileNotFoundException filenotfoundexception) {
        } catch (IOException ioexception) {
        }
        // Null when the file cannot be opened, reading fails, or the data cannot be decoded; both
        // callers in onActivityResult treat null as failure and show a toast.
        return bitmap;
    }


    /**
     * Each call builds a new full-screen sticker dialog and replaces stickerDialog. The grid shows
     * ActionType.stickerResIds and is given this activity as its OnSelectionListener; onSelected
     * adds the chosen sticker and closes this dialog. The four images below get their own
     * listeners, each built with this activity.
     */
    final void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.dialog_sticker_main);

        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        stickerGrid = stickerDialog.findViewById(R.id.gvSticker);
        stickerAdapter = new DrawableGridAdapter(this, R.layout.item_10, ActionType.stickerResIds, this);

        stickerGrid.setAdapter(stickerAdapter);

        stickerImage1 = stickerDialog.findViewById(R.id.imgSticker1);
        stickerImage2 = stickerDialog.findViewById(R.id.imgSticker2);
        stickerImage3 = stickerDialog.findViewById(R.id.imgSticker3);
        stickerImage5 = stickerDialog.findViewById(R.id.imgSticker5);

        stickerImage1.setOnClickListener(new ActionOneClickListener(this));
        stickerImage2.setOnClickListener(new ActionTwoClickListener(this));
        stickerImage3.setOnClickListener(new StickerActionOneClickListener(this));
        stickerImage5.setOnClickListener(new StickerActionTwoClickListener(this));

        stickerDialog.show();
    }


    /**
     * Asks a gallery app for one image with request code 1; onActivityResult copies the returned
     * Uri into tempPhotoFile and, if decoding succeeds, opens the shape editor.
     */
    final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Rebuilds the filter strip for the current FrameApp.sharedBitmap. The full photo goes to
     * filterLoader; filterSource has its disk cache cleared before it gets the new 100 x 100
     * thumbnail. filterView then receives the effect names, the thumbnail, an unscaled transparent
     * overlay, the display size and FilterConfig.effects, so showShapeEditor must have bound
     * filterView first. Any exception ends the method silently.
     */
    final void applyFilter() {
        try {
            filterLoader.setSourceBitmap(FrameApp.sharedBitmap);
            filterSource.clearDiskCache();
            // Names keep their array order; onItemSelected reads FilterConfig.effects at the
            // selected strip position, so effectNames and effects must list the effects in the
            // same order.
            ArrayList names = new ArrayList();
            for (int j = 0; j <= FilterConfig.effectNames.length - 1; j++) {
                names.add(FilterConfig.effectNames[j]);
            }

            thumbnailBitmap = ThumbnailUtils.extractThumbnail(
                    FrameApp.sharedBitmap, 100, 100);
            filterSource.setSourceBitmap(thumbnailBitmap);
            Bitmap bitmap = createBitmapFromResource(
                    R.drawable.ic_transparent, false);

            filterView.populate(getApplicationContext(), filterSource,
                    thumbnailBitmap, bitmap, names,
                    displaySize, FilterConfig.effects);

        } catch (Exception _ex) {

        }

    }

    /**
     * Each call starts a fresh ImageLoadTask for this activity; nothing here cancels an earlier
     * task that is still running.
     */
    private void loadImageAsync() {
        new ImageLoadTask(this).execute();
    }

    /**
     * Display.getSize arrived in API 13; on older platforms the call throws NoSuchMethodError and
     * the deprecated getWidth and getHeight supply the size instead.
     */
    @SuppressLint("NewApi")
    private Point getDisplaySize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError nosuchmethoderror) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Shows the full-screen item_6 layout as a dialog that closes on back press or through its
     * cancel image, whose CancelClickListener is given this local dialog.
     */
    protected void showShapeDialog() {
        Dialog shapeDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shapeDialog.setContentView(R.layout.item_6);

        shapeDialog.setCancelable(true);

        View cancelImg = shapeDialog
                .findViewById(R.id.imgCancel);

        cancelImg.setOnClickListener(new CancelClickListener(this, shapeDialog));

        shapeDialog.show();

    }

    /**
     * Position comes from the filter strip and must be a valid index into FilterConfig.effects.
     * selectedFilter is set before the task starts, so the task sees the new effect.
     */
    @Override
    public void onItemSelected(int position) {


        selectedFilter = FilterConfig.effects[position];
        loadImageAsync();
    }

    /**
     * Builds a new full-screen text dialog each call and rebinds every text field to its views,
     * then attaches the listeners, each built with this activity. Closing goes through
     * SaveTextClickListener, which also receives the dialog.
     */
    protected void showTextDialog() {
        Dialog textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text);

        textDialog.setCancelable(true);
        inputMethodManager = (InputMethodManager) getBaseContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        textEditText = textDialog
                .findViewById(R.id.mainEditText);
        previewTextView = textDialog
                .findViewById(R.id.txtYourText);
        // Radius 0.01 px, shifted 3 px left and 3 px down, in red; this starting shadow does not
        // use the shadowColor field.
        previewTextView.setShadowLayer(0.01f, -3, 3, Color.RED);
        fontListView = textDialog.findViewById(R.id.listViewText);
        textLinearLayout = textDialog
                .findViewById(R.id.linearText5);
        textColorGrid = textDialog.findViewById(R.id.gvText);
        fontsButton = textDialog.findViewById(R.id.btnFonts);
        shadersButton = textDialog.findViewById(R.id.btnShaders);
        textureButton = textDialog.findViewById(R.id.btnTexture);
        candyButton = textDialog.findViewById(R.id.buttonCandy);
        metalButton = textDialog.findViewById(R.id.buttonMetal);
        textButton = textDialog.findViewById(R.id.buttonText);
        closeTextView = textDialog.findViewById(R.id.imgClose);

        textRelativeLayout = textDialog
                .findViewById(R.id.relativeText1);

        colorView = textDialog.findViewById(R.id.imgColor);

        shadowView = textDialog.findViewById(R.id.imgShadow);
        removeShadowView = textDialog
                .findViewById(R.id.imgRemoveShadow);

        shadowView.setOnClickListener(new ShadowColorPickerClickListener(this));
        removeShadowView
                .setOnClickListener(new ShadowResetListener(this));


        colorView.setOnClickListener(new BackgroundColorClickListener(
                this));

        shadersGrid = textDialog.findViewById(R.id.gvShaders);

        textEditText.addTextChangedListener(new TextSizeWatcher(this));

        textEditText
                .setOnFocusChangeListener(new KeyboardHideFocusListener(
                        this));

        fontListView.setAdapter(new FontAdapter(this, fontNames));
        fontListView.setOnItemClickListener(new FontItemClickListener(this));
        // Needs textColorGrid, bound above, because it sets that grid's adapter and click
        // listener.
        setupTextColors();

        fontsButton.setOnClickListener(new TabOneClickListener(this));

        shadersButton.setOnClickListener(new TabTwoClickListener(this));

        textureButton.setOnClickListener(new TabThreeClickListener(this));

        // The shader grid starts on the candy textures, and textureSetIndex with it. The category
        // buttons change both.
        textureSetIndex = 0;
        shaderAdapter = new ResourceImageAdapter(getApplicationContext(),
                FrameApp.candyTextures);
        shadersGrid.setAdapter(shaderAdapter);

        candyButton.setOnClickListener(new CategoryOneClickListener(
                this));
        metalButton.setOnClickListener(new CategoryTwoClickListener(
                this));
        textButton.setOnClickListener(new CategoryThreeClickListener(
                this));
        shadersGrid.setOnItemClickListener(new FrameImageItemClickListener(
                this));
        closeTextView.setOnClickListener(new SaveTextClickListener(this,
                textDialog));
        textDialog.show();

    }

    /**
     * Receives a drawable resource id. The sticker is decoded at density-scaled size and wrapped
     * with this activity's resources so it keeps that density, then handed to drawingView.
     * stickerDialog is read here, so showStickerDialog must already have run.
     */
    @Override
    public void onSelected(int resourceID) {
        BitmapDrawable newSticker = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(this.getResources(), resourceID));
        drawingView.addDrawable(getApplicationContext(), newSticker);
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }

        if (isFirstLaunch == true) {
            isFirstLaunch = false;
        }
    }

    /**
     * The colour grid shows textColorDrawables; taps go to a TextColorItemClickListener built with
     * this activity.
     */
    protected void setupTextColors() {
        ShaderImageAdapter colorAdapter = new ShaderImageAdapter(
                getApplicationContext(), textColorDrawables);
        textColorGrid.setAdapter(colorAdapter);
        textColorGrid
                .setOnItemClickListener(new TextColorItemClickListener(this));
    }

    /**
     * Opens the shape editor over FrameApp.sharedBitmap, so sharedBitmap must be set first, as
     * onActivityResult does. The dialog ignores back presses and outside touches, so only the
     * close and done listeners at the bottom end it. Each call builds new views and rebinds every
     * shape field.
     */
    public void showShapeEditor() {
        shapeDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shapeDialog.setCancelable(false);
        shapeDialog.setCanceledOnTouchOutside(false);
        shapeDialog.setContentView(R.layout.dialog_shape);
        // admob

        try {
            // The banner is shown and loaded only when FrameApp reports a network, and hidden
            // otherwise. Any exception here is caught, so the editor still opens without an ad.
            if (FrameApp.isNetworkAvailable(getApplicationContext())) {
                adView = shapeDialog.findViewById(R.id.bannerAds);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(
                                "B3EEABB8EE11C2BE770B684D95219ECB")
                        .tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            } else {
                adView = shapeDialog.findViewById(R.id.bannerAds);
                adView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        shapeDialogLayout = shapeDialog
                .findViewById(R.id.relativeShapeDialog);
        shapeDialogLayout.getLayoutParams().width = screenWidth;
        shapeDialogLayout.getLayoutParams().height = screenHeight;

        maskImageView = shapeDialog.findViewById(R.id.imgMask);

        photoAreaLayout = shapeDialog
                .findViewById(R.id.relative1);
        shapeBackgroundLayout = shapeDialog
                .findViewById(R.id.relative2);
        mainRelativeLayout = shapeDialog
                .findViewById(R.id.rel_mainnew);

        shapeBackgroundLayout
                .setBackgroundResource(R.drawable.a_masking_circle1);
        maskableFrame = shapeDialog
                .findViewById(R.id.maskView1);

        filterView = shapeDialog
                .findViewById(R.id.filterView);
        filterView.setOnItemLockedListener(this);

        // The photo area, mask background and main layout are all squares with side screenHeight /
        // 1.5, truncated to int: on a 1920 px tall screen each is 1280 x 1280 px.
        photoAreaLayout.getLayoutParams().width = (int) (screenHeight / 1.5D);
        photoAreaLayout.getLayoutParams().height = (int) (screenHeight / 1.5D);

        shapeBackgroundLayout.getLayoutParams().width = (int) (screenHeight / 1.5D);
        shapeBackgroundLayout.getLayoutParams().height = (int) (screenHeight / 1.5D);

        mainRelativeLayout.getLayoutParams().width = (int) (screenHeight / 1.5D);
        mainRelativeLayout.getLayoutParams().height = (int) (screenHeight / 1.5D);

        // Clearing and then setting the circle mask makes every new editor start on the circle,
        // whatever shape was chosen last time; the background above is set to a circle drawable as
        // well.
        maskableFrame.setMask(null);
        maskableFrame
                .setMask(R.drawable.a_masking_circle2);

        // The photo gets a MultiTouchListener from the collageviews library to handle touch
        // gestures on it beneath the mask.
        maskImageView.setOnTouchListener(new com.thuytrinh.android.collageviews.MultiTouchListener());
        maskImageView.setImageBitmap(FrameApp.sharedBitmap);

        shapeScrollView = shapeDialog
                .findViewById(R.id.hscShape);

        shapeCircleView = shapeDialog
                .findViewById(R.id.imgShapeCirlce);
        filterImageView = shapeDialog
                .findViewById(R.id.imgFilter);
        shapeImageView = shapeDialog
                .findViewById(R.id.imgShape);
        shapeStarView = shapeDialog
                .findViewById(R.id.imgShapeStar);
        shapeRect9View = shapeDialog
                .findViewById(R.id.imgShapeRect9);
        shapeRect1 = shapeDialog
                .findViewById(R.id.imgShapeRect1);
        shapeRect2 = shapeDialog
                .findViewById(R.id.imgShapeRect2);
        shapeRect17 = shapeDialog
                .findViewById(R.id.imgShapeRect17);
        shapeRect3 = shapeDialog
                .findViewById(R.id.imgShapeRect3);
        shapeRect8 = shapeDialog
                .findViewById(R.id.imgShapeRect8);
        shapeRect10 = shapeDialog
                .findViewById(R.id.imgShapeRect10);
        shapeRect11 = shapeDialog
                .findViewById(R.id.imgShapeRect11);
        shapeRect12 = shapeDialog
                .findViewById(R.id.imgShapeRect12);
        shapeRect13 = shapeDialog
                .findViewById(R.id.imgShapeRect13);
        shapeRect14 = shapeDialog
                .findViewById(R.id.imgShapeRect14);

        shapeRect4 = shapeDialog
                .findViewById(R.id.imgShapeRect4);
        shapeRect5 = shapeDialog
                .findViewById(R.id.imgShapeRect5);
        shapeRect6 = shapeDialog
                .findViewById(R.id.imgShapeRect6);
        shapeRect7 = shapeDialog
                .findViewById(R.id.imgShapeRect7);
        shapeRect15 = shapeDialog
                .findViewById(R.id.imgShapeRect15);
        shapeRect16 = shapeDialog
                .findViewById(R.id.imgShapeRect16);
        shapeRect18 = shapeDialog
                .findViewById(R.id.imgShapeRect18);
        shapeRect19 = shapeDialog
                .findViewById(R.id.imgShapeRect19);
        shapeRect20 = shapeDialog
                .findViewById(R.id.imgShapeRect20);
        shapeRect21 = shapeDialog
                .findViewById(R.id.imgShapeRect21);

        shapeRect22 = shapeDialog
                .findViewById(R.id.imgShapeRect22);
        shapeRect23 = shapeDialog
                .findViewById(R.id.imgShapeRect23);
        shapeRect24 = shapeDialog
                .findViewById(R.id.imgShapeRect24);
        shapeRect25 = shapeDialog
                .findViewById(R.id.imgShapeRect25);
        shapeRect26 = shapeDialog
                .findViewById(R.id.imgShapeRect26);
        shapeRect27 = shapeDialog
                .findViewById(R.id.imgShapeRect27);
        shapeRect28 = shapeDialog
                .findViewById(R.id.imgShapeRect28);
        shapeRect29 = shapeDialog
                .findViewById(R.id.imgShapeRect29);
        shapeRect30 = shapeDialog
                .findViewById(R.id.imgShapeRect30);
        shapeRect31 = shapeDialog
                .findViewById(R.id.imgShapeRect31);

        shapeRect32 = shapeDialog
                .findViewById(R.id.imgShapeRect32);
        shapeRect33 = shapeDialog
                .findViewById(R.id.imgShapeRect33);
        shapeRect34 = shapeDialog
                .findViewById(R.id.imgShapeRect34);
        shapeRect35 = shapeDialog
                .findViewById(R.id.imgShapeRect35);
        shapeRect36 = shapeDialog
                .findViewById(R.id.imgShapeRect36);
        shapeRect37 = shapeDialog
                .findViewById(R.id.imgShapeRect37);
        shapeRect38 = shapeDialog
                .findViewById(R.id.imgShapeRect38);
        shapeRect39 = shapeDialog
                .findViewById(R.id.imgShapeRect39);
        shapeRect40 = shapeDialog
                .findViewById(R.id.imgShapeRect40);
        shapeRect41 = shapeDialog
                .findViewById(R.id.imgShapeRect41);

        shapeRect42 = shapeDialog
                .findViewById(R.id.imgShapeRect42);
        shapeRect43 = shapeDialog
                .findViewById(R.id.imgShapeRect43);
        shapeRect44 = shapeDialog
                .findViewById(R.id.imgShapeRect44);
        shapeRect45 = shapeDialog
                .findViewById(R.id.imgShapeRect45);
        shapeRect46 = shapeDialog
                .findViewById(R.id.imgShapeRect46);
        shapeRect47 = shapeDialog
                .findViewById(R.id.imgShapeRect47);
        shapeRect48 = shapeDialog
                .findViewById(R.id.imgShapeRect48);
        shapeRect49 = shapeDialog
                .findViewById(R.id.imgShapeRect49);
        shapeRect50 = shapeDialog
                .findViewById(R.id.imgShapeRect50);
        shapeRect51 = shapeDialog
                .findViewById(R.id.imgShapeRect51);

        shapeRect52 = shapeDialog
                .findViewById(R.id.imgShapeRect52);
        shapeRect53 = shapeDialog
                .findViewById(R.id.imgShapeRect53);
        shapeRect54 = shapeDialog
                .findViewById(R.id.imgShapeRect54);
        shapeRect55 = shapeDialog
                .findViewById(R.id.imgShapeRect55);
        shapeRect56 = shapeDialog
                .findViewById(R.id.imgShapeRect56);
        shapeRect57 = shapeDialog
                .findViewById(R.id.imgShapeRect57);

        doneShapeView = shapeDialog.findViewById(R.id.imgDone);
        closeShapeView = shapeDialog
                .findViewById(R.id.imgClose);
        // The numbers in the listener class names do not follow the shapeRect field numbers, so
        // the pairings below are the only link between a thumbnail and its listener. Every
        // listener is built with this activity.
        filterImageView.setOnClickListener(new FilterStartClickListener(this));

        shapeImageView.setOnClickListener(new FilterHideClickListener(this));
        shapeCircleView.setOnClickListener(new MaskCircleClickListener(this));
        shapeStarView.setOnClickListener(new MaskStarClickListener(this));
        shapeRect9View
                .setOnClickListener(new SquareBtn3Mask1ClickListener(
                        this));
        shapeRect1.setOnClickListener(new MaskingShape2Mask1ClickListener(
                this));
        shapeRect2.setOnClickListener(new ShapeBtn2Mask7ClickListener(
                this));
        shapeRect17
                .setOnClickListener(new ShapeBtn3Mask3ClickListener(this));
        shapeRect3
                .setOnClickListener(new ShapeBtn4Mask4ClickListener(this));
        shapeRect8
                .setOnClickListener(new ShapeBtn5Mask5ClickListener(this));
        shapeRect10
                .setOnClickListener(new ShapeBtn6Mask6ClickListener(this));
        shapeRect11
                .setOnClickListener(new ShapeRect11ClickListener(
                        this));
        shapeRect12
                .setOnClickListener(new ShapeBtn8Mask6ClickListener(this));
        shapeRect13
                .setOnClickListener(new ShapeBtn9Mask6ClickListener(this));
        shapeRect14
                .setOnClickListener(new ShapeBtn10Mask6ClickListener(this));
        shapeRect4
                .setOnClickListener(new ShapeBtn11Mask8ClickListener(this));
        shapeRect5
                .setOnClickListener(new ShapeBtn12Mask9ClickListener(this));
        shapeRect6
                .setOnClickListener(new ShapeBtn13Mask10ClickListener(this));
        shapeRect7
                .setOnClickListener(new ShapeBtn14Mask11ClickListener(this));
        shapeRect15
                .setOnClickListener(new ShapeBtn15Mask12ClickListener(
                        this));
        shapeRect16
                .setOnClickListener(new ShapeBtn16Mask13ClickListener(
                        this));
        shapeRect18
                .setOnClickListener(new ShapeBtn17Mask14ClickListener(
                        this));
        shapeRect19
                .setOnClickListener(new ShapeBtn18Mask15ClickListener(
                        this));
        shapeRect20
                .setOnClickListener(new ShapeBtn19Mask16ClickListener(
                        this));
        shapeRect21
                .setOnClickListener(new ShapeBtn20Mask17ClickListener(
                        this));
        shapeRect22
                .setOnClickListener(new ShapeBtn21Mask18ClickListener(
                        this));
        shapeRect23
                .setOnClickListener(new ShapeBtn22Mask19ClickListener(
                        this));
        shapeRect24
                .setOnClickListener(new ShapeBtn23Mask20ClickListener(
                        this));
        shapeRect25
                .setOnClickListener(new ShapeBtn24Mask21ClickListener(
                        this));
        shapeRect26
                .setOnClickListener(new ShapeBtn25Mask22ClickListener(
                        this));
        shapeRect27
                .setOnClickListener(new ShapeBtn26Mask23ClickListener(
                        this));
        shapeRect28
                .setOnClickListener(new ShapeBtn27Mask24ClickListener(
                        this));
        shapeRect29
                .setOnClickListener(new ShapeBtn28Mask25ClickListener(
                        this));
        shapeRect30
                .setOnClickListener(new ShapeBtn29Mask26ClickListener(
                        this));
        shapeRect31
                .setOnClickListener(new ShapeBtn30Mask27ClickListener(
                        this));
        shapeRect32
                .setOnClickListener(new ShapeBtn31Mask28ClickListener(
                        this));
        shapeRect33
                .setOnClickListener(new ShapeBtn32Mask29ClickListener(
                        this));
        shapeRect34
                .setOnClickListener(new ShapeBtn33Mask30ClickListener(
                        this));
        shapeRect35
                .setOnClickListener(new ShapeBtn34Mask31ClickListener(
                        this));
        shapeRect36
                .setOnClickListener(new ShapeBtn35Mask32ClickListener(
                        this));
        shapeRect37
                .setOnClickListener(new ShapeBtn36Mask33ClickListener(
                        this));
        shapeRect38
                .setOnClickListener(new ShapeBtn37Mask34ClickListener(
                        this));
        shapeRect39
                .setOnClickListener(new ShapeBtn38Mask35ClickListener(
                        this));
        shapeRect40.setOnClickListener(new MaskShape36ClickListener(this));
        shapeRect41.setOnClickListener(new MaskShape37ClickListener(this));
        shapeRect42.setOnClickListener(new MaskShape38ClickListener(this));
        shapeRect43.setOnClickListener(new MaskShape39ClickListener(this));
        shapeRect44.setOnClickListener(new MaskShape40ClickListener(this));
        shapeRect45.setOnClickListener(new MaskShape41ClickListener(this));
        shapeRect46.setOnClickListener(new MaskShape42ClickListener(this));
        shapeRect47.setOnClickListener(new MaskShape43ClickListener(this));
        shapeRect48.setOnClickListener(new MaskShape44ClickListener(this));
        shapeRect49.setOnClickListener(new MaskShape45ClickListener(this));
        shapeRect50.setOnClickListener(new MaskShape46ClickListener(this));
        shapeRect51.setOnClickListener(new MaskShape47ClickListener(this));
        shapeRect52.setOnClickListener(new MaskShape48ClickListener(this));
        shapeRect53.setOnClickListener(new MaskShape49ClickListener(this));
        shapeRect54.setOnClickListener(new MaskShape50ClickListener(this));
        shapeRect55.setOnClickListener(new MaskShape51ClickListener(this));
        shapeRect56.setOnClickListener(new MaskShape52ClickListener(this));
        shapeRect57.setOnClickListener(new MaskShape53ClickListener(this));
        // Both listeners get this activity and can reach the current dialog through the
        // shapeDialog field assigned at the top of this method.
        closeShapeView.setOnClickListener(new ShapeDialogCancelClickListener(this));
        doneShapeView.setOnClickListener(new ApplyShapeClickListener(this));

        shapeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Cancelled results do nothing, and in that case the superclass call is skipped as well.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
                case 2:
                    // Request code 2 expects the photo to be in tempPhotoFile already.
                    // sharedBitmap is overwritten even when decoding returns null, and a null
                    // result shows a toast instead of opening the editor.
                    FrameApp.sharedBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
                    if (FrameApp.sharedBitmap != null) {
                        showShapeEditor();
                    } else {
                        Toast.makeText(this, "Somthing wrong",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    // Request code 1 (see pickImage) gets a content Uri. Its bytes are first
                    // copied into tempPhotoFile, so that both request paths decode the same file.
                    // A missing intent or Uri throws, the catch drops it, and the editor is not
                    // opened. Both streams are closed whether or not the copy throws.
                    try {
                        try (InputStream input = getContentResolver()
                                .openInputStream(intent.getData());
                             FileOutputStream output = new FileOutputStream(
                                tempPhotoFile)) {
                            copyStream(input, output);
                        }

                        FrameApp.sharedBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
                        if (FrameApp.sharedBitmap != null) {
                            showShapeEditor();
                        } else {
                            Toast.makeText(this, "Somthing wrong",
                                    Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception _ex) {

                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title feature must be turned off before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // displaySize comes from the Display object, while screenWidth and screenHeight below come
        // from the metrics of the same default display; displaySize feeds the filter strip and the
        // screen fields size the shape editor.
        displaySize = getDisplaySize();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_photo);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Cached before any image request can start, because decodeSampledBitmap reads it.
        contentResolver = getContentResolver();
        // The temporary photo goes to external storage when it is available and to app-private
        // files otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        frameLayout = findViewById(R.id.relativeFrame);

        mainImageView = findViewById(R.id.imageViewMain);
        // FrameApp.selectedIndex must be a valid index into FrameApp.bigImages.
        mainImageView.setBackgroundResource(FrameApp.bigImages[FrameApp.selectedIndex]);


        takePicView = findViewById(R.id.imgTakePic);
        textButtonView = findViewById(R.id.imgText);
        stickersView = findViewById(R.id.imgStickers);
        doneView = findViewById(R.id.imgDone);
        helpView = findViewById(R.id.imgHelp);
        backView = findViewById(R.id.imgBack);
        // The DrawingView is created in code and replaces every child of frameLayout, so stickers
        // added in onSelected are drawn in that area.
        drawingView = new DrawingView(this, null);
        frameLayout.removeAllViews();
        frameLayout.addView(drawingView);

        // Touches on drawingView go to GestureTouchListener. The detector below uses the older
        // constructor that takes no Context and wraps a DoubleTapDialogListener.
        drawingView.setOnTouchListener(new GestureTouchListener(this));

        gestureDetector = new GestureDetector(new DoubleTapDialogListener(
                this));

        takePicView.setOnClickListener(new PickImageClickListener(this));
        textButtonView
                .setOnClickListener(new PhotoFrameActionBClickListener(
                        this));
        stickersView
                .setOnClickListener(new PhotoFrameActionEClickListener(this));
        doneView.setOnClickListener(new LayoutTaskClickListener(this));
        helpView.setOnClickListener(new PhotoFrameActionAClickListener(
                this));
        backView.setOnClickListener(new OpenSelectFrameClickListener(this));
    }


    /**
     * The banner exists only after showShapeEditor has run, hence the null test; it is destroyed
     * before the activity itself.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Pausing the banner before super.onPause and resuming it after super.onResume limits it
        // to the time the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
