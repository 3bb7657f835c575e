/*
 * Drives the frame editor through a photo pick into its shape editor dialog, then checks the
 * filter strip. Tapping the filter button swaps the shape row for a strip of filter thumbnails,
 * and each thumbnail is rendered in the background until its progress bar is gone. Tapping one
 * thumbnail applies that filter to the full photo under the mask. The await helper pumps the main
 * looper while polling a condition, because thumbnails and the filtered photo arrive as results
 * posted back to the main thread. The static FrameApp fields carry state between the activity and
 * the test: selectedIndex in, sharedBitmap out.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.filters.FilterEffects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** The shape editor's filter strip: thumbnails rendered off the UI thread, a tapped filter applied. */
@RunWith(RobolectricTestRunner.class)
public class FilterStripTest {

    /** Idles the main looper until done holds, for at most 120 s. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The deadline is fixed once before the loop, so the 120 s bound counts from the first
        // poll, not from each one.
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            // Idling first runs whatever background results have already been posted, so the
            // condition sees them on this same pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // The deadline is checked only after a failed poll, so a condition that already holds
            // returns even when time has run out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives the background threads time to post more results before the
            // looper is idled again.
            Thread.sleep(20);
        }
    }

    /**
     * Assumes an ImageView holding a BitmapDrawable; any other view or drawable throws
     * ClassCastException.
     */
    private static Bitmap shown(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    @Test
    public void filterButtonShowsThumbnailsAndTappedFilterShowsUnderMask() throws Exception {
        // The editor reads the chosen frame from this static field, so it is set before the
        // activity is built.
        FrameApp.selectedIndex = 0;
        Act_Photo_Frame a = Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
        // A 240x160 gradient, with red following x and green following y, gives the filters varied
        // pixels to change.
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 160; y++) {
                photo.setPixel(x, y, Color.rgb(x, y, 90));
            }
        }
        // The photo goes to a temp PNG so the pick result can hand the activity a file Uri, as a
        // gallery would.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.imgTakePic).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        Dialog editor = ShadowDialog.getLatestDialog();
        View strip = editor.findViewById(R.id.filterView);
        View shapes = editor.findViewById(R.id.hscShape);
        ImageView masked = editor.findViewById(R.id.imgMask);

        editor.findViewById(R.id.imgFilter).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, shapes.getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) strip).getChildAt(0);
        // The row holds one button per filter, and 68 is the count the strip builds.
        assertEquals(68, row.getChildCount());
        // Done when every item's progress bar is GONE, meaning its thumbnail is in place, and the
        // most recently shown dialog has closed.
        await(() -> {
            for (int i = 0; i < 68; i++) {
                if (row.getChildAt(i).findViewById(R.id.pbItem).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return !ShadowDialog.getLatestDialog().isShowing();
        });

        // Each thumbnail is its filter applied to the 100x100 thumbnail (shown by Original, 0).
        int invert = java.util.Arrays.asList(FilterConfig.effects).indexOf(FilterType.Invert);
        Bitmap thumb = shown(row.findViewById(0));
        assertEquals(100, thumb.getWidth());
        View invertButton = row.findViewById(invert);
        // Inverting the Original thumbnail pixel for pixel gives the Invert thumbnail, so
        // thumbnails are filtered from the small copy.
        assertTrue(shown(invertButton).sameAs(FilterEffects.invert(thumb)));

        invertButton.performClick();
        // The tap shows a loading dialog holding R.id.itemProcess while the filter runs on the
        // full photo.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(loading.findViewById(R.id.itemProcess) != null);
        await(() -> !loading.isShowing());
        // After loading closes, the masked view shows FrameApp.sharedBitmap inverted.
        assertTrue(shown(masked).sameAs(FilterEffects.invert(FrameApp.sharedBitmap)));

        // The shape button reverses the swap: the strip is hidden and the shape row is shown
        // again.
        editor.findViewById(R.id.imgShape).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, shapes.getVisibility());
    }
}
