/*
 * Extends the base activity so the script's ad and link requests act on it. onCreate starts the
 * banner and both feed-ad loads; the feed ads land in fields that stay null until their loads call
 * back. Banner and feed views are shown and hidden by message codes handled on the main looper.
 * Interstitial, full-video and reward calls load a fresh ad on every call and show it as soon as
 * it loads.
 */
package xiaomi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import demo.JSBridge;
import demo.MainActivity;
import layaair.game.browser.ExportJavaFunction;
import mi.ad.MiAd;
import xiaomi.banner.MyBannerAd;

/**
 * The launcher, with the ads that the script asks for through JSBridge.
 */
public class GameMainActivity extends MainActivity {
    public static GameMainActivity sGameMainActivity;
    public MiAd myFeedAdBanner;
    public MiAd myFeedAdLarge;
    /**
     * Runs on the main thread whichever thread sends. Code 1 shows the banner in the layout and 2
     * hides it. Code 3 shows the large feed ad full-screen. Code 5 shows the small feed ad in the
     * layout and 6 hides it. Hiding is skipped while the ad is not loaded.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MyBannerAd.getInstance().show(mLayout);
            } else if (msg.what == 3) {
                myFeedAdLarge.show(GameMainActivity.this);
            } else if (msg.what == 5) {
                myFeedAdBanner.showIn(mLayout);
            } else if (msg.what == 2 && MyBannerAd.getInstance() != null) {
                MyBannerAd.getInstance().hide();
            } else if (msg.what == 6 && myFeedAdBanner != null) {
                myFeedAdBanner.hide();
            }
        }
    };

    /**
     * Shows the ad as soon as it loads, over this activity.
     */
    private class ShowOnLoad extends MiAd.Listener {
        @Override
        public void onLoad(MiAd ad) {
            ad.show(GameMainActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which has already created the layout and splash and registered
        // the activity with JSBridge.
        sGameMainActivity = this;
        MyBannerAd.load();
        MiAd.load(Constants.FEED_SMALL_IMG_ID, new MiAd.Listener() {
            @Override
            public void onLoad(MiAd ad) {
                myFeedAdBanner = ad;
            }
        });
        MiAd.load(Constants.FEED_BIG_IMG_ID, new MiAd.Listener() {
            @Override
            public void onLoad(MiAd ad) {
                myFeedAdLarge = ad;
            }
        });
    }

    public void hideBannerAd() {
        mHandler.sendEmptyMessage(2);
    }

    public void hideFeedBannerAd() {
        mHandler.sendEmptyMessage(6);
    }

    public void showRewardVideoAd() {
        MiAd.load(Constants.REWARD_VIDEO_ID, new ShowOnLoad() {
            @Override
            public void onClose(boolean completed) {
                // A video closed early gives completed false, so isUserClose becomes true and the
                // script receives false under fetchRewardVideoAd.
                Constants.isUserClose = !completed;
                ExportJavaFunction.CallBackToJS(JSBridge.class, "fetchRewardVideoAd", completed);
            }
        });
    }

    public void showFullVideoAd() {
        MiAd.load(Constants.FULL_VIDEO_ID, new ShowOnLoad());
    }

    public void showInterstitialAd() {
        MiAd.load(Constants.INTERSTITIAL_ID, new ShowOnLoad());
    }

    public void jumpPrivacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_URL)));
    }

    public void jumpUserAgree() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.USER_AGREE_URL)));
    }
}
