// Stand-in for the LayaAir engine's bridge back to the script: it logs and keeps each last value.
package layaair.game.browser;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ExportJavaFunction {
    public static final Map<String, Object> sLastValues = new HashMap<>();

    /**
     * This stub only logs the value and stores it in sLastValues, unlike LayaAir, which passes it
     * back to the waiting script callback.
     */
    public static void CallBackToJS(Class<?> cls, String name, Object value) {
        Log.d("ExportJavaFunction", name + ": " + value);
        sLastValues.put(name, value);
    }
}
