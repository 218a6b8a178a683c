/*
 * Stand-in for the pay SDK, a billing service that is not rebuilt here: no payment is taken. It
 * answers unpaid, and only a test's own call to setPaidForTest makes it answer paid. Answers come
 * on the main thread after the call returns.
 */
package com.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sdk.callback.PayListener;

import java.util.ArrayList;
import java.util.List;

public class ChSdkManager {
    private static ChSdkManager instance;
    private static boolean paid = false;
    /**
     * Pay codes of paid orders that doQuery has not filled yet.
     */
    private final List<Integer> unfilledOrders = new ArrayList<>();

    public static ChSdkManager getInstance() {
        if (instance == null) {
            instance = new ChSdkManager();
        }
        return instance;
    }

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public void activityInit(Activity activity) {
    }

    public void mcpay(final int payCode, float price, String name, final PayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!paid) {
                    listener.onFalse(payCode);
                    return;
                }
                unfilledOrders.add(payCode);
                listener.onSuccess(payCode);
            }
        });
    }

    /**
     * Fills the paid orders not filled yet, each reported as a success.
     */
    public void doQuery(final PayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int payCode : unfilledOrders) {
                    listener.onSuccess(payCode);
                }
                unfilledOrders.clear();
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
