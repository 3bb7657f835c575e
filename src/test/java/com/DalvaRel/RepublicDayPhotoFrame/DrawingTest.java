/*
 * Drives the photo-frame activity's drawing view through Robolectric with hand-built touch events
 * and checks where its items end up. setUp builds the activity, adds a 100 by 60 item and then a
 * 40 by 40 item, both centred in the view, so the small one lies last in the item list and on top.
 * touch turns coordinate pairs into one multi-pointer MotionEvent, and each test sends a down,
 * moves and an up in order. The double-tap test then answers the delete dialog.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import com.lib.drawing.BaseItem;
import com.lib.drawing.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor's drawing view: adding items, drag, pinch/rotate and double-tap delete by touch. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    private Act_Photo_Frame frame;
    private DrawingView view;
    private float cx;
    private float cy;
    private BaseItem big;
    private BaseItem small;

    @Before
    public void setUp() {
        FrameApp.selectedIndex = 0;
        frame = Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
        view = frame.drawingView;
        // Integer halves of the view size; every touch coordinate in the tests is an offset from
        // this centre.
        cx = view.getWidth() / 2;
        cy = view.getHeight() / 2;
        // Fails at once if the view has no size yet, which would put every touch at the corner.
        assertTrue(cx > 0);
        big = add(100, 60);
        small = add(40, 40);
    }

    private BaseItem add(int w, int h) {
        view.addDrawable(frame, new BitmapDrawable(frame.getResources(), Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        // The item just added is the last one in the list.
        return (BaseItem) view.items.get(view.items.size() - 1);
    }

    /** Sends a touch with one pointer per (x, y) pair at the given time. */
    private void touch(int action, long time, float... xy) {
        // Coordinates come in x, y pairs, so an odd trailing value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids run 0 to n - 1, so each pointer's id equals its index in the event.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Every event shares down time 0; dispatchTouchEvent sends it through the view's normal
        // touch path.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void addedItemIsCentredAtItsDrawableSize() {
        assertEquals(cx, big.getCenterX(), 0.01f);
        assertEquals(cy, big.getCenterY(), 0.01f);
        // The half-sizes are 50 and 30, so offsets 49 and 29 fall inside while 51 and 31 fall
        // outside.
        assertTrue(big.contains(cx + 49, cy + 29) && big.contains(cx - 49, cy - 29));
        assertFalse(big.contains(cx + 51, cy));
        assertFalse(big.contains(cx, cy - 31));
    }

    @Test
    public void dragMovesOnlyTheTopItem() {
        touch(MotionEvent.ACTION_DOWN, 0, cx, cy);
        touch(MotionEvent.ACTION_MOVE, 20, cx + 15, cy + 5);
        touch(MotionEvent.ACTION_MOVE, 40, cx + 30, cy + 20);
        touch(MotionEvent.ACTION_UP, 60, cx + 30, cy + 20);
        // The centre ends at the start plus the total finger offset (30, 20), not the sum of both
        // moves' offsets.
        assertEquals(cx + 30, small.getCenterX(), 0.01f);
        assertEquals(cy + 20, small.getCenterY(), 0.01f);
        assertEquals(cx, big.getCenterX(), 0.01f);
        assertEquals(cy, big.getCenterY(), 0.01f);
    }

    @Test
    public void twoFingersScaleAndRotateTheTouchedItemAndBringItToTop() {
        // Touched outside the small item: the big one is picked and comes to the top.
        touch(MotionEvent.ACTION_DOWN, 0, cx - 40, cy);
        // With two items, index 1 is the end of the list.
        assertSame(big, view.items.get(1));
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, cx - 40, cy, cx + 40, cy);
        touch(MotionEvent.ACTION_MOVE, 20, cx - 40, cy, cx + 40, cy);
        // The fingers go from 80 apart horizontally to 160 apart vertically around the same
        // midpoint: scale 160 / 80 = 2, turn 90 degrees, centre unchanged.
        touch(MotionEvent.ACTION_MOVE, 40, cx, cy - 80, cx, cy + 80);
        assertEquals(2f, big.getScaleX(), 0.01f);
        assertEquals(2f, big.getScaleY(), 0.01f);
        assertEquals(90f, big.getRotation(), 0.01f);
        assertEquals(cx, big.getCenterX(), 0.01f);
        // Offsets 99 and 59 lie just inside the doubled half-sizes 100 and 60.
        assertTrue(big.contains(cx + 99, cy + 59));
        assertEquals(1f, small.getScaleX(), 0.01f);
    }

    @Test
    public void doubleTapAsksAndYesDeletesTheTappedItem() {
        // No keeps both items.
        doubleTap(0, cx + 45, cy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, view.items.size());

        // Yes removes the big item under the taps, not the small one on top of it.
        doubleTap(5000, cx + 45, cy);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtYes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, view.items.size());
        assertSame(small, view.items.get(0));
    }

    private void doubleTap(long t, float x, float y) {
        touch(MotionEvent.ACTION_DOWN, t, x, y);
        touch(MotionEvent.ACTION_UP, t + 50, x, y);
        // The second down follows the first by 150 ms.
        touch(MotionEvent.ACTION_DOWN, t + 150, x, y);
        touch(MotionEvent.ACTION_UP, t + 200, x, y);
        // Runs the tasks queued on the main looper before the test reads the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
