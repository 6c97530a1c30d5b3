/*
 * Drives the app under Robolectric for the tests and LegendStart. launch points the feed
 * preference at a local server and waits for photos. tap and settle advance the main looper, and
 * startServices and runStartedServices turn the app's recorded startService calls into a real
 * ExportService run. settle is the shared wait: every other helper calls it, and it fails the test
 * after ten seconds of wall time.
 */
package com.meltatia.legend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.meltatia.legend.services.ExportService;
import com.meltatia.legend.ui.MainActivity;

import flickrfeed.FlickrFeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import text.textonvideo.video.R;

/** Plays Android's part for the tests and the start. */
public class AppDriver {

    /** Serves the images from the feed stand-in, points the feed setting at it, launches the app. */
    public static MainActivity launch(String images) throws IOException {
        // Committed before the activity is built, because MainActivity reads flickr_feed_url in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("flickr_feed_url", new FlickrFeedServer(new File(images)).getFeedUrl()).commit();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for FlickrFeedTask's result to reach the photo list, so callers start with photos
        // bound.
        settle(() -> list(activity, R.id.rvPhotos).getChildCount() > 0);
        return activity;
    }

    public static RecyclerView list(MainActivity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    public static void tap(MainActivity activity, int listId, int position) {
        list(activity, listId).getChildAt(position).performClick();
        // With a condition that is always true, the loop runs once: one second of app time, so
        // work posted by the click runs before the caller checks views.
        settle(() -> true);
    }

    /** Runs the main looper a second of app time at a go until done holds, 10 s at most. */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances app time, so delayed messages and animation frames due within that second
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Yields so background threads such as the feed task can make progress between looper
            // runs.
            Thread.yield();
        } while (!done.getAsBoolean());
    }

    /** Runs the started ExportService until it stops, and destroys it. */
    public static void runStartedServices() throws ReflectiveOperationException {
        ServiceController<ExportService> service = startServices();
        settle(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** Delivers every start to one ExportService, in a new process: FileProvider's cache is emptied. */
    public static ServiceController<ExportService> startServices() throws ReflectiveOperationException {
        // FileProvider keeps a static cache of path strategies; clearing it makes the service
        // rebuild them as a fresh process would.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The service is built with the first recorded start, and then that start and every later
        // one are delivered in turn, so two startService calls reach one instance.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<ExportService> service = Robolectric.buildService(ExportService.class, intent).create();
        for (; intent != null; intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            // Every start is delivered with start ID 1, however many starts there are.
            service.withIntent(intent).startCommand(0, 1);
        }
        return service;
    }
}
