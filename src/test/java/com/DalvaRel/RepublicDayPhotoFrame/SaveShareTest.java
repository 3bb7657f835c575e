/*
 * Tests saving and sharing. SaveBitmapTask writes the visible part of a bitmap as a PNG into a
 * folder on external storage, toasts success or failure and, on success, starts the share screen.
 * Act_Saved_Image lists the PNGs in that folder, newest first, and Act_Share_Delete shares or
 * deletes one of them. The folder is the state the tests share: png and fileInPlaceOfFolder
 * prepare it, and the screens read it. awaitToasts bridges the AsyncTask by sleeping and idling
 * until the expected number of toasts has been shown.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Saving from the editor, the share screen, My Creation and the share/delete screen. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private static File folder() {
        // All saves and listings use this path under external storage, so the tests read and write
        // files here directly.
        return new File(Environment.getExternalStorageDirectory() + "/2131099730/");
    }

    /** Waits, bounded, for the AsyncTask's background work and its posted result: n toasts. */
    private static String awaitToasts(int n) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 s. Sleeping lets the background thread finish, and
        // idling runs the result it posts.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count is cumulative and must match exactly, so a second save waits for 2 in total
        // and an extra toast fails the check.
        assertEquals(n, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Empties and removes the saved-pictures folder and puts a plain file at its path. */
    private static void fileInPlaceOfFolder() throws Exception {
        // Assumes the folder exists: listFiles returns null otherwise and the loop throws.
        for (File f : folder().listFiles()) {
            f.delete();
        }
        folder().delete();
        // A true result shows the path is now a plain file, so no directory can be made or written
        // under it.
        assertTrue(folder().createNewFile());
    }

    private static File png(String name, int color) throws Exception {
        // mkdirs creates the folder if it is missing, so png works on a fresh storage root.
        folder().mkdirs();
        File file = new File(folder(), name + ".png");
        // A 4x3 picture lets the share test identify it by its width of 4.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void doneSavesFramePngAndOpensShare() throws Exception {
        FrameApp.selectedIndex = 4;
        Act_Photo_Frame editor = Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
        // The saved PNG is compared with the area that holds the frame view, its parent.
        View area = (View) editor.findViewById(R.id.imageViewMain).getParent();
        editor.findViewById(R.id.imgDone).performClick();

        assertEquals("Saving Success", awaitToasts(1));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Act_Share.class.getName(), next.getComponent().getClassName());
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        // The save is the only file in the folder, named FrameApp.savedFileName plus .png.
        assertEquals(FrameApp.savedFileName + ".png", saved[0].getName());
        // The opaque border reaches every edge, so the whole area is the visible box.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(area.getWidth(), png.getWidth());
        assertEquals(area.getHeight(), png.getHeight());
        // Both opposite corners carry the frame's own corner colour. The centre's top byte, the
        // ARGB alpha, is 0, so the frame's middle stays transparent.
        int frameColor = BitmapFactory.decodeResource(editor.getResources(),
                FrameApp.bigImages[4]).getPixel(0, 0);
        assertEquals(frameColor, png.getPixel(0, 0));
        assertEquals(frameColor, png.getPixel(png.getWidth() - 1, png.getHeight() - 1));
        assertEquals(0, png.getPixel(png.getWidth() / 2, png.getHeight() / 2) >>> 24);

        // The share screen, built from the started intent, holds a bitmap as wide as the saved
        // PNG.
        Act_Share share = Robolectric.buildActivity(Act_Share.class, next).setup().get();
        assertEquals(png.getWidth(), share.shareBitmap.getWidth());
    }

    @Test
    public void saveCropsToWholeVisibleBoxAndFailureToasts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The source is transparent except rows 3 and 4 across x 2..5. The crop is therefore 5-2+1
        // = 4 wide and 4-3+1 = 2 high, and source (5,3) lands at (3,0).
        Bitmap source = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int x = 2; x <= 5; x++) {
            source.setPixel(x, 3, 0xFF112233);
            source.setPixel(x, 4, 0xFF445566);
        }
        new SaveBitmapTask(activity, source).execute();
        assertEquals("Saving Success", awaitToasts(1));
        Bitmap png = BitmapFactory.decodeFile(folder() + "/" + FrameApp.savedFileName + ".png");
        assertEquals(4, png.getWidth());
        assertEquals(2, png.getHeight());
        assertEquals(0xFF112233, png.getPixel(3, 0));
        assertEquals(0xFF445566, png.getPixel(3, 1));
        // Only a successful save starts the next screen.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // A file where the folder should be: nothing can be written.
        fileInPlaceOfFolder();
        new SaveBitmapTask(activity, source).execute();
        // The first toast is still counted, so 2 are awaited, and the last one reports failure.
        assertEquals("Saving Failed", awaitToasts(2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void myCreationListsNewestFirstOrShowsMessage() throws Exception {
        File older = png("older", 0xFF0000FF);
        File newer = png("newer", 0xFFFF0000);
        // Explicit modification times make the order independent of how fast the files were
        // written: newer sorts first.
        assertTrue(older.setLastModified(1_000_000_000_000L));
        assertTrue(newer.setLastModified(1_500_000_000_000L));
        // A non-PNG file in the folder; the count of 2 shows the listing leaves it out.
        new File(folder(), "notes.txt").createNewFile();

        Act_Saved_Image list = Robolectric.buildActivity(Act_Saved_Image.class).setup().get();
        GridView grid = list.findViewById(R.id.gvSaved);
        assertEquals(View.GONE, list.findViewById(R.id.txtSaveMsg).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), ((FileItem) grid.getAdapter().getItem(0)).getPath());
        assertEquals(older.getAbsolutePath(), ((FileItem) grid.getAdapter().getItem(1)).getPath());

        // Position 1 is the older file. Its path goes to Act_Share_Delete as the imgPath extra,
        // and the list finishes.
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Act_Share_Delete.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), open.getStringExtra("imgPath"));
        assertTrue(list.isFinishing());

        older.delete();
        newer.delete();
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<Act_Saved_Image> emptyScreen = Robolectric.buildActivity(Act_Saved_Image.class).setup();
        Act_Saved_Image empty = emptyScreen.get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtSaveMsg).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.gvSaved).getVisibility());

        // A picture saved while the screen is away shows when it comes back.
        png("later", 0xFF00FF00);
        // Resuming rereads the folder, so the picture added while paused replaces the empty
        // message.
        emptyScreen.pause().resume();
        assertEquals(View.GONE, empty.findViewById(R.id.txtSaveMsg).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.gvSaved).getVisibility());

        // A folder that cannot be listed shows the empty message.
        fileInPlaceOfFolder();
        Act_Saved_Image unlisted = Robolectric.buildActivity(Act_Saved_Image.class).setup().get();
        assertEquals(View.VISIBLE, unlisted.findViewById(R.id.txtSaveMsg).getVisibility());
    }

    @Test
    public void shareFromShareDeleteSendsChooserWithImageStream() throws Exception {
        FrameApp.saveFlag = 0;
        File file = png("pic", 0xFF00FF00);
        Intent open = new Intent().putExtra("imgPath", file.getPath());
        Act_Share_Delete screen = Robolectric.buildActivity(Act_Share_Delete.class, open).setup().get();
        // Share starts Act_Share, which loads the picture named by imgPath, 4 pixels wide.
        screen.findViewById(R.id.imgShare123).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Share.class.getName(), next.getComponent().getClassName());

        Act_Share share = Robolectric.buildActivity(Act_Share.class, next).setup().get();
        assertEquals(4, share.shareBitmap.getWidth());
        share.findViewById(R.id.imgShareAll).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // An image store that takes no picture: nothing is sent, and the failure is shown.
        Robolectric.setupContentProvider(FullStore.class, MediaStore.AUTHORITY);
        share.findViewById(R.id.imgShareAll).performClick();
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Sharing Failed", ShadowToast.getTextOfLatestToast());
    }

    /** An image store with no room left: every insert fails. */
    public static class FullStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesRemoves() throws Exception {
        File file = png("gone", 0xFF00FF00);
        Intent open = new Intent().putExtra("imgPath", file.getPath());
        Act_Share_Delete screen = Robolectric.buildActivity(Act_Share_Delete.class, open).setup().get();

        screen.findViewById(R.id.imgDelete123).performClick();
        // Delete asks first with an AlertDialog; the negative button leaves both the file and the
        // screen as they were.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Delete ?",
                shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal and click handling posted by the dialog button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.imgDelete123).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes deletes the file, toasts "delete" and finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("delete", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
