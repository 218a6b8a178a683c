/*
 * Activity that sets up ChSdkManager, shows a bare clickable View, and requests a payment on each
 * click. A click calls mcpay with the arguments 1, 0.01f and "testgood" and shows a toast for
 * success, failure or cancel. Two seconds after onCreate, doQuery runs once, and only its
 * onSuccess shows a toast, with the pay code. onResume, onPause and onActivityResult are forwarded
 * to the manager, so results delivered to this activity reach it.
 */
package com.example.iapdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.sdk.pay.ChSdkManager;
import com.sdk.callback.PayListener;

/**
 *
 * 支付示例Demo
 *
 */
public class testAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChSdkManager.getInstance().activityInit(this);

        View v = new View(this);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a new payment; nothing here blocks a second click while one is
                // in progress, and each result shows its own toast.
                ChSdkManager.getInstance().mcpay(1, 0.01f, "testgood", new PayListener() {
                    @Override
                    public void onSuccess(int payCode) {
                        System.out.println("onSuccess");
                        Toast.makeText(testAct.this, "支付成功", Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onFalse(int payCode) {
                        System.out.println("onFalse");
                        Toast.makeText(testAct.this, "支付失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(int payCode) {
                        System.out.println("onCancel");
                        Toast.makeText(testAct.this, "支付取消", Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
        setContentView(v);
        // The Handler is tied to the thread running onCreate, the UI thread, so the query runs
        // there 2000 ms later, and runs again each time the activity is recreated, e.g. on
        // rotation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 补单
                ChSdkManager.getInstance().doQuery(new PayListener() {
                    // Only a successful query is reported; failure and cancel are ignored.
                    @Override
                    public void onSuccess(int payCode) {
                        System.out.println("onSuccess");
                        Toast.makeText(testAct.this, "补单成功："+payCode, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onFalse(int payCode) {
                    }
                    @Override
                    public void onCancel(int payCode) {
                    }
                });
            }
        },2000);
    }
    @Override
    protected void onResume() {
        super.onResume();
        ChSdkManager.getInstance().onResume();
    }
    @Override
    protected void onPause() {        super.onPause();

        ChSdkManager.getInstance().onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on after super, whatever its request code.
        ChSdkManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }
}
