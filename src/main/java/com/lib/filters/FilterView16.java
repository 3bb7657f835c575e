/*
 * Builds a horizontal, scrollable strip of filter thumbnail buttons, one per configured effect,
 * and hands each button to FilterCache.display to receive its filtered image. Each button's id is
 * its index and its tag is its FilterType, which LoaderThread checks before posting a result.
 */
package com.lib.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.DalvaRel.RepublicDayPhotoFrame.FilterConfig;
import com.DalvaRel.RepublicDayPhotoFrame.FilterType;
import com.DalvaRel.RepublicDayPhotoFrame.R;

import java.util.ArrayList;

public class FilterView16 extends HorizontalScrollView {

    private long startTime = System.currentTimeMillis();
    private Context context;
    private FilterCache loader;
    private Bitmap overlay;
    private Bitmap placeholder;
    ItemLockListener lockListener;
    private ArrayList items = null;
    int selected = 0;

    public FilterView16(Context context) {
        super(context);
    }

    public FilterView16(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView16(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setOnItemLockedListener must be called before populate, since the listener is invoked at the
     * end without a null check.
     */
    public void populate(Context context, FilterCache loader, Bitmap overlay, Bitmap placeholder, ArrayList items, Point screenSize, FilterType[] effectTypes) {
        this.context = context;
        this.loader = loader;
        this.overlay = overlay;
        this.items = items;
        this.placeholder = placeholder;
        selected = 0;
        // Clears any previous strip so repeated calls rebuild it from scratch.
        removeAllViews();

        LinearLayout layout = new LinearLayout(getContext());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(flp);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(layout);
        // Thumbnails are one seventh of the screen width and 0.57 of that tall; a 1080-pixel-wide
        // screen gives 154 by 87 pixels.
        int thumbPixels = screenSize.x / 7;
        // Loops over FilterConfig.effects but indexes effectTypes, so effectTypes must have at
        // least as many entries.
        for (int i = 0; i <= FilterConfig.effects.length - 1; i++) {
            RelativeLayout itemLayout = (RelativeLayout) View.inflate(getContext(), R.layout.item_2, null);
            itemLayout.setLayoutParams(new ViewGroup.LayoutParams(thumbPixels, (int) (thumbPixels * 0.57)));

            ImageButton ib = itemLayout.findViewById(R.id.ibItem);
            ProgressBar pb = itemLayout.findViewById(R.id.pbItem);
            ib.setId(i);
            ib.setOnClickListener(new ItemClickListener(this));
            // The overlay bitmap is shown until the filtered image for this button arrives.
            ib.setImageBitmap(overlay);
            ib.setTag(effectTypes[i]);
            loader.display(effectTypes[i], "", context, ib, pb);
            layout.addView(itemLayout);
        }
        selected = 0;
        // Reports index 0 as selected after every rebuild.
        lockListener.onItemSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemLockedListener(ItemLockListener listener) {
        this.lockListener = listener;
    }
}
