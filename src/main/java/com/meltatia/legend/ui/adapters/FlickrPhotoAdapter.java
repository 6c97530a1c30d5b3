/*
 * Shows a list of Flickr photo models as image cells, loading each photo's small-size URL with
 * Picasso into the cell's image view when a row is bound. Every created holder gets a click
 * listener built from this adapter and that holder. The selection listener is kept in a
 * package-visible field. setFlickrPhotos replaces the list and refreshes every row, and while no
 * list is set the item count is zero.
 */
package com.meltatia.legend.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.meltatia.legend.models.FlickrPhotoModel;

import java.util.List;

import text.textonvideo.video.R;

/**
 * Adapter handling the display of flickr photos
 */
public class FlickrPhotoAdapter extends RecyclerView.Adapter<FlickrPhotoAdapter$FlickrPhotoViewHolder> {

    List<FlickrPhotoModel> flickrPhotos;

    FlickrPhotoAdapter$OnPhotoSelected onPhotoSelectedListener;

    @Override
    public FlickrPhotoAdapter$FlickrPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flickr_photo, parent, false);
        final FlickrPhotoAdapter$FlickrPhotoViewHolder holder = new FlickrPhotoAdapter$FlickrPhotoViewHolder(v);
        holder.itemView.setOnClickListener(new FlickrPhotoClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(FlickrPhotoAdapter$FlickrPhotoViewHolder holder, int position) {
        FlickrPhotoModel photo = flickrPhotos.get(position);

        // Picasso loads asynchronously. Loading into an ImageView again, as a recycled holder
        // does, replaces the earlier request for that view.
        Picasso
                .with(holder.itemView.getContext())
                .load(photo.getPhotoUrlSmallSize())
                .into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return flickrPhotos != null ? flickrPhotos.size() : 0;
    }

    /**
     * Setters and getters section
     **/

    public void setFlickrPhotos(List<FlickrPhotoModel> flickrPhotos) {
        // Stored as given, and the rows are refreshed to show it.
        this.flickrPhotos = flickrPhotos;
        notifyDataSetChanged();
    }

    public void setOnPhotoSelectedListener(FlickrPhotoAdapter$OnPhotoSelected onPhotoSelectedListener) {
        this.onPhotoSelectedListener = onPhotoSelectedListener;
    }
}
