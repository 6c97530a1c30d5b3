/*
 * Sends analytics to two backends, the Crashlytics package and FlurryAgent, through static calls.
 * init configures both, with the debug flag choosing Flurry's key and logging. Export and purchase
 * events go to both backends. Plain log lines and crash key/value data go only to the Crashlytics
 * package, while logException reports the throwable to both.
 */
package com.meltatia.legend.helpers;

import android.content.Context;

import b.a.a.a.f;

import com.crashlytics.android.a.a_2;
import com.crashlytics.android.a.y;
import com.crashlytics.android.b_2;
import com.crashlytics.android.c.s;
import com.flurry.android.FlurryAgent;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    private static final String FLURRY_APIKEY = "YOUR_FLURRY_API_KEY";
    private static final String FLURRY_APIKEY_DEBUG = "YOUR_FLURRY_API_KEY_DEBUG";

    public static void init(Context context, boolean debugMode) {
        // Crash reporting core is configured with the debug flag
        final com.crashlytics.android.a_2 crashlytics = new b_2().a(new s().a(debugMode).a()).a();

        f.a(context, crashlytics, new com.crashlytics.android.ndk.b_2());
        // A debug build logs to Flurry's output and reports under the debug key, so its data stays
        // apart from release data.
        new FlurryAgent.Builder().withLogEnabled(debugMode)
                .build(context, debugMode ? FLURRY_APIKEY_DEBUG : FLURRY_APIKEY);
    }

    public static void sendExportEvent(String exportType, String format, String aspectRatio,
                                       String style, String quality) {
        a_2.c().a(new com.crashlytics.android.a.s(exportType)
                .a("format", format)
                .a("aspect_ratio", aspectRatio)
                .a("style", style)
                .a("quality", quality));

        // Flurry gets the same four values as a plain map, with exportType as the event name.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("format", format);
        parameters.put("aspect_ratio", aspectRatio);
        parameters.put("style", style);
        parameters.put("quality", quality);
        FlurryAgent.logEvent(exportType, parameters);
    }

    public static void sendPurchaseEvent(double price, String currencyCode, String itemName, String itemId) {
        // Currency.getInstance throws for a null or non-ISO 4217 code; that happens before either
        // backend records the purchase.
        a_2.c().a(new y()
                .a(BigDecimal.valueOf(price))
                .a(Currency.getInstance(currencyCode))
                .b(itemName)
                .a(itemId));

        // Flurry records only the event name; price, currency and item details go to the
        // Crashlytics package alone.
        FlurryAgent.logEvent("purchase");
    }

    public static void log(int priority, String tag, String msg) {
        com.crashlytics.android.a_2.e().c.a(priority, tag, msg);
    }

    public static void log(String msg) {
        com.crashlytics.android.a_2.e().c.a(msg);
    }

    /**
     * The throwable goes to both backends; tag and message reach only Flurry.
     */
    public static void logException(String tag, String message, Throwable e) {
        com.crashlytics.android.a_2.e().c.a(e);
        FlurryAgent.onError(tag, message, e);
    }

    public static void addCrashData(String key, String value) {
        com.crashlytics.android.a_2.e().c.a(key, value);
    }

}
