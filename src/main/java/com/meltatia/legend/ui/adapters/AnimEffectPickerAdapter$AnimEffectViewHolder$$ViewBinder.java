/*
 * Fills the effect cell's selection border and animated image fields by looking each view up by id
 * as a required view, casting the image to the field's type, and clears both references when the
 * holder is unbound.
 */
package com.meltatia.legend.ui.adapters;

import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class AnimEffectPickerAdapter$AnimEffectViewHolder$$ViewBinder<T extends AnimEffectPickerAdapter$AnimEffectViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.vSelectBorder = finder.findRequiredView(source, R.id.vSelectBorder, "field 'vSelectBorder'");
        // castView turns the found view into the ImageView type of the field, and the quoted label
        // names the field in any failure message.
        target.ivEffectAnim = finder.castView(finder.findRequiredView(source,
                R.id.ivEffectAnim, "field 'ivEffectAnim'"), R.id.ivEffectAnim, "field 'ivEffectAnim'");
    }

    @Override
    public void unbind(T target) {
        target.vSelectBorder = null;
        target.ivEffectAnim = null;
    }
}
