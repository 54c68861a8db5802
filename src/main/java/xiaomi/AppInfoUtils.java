/*
 * Hashes the package's first signing certificate with the MessageDigest algorithm named by type,
 * as uppercase hex pairs joined by colons; one shared instance serves all callers.
 */
package xiaomi;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppInfoUtils {
    private static final AppInfoUtils sInstance = new AppInfoUtils();

    public static AppInfoUtils getInstance() {
        return sInstance;
    }

    // 读不到时为空
    public String getSignInfo(Context context, String packageName, String type) {
        try {
            byte[] sign = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(type).digest(sign)) {
                // A colon precedes every byte but the first, so bytes 0x0A and 0xFF give "0A:FF".
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
