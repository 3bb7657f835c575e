/*
 * Robolectric tests for the photo editor's sticker dialog. Each test starts a fresh activity,
 * opens the dialog through the stickers button and holds on to the dialog and its grid. The grid's
 * contents are read back as drawable ids through the adapter. The tests check that the set buttons
 * switch the grid between two id arrays, and that tapping a sticker adds one drawing item and
 * dismisses the dialog.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor's sticker dialog: its grid of sticker sets, the set buttons and adding a sticker. */
@RunWith(RobolectricTestRunner.class)
public class StickerDialogTest {
    private Act_Photo_Frame frame;
    private Dialog dialog;
    private GridView grid;

    @Before
    public void setUp() {
        // The static index is set before the activity is built, so every test starts from the same
        // state whatever an earlier test left there.
        FrameApp.selectedIndex = 0;
        frame = Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
        frame.findViewById(R.id.imgStickers).performClick();
        // The click shows the dialog, so the latest shown dialog is the sticker dialog.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        grid = (GridView) dialog.findViewById(R.id.gvSticker);
    }

    /** The drawable ids the grid's cells carry, as the adapter builds them. */
    private int[] shown() {
        ListAdapter adapter = grid.getAdapter();
        int[] ids = new int[adapter.getCount()];
        for (int i = 0; i < ids.length; i++) {
            // Each cell is a ViewGroup whose first child carries the sticker's drawable id, so the
            // ids read back in order are the set the grid shows.
            ids[i] = ((ViewGroup) adapter.getView(i, null, grid)).getChildAt(0).getId();
        }
        return ids;
    }

    @Test
    public void setButtonsSwitchTheGridBetweenSets() {
        int[] one = ActionType.ACTION_ONE.resourceIds;
        int[] two = ActionType.ACTION_TWO.resourceIds;
        // The two sets must differ, or a switch between them could not be seen.
        assertFalse(Arrays.equals(one, two));
        assertArrayEquals(one, shown());
        // Buttons 5 and 2 give set two and buttons 3 and 1 give set one; the grid starts on set
        // one.
        dialog.findViewById(R.id.imgSticker5).performClick();
        assertArrayEquals(two, shown());
        dialog.findViewById(R.id.imgSticker3).performClick();
        assertArrayEquals(one, shown());
        dialog.findViewById(R.id.imgSticker2).performClick();
        assertArrayEquals(two, shown());
        dialog.findViewById(R.id.imgSticker1).performClick();
        assertArrayEquals(one, shown());
    }

    @Test
    public void stickerTapAddsOneItemAndClosesTheDialog() {
        ((ViewGroup) grid.getAdapter().getView(1, null, grid)).getChildAt(0).performClick();
        // Cell 1's image is clicked, as a user would tap it, and exactly one item is added.
        assertEquals(1, frame.drawingView.items.size());
        assertFalse(dialog.isShowing());
    }
}
