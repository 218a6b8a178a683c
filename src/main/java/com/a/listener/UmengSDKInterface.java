package com.a.listener;

import android.content.Context;

/**
 * Analytics as the SDK drives it: app start, activity start, resume, pause and events.
 */
public interface UmengSDKInterface {
    void appinit(Context context);

    void init(Context context);

    void onResume();

    void onPause();

    void onEvent(String key);

    void onEventValue(String key);
}
