/*
 * Sends the media scanner broadcast and returns without waiting for the scan to run.
 */
package com.meltatia.legend.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtils {

    /** Asks the media scanner to add the file to the media store. */
    public static void addFileToMediaStore(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
