/*
 * Runs one file export at a time as a foreground service. startService packs the director input,
 * path, format and quality into an Intent. onStartCommand builds and starts a single
 * SXFileExporter, which reports back through progress, finished and error. Each callback posts an
 * ExportBus event and updates the notification. On success the file is copied to external storage
 * and registered with the media store; success and error both end with stopSelf, and onDestroy
 * cancels the exporter and clears the static isRunning flag.
 */
package com.meltatia.legend.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.flurry.android.FlurryAgent;
import com.meltatia.androidbridge.exporter.SXFileExporter;
import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.legend.LegendConfig;
import com.meltatia.legend.events.ExportBus;
import com.meltatia.legend.ui.notifications.ExportNotification;
import com.meltatia.legend.utils.CommonUtils;
import com.meltatia.legend.utils.FileUtils;

import timber.log.Timber;

import java.io.File;

public class ExportService extends Service implements SXFileExporter.Listener {

    /**
     * Unlike the other keys this one is private, so callers set quality only through startService.
     */
    private static final String EXTRA_EXPORT_QUALITY =
            "com.meltatia.androidbridge.extras.EXTRA_EXPORT_QUALITY";

    public static final String EXTRA_DIRECTOR_INPUT = "com.meltatia.legend.extras.DIRECTOR_INPUT";
    public static final String EXTRA_EXPORT_PATH = "com.meltatia.androidbridge.extras.EXPORT_PATH";
    public static final String EXTRA_EXPORT_FORMAT = "com.meltatia.androidbridge.extras.EXPORT_FORMAT";

    /**
     * Other classes can read this; it is true from onCreate until onDestroy of an instance.
     */
    public static boolean isRunning = false;

    private SXFileExporter sxFileExporter;

    @Override
    public void onCreate() {
        super.onCreate();

        // 8529 is the export notification id
        startForeground(8529, ExportNotification.getNotification(this));
        isRunning = true;
    }

    public static void startService(Context context, SXDirectorInput directorInput, String exportPath, String exportFormat, int exportQuality) {
        Intent i = new Intent(context, ExportService.class);
        i.putExtra(EXTRA_DIRECTOR_INPUT, directorInput);
        i.putExtra(EXTRA_EXPORT_PATH, exportPath);
        i.putExtra(EXTRA_EXPORT_FORMAT, exportFormat);
        i.putExtra(EXTRA_EXPORT_QUALITY, exportQuality);
        context.startService(i);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Once an exporter exists, later start commands are ignored, and their extras are dropped
        // rather than queued.
        if (sxFileExporter == null) {

            Timber.d("Starting export service... id %s", startId);
            FlurryAgent.onStartSession(this);

            final SXDirectorInput directorInput = intent.getParcelableExtra(EXTRA_DIRECTOR_INPUT);
            final String exportPath = intent.getStringExtra(EXTRA_EXPORT_PATH);
            final String exportFormat = intent.getStringExtra(EXTRA_EXPORT_FORMAT);
            // 512 is used when the Intent carries no quality extra.
            final int exportQuality = intent.getIntExtra(EXTRA_EXPORT_QUALITY, 512);

            startExport(directorInput, exportFormat, exportQuality, exportPath);
        }
        // A killed export is not restarted, so onStartCommand never sees a null redelivered Intent
        // here.
        return START_NOT_STICKY;
    }

    private void startExport(SXDirectorInput directorInput, String exportFormat, int exportQuality, String exportPath) {
        sxFileExporter = new SXFileExporter(directorInput, exportFormat, exportQuality, exportPath, this);
        sxFileExporter.start();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.d("onTaskRemoved");
        // Stop service if task is removed
        stopSelf();
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");

        FlurryAgent.onEndSession(this);
        isRunning = false;
        // Cancels an export still in progress, for example after onTaskRemoved, so it stops with
        // the service.
        dispose();
        super.onDestroy();
    }

    private void dispose() {
        Timber.d("Dispose");
        // Uses the same id 8529 that startForeground posted in onCreate.
        ExportNotification.cancel(this, 8529);
        if (sxFileExporter != null) {
            sxFileExporter.cancel();
            sxFileExporter = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("onBind(%s)", intent);
        // Binding is not supported; the service only runs through startService.
        return null;
    }

    @Override
    public void progress(int percentage) {
        ExportBus.getInstance().post(new ExportBus.ProgressEvent(percentage));
        ExportNotification.notifyExportProgress(this, percentage);
    }

    @Override
    public void finished(String exportedFilePath, String fileExtension, String exportQuality) {
        Timber.d("Export finished at path: %s", exportedFilePath);
        // The notification and bus event still point at the exporter's own output path, not at the
        // external copy.
        saveOnExternalStorage(exportedFilePath);
        updateNotifExportFinished(exportedFilePath, fileExtension);
        ExportBus.getInstance().post(new ExportBus.FinishedEvent(exportedFilePath, fileExtension));
        stopSelf();
    }

    private void updateNotifExportFinished(String exportedFilePath, String fileExtension) {
        Uri uri;
        final File file = new File(exportedFilePath);
        try {
            // The authority must match a FileProvider in the manifest; a file outside its
            // configured paths throws, and the plain file Uri is used instead.
            uri = FileProvider.getUriForFile(this, "com.meltatia.legend.files", file);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Failed to create content uri");
            uri = Uri.fromFile(file);
        }

        // For example, "gif" gives "image/gif" and "mp4" gives "video/mp4".
        String type = fileExtension.equals("gif") ? "image" : "video";
        ExportNotification.notifyExportFinished(getApplicationContext(), uri, type + "/" + fileExtension);
    }

    private void saveOnExternalStorage(String exportedFilePath) {
        final File from = new File(exportedFilePath);
        // The copy keeps the source file name inside the configured external directory.
        final File to = new File(FileUtils.getDirectory(LegendConfig.EXTERNAL_DIRECTORY_PATH)
                + File.separator
                + from.getName());
        FileUtils.copyFileTo(from, to);
        CommonUtils.addFileToMediaStore(getApplicationContext(), Uri.fromFile(to));
    }

    @Override
    public void error(String errorStr) {
        Timber.e("Export error: %s", errorStr);
        ExportBus.getInstance().post(new ExportBus.ErrorEvent(errorStr));
        ExportNotification.notifyExportError(getApplicationContext());
        // stopSelf leads to onDestroy, which ends the Flurry session and cancels the export
        // notification.
        stopSelf();

    }
}
