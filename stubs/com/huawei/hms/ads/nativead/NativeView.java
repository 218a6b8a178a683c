/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdCloseBtnClickListener;
import com.huawei.hms.ads.AdFeedbackListener;

public class NativeView extends FrameLayout {
    private View titleView;
    private MediaView mediaView;
    private View adSourceView;
    private View callToActionView;
    private AdCloseBtnClickListener closeBtnClickListener;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    /**
     * Counts an impression; from then on a click on this view reaches the ad's listeners. A template
     * ad draws itself here: its title and a close button.
     */
    public void setNativeAd(final NativeAd nativeAd) {
        nativeAd.onImpression();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.onClick();
            }
        });
        if (nativeAd.getCreativeType() != NativeAd.CREATIVE_TYPE_TEMPLATE) return;
        TextView title = new TextView(getContext());
        title.setText(nativeAd.getTitle());
        title.setTextColor(Color.DKGRAY);
        title.setPadding(24, 24, 24, 24);
        addView(title);
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeBtnClickListener != null) closeBtnClickListener.onCloseBtnClick();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAdFeedbackListener(AdFeedbackListener adFeedbackListener) {
    }

    public void setAdCloseBtnClickListener(AdCloseBtnClickListener closeBtnClickListener) {
        this.closeBtnClickListener = closeBtnClickListener;
    }
}
