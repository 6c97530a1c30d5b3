/*
 * Sets up app-wide services once per process: the manifest's debuggable flag decides both the
 * analytics mode and whether Timber logs to logcat.
 */
package com.meltatia.legend;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.meltatia.legend.helpers.AnalyticsHelper;

import timber.log.Timber;

public class LegendApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AnalyticsHelper.init(this, debug);
        if (debug) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
