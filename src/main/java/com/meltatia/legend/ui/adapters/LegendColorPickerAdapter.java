/*
 * Shows a list of legend color pairs as cells. In each cell the text sample uses the font color,
 * the foreground sample the background color and the back sample the font color. Selection is held
 * as an index, where -1 means none. setSelection finds it by matching a color code through
 * indexOf, and toggleSelection changes it, redraws both rows and passes the chosen color to the
 * listener. Unless animations are locked, cells scale in on bind with a staggered delay.
 */
package com.meltatia.legend.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.meltatia.androidbridge.models.SXLegendProject$LegendColor;

import java.util.List;

import text.textonvideo.video.R;

public class LegendColorPickerAdapter extends RecyclerView.Adapter<LegendColorPickerAdapter$LegendColorViewHolder> {

    private List<SXLegendProject$LegendColor> legendColors;
    /**
     * -1 means nothing is selected, so no row matches it during bind, and getSelectedItem throws
     * IndexOutOfBoundsException while it stays -1.
     */
    private int selectedItem = -1;
    private LegendColorPickerAdapter$OnColorSelectedListener onColorSelectedListener;

    public static final int ANIM_DURATION = 300;
    public static final int ANIMATION_DELAY_FACTOR = 20;
    public static final float SCALE_REDUCTION_SELECTION = 0.87f;
    public static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();
    /**
     * Nothing in this class sets it, so while it stays false every bind replays the scale-in.
     */
    boolean animationsLocked;

    public LegendColorPickerAdapter(List<SXLegendProject$LegendColor> legendColors) {
        // Rejecting null here lets getItemCount and the other methods use the list with no null
        // checks.
        if (legendColors == null) {
            throw new IllegalArgumentException("legendColors must not be null");
        }
        this.legendColors = legendColors;
    }

    @Override
    public LegendColorPickerAdapter$LegendColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legend_color, parent, false);

        final LegendColorPickerAdapter$LegendColorViewHolder holder = new LegendColorPickerAdapter$LegendColorViewHolder(v);
        holder.itemView.setOnClickListener(new LegendColorItemClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(LegendColorPickerAdapter$LegendColorViewHolder holder, int position) {
        runEnterAnimation(holder.itemView, position);

        SXLegendProject$LegendColor legendColor = legendColors.get(position);

        holder.tvTextColorSample.setTextColor(legendColor.fontColor);
        holder.vForegroundSample.setBackgroundColor(legendColor.bgColor);
        holder.vBackgroundSample.setBackgroundColor(legendColor.fontColor);

        holder.setSelected(selectedItem == position);
    }

    private void runEnterAnimation(View view, int position) {
        if (!animationsLocked) {
            view.setScaleY(0);
            view.setScaleX(0);
            // Example: position 2 waits 2 * 20 + 500 = 540 ms, then overshoots to full size over
            // 300 ms.
            view.animate()
                    .scaleY(1)
                    .scaleX(1)
                    .setStartDelay(position * ANIMATION_DELAY_FACTOR + 500)
                    .setInterpolator(OVERSHOOT_INTERPOLATOR)
                    .setDuration(ANIM_DURATION)
                    .setListener(new LegendColorEnterListener(this))
                    .start();
        }
    }

    @Override
    public int getItemCount() {
        return legendColors.size();
    }

    public void toggleSelection(int pos) {
        if (selectedItem != pos) {
            // Update the ui
            int oldPos = selectedItem;
            selectedItem = pos;
            notifyItemChanged(oldPos);
            // For example, going from 2 to 5 rebinds rows 2 and 5, so only row 5 shows the
            // shrunken foreground.
            notifyItemChanged(pos);

            // Notify the listener
            if (onColorSelectedListener != null) {
                // The listener receives the color object at pos, not the index.
                SXLegendProject$LegendColor col = legendColors.get(pos);
                onColorSelectedListener.onColorSelected(col);
            }
        }
    }

    public void setSelection(String legendColorCode) {
        // The probe carries only the code with both colors 0, so it finds an entry only where
        // LegendColor equality treats them as equal. An unmatched code gives -1, and no rows are
        // redrawn.
        selectedItem = legendColors.indexOf(new SXLegendProject$LegendColor(legendColorCode, 0, 0));
    }

    public SXLegendProject$LegendColor getSelectedItem() {
        SXLegendProject$LegendColor legendColor = legendColors.get(selectedItem);
        return legendColor;
    }

     /* Listeners section */

    public void setOnColorSelectedListener(LegendColorPickerAdapter$OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }
}
