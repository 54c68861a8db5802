/*
 * Initialises the union SDK with the app id and key, and the ad SDK with the app id alone, then
 * writes a debug log.
 */
package xiaomi;

import android.content.Context;

import mi.ad.MiAd;
import mi.union.MiUnionSdk;
import xiaomi.screen_utils.LogUtil;

public class MiSdkInitUtil {
    public void initUnionSDK(Context context) {
        MiUnionSdk.init(Constants.APP_ID, Constants.APP_KEY);
    }

    public void initMiAdSDK(Context context) {
        MiAd.init(Constants.APP_ID);
        LogUtil.d("initMiAdSDK");
    }
}
