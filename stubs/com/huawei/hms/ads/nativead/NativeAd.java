/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.utils.NativeListener;

public class NativeAd {
    /**
     * The creative type of a template ad.
     */
    public static final int CREATIVE_TYPE_TEMPLATE = 99;
    static final int CREATIVE_TYPE_IMAGE = 2;

    private final String slotId;
    private final int creativeType;
    private final AdListener adListener;
    private NativeListener nativeListener;
    private boolean destroyed;

    NativeAd(String slotId, int creativeType, AdListener adListener) {
        this.slotId = slotId;
        this.creativeType = creativeType;
        this.adListener = adListener;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getAdSource() {
        return "Source " + slotId;
    }

    public String getCallToAction() {
        return "Open " + slotId;
    }

    /**
     * A plain solid placeholder for the ad's image.
     */
    public Drawable getMediaContent() {
        return new ColorDrawable(0xFF90A4AE);
    }

    /**
     * These ads carry no video.
     */
    public Object getVideoOperator() {
        return null;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
    }

    public void setNativeListener(NativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    public void destroy() {
        destroyed = true;
    }

    void onImpression() {
        if (destroyed) return;
        if (nativeListener != null) nativeListener.onAdImpression();
    }

    void onClick() {
        if (destroyed) return;
        if (nativeListener != null) nativeListener.onAdClicked();
        adListener.onAdClicked();
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
