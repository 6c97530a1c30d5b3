/*
 * Builds and posts the export notices on the export channel. The ongoing notice and its progress
 * updates share one ID, so each update replaces the last. The finished and error notices share a
 * second ID, so a later one replaces an earlier one and neither replaces the ongoing notice.
 * getNotification returns the first ongoing notice without posting it, and cancel removes either
 * notice by its ID.
 */
package com.meltatia.legend.ui.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import text.textonvideo.video.R;

/** The ongoing export notice (8529) and the finished or error notice, which outlives the service. */
public class ExportNotification {

    public static Notification getNotification(Context context) {
        return exporting(context).build();
    }

    public static void notifyExportProgress(Context context, int percentage) {
        // Progress is determinate and out of 100, so percentage is expected to run from 0 to 100.
        NotificationManagerCompat.from(context).notify(8529, exporting(context).setProgress(100, percentage, false).build());
    }

    public static void notifyExportFinished(Context context, Uri uri, String mimeType) {
        // Tapping the finished notice opens the file with a viewer for its MIME type and grants
        // that viewer read access to the uri.
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        NotificationManagerCompat.from(context).notify(8530,
                builder(context, android.R.drawable.stat_sys_download_done, R.string.notification_finished)
                        .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                        .build());
    }

    public static void notifyExportError(Context context) {
        NotificationManagerCompat.from(context).notify(8530,
                builder(context, android.R.drawable.stat_notify_error, R.string.notification_error).build());
    }

    public static void cancel(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    private static NotificationCompat.Builder exporting(Context context) {
        return builder(context, android.R.drawable.stat_sys_download, R.string.notification_exporting).setOngoing(true);
    }

    private static NotificationCompat.Builder builder(Context context, int icon, int title) {
        return new NotificationCompat.Builder(context, "export").setSmallIcon(icon)
                .setContentTitle(context.getString(title));
    }
}
