/*
 * Holds the one image view of a photo cell, filled in by ButterKnife during construction. It is
 * package-visible so the adapter can load into it directly.
 */
package com.meltatia.legend.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import text.textonvideo.video.R;

public class FlickrPhotoAdapter$FlickrPhotoViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;

    public FlickrPhotoAdapter$FlickrPhotoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
