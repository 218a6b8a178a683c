package com.a.yfbzitmlhx;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.sdk.R;

/**
 * Builds the native ad views of the interstitial and the banner, with their close control jiade1.
 */
public class NativeViewFactory {

    /**
     * The interstitial layout, which holds the ad_title and jiade1 views the tests look up.
     */
    public static NativeView createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parentView, boolean portrait) {
        return createAdView(R.layout.native_interstitial_ad, nativeAd, parentView, portrait);
    }

    public static NativeView createAppDownloadButtonAdView_ban(NativeAd nativeAd, ViewGroup parentView, boolean portrait) {
        return createAdView(R.layout.native_banner_ad, nativeAd, parentView, portrait);
    }

    /**
     * Portrait stacks the ad's views, landscape sets them side by side.
     */
    private static NativeView createAdView(int layoutId, NativeAd nativeAd, ViewGroup parentView, boolean portrait) {
        // attachToRoot is false, so the caller adds the view itself. The layout's first child must
        // be a LinearLayout, or the cast below throws.
        NativeView nativeView = (NativeView) LayoutInflater.from(parentView.getContext()).inflate(layoutId, parentView, false);
        ((LinearLayout) nativeView.getChildAt(0)).setOrientation(portrait ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ChggManager.initNativeView(nativeAd, nativeView);
        return nativeView;
    }
}
