/*
 * Runs the app's one screen: three horizontal pickers for effect, colour and photo, and an export
 * button. Each picker callback only stores the latest choice in a field. onClick reads all three,
 * logs an analytics event and starts ExportService with a path in the cache folder. Progress,
 * finish and error come back over ExportBus, which the activity listens to only between onResume
 * and onPause, writing each to the status line. A background task fills the photo list from the
 * URL in the flickr_feed_url preference.
 */
package com.meltatia.legend.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject$LegendColor;
import com.meltatia.legend.LegendConfig;
import com.meltatia.legend.datas.Effects;
import com.meltatia.legend.events.ExportBus;
import com.meltatia.legend.helpers.AnalyticsHelper;
import com.meltatia.legend.models.FlickrPhotoModel;
import com.meltatia.legend.services.ExportService;
import com.meltatia.legend.ui.adapters.AnimEffectPickerAdapter;
import com.meltatia.legend.ui.adapters.AnimEffectPickerAdapter$OnEffectSelectedListener;
import com.meltatia.legend.ui.adapters.FlickrPhotoAdapter;
import com.meltatia.legend.ui.adapters.FlickrPhotoAdapter$OnPhotoSelected;
import com.meltatia.legend.ui.adapters.LegendColorPickerAdapter;
import com.meltatia.legend.ui.adapters.LegendColorPickerAdapter$OnColorSelectedListener;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import text.textonvideo.video.R;
import timber.log.Timber;

