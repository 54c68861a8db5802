// Stand-in for the Xiaomi game-union SDK (sign-in, billing): it keeps the app id it was given.
package mi.union;

public class MiUnionSdk {
    public static String sAppId;

    public static void init(String appId, String appKey) {
        sAppId = appId;
    }
}
