// Small replacement for the AmbilWarna colour picker library, written for this project.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour picker dialog: a swatch of the current colour and one slider per channel (red, green,
 * blue, and alpha only when supported), starting from the initial colour. OK hands the chosen
 * colour to the listener; Cancel, or cancelling the dialog, reports a cancel.
 */
public class AmbilWarnaDialog {

    /**
     * Receives the outcome of the dialog.
     */
    public interface OnAmbilWarnaListener {

        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private static final String[] NAMES = {"R", "G", "B", "A"};
    private static final int[] SHIFTS = {16, 8, 0, 24};

    private final AlertDialog dialog;
    private final View swatch;
    private final SeekBar[] bars;

    public AmbilWarnaDialog(Context context, int initialColor, boolean supportsAlpha,
            final OnAmbilWarnaListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);

        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Channel sliders replace the library's hue strip and saturation-value square.
        bars = new SeekBar[supportsAlpha ? 4 : 3];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setContentDescription(NAMES[i]);
            bars[i].setMax(255);
            bars[i].setProgress((initialColor >>> SHIFTS[i]) & 0xFF);
            bars[i].setOnSeekBarChangeListener(update);
            layout.addView(bars[i], new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        swatch.setBackgroundColor(getColor());

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok,
                        (d, which) -> listener.onOk(AmbilWarnaDialog.this, getColor()))
                .setNegativeButton(android.R.string.cancel,
                        (d, which) -> listener.onCancel(AmbilWarnaDialog.this))
                .setOnCancelListener(d -> listener.onCancel(AmbilWarnaDialog.this))
                .create();
    }

    public void show() {
        dialog.show();
    }

    /** The colour the sliders give; opaque when there is no alpha slider. */
    private int getColor() {
        int color = bars.length > 3 ? 0 : 0xFF000000;
        for (int i = 0; i < bars.length; i++) {
            color |= bars[i].getProgress() << SHIFTS[i];
        }
        return color;
    }
}
