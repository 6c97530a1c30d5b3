// Stand-in for the crash-reporting event kit (not served here): writes each custom and purchase
// event to logcat with its attributes. Nothing is sent anywhere.
package com.crashlytics.android.a;

import android.util.Log;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(s event) {
        Log.i("CrashReport", "event " + event);
    }

    public void a(y purchase) {
        Log.i("CrashReport", "purchase " + purchase);
    }
}
