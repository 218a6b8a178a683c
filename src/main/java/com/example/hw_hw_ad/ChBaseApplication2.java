/*
 * Initialises ChggManager with the application object in onCreate, which runs before any activity
 * is created.
 */
package com.example.hw_hw_ad;

import android.app.Application;

import com.a.yfbzitmlhx.ChggManager;

public class ChBaseApplication2 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // sdk 初始化
        ChggManager.getInstance().appInit(this);
    }
}
