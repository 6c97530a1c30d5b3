// Stand-in for the crash-reporting native kit (not served here): registered, does nothing else.
package com.crashlytics.android.ndk;

public class b_2 {
}
