/*
 * Links one photo item's click to the adapter's listener and photo list; both are read through
 * package-visible fields when the click happens.
 */
package com.meltatia.legend.ui.adapters;

import android.view.View;

/** Hands the tapped photo to the adapter's listener, when one is set. */
public class FlickrPhotoClickListener implements View.OnClickListener {

    private final FlickrPhotoAdapter adapter;
    private final FlickrPhotoAdapter$FlickrPhotoViewHolder holder;

    public FlickrPhotoClickListener(FlickrPhotoAdapter adapter, FlickrPhotoAdapter$FlickrPhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onPhotoSelectedListener != null) {
            // getAdapterPosition is read when the click happens, so the photo matches the item's
            // current place in flickrPhotos.
            adapter.onPhotoSelectedListener.onPhotoSelected(adapter.flickrPhotos.get(holder.getAdapterPosition()));
        }
    }
}
