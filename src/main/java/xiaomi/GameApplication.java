/*
 * Application startup: disables UMConfigure logging, pre-initialises it with the key and channel
 * from Constants, then initialises the union and ad SDKs in that order.
 */
package xiaomi;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import xiaomi.screen_utils.LogUtil;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //日志工具
        LogUtil.init(getPackageName(),true);
        UMConfigure.setLogEnabled(false);
        // Runs before either SDK initialisation below, on every process start.
        UMConfigure.preInit(this, Constants.UM_APP_ID,Constants.UM_CHANNEL);
        new MiSdkInitUtil().initUnionSDK(getApplicationContext());
        initSDK();
    }
    private void initSDK() {
        new MiSdkInitUtil().initMiAdSDK(getApplicationContext());
    }
}
