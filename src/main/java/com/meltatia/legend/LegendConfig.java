/*
 * Holds the fixed locations the app reads: the public export folder, built once when the class
 * loads, and the default photo feed URL.
 */
package com.meltatia.legend;

import android.os.Environment;

import java.io.File;

public class LegendConfig {

    /** The app's own folder in the public Movies folder, where finished exports are copied. */
    public static final String EXTERNAL_DIRECTORY_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES) + File.separator + "text.textonvideo.video";

    /** Flickr's public photo feed, used unless the flickr_feed_url preference names another. */
    public static final String FLICKR_FEED_URL =
            "https://api.flickr.com/services/feeds/photos_public.gne?format=json&nojsoncallback=1";
}
