/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final boolean failed = TextUtils.isEmpty(adId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    adListener.onAdFailed(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The ad plays through at once: opened, seen, closed.
     */
    public void show(Activity activity) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdImpression();
                adListener.onAdClosed();
            }
        });
    }
}
