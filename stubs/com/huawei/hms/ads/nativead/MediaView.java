/*
 * Stand-in for the HMS ads SDK, an ad service that no registry here serves: no ad service is
 * reached. A load answers on the main thread after the call returns: it fails when the slot id is
 * empty or unset, else it serves a plain ad made from the slot id.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Drawable mediaContent) {
        setImageDrawable(mediaContent);
    }
}
