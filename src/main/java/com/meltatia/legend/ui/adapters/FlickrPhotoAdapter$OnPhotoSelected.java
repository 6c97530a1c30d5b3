/*
 * Reports the photo model the user tapped, taken from the adapter's list.
 */
package com.meltatia.legend.ui.adapters;

import com.meltatia.legend.models.FlickrPhotoModel;

public interface FlickrPhotoAdapter$OnPhotoSelected {
    void onPhotoSelected(FlickrPhotoModel photo);
}
