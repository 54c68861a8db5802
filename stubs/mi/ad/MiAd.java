// Stand-in for the Xiaomi ad SDK: once init has run, an ad loads by id and shows as a plain label.
package mi.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MiAd {
    public static final long VIDEO_MS = 15000; // a video closed sooner is skipped
    private static String sAppId;
    private final String mId;
    private final Listener mListener;
    private TextView mView;

    public static class Listener {
        public void onLoad(MiAd ad) {
        }

        public void onClose(boolean completed) {
        }
    }

    private MiAd(String id, Listener listener) {
        mId = id;
        mListener = listener;
    }

    public static void init(String appId) {
        sAppId = appId;
    }

    public static void load(final String id, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sAppId != null) { // before init the load fails
                    listener.onLoad(new MiAd(id, listener));
                }
            }
        });
    }

    private TextView label(Context context) {
        TextView view = new TextView(context);
        view.setText("AD " + mId);
        return view;
    }

    public void showIn(FrameLayout container) {
        hide();
        mView = label(container.getContext());
        container.addView(mView, new FrameLayout.LayoutParams(-1, 150, Gravity.BOTTOM));
    }

    public void hide() {
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        }
    }

    public void show(Activity activity) {
        final long shownAt = SystemClock.uptimeMillis();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label(activity));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mListener.onClose(SystemClock.uptimeMillis() - shownAt >= VIDEO_MS);
            }
        });
        dialog.show();
    }
}
