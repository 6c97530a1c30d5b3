/*
 * Reports the colour entry the user picked, as the whole colour object.
 */
package com.meltatia.legend.ui.adapters;

import com.meltatia.androidbridge.models.SXLegendProject$LegendColor;

public interface LegendColorPickerAdapter$OnColorSelectedListener {
    void onColorSelected(SXLegendProject$LegendColor color);
}
