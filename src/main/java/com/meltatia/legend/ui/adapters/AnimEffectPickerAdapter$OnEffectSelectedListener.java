/*
 * Reports a chosen effect by its position in the picker's effect array.
 */
package com.meltatia.legend.ui.adapters;

public interface AnimEffectPickerAdapter$OnEffectSelectedListener {
    void onEffectSelected(int position);
}
