/*
 * Holds three integer settings (a switch, a count and an interval) that the script's switch info
 * fills in; each is zero until set, and the setters do no checks.
 */
package xiaomi;

public class SwitchBean {
    private int nativeSwitch;
    private int nativeCount;
    private int nativeInterval;

    public int getNativeSwitch() {
        return nativeSwitch;
    }

    public void setNativeSwitch(int nativeSwitch) {
        this.nativeSwitch = nativeSwitch;
    }

    public int getNativeCount() {
        return nativeCount;
    }

    public void setNativeCount(int nativeCount) {
        this.nativeCount = nativeCount;
    }

    public int getNativeInterval() {
        return nativeInterval;
    }

    public void setNativeInterval(int nativeInterval) {
        this.nativeInterval = nativeInterval;
    }
}
