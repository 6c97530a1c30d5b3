// Stand-in for the crash-reporting kit's builder (not served here).
package com.crashlytics.android;

import com.crashlytics.android.c.s;

public class b_2 {

    private s core;

    public b_2 a(s core) {
        this.core = core;
        return this;
    }

    public a_2 a() {
        return new a_2(core);
    }
}
