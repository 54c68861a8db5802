/*
 * Static bridge methods that drive the loading splash, ad display, legal pages and ad-switch
 * settings from string or JSON arguments. Splash methods post work to m_Handler so that
 * MainActivity.mSplashDialog is touched only on the main thread. Ad methods either call
 * GameMainActivity.sGameMainActivity directly or send it a Message whose what code its mHandler
 * dispatches on. getSwitchInfo writes into the shared sSwitchBean. getFor needs mMainActivity
 * assigned beforehand and returns its answer through ExportJavaFunction.CallBackToJS.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiaomi.AppInfoUtils;
import xiaomi.GameMainActivity;
import xiaomi.SwitchBean;
import xiaomi.banner.MyBannerAd;

public class JSBridge {
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
     * thread the bridge method was called from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until assigned elsewhere; getFor dereferences it inside its posted Runnable, so
     * it must be set before getFor runs.
     */
    public static Activity mMainActivity = null;
    /**
     * Shared mutable settings; each getSwitchInfo call overwrites only the fields whose names
     * appear in its input, and readers see the latest values.
     */
    public static SwitchBean sSwitchBean = new SwitchBean();

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
                // mSplashDialog is read when the Runnable executes, not when it is posted.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example
                // "#FF0000" gives opaque red.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The array is sized from the JSON length and filled by index; if any
                    // getString throws, setTips is skipped entirely and the dialog keeps its
                    // previous tips.
                    String[] tipArray = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        tipArray[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 becomes 42.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static void fetchRewardVideoAd() {
        // Runs on the calling thread, unlike the splash methods above, which post to the main
        // thread.
        GameMainActivity.sGameMainActivity.showRewardVideoAd();
    }

    public static void fetchBannerAd(String message) {
        try {
            // Expects an object such as {"isShow":true}; malformed text or a missing or
            // non-boolean isShow throws JSONException, which is caught below, so nothing is shown
            // or hidden.
            JSONObject jsonObject = new JSONObject(message);
            boolean isShow = jsonObject.getBoolean("isShow");
            if (isShow) {
                // 展示广告
                Log.d("TAG", "fetchBannerAd: instance==>" + MyBannerAd.getInstance());
                // When no banner instance exists, a show request does nothing at all.
                if (MyBannerAd.getInstance() != null) {
                    // 展示
                    Message msg = new Message();
                    // What code 1 is handled by the activity's mHandler; the display itself
                    // happens there, not in this call.
                    msg.what = 1;
                    GameMainActivity.sGameMainActivity.mHandler.sendMessage(msg);
                }
            } else {
                // 隐藏广告
                GameMainActivity.sGameMainActivity.hideBannerAd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fetchFeedBannerAd(String message) {
        try {
            // Same input format and error handling as fetchBannerAd.
            JSONObject jsonObject = new JSONObject(message);
            boolean isShow = jsonObject.getBoolean("isShow");
            if (isShow) {
                // 展示广告
                if (null != GameMainActivity.sGameMainActivity.myFeedAdBanner) {
                    // 展示
                    Message msg = new Message();
                    // Sent only when myFeedAdBanner is non-null; otherwise the show request is
                    // silently dropped.
                    msg.what = 5;
                    GameMainActivity.sGameMainActivity.mHandler.sendMessage(msg);
                }
            } else {
                // 隐藏广告
                GameMainActivity.sGameMainActivity.hideFeedBannerAd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void fetchFeedInterstitialAd() {
        // 展示信息流插屏
        if (GameMainActivity.sGameMainActivity.myFeedAdLarge != null) {
            // 展示
            Message msg = new Message();
            // Sent only when myFeedAdLarge exists; with no loaded ad the call does nothing.
            msg.what = 3;
            GameMainActivity.sGameMainActivity.mHandler.sendMessage(msg);
        }

    }

    public static void fetchFullInterstitialAd() {
        // 全屏视频
        GameMainActivity.sGameMainActivity.showFullVideoAd();
    }

    public static void fetchInterstitialAd() {
        // 插屏
        GameMainActivity.sGameMainActivity.showInterstitialAd();
    }

    public static void openPrivacy() {
        GameMainActivity.sGameMainActivity.jumpPrivacy();
    }

    public static void openUserAgree() {
        GameMainActivity.sGameMainActivity.jumpUserAgree();
    }

    public static void getSwitchInfo(String message) {
        try {
            // Expects an array of objects with "name" and "value", e.g.
            // [{"name":"native_interstitial_click_count","value":"3"}] leads to setNativeCount(3).
            JSONArray jsonArray = new JSONArray(message);
            for (int i = 0;i < jsonArray.length();i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String key = object.getString("name");
                String value = object.getString("value");
                // The checks are independent ifs. Unrecognised names are ignored, and for a
                // repeated name the last entry wins. A JSONException stops the loop, but entries
                // before it stay applied.
                if (key.equals("native_interstitial_click_switch")) {
                    sSwitchBean.setNativeSwitch(Integer.parseInt(value));
                }
                if (key.equals("native_interstitial_click_count")) {
                    sSwitchBean.setNativeCount(Integer.parseInt(value));
                }
                if (key.equals("native_interstitial_click_count_interval")) {
                    sSwitchBean.setNativeInterval(Integer.parseInt(value));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getFor(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppInfoUtils utils = AppInfoUtils.getInstance();
                Context context = mMainActivity.getApplicationContext();
                String packageName = mMainActivity.getPackageName();
                // The digest uses the "SHA1" algorithm on the signing info of this app's own
                // package. The result is sent back under the method name "getFor", and the message
                // argument is not read.
                String signInfo = utils.getSignInfo(context,packageName, "SHA1");
                Log.d("JSBridge", signInfo);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getFor", signInfo);
            }
        });
    }
}
