/*
 * Central static configuration holding the ad-slot and SDK identifiers, the analytics key and
 * channel, privacy and user-agreement URLs and dialog text. It also holds a few mutable static
 * fields for ad-display state, shared by any code in the process. The final fields are
 * compile-time constants; the non-final ones start at Java defaults.
 */
package xiaomi;

public class Constants {
    //SDK相关
    public final static String APP_ID = "YOUR_MI_APP_ID";
    public final static String APP_KEY = "YOUR_MI_APP_KEY";
    public final static String SPLASH_ID = "YOUR_SPLASH_AD_ID";
    public final static String BANNER_ID = "YOUR_BANNER_AD_ID";
    public final static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_ID";
    public final static String FEED_BIG_IMG_ID = "YOUR_FEED_BIG_IMG_AD_ID";
    public final static String FEED_SMALL_IMG_ID = "";
    public final static String FULL_VIDEO_ID = "YOUR_FULL_VIDEO_AD_ID";
    public final static String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";

    //UM相关
    public final static String UM_APP_ID = "YOUR_UMENG_APP_KEY";
    public final static String UM_CHANNEL = "xiaomi";

    //广告显示相关
    public static int clickCount = 0; //原生互动插屏：视频播放完的点击次数，判断是否展示广告
    public static boolean isUserClose = false; //视频广告：用户是否点了不看视频
    /**
     * No initializer, so it reads 0 until some code assigns it.
     */
    public static long closeBannerTime; //小米banner关闭时间
    //隐私协议相关
    public static final String SP_PRIVACY = "privacy_key";
    public static final String PRIVACY_URL = "YOUR_PRIVACY_URL";
    public static final String USER_AGREE_URL = "YOUR_USER_AGREE_URL";
    public static final String privacy_small_description = "点击“同意并继续”，即表示您同意上述内容并确认您已经阅读《用户协议》和《隐私政策》。";
    public static final String privacy_big_description1 = "感谢您选择【";
    public static final String privacy_big_description2 = "我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》与《用户协议》内的所有条款，以帮助您充分了解我们收集、使用、存储和共享个人信息的情况:\n" +
            "1.获取设备识别码：用于用户安卓统计、区分用户来源。\n" +
            "2.读写存储权限：用于图片下载到本地、分享功能。\n" +
            "3.访问定位权限：用户提供更好的定制化体验。\n" +
            "游戏将以弹窗的形式向您请求权限，您可以选择授予或拒绝权限。授予或拒绝权限后，您可以随时在手机的设置界面进行修改。";
}
