// Stand-in for the crash-reporting core and its builder (not served here): a(debug) and a()
// build it; it writes each log line, key and exception it is given to logcat. Nothing is sent.
package com.crashlytics.android.c;

import android.util.Log;

public class s {

    private static final String TAG = "CrashReport";

    private boolean debug;

    public s a(boolean debug) {
        this.debug = debug;
        return this;
    }

    public s a() {
        return this;
    }

    public void a(int priority, String tag, String msg) {
        Log.println(priority, TAG, "log " + tag + ": " + msg);
    }

    public void a(String msg) {
        Log.i(TAG, "log: " + msg);
    }

    public void a(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public void a(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    @Override
    public String toString() {
        return "core(debug=" + debug + ")";
    }
}
