/*
 * Looks up the text color sample and the background and foreground sample views of a color cell by
 * id and stores them in the holder. Only the text sample is cast, to TextView, because the other
 * two are plain View fields. Unbind sets all three back to null.
 */
package com.meltatia.legend.ui.adapters;

import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class LegendColorPickerAdapter$LegendColorViewHolder$$ViewBinder<T extends LegendColorPickerAdapter$LegendColorViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvTextColorSample = finder.castView(finder.findRequiredView(source,
                R.id.tvTextColorSample, "field 'tvTextColorSample'"), R.id.tvTextColorSample, "field " +
                "'tvTextColorSample'");
        target.vBackgroundSample = finder.findRequiredView(source, R.id.vBackgroundSample, "field " +
                "'vBackgroundSample'");
        target.vForegroundSample = finder.findRequiredView(source, R.id.vForegroundSample, "field " +
                "'vForegroundSample'");
    }

    @Override
    public void unbind(T target) {
        target.tvTextColorSample = null;
        target.vBackgroundSample = null;
        target.vForegroundSample = null;
    }
}
