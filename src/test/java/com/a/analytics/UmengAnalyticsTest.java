/*
 * Checks that the app's start passes the manifest's Umeng app key and channel to UMConfigure and
 * leaves it initialized. It also checks how UmengAnalytics.getIMEIDeviceId picks the id it
 * reports: the IMEI, prefixed imei:, when it can be read, and otherwise an OAID-based id, prefixed
 * ouId:, that arrives later.
 */
package com.a.analytics;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.a.api.ReturnCallback;
import com.a.util.ImeiUtils;
import com.a.yfbzitmlhx.SdkTestBase;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Analytics on Umeng's own SDK, and the device id.
 */
public class UmengAnalyticsTest extends SdkTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppsStartHandsTheManifestsKeyAndChannelToUmeng() {
        openMainScreen().pause().resume();
        assertEquals("demo_umeng_appkey", UMConfigure.sAppkey);
        assertEquals("demo", UMConfigure.sChannel);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void deviceIdIsTheImeiElseTheOaid() throws Exception {
        // A copy-on-write list, because the OAID answer may be added from another thread while the
        // test is polling the list.
        final List<String> ids = new CopyOnWriteArrayList<>();
        ReturnCallback callback = new ReturnCallback() {
            @Override
            public void uiCallBack(String msg) {
                ids.add(msg);
            }
        };
        UmengAnalytics.getIMEIDeviceId(app, callback); // no IMEI: Umeng asks for the OAID
        // Polls at most 50 times at 100 ms each, about five seconds, for the OAID answer.
        for (int i = 0; i < 50 && ids.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(ids.get(0).startsWith("ouId:"));
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        UmengAnalytics.getIMEIDeviceId(app, callback);
        // The IMEI answer is already there when the call returns, so no wait is needed before
        // reading the second entry.
        assertEquals("imei:860000000000001", ids.get(1));
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        UmengAnalytics.getIMEIDeviceId(app, callback); // the IMEI is refused: the OAID again
        // The refused IMEI sends the call back to the OAID route, so this waits again, this time
        // for a third entry.
        for (int i = 0; i < 50 && ids.size() < 3; i++) {
            Thread.sleep(100);
        }
        assertTrue(ids.get(2).startsWith("ouId:"));
        assertNull(ImeiUtils.getImei(app)); // not read above API 29
    }
}
