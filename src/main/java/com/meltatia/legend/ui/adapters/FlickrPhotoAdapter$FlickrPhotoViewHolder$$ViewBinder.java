/*
 * Binds the photo cell's image view by id, cast to ImageView, and sets it back to null on unbind.
 */
package com.meltatia.legend.ui.adapters;

import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class FlickrPhotoAdapter$FlickrPhotoViewHolder$$ViewBinder<T extends FlickrPhotoAdapter$FlickrPhotoViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivPhoto = finder.castView(
                finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'"), R.id.ivPhoto,
                "field 'ivPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
    }
}
