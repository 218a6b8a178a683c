/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    /**
     * The error code of a show over a screen that is finishing.
     */
    private static final int ERROR_SCREEN_GONE = 3;

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onRewardAdFailedToLoad(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    loaded = true;
                    listener.onRewardedLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The video plays through at once: opened, rewarded, closed. Over a screen that is finishing
     * it fails to show, and the ad stays loaded.
     */
    public void show(Activity activity, final RewardAdStatusListener listener) {
        final boolean failed = activity.isFinishing();
        if (!failed) {
            loaded = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    listener.onRewardAdFailedToShow(ERROR_SCREEN_GONE);
                    return;
                }
                listener.onRewardAdOpened();
                listener.onRewarded(new Reward());
                listener.onRewardAdClosed();
            }
        });
    }
}
