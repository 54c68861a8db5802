/*
 * Runs the app under Robolectric and calls JSBridge's static entry points as the script would,
 * then checks the splash, the ad views, the dialogs and the started intents. Ad loads and UI
 * updates are posted to the main looper, so each check first runs idle(ms). That also advances the
 * clock for timed steps such as tip rotation and the video length. Every test instance builds a
 * fully set-up activity, which becomes the one JSBridge and the static fields refer to.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.umeng.commonsdk.UMConfigure;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import layaair.game.browser.ExportJavaFunction;
import mi.ad.MiAd;
import mi.union.MiUnionSdk;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import xiaomi.AppInfoUtils;
import xiaomi.Constants;
import xiaomi.GameApplication;
import xiaomi.GameMainActivity;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private final GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string once the latest dialog has closed, so a dialog that is already
        // gone cannot pass a check.
        return dialog.isShowing() ? shadowOf(dialog.getWindow().getDecorView()).innerText() : "";
    }

    @Test
    public void appStartsThroughSdksAndLaunchesGame() {
        assertTrue(activity.getApplication() instanceof GameApplication);
        assertEquals(Constants.UM_APP_ID, UMConfigure.sAppkey);
        assertEquals(Constants.APP_ID, MiUnionSdk.sAppId);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(activity.getComponentName(), launch.getComponent()); // the manifest's launcher
        assertNotNull(activity.myFeedAdLarge); // loaded, so the ad SDK was initialised
    }

    @Test
    public void scriptDrivesSplashUntilHidden() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        // The script sends 42.9 and the check below expects 42%, so the fraction is dropped, not
        // rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray("['a','b']"));
        JSBridge.setTips(new JSONArray().put("c").put((Object) null)); // a bad element keeps a, b
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        // The first tip shows as soon as the tips are set, so the splash reads "a" beside the
        // percent without waiting a second.
        idle(0);
        assertEquals("a 42%", shadowOf(splash.mLayout).innerText());
        assertEquals(Color.RED, splash.mPercent.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.mLayout.getBackground()).getColor());
        // After one second the self-reposting step has moved to the second tip.
        idle(1000);
        assertEquals("b", splash.mTips.getText().toString());
        JSBridge.showTextInfo(false);
        JSBridge.hideSplash();
        idle(0);
        // Both lines are hidden and the dialog is dismissed, so no text is left.
        assertEquals("", shadowOf(splash.mLayout).innerText());
        assertFalse(splash.isShowing());
    }

    @Test
    public void bannersShowOnceLoadedAndHide() {
        // create() alone only posts onCreate's ad loads, so nothing is loaded yet; this activity
        // now replaces the field's activity as the one JSBridge and the static ad fields point to.
        GameMainActivity early = Robolectric.buildActivity(GameMainActivity.class).create().get();
        JSBridge.fetchFeedBannerAd("{'isShow':true}"); // before its ad has loaded: dropped
        // Running the looper here completes the loads posted at create, so the banner and feed ads
        // exist from now on.
        idle(0);
        // Of these three calls only the first shows anything; "{}" and invalid JSON leave the
        // layout unchanged, as the next check proves.
        JSBridge.fetchBannerAd("{'isShow':true}");
        JSBridge.fetchBannerAd("{}");
        JSBridge.fetchFeedBannerAd("not json");
        idle(0);
        assertEquals("AD " + Constants.BANNER_ID, shadowOf(early.mLayout).innerText());
        JSBridge.fetchFeedBannerAd("{'isShow':true}");
        // Showing the feed banner and hiding the banner leave only the feed ad's label in the
        // layout.
        JSBridge.fetchBannerAd("{'isShow':false}");
        idle(0);
        assertEquals("AD " + Constants.FEED_SMALL_IMG_ID, shadowOf(early.mLayout).innerText());
        JSBridge.fetchFeedBannerAd("{'isShow':false}");
        idle(0);
        assertEquals(0, early.mLayout.getChildCount());
    }

    @Test
    public void fullScreenAdsShowOverTheGame() {
        // The feed interstitial shows the large feed ad loaded at startup; the other two load a
        // fresh ad and show it in a full-screen dialog.
        JSBridge.fetchFeedInterstitialAd();
        idle(0);
        assertEquals("AD " + Constants.FEED_BIG_IMG_ID, dialogText());
        JSBridge.fetchInterstitialAd();
        idle(0);
        assertEquals("AD " + Constants.INTERSTITIAL_ID, dialogText());
        JSBridge.fetchFullInterstitialAd();
        idle(0);
        assertEquals("AD " + Constants.FULL_VIDEO_ID, dialogText());
    }

    @Test
    public void rewardIsEarnedOnlyAfterTheWholeVideo() {
        // The first run closes the video after its full length and the second closes it at once;
        // the reward follows "whole", and isUserClose holds the opposite value.
        for (boolean whole : new boolean[] {true, false}) {
            JSBridge.fetchRewardVideoAd();
            // One idle both runs the posted load, which shows the video, and advances the clock by
            // the full video length before the cancel below.
            idle(whole ? MiAd.VIDEO_MS : 0);
            assertEquals("AD " + Constants.REWARD_VIDEO_ID, dialogText());
            ShadowDialog.getLatestDialog().cancel();
            idle(0);
            assertEquals(whole, ExportJavaFunction.sLastValues.get("fetchRewardVideoAd"));
            assertEquals(!whole, Constants.isUserClose);
        }
    }

    @Test
    public void switchInfoSetsTheBean() {
        // Entries are matched by name and their string values parsed to ints; an unknown name is
        // skipped and the non-array call below changes nothing, so the values stay 1, 3 and 20.
        JSBridge.getSwitchInfo("[{name:'native_interstitial_click_switch',value:'1'},{name:'x',value:'x'},"
                + "{name:'native_interstitial_click_count',value:'3'},"
                + "{name:'native_interstitial_click_count_interval',value:'20'}]");
        JSBridge.getSwitchInfo("{name:'native_interstitial_click_count',value:'9'}"); // not an array
        assertEquals(1, JSBridge.sSwitchBean.getNativeSwitch());
        assertEquals(3, JSBridge.sSwitchBean.getNativeCount());
        assertEquals(20, JSBridge.sSwitchBean.getNativeInterval());
    }

    @Test
    public void getForHandsTheSignatureSha1ToTheScript() throws Exception {
        byte[] cert = {1, 2, 3};
        // Gives the package a known certificate so the expected digest can be computed here.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[] {new Signature(cert)};
        JSBridge.getFor("");
        idle(0);
        BigInteger sha1 = new BigInteger(1, MessageDigest.getInstance("SHA1").digest(cert));
        // The expected value is the 40-digit uppercase SHA-1 with a colon after every pair but the
        // last, the same format getSignInfo builds.
        assertEquals(String.format("%040X", sha1).replaceAll("(..)(?!$)", "$1:"), ExportJavaFunction.sLastValues.get("getFor"));
        // An algorithm name MessageDigest does not know makes getSignInfo fall back to an empty
        // string.
        assertEquals("", AppInfoUtils.getInstance().getSignInfo(activity, activity.getPackageName(), "NO"));
    }

    @Test
    public void privacyAndUserAgreementOpenInTheBrowser() {
        JSBridge.openPrivacy();
        // Started intents queue in order, so the first one taken is the privacy page's, and the
        // next is the user agreement's.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        JSBridge.openUserAgree();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Constants.PRIVACY_URL, privacy.getDataString());
        assertEquals(Constants.USER_AGREE_URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
