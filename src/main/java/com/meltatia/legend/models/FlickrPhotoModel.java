/*
 * Wraps one feed entry's image URL; the field is final, so the adapter and MainActivity can share
 * one instance.
 */
package com.meltatia.legend.models;

/** A photo of Flickr's public feed, by its small-size image URL (the feed's media.m). */
public class FlickrPhotoModel {

    private final String photoUrlSmallSize;

    public FlickrPhotoModel(String photoUrlSmallSize) {
        this.photoUrlSmallSize = photoUrlSmallSize;
    }

    public String getPhotoUrlSmallSize() {
        return photoUrlSmallSize;
    }
}
