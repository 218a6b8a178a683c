/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    /**
     * Whether a request with template support gets a template ad. Only a test turns it off, to
     * model a slot that serves no templates.
     */
    public static boolean serveTemplates = true;

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(final AdParam adParam) {
        final String slotId = builder.slotId;
        final AdListener adListener = builder.adListener;
        final NativeAd.NativeAdLoadedListener loadedListener = builder.loadedListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slotId)) {
                    adListener.onAdFailed(AdParam.ERROR_INVALID_REQUEST);
                    return;
                }
                int creativeType = adParam.isSupportTemplate() && serveTemplates
                        ? NativeAd.CREATIVE_TYPE_TEMPLATE : NativeAd.CREATIVE_TYPE_IMAGE;
                adListener.onAdLoaded();
                loadedListener.onNativeAdLoaded(new NativeAd(slotId, creativeType, adListener));
            }
        });
    }

    public static class Builder {
        private final String slotId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String slotId) {
            this.slotId = slotId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
