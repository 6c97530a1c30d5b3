/*
 * Links one colour item's click to the adapter; the holder's position is read at click time, so a
 * tap selects the item's current place in the list.
 */
package com.meltatia.legend.ui.adapters;

import android.view.View;

/** Moves the colour selection to the tapped holder's position. */
public class LegendColorItemClickListener implements View.OnClickListener {

    private final LegendColorPickerAdapter adapter;
    private final LegendColorPickerAdapter$LegendColorViewHolder holder;

    public LegendColorItemClickListener(LegendColorPickerAdapter adapter, LegendColorPickerAdapter$LegendColorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(holder.getAdapterPosition());
    }
}
