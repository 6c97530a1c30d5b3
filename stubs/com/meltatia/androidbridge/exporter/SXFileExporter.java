// Stand-in for the renderer bridge's exporter (the renderer is not rebuilt): off the main thread
// it writes a small file made from the director input at the export path, with progress, then
// finished, or error for an input it can't export, each on the main thread; none after cancel().
package com.meltatia.androidbridge.exporter;

import android.os.Handler;
import android.os.Looper;

import com.meltatia.androidbridge.models.SXDirectorInput;

import java.io.FileOutputStream;
import java.io.IOException;

public class SXFileExporter implements Runnable {

    public interface Listener {
        void progress(int percentage);

        void finished(String path, String extension, String quality);

        void error(String error);
    }

    private final SXDirectorInput input;
    private final String format;
    private final int quality;
    private final String path;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public SXFileExporter(SXDirectorInput input, String format, int quality, String path, Listener listener) {
        this.input = input;
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.listener = listener;
    }

    public void start() {
        new Thread(this).start();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        String error = input == null ? "No director input"
                : "mp4".equals(format) || "gif".equals(format) ? null : "Unsupported format: " + format;
        if (error == null) {
            for (int percentage = 0; percentage < 100; percentage += 25) {
                final int done = percentage;
                post(() -> listener.progress(done));
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write((format + " " + quality + " " + input + "\n").getBytes("UTF-8"));
                post(() -> listener.finished(path, format, String.valueOf(quality)));
                return;
            } catch (IOException e) {
                error = "Cannot write " + path + ": " + e.getMessage();
            }
        }
        final String message = error;
        post(() -> listener.error(message));
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (!cancelled) {
                callback.run();
            }
        });
    }
}
