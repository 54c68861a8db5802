/*
 * Each load() starts a new banner load, and its listener becomes the shared instance once the ad
 * arrives, so a later load replaces an earlier one; show and hide pass straight to that ad.
 */
package xiaomi.banner;

import android.widget.FrameLayout;

import mi.ad.MiAd;
import xiaomi.Constants;

// getInstance() is null until the banner has loaded
public class MyBannerAd extends MiAd.Listener {
    private static MyBannerAd sInstance;
    private MiAd mAd;

    public static MyBannerAd getInstance() {
        return sInstance;
    }

    public static void load() {
        MiAd.load(Constants.BANNER_ID, new MyBannerAd());
    }

    @Override
    public void onLoad(MiAd ad) {
        mAd = ad;
        sInstance = this;
    }

    public void show(FrameLayout container) {
        mAd.showIn(container);
    }

    public void hide() {
        mAd.hide();
    }
}
