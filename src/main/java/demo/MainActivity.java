/*
 * Registers itself with JSBridge first, then sets an empty FrameLayout as the content and shows a
 * new splash over it, keeping the splash in a static field.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's layout, under the loading splash until the script hides it.
 */
public class MainActivity extends Activity {
    public static SplashDialog mSplashDialog;
    protected FrameLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        mLayout = new FrameLayout(this);
        setContentView(mLayout);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }
}
