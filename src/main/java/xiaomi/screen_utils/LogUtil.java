/*
 * Writes debug logs under one static tag, only after init has enabled them; before init nothing is
 * logged, since the flag starts false.
 */
package xiaomi.screen_utils;

import android.util.Log;

public class LogUtil {
    private static String sTag;
    private static boolean sEnabled;

    public static void init(String tag, boolean enabled) {
        sTag = tag;
        sEnabled = enabled;
    }

    public static void d(String msg) {
        if (sEnabled) {
            Log.d(sTag, msg);
        }
    }
}
