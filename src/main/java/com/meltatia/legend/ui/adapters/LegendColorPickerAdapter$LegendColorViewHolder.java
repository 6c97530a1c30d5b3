/*
 * Holds a color cell's text sample and two sample views, bound by ButterKnife during construction.
 * Selection is shown by shrinking the foreground sample.
 */
package com.meltatia.legend.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class LegendColorPickerAdapter$LegendColorViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tvTextColorSample)
    public TextView tvTextColorSample;
    @Bind(R.id.vBackgroundSample)
    public View vBackgroundSample;
    @Bind(R.id.vForegroundSample)
    public View vForegroundSample;

    public LegendColorPickerAdapter$LegendColorViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setSelected(boolean selected) {
        // The selected scale is 0.87, a 13% reduction. Unselected rows are reset to 1 because a
        // recycled holder may still carry the scale from a row that was selected earlier.
        vForegroundSample.setScaleX(selected ? LegendColorPickerAdapter.SCALE_REDUCTION_SELECTION : 1);
        vForegroundSample.setScaleY(selected ? LegendColorPickerAdapter.SCALE_REDUCTION_SELECTION : 1);
    }


}
