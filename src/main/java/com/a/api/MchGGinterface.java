package com.a.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The ads SDK as a game calls it: app and activity start, lifecycle, messages and each ad type.
 */
public interface MchGGinterface {
    void appInit(Application app);

    void activityInit(Activity activity);

    /**
     * str is comma-separated key:value parts, as in what:ad,msg:reset_video_ID,id:new_video.
     */
    void getMessage(String str, ReturnCallback callback);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onNewIntentInvoked(Intent newIntent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void pv(AdCallback cb);

    void hideHengfObg();

    void gfyg(AdCallback r);

    /**
     * x and y place the ad at screen percentages: x=5 gives 5% of the width.
     */
    void nativeCpingObg(int x, int y, int size, AdCallback r);

    void hideNativeCpingObg();

    void showVideo(AdCallback r);

    void fsSpingObj(AdCallback r);

    void preloadSping();

    boolean isSpingReady();
}
