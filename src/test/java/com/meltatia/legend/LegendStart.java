/*
 * Runs the app's main flow end to end under Robolectric with native graphics and records what a
 * user would see. It launches with the folder named by the images system property, picks the
 * second effect, colour and photo, exports, and runs the service. Before and after the export,
 * show prints each picker item's state and the status line and saves a screenshot PNG under
 * target. Finally the test lists the public export folder.
 */
package com.meltatia.legend;

import static com.meltatia.legend.AppDriver.list;
import static com.meltatia.legend.AppDriver.tap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltatia.legend.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import text.textonvideo.video.R;

/** The app's start with Robolectric as its host: see README. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppDriver.launch(System.getProperty("images", "stubs/feed-images"));
        // launch only waits for bound items; this also waits for the first photo's image to load
        // before the first screenshot.
        AppDriver.settle(() -> ((ImageView) list(activity, R.id.rvPhotos).getChildAt(0)).getDrawable() != null);
        show(activity, "target/start.png");

        tap(activity, R.id.rvEffects, 1);
        tap(activity, R.id.rvColors, 1);
        tap(activity, R.id.rvPhotos, 1);
        activity.findViewById(R.id.btnExport).performClick();
        // The service runs to completion here, so the second screenshot shows the export result on
        // the status line.
        AppDriver.runStartedServices();
        show(activity, "target/exported.png");
        File folder = new File(LegendConfig.EXTERNAL_DIRECTORY_PATH);
        System.out.println(folder + ": " + Arrays.toString(folder.list()));
    }

    private static void show(MainActivity activity, String png) throws Exception {
        // Reads the first three items of each list, so each list must show at least three.
        for (int i = 0; i < 3; i++) {
            View effect = list(activity, R.id.rvEffects).getChildAt(i);
            View color = list(activity, R.id.rvColors).getChildAt(i);
            View foreground = color.findViewById(R.id.vForegroundSample);
            // Selection is read differently per picker: a visible border for effects, and a
            // foreground sample scaled below 1 for colours.
            System.out.printf("effect %s%s | colour #%08X on #%08X%s | photo %s%n",
                    ((AnimationDrawable) effect.findViewById(R.id.ivEffectAnim).getBackground()).isRunning() ? "animating" : "still",
                    effect.findViewById(R.id.vSelectBorder).isShown() ? " (selected)" : "",
                    ((TextView) color.findViewById(R.id.tvTextColorSample)).getCurrentTextColor(),
                    ((ColorDrawable) foreground.getBackground()).getColor(), foreground.getScaleX() < 1 ? " (selected)" : "",
                    ((ImageView) list(activity, R.id.rvPhotos).getChildAt(i)).getDrawable() != null ? "loaded" : "empty");
        }
        System.out.println("status: " + ((TextView) activity.findViewById(R.id.tvStatus)).getText());
        View window = activity.getWindow().getDecorView();
        // Draws the decor view into an ARGB bitmap of the window's size; PNG is lossless, so the
        // quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }
}
