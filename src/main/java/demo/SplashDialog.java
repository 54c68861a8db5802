/*
 * Shows a full-screen dialog that the user cannot cancel, holding a centred vertical column with a
 * tip line above a percent line. Tip rotation runs on JSBridge.m_Handler. setTips cancels any
 * pending step, resets the index and runs the first step at once, and each step then reposts
 * itself a second later. That is why dismissSplash removes the callback before closing the dialog.
 * The colour, percent and visibility setters only change the views and can be called in any order.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen loading splash: a tip that changes each second, and the loading percent.
 */
public class SplashDialog extends Dialog {
    final LinearLayout mLayout;
    final TextView mTips;
    final TextView mPercent;
    private String[] mTipArray;
    private int mTipIndex;
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            // The index wraps with the modulo, so with two tips the text goes a, b, a, and so on,
            // one change per second.
            mTips.setText(mTipArray[mTipIndex++ % mTipArray.length]);
            JSBridge.m_Handler.postDelayed(this, 1000);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mTips = new TextView(context);
        mPercent = new TextView(context);
        mLayout.addView(mTips);
        mLayout.addView(mPercent);
        setContentView(mLayout);
    }

    public void dismissSplash() {
        JSBridge.m_Handler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTips.setTextColor(color);
        mPercent.setTextColor(color);
    }

    public void setTips(String[] tips) {
        JSBridge.m_Handler.removeCallbacks(mNextTip);
        mTipArray = tips;
        mTipIndex = 0;
        // With an empty array the rotation stays stopped and the tip already on screen remains; a
        // null array throws here, after the old rotation has been cancelled.
        if (tips.length > 0) {
            mNextTip.run();
        }
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        mPercent.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mTips.setVisibility(visibility);
        mPercent.setVisibility(visibility);
    }
}
