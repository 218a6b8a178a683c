/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    /**
     * Whether a load is answered at all. Only a test turns it off, to model a network that does
     * not answer.
     */
    public static boolean answers = true;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void setLogoResId(int logoResId) {
    }

    /**
     * A served splash ad is loaded, then dismissed.
     */
    public void load(final String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        if (!answers) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onAdFailedToLoad(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    listener.onAdLoaded();
                    listener.onAdDismissed();
                }
            }
        });
    }

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }
}
