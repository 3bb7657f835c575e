/*
 * Exercises the frame editor screen (Act_Photo_Frame). It checks that the chosen frame is shown
 * behind a DrawingView layer and that back returns to frame selection. Photos are picked through
 * an ACTION_PICK request whose answer is faked with a temp file. A decoded photo is downsampled
 * into FrameApp.sharedBitmap and shown in the shape editor dialog, whose buttons set the mask.
 * Close drops the masked photo and done adds it to drawingView.items. Each test first calls open,
 * which fixes the frame index before the activity is built, and then calls pick to move into the
 * dialog.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.drawing.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The editor screen: its frame, photo pick, shape editor with its masks, help and back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    private static Act_Photo_Frame open() {
        // Frame 2 is used throughout, so the background check compares against
        // FrameApp.bigImages[2].
        FrameApp.selectedIndex = 2;
        return Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
    }

    /** Taps take-picture and answers its request with a file holding bytes (null: cancelled). */
    private static void pick(Act_Photo_Frame a, byte[] bytes) throws Exception {
        a.findViewById(R.id.imgTakePic).performClick();
        // The started request keeps its intent and request code. receiveResult looks the code up
        // from this same intent, so the intent is passed back unchanged.
        ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        assertEquals("image/*", pickIntent.intent.getType());
        // The activity expects request code 1 for the gallery pick, and its result handler acts
        // only on that answer.
        assertEquals(1, pickIntent.requestCode);
        if (bytes == null) {
            // A cancelled pick carries no data intent, as the system sends it.
            shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_CANCELED, null);
        } else {
            File f = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(f)));
        }
        // Idling runs work the result handler posted, such as showing the dialog or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns PNG bytes of a flat-colour bitmap. PNG is lossless, so the quality argument has no
     * effect.
     */
    private static byte[] png(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Assumes a BitmapDrawable; other drawables throw ClassCastException.
     */
    private static Bitmap bitmapOf(Drawable d) {
        return ((BitmapDrawable) d).getBitmap();
    }

    @Test
    public void opensOnChosenFrameAndBackReturnsToFrameSelection() {
        Act_Photo_Frame a = open();
        Bitmap frame = bitmapOf(a.getDrawable(FrameApp.bigImages[2]));
        assertTrue(bitmapOf(a.findViewById(R.id.imageViewMain).getBackground()).sameAs(frame));
        // The DrawingView sits first in relativeFrame; its items list is where done puts masked
        // photos.
        assertTrue(((ViewGroup) a.findViewById(R.id.relativeFrame)).getChildAt(0) instanceof DrawingView);

        a.findViewById(R.id.imgBack).performClick();
        // Back starts Act_Select_Frame and finishes the editor, so the editor leaves the back
        // stack.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Act_Select_Frame.class.getName(), started.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedPhotoOpensShapeEditorDownsampled() throws Exception {
        Act_Photo_Frame a = open();
        // A 3000x1500 photo arrives as 750x375, a quarter on each side with the 2:1 shape kept.
        pick(a, png(3000, 1500, Color.BLUE));
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor.isShowing());
        assertEquals(750, FrameApp.sharedBitmap.getWidth());
        assertEquals(375, FrameApp.sharedBitmap.getHeight());
        ImageView photo = editor.findViewById(R.id.imgMask);
        // assertSame shows that the editor displays the very bitmap object in sharedBitmap, not a
        // copy.
        assertSame(FrameApp.sharedBitmap, bitmapOf(photo.getDrawable()));
    }

    @Test
    public void undecodableOrCancelledPickOpensNothing() throws Exception {
        Act_Photo_Frame a = open();
        // Bytes that do not decode produce the activity's error toast, with its text exactly as
        // asserted, and no dialog.
        pick(a, "not an image".getBytes());
        assertEquals("Somthing wrong", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The toast record is cleared so the cancelled pick can be shown to add none.
        ShadowToast.reset();
        pick(a, null);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shapeButtonsSetTheirBackgroundAndMask() throws Exception {
        Act_Photo_Frame a = open();
        pick(a, png(400, 400, Color.RED));
        Dialog editor = ShadowDialog.getLatestDialog();
        View mask = editor.findViewById(R.id.maskView1);
        // captureView renders the mask view to a bitmap, and w is used for both axes, so the
        // capture is taken to be square.
        Bitmap shot = Act_Photo_Frame.captureView(mask);
        int w = shot.getWidth();
        assertTrue(w > 100);
        // The default mask clips the corners to transparency while the red photo shows through the
        // middle.
        assertEquals(0, Color.alpha(shot.getPixel(1, 1)));
        assertEquals(0, Color.alpha(shot.getPixel(w - 2, w - 2)));
        assertEquals(Color.RED, shot.getPixel(w / 2, w / 2));

        // Every shape button puts its own picture behind the mask.
        ViewGroup row = (ViewGroup) editor.findViewById(R.id.imgShapeCirlce).getParent();
        // The row holding the circle button has 59 shape buttons.
        assertEquals(59, row.getChildCount());
        View back = editor.findViewById(R.id.relative2);
        for (int i = 0; i < row.getChildCount(); i++) {
            ImageView button = (ImageView) row.getChildAt(i);
            button.performClick();
            // Each tap copies the button's own picture onto relative2's background, compared by
            // pixels.
            assertTrue("button " + i, bitmapOf(back.getBackground()).sameAs(bitmapOf(button.getDrawable())));
        }

        // Button 40 masks the photo with masking_shape_36: the capture's alpha is the mask's.
        editor.findViewById(R.id.imgShapeRect40).performClick();
        shot = Act_Photo_Frame.captureView(mask);
        Bitmap expected = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Drawable shape = a.getDrawable(R.drawable.masking_shape_36);
        // The expected mask drawable is scaled to the capture's w by w size before its alpha is
        // compared.
        shape.setBounds(0, 0, w, w);
        shape.draw(new Canvas(expected));
        // Every 7th pixel on both axes is sampled, with a tolerance of 2 to allow for rounding
        // differences in scaled alpha.
        for (int y = 0; y < w; y += 7) {
            for (int x = 0; x < w; x += 7) {
                assertEquals(Color.alpha(expected.getPixel(x, y)), Color.alpha(shot.getPixel(x, y)), 2);
            }
        }
    }

    @Test
    public void closeDropsAndDoneAddsTheMaskedPhoto() throws Exception {
        Act_Photo_Frame a = open();
        pick(a, png(400, 400, Color.RED));
        // Close hides the dialog and adds nothing to the drawing layer.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, a.drawingView.items.size());

        pick(a, png(400, 400, Color.RED));
        Dialog editor = ShadowDialog.getLatestDialog();
        // Done hides the dialog and adds exactly one item, the masked photo.
        editor.findViewById(R.id.imgDone).performClick();
        assertFalse(editor.isShowing());
        assertEquals(1, a.drawingView.items.size());
    }

    @Test
    public void helpOpensAndCancelCloses() {
        Act_Photo_Frame a = open();
        // Help opens a dialog, and its cancel button dismisses it.
        a.findViewById(R.id.imgHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.imgCancel).performClick();
        assertFalse(help.isShowing());
    }
}
