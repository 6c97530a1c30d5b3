// Stand-in for the renderer bridge's colour style (not served here): a code with its font and
// background colours; two styles are equal when their codes are.
package com.meltatia.androidbridge.models;

public class SXLegendProject$LegendColor {

    public final String code;
    public final int fontColor;
    public final int bgColor;

    public SXLegendProject$LegendColor(String code, int fontColor, int bgColor) {
        this.code = code;
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SXLegendProject$LegendColor && code.equals(((SXLegendProject$LegendColor) o).code);
    }
}
