// Stand-in for the crash-reporting kit (not served here): holds the core that takes log lines,
// keys and exceptions; e() gives the kit registered through b.a.a.a.f.
package com.crashlytics.android;

import b.a.a.a.f;

import com.crashlytics.android.c.s;

public class a_2 {

    public final s c;

    a_2(s core) {
        this.c = core;
    }

    /** The registered kit, or null. */
    public static a_2 e() {
        for (Object kit : f.kits) {
            if (kit instanceof a_2) {
                return (a_2) kit;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "crash reporting " + c;
    }
}
