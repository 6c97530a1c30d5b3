/*
 * Tests ExportService through its static start helper, recording every bus event in posting order
 * with one catch-all subscriber. Each test starts the service with a fixed effect and colour and
 * no photo, runs it through AppDriver, then checks the public copy, the scan broadcast, the
 * notices and the events. Together the tests fix three rules: a second start during an export is
 * ignored, an unsupported format posts one error and an error notice, and removing the task stops
 * the service and any further events.
 */
package com.meltatia.legend.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.legend.AppDriver;
import com.meltatia.legend.LegendConfig;
import com.meltatia.legend.events.ExportBus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExportServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows the real notification manager, so notices posted by ExportNotification can be read
     * back by ID.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    private final List<Object> events = new ArrayList<>();

    {
        // Registered in an instance initializer, so each test's fresh instance listens before any
        // start; the bus is a static singleton, hence the unregister in @After.
        ExportBus.getInstance().register(this);
    }

    @After
    public void stopListening() {
        ExportBus.getInstance().unregister(this);
    }

    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    private String start(String name, String format) {
        String path = new File(app.getCacheDir(), name).getPath();
        // The path lies in the app cache; the returned path is where the exporter writes its file.
        ExportService.startService(app, new SXDirectorInput("effect_fade", "white_on_black", null), path, format, 512);
        return path;
    }

    @Test
    public void exportIsCopiedScannedAndNotifiedWhileASecondStartIsIgnored() throws Exception {
        String path = start("clip.mp4", "mp4");
        // A second start with another format, queued before the service runs; the assertions below
        // show that only the mp4 export takes place.
        start("clip.gif", "gif");
        AppDriver.runStartedServices();

        File copy = new File(LegendConfig.EXTERNAL_DIRECTORY_PATH, "clip.mp4");
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(copy.toPath()));
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());

        // The finished notice opens a content uri typed video/mp4, and the ongoing notice has been
        // removed.
        Intent open = shadowOf(notifications.getNotification(8530).contentIntent).getSavedIntent();
        assertEquals("content", open.getData().getScheme());
        assertEquals("video/mp4", open.getType());
        assertNull(notifications.getNotification(8529));

        // Five events arrive, with the FinishedEvent last; the four before it are not checked
        // here.
        assertEquals(5, events.size());
        ExportBus.FinishedEvent finished = (ExportBus.FinishedEvent) events.get(4);
        assertEquals(path, finished.path);
        assertEquals("mp4", finished.extension);
    }

    @Test
    public void unsupportedFormatEndsInErrorNotice() throws Exception {
        start("clip.avi", "avi");
        AppDriver.runStartedServices();

        assertEquals("Unsupported format: avi", ((ExportBus.ErrorEvent) events.get(0)).error);
        assertEquals(1, events.size());
        // An error notice uses the same ID as a finished one but carries no content intent.
        assertNull(notifications.getNotification(8530).contentIntent);
    }

    @Test
    public void removingTheTaskStopsTheServiceAndTheExport() throws Exception {
        String path = start("clip.mp4", "mp4");
        ServiceController<ExportService> service = AppDriver.startServices();
        // Simulates the app being swiped away; the service must have stopped itself by the time
        // the call returns.
        service.get().onTaskRemoved(null);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        // The exporter posts its progress before it writes the file.
        AppDriver.settle(() -> new File(path).length() > 0);
        // One more second of app time lets any queued posts run; the empty list shows none reached
        // the bus after the task was removed.
        AppDriver.settle(() -> true);
        assertTrue(events.isEmpty());
    }
}
