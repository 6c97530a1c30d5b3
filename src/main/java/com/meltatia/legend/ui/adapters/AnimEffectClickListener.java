/*
 * Connects one effect item's click to the adapter; the holder's position is read at click time, so
 * it matches the item's current place in the list.
 */
package com.meltatia.legend.ui.adapters;

import android.view.View;

/** Moves the effect selection to the tapped holder's position. */
public class AnimEffectClickListener implements View.OnClickListener {

    private final AnimEffectPickerAdapter adapter;
    private final AnimEffectPickerAdapter$AnimEffectViewHolder holder;

    public AnimEffectClickListener(AnimEffectPickerAdapter adapter, AnimEffectPickerAdapter$AnimEffectViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(holder.getAdapterPosition());
    }
}
