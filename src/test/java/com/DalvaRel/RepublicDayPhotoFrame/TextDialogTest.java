/*
 * Robolectric tests for the editor's text dialog. open() builds a fresh activity, opens the dialog
 * through the text button and drains the main looper. The helpers type into the edit box, tap list
 * or grid items and press OK on the latest colour picker, which is an AlertDialog. Checks are made
 * on the preview TextView, on fields of the activity and on DrawingView's static item count.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.drawing.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor's text dialog: typing, fonts, colours, textures, shadow, background and close.
 */
@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {

    private Act_Photo_Frame frame;
    private Dialog dialog;

    private void open() {
        // The static index is set before the build because the activity reads it during setup.
        FrameApp.selectedIndex = 0;
        frame = Robolectric.buildActivity(Act_Photo_Frame.class).setup().get();
        frame.findViewById(R.id.imgText).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Running the queued main-looper work before any check lets anything the dialog posts take
        // effect first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView preview() {
        return (TextView) dialog.findViewById(R.id.txtYourText);
    }

    private void type(String text) {
        ((EditText) dialog.findViewById(R.id.mainEditText)).setText(text);
        // Drained again so that the preview reflects the new text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) dialog.findViewById(listId);
        // The item view is built fresh from the adapter, and its position is also passed as the
        // id, so the list's click listener sees the same arguments as for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void pickerOk() {
        // The picker is the most recent dialog, shown on top of the text dialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingSetsPreviewTextAndStepsSize() {
        open();
        // Sizes are set in sp, so the expected pixel size is sp times scaledDensity.
        float sp = frame.getResources().getDisplayMetrics().scaledDensity;
        String text = "abcdefghijklmnopqrstuvwxy";
        type(text);
        assertEquals(text, preview().getText().toString());
        // With 25 characters the size is 20sp; "short" (5) gives 30sp, 500 characters give 10sp
        // and 1025 characters give 9sp, so longer text steps the size down.
        assertEquals(20 * sp, preview().getTextSize(), 0.01f);
        type("short");
        assertEquals(30 * sp, preview().getTextSize(), 0.01f);
        type(text.repeat(20));
        assertEquals(10 * sp, preview().getTextSize(), 0.01f);
        type(text.repeat(41));
        assertEquals(9 * sp, preview().getTextSize(), 0.01f);
    }

    @Test
    public void everyFontTapChangesTypeface() {
        open();
        // Thirty positions are tapped in turn, and each tap must change the preview's typeface
        // from the one before.
        for (int i = 0; i < 30; i++) {
            Typeface before = preview().getTypeface();
            tap(R.id.listViewText, i);
            assertNotSame("font " + i, before, preview().getTypeface());
        }
    }

    @Test
    public void swatchSetsColourAndClearsTexture() {
        open();
        // Texture 0 puts a shader on the paint; a colour swatch must then remove it.
        tap(R.id.gvShaders, 0);
        assertNotNull(preview().getPaint().getShader());
        tap(R.id.gvText, 2);
        assertNull(preview().getPaint().getShader());
        assertEquals(frame.textColors[2], preview().getCurrentTextColor());
        tap(R.id.gvText, 8);
        // Swatch 8 opens a picker instead of setting a colour. OK on the untouched picker returns
        // its initial colour, which the test expects to be Color.GREEN.
        pickerOk();
        assertEquals(Color.GREEN, preview().getCurrentTextColor());
    }

    @Test
    public void categoryButtonsChooseTextureSet() {
        open();
        int[][] sets = {FrameApp.blurTextures, FrameApp.textTextures, FrameApp.candyTextures};
        int[] buttons = {R.id.buttonMetal, R.id.buttonText, R.id.buttonCandy};
        // Metal, Text and Candy are paired by index with the blur, text and candy texture arrays;
        // tapping cell 9 must give a preview bitmap equal, pixel for pixel, to that array's ninth
        // resource.
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(buttons[i]).performClick();
            tap(R.id.gvShaders, 9);
            assertTrue(BitmapFactory.decodeResource(frame.getResources(), sets[i][9])
                    .sameAs(frame.filterPreviewBitmap));
            assertNotNull(preview().getPaint().getShader());
        }
        // Reopened after the Texture set, the grid shows the candy textures again, and a tap
        // gives the candy texture it shows.
        dialog.findViewById(R.id.buttonText).performClick();
        dialog.findViewById(R.id.imgClose).performClick();
        frame.findViewById(R.id.imgText).performClick();
        dialog = ShadowDialog.getLatestDialog();
        tap(R.id.gvShaders, 0);
        assertTrue(BitmapFactory.decodeResource(frame.getResources(), FrameApp.candyTextures[0])
                .sameAs(frame.filterPreviewBitmap));
    }

    @Test
    public void shadowPickerSetsAndRemoveClearsShadow() {
        open();
        dialog.findViewById(R.id.imgShadow).performClick();
        pickerOk();
        // The shadow picker's OK result ends up in frame.shadowColor, and the preview's shadow
        // uses it; removing the shadow sets its colour to 0.
        assertEquals(frame.shadowColor, preview().getShadowColor());
        dialog.findViewById(R.id.imgRemoveShadow).performClick();
        assertEquals(0, preview().getShadowColor());
    }

    @Test
    public void colourPickerSetsPreviewBackground() {
        open();
        dialog.findViewById(R.id.imgColor).performClick();
        pickerOk();
        ColorDrawable bg = (ColorDrawable) dialog.findViewById(R.id.relativeText1).getBackground();
        // The background picker also stores its result in frame.shadowColor, and the preview's
        // background takes that colour.
        assertEquals(frame.shadowColor, bg.getColor());
    }

    @Test
    public void closeAddsItemOnlyForNonBlankText() {
        open();
        type("Hello");
        // The count is static and outlives each activity, so the test compares before and after
        // instead of checking an absolute value.
        int before = DrawingView.itemCount;
        dialog.findViewById(R.id.imgClose).performClick();
        assertEquals(before + 1, DrawingView.itemCount);
        assertTrue(!dialog.isShowing());

        // A second open builds a new activity. Whitespace-only text adds no item, but the dialog
        // still closes.
        open();
        type("   ");
        before = DrawingView.itemCount;
        dialog.findViewById(R.id.imgClose).performClick();
        assertEquals(before, DrawingView.itemCount);
        assertTrue(!dialog.isShowing());
    }
}
