// Stand-in for the crash-reporting SDK's kit registry (not served here): keeps the registered
// kits and writes the registration to logcat.
package b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class f {

    public static List<Object> kits = Arrays.asList();

    public static void a(Context context, Object... kits) {
        f.kits = Arrays.asList(kits);
        Log.i("CrashReport", "kits registered: " + f.kits);
    }
}