public class MainActivity extends Activity implements AnimEffectPickerAdapter$OnEffectSelectedListener,
        LegendColorPickerAdapter$OnColorSelectedListener, FlickrPhotoAdapter$OnPhotoSelected, View.OnClickListener {

    /**
     * Each entry pairs a code with two colours; the first entry is the preselected default, and
     * only the code goes into the export input.
     */
    private static final SXLegendProject$LegendColor[] LEGEND_COLORS = {
            new SXLegendProject$LegendColor("white_on_black", Color.WHITE, Color.BLACK),
            new SXLegendProject$LegendColor("yellow_on_blue", Color.YELLOW, 0xFF1565C0),
            new SXLegendProject$LegendColor("black_on_white", Color.BLACK, Color.WHITE)};
    /**
     * Fixed export settings: every export is an mp4 at quality 512, and the same values go to
     * analytics, with the quality sent as a string.
     */
    private static final String EXPORT_FORMAT = "mp4";
    private static final String EXPORT_ASPECT_RATIO = "1:1";
    private static final int EXPORT_QUALITY = 512;

    /**
     * Snapshot of the effect names in Effects order; effectPosition indexes this array, so
     * position 0 is effect_fade and 1 is effect_slide.
     */
    private final String[] effects = Effects.marketMap.keySet().toArray(new String[0]);
    private AnimEffectPickerAdapter effectAdapter;
    /**
     * Defaults to 0, so an export before any tap uses the first effect.
     */
    private int effectPosition;
    /**
     * Set from the colour adapter's selection in onCreate, so it is non-null before any export.
     */
    private SXLegendProject$LegendColor legendColor;
    /**
     * Null until a photo is tapped; an export then passes a null photo URL.
     */
    private FlickrPhotoModel photo;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The adapter gets the same array the activity indexes, so a reported position maps to the
        // same name in onClick.
        effectAdapter = new AnimEffectPickerAdapter();
        effectAdapter.setEffects(effects);
        effectAdapter.setOnEffectSelectedListener(this);
        showList(R.id.rvEffects, effectAdapter);

        LegendColorPickerAdapter colorAdapter = new LegendColorPickerAdapter(Arrays.asList(LEGEND_COLORS));
        // Preselects the first colour by its code; legendColor is read back from the adapter, so
        // the activity and the picker start on the same item.
        colorAdapter.setSelection(LEGEND_COLORS[0].code);
        colorAdapter.setOnColorSelectedListener(this);
        legendColor = colorAdapter.getSelectedItem();
        showList(R.id.rvColors, colorAdapter);

        // Starts empty; FlickrFeedTask fills it once the feed has been read.
        FlickrPhotoAdapter photoAdapter = new FlickrPhotoAdapter();
        photoAdapter.setOnPhotoSelectedListener(this);
        showList(R.id.rvPhotos, photoAdapter);

        findViewById(R.id.btnExport).setOnClickListener(this);
        tvStatus = (TextView) findViewById(R.id.tvStatus);

        // A stored preference overrides the public feed, which is how AppDriver points the app at
        // its own feed.
        String feedUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("flickr_feed_url", LegendConfig.FLICKR_FEED_URL);
        // The feed is read on a background thread and the result is handed to photoAdapter on the
        // main thread.
        new FlickrFeedTask(photoAdapter).execute(feedUrl);
    }

    private void showList(int id, RecyclerView.Adapter<?> adapter) {
        // All three pickers get the same horizontal row layout.
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An event posted while the activity is paused reaches no handler here and does not update
        // the status line.
        ExportBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        // Matches the register in onResume, so the activity is registered only while it is in the
        // foreground.
        ExportBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onEffectSelected(int position) {
        effectPosition = position;
    }

    @Override
    public void onColorSelected(SXLegendProject$LegendColor color) {
        legendColor = color;
    }

    @Override
    public void onPhotoSelected(FlickrPhotoModel photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // Analytics gets the effect's marketing name from the adapter, for example Slide for
        // effect_slide, not the drawable name.
        AnalyticsHelper.sendExportEvent("export", EXPORT_FORMAT, EXPORT_ASPECT_RATIO,
                effectAdapter.getCurrentMarketingEffectName(), String.valueOf(EXPORT_QUALITY));
        // Only the effect name, colour code and photo URL go to the exporter; with no taps at all
        // this is effect_fade, white_on_black and null.
        SXDirectorInput directorInput = new SXDirectorInput(effects[effectPosition], legendColor.code,
                photo != null ? photo.getPhotoUrlSmallSize() : null);
        // The same cache path is reused for every export.
        String exportPath = new File(getCacheDir(), "export." + EXPORT_FORMAT).getPath();
        ExportService.startService(this, directorInput, exportPath, EXPORT_FORMAT, EXPORT_QUALITY);
    }

    /**
     * Otto's default Bus checks that events are posted on the main thread, so these handlers may
     * touch views directly.
     */
    @Subscribe
    public void onExportProgress(ExportBus.ProgressEvent event) {
        tvStatus.setText(getString(R.string.export_progress, event.percentage));
    }

    @Subscribe
    public void onExportFinished(ExportBus.FinishedEvent event) {
        // Shows the cache path the exporter wrote, not the copy in the public folder.
        tvStatus.setText(getString(R.string.export_finished, event.path));
    }

    @Subscribe
    public void onExportError(ExportBus.ErrorEvent event) {
        // The error text is shown as sent, for example Unsupported format: avi.
        tvStatus.setText(getString(R.string.export_error, event.error));
    }

    /** Reads the photo feed off the main thread; a feed that can't be read leaves the list empty. */
    private static class FlickrFeedTask extends AsyncTask<String, Void, List<FlickrPhotoModel>> {

        /**
         * Being static, the task holds no reference to the activity, only to the adapter it fills.
         */
        private final FlickrPhotoAdapter adapter;

        FlickrFeedTask(FlickrPhotoAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected List<FlickrPhotoModel> doInBackground(String... feedUrl) {
            List<FlickrPhotoModel> photos = new ArrayList<>();
            // Only the first URL is read; try-with-resources closes the stream on success and on
            // failure.
            try (InputStream in = new URL(feedUrl[0]).openStream()) {
                // The \A delimiter makes next() return the whole stream as one token, which is
                // parsed as a JSON object whose items array holds the photos.
                JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                        .getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    // Each item's media.m string becomes one photo; a missing key throws
                    // JSONException, and the whole list is dropped.
                    photos.add(new FlickrPhotoModel(items.getJSONObject(i).getJSONObject("media").getString("m")));
                }
            } catch (IOException | JSONException e) {
                Timber.e(e, "Failed to read the photo feed %s", feedUrl[0]);
                // Clearing drops any photos added before the failure, so the list is all or
                // nothing.
                photos.clear();
            }
            return photos;
        }

        @Override
        protected void onPostExecute(List<FlickrPhotoModel> photos) {
            // Runs on the main thread, so the adapter can update its views; an empty list leaves
            // the row empty.
            adapter.setFlickrPhotos(photos);
        }
    }
}
