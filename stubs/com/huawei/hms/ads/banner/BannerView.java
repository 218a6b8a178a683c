/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends TextView {
    private String adId;
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
    }

    /**
     * Ignored in this stub; in the real SDK it sets how often the banner reloads.
     */
    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A served banner shows as plain text.
     */
    public void loadAd(AdParam adParam) {
        final String slotId = adId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slotId)) {
                    adListener.onAdFailed(AdParam.ERROR_INVALID_REQUEST);
                } else {
                    setText("Banner ad " + slotId);
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        setText(null);
    }
}
