/*
 * File helpers that report failure by logging instead of throwing, so callers get no signal when a
 * folder or a copy fails.
 */
package com.meltatia.legend.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /** Creates the folder when it is missing, and gives its path back. */
    public static String getDirectory(String path) {
        // The result of mkdirs is ignored, so the path comes back whether or not the folder now
        // exists.
        new File(path).mkdirs();
        return path;
    }

    /** Copies the bytes of from into to; a failure is logged, not thrown. */
    public static void copyFileTo(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks, writing only the bytes read each time, so a short last chunk
            // is not padded.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Timber.e(e, "Failed to copy %s to %s", from, to);
        }
    }
}
