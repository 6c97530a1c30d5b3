/*
 * Tests MainActivity's three pickers and its export on a freshly launched activity fed from
 * stubs/feed-images. Each picker test checks the initial state, taps one item through AppDriver
 * and checks that the selection marker moved: a border for effects, a scale of 0.87 for colours.
 * The export test picks the second effect and colour and the third photo, reads the
 * SXDirectorInput from the recorded service start and checks the analytics log. It then runs the
 * service and checks the status line.
 */
package com.meltatia.legend.ui;

import static com.meltatia.legend.AppDriver.list;
import static com.meltatia.legend.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.legend.AppDriver;
import com.meltatia.legend.services.ExportService;
import com.meltatia.legend.ui.adapters.AnimEffectPickerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import text.textonvideo.video.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = AppDriver.launch("stubs/feed-images");
    }

    private View item(int listId, int position, int viewId) {
        return list(activity, listId).getChildAt(position).findViewById(viewId);
    }

    @Test
    public void effectPickerAnimatesEachEffectAndMovesTheBorder() {
        // Every effect item runs its frame animation, not only the selected one.
        for (int i = 0; i < 3; i++) {
            assertTrue(((AnimationDrawable) item(R.id.rvEffects, i, R.id.ivEffectAnim).getBackground()).isRunning());
        }
        assertTrue(item(R.id.rvEffects, 0, R.id.vSelectBorder).isShown());
        tap(activity, R.id.rvEffects, 1);
        assertFalse(item(R.id.rvEffects, 0, R.id.vSelectBorder).isShown());
        assertTrue(item(R.id.rvEffects, 1, R.id.vSelectBorder).isShown());

        // A bare adapter with no listener set: toggleSelection must still work, and position 1 of
        // this two-item array is effect_bounce, so the name is Bounce, not Slide as in the app's
        // list.
        AnimEffectPickerAdapter noListener = new AnimEffectPickerAdapter();
        noListener.setEffects(new String[] {"effect_fade", "effect_bounce"});
        noListener.toggleSelection(1);
        assertEquals("Bounce", noListener.getCurrentMarketingEffectName());
    }

    @Test
    public void colorPickerShowsSamplesAndShrinksTheSelectedOne() {
        int[] fontColors = {Color.WHITE, Color.YELLOW, Color.BLACK};
        for (int i = 0; i < 3; i++) {
            assertEquals(fontColors[i], ((TextView) item(R.id.rvColors, i, R.id.tvTextColorSample)).getCurrentTextColor());
        }
        // 0.87 marks the selected colour, and the first colour is selected at launch.
        assertEquals(0.87f, item(R.id.rvColors, 0, R.id.vForegroundSample).getScaleX(), 0);
        tap(activity, R.id.rvColors, 2);
        // Tapping another colour restores the old one to full scale, and the new one shrinks on
        // both axes.
        assertEquals(1f, item(R.id.rvColors, 0, R.id.vForegroundSample).getScaleX(), 0);
        assertEquals(0.87f, item(R.id.rvColors, 2, R.id.vForegroundSample).getScaleY(), 0);
    }

    @Test
    public void photoListLoadsEachFeedPhoto() {
        assertEquals(3, list(activity, R.id.rvPhotos).getChildCount());
        // Items can be bound before their images load, so the third image is awaited on its own.
        AppDriver.settle(() -> ((ImageView) item(R.id.rvPhotos, 2, R.id.ivPhoto)).getDrawable() != null);
    }

    @Test
    public void exportStartsWithThePicksAndShowsTheResult() throws Exception {
        tap(activity, R.id.rvEffects, 1);
        tap(activity, R.id.rvColors, 1);
        // Position 2 is the third feed entry, whose URL ends in photo_3.png.
        tap(activity, R.id.rvPhotos, 2);
        activity.findViewById(R.id.btnExport).performClick();

        // peekNextStartedService reads the start without consuming it, so runStartedServices below
        // still delivers it.
        SXDirectorInput input = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()
                .getParcelableExtra(ExportService.EXTRA_DIRECTOR_INPUT);
        assertEquals("effect_slide", input.effect);
        assertEquals("yellow_on_blue", input.colorCode);
        assertTrue(input.photoUrl, input.photoUrl.endsWith("/images/photo_3.png"));
        // The analytics log carries the marketing name Slide, while the input carries
        // effect_slide.
        assertTrue(ShadowLog.getLogsForTag("CrashReport").stream().anyMatch(l -> l.msg.contains("style=Slide")));

        AppDriver.runStartedServices();
        assertTrue(((TextView) activity.findViewById(R.id.tvStatus)).getText().toString().startsWith("Export finished"));
    }
}
