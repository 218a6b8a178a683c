/*
 * Taps the pay screen once and checks the toasts that follow the pay SDK's answers, first with its
 * default unpaid answer, then with paid switched on.
 */
package com.example.iapdemo.activity;

import android.view.ViewGroup;

import com.a.yfbzitmlhx.SdkTestBase;
import com.sdk.pay.ChSdkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The pay screen on the pay SDK stand-in.
 */
public class PayScreenTest extends SdkTestBase {

    private static testAct tapPayScreen() {
        testAct screen = Robolectric.buildActivity(testAct.class).setup().get();
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The pay SDK answers through posts to the main looper after its calls return, so the
        // toast exists only after this idle.
        idle();
        return screen;
    }

    @Test
    public void aTapPaysAndToastsUnpaidAndTheQueryFillsNothing() {
        tapPayScreen();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        idleFor(2_000);
        // Still one toast: an unpaid answer stores no pay code, so a later query has nothing to
        // report.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aPaidOrderIsToastedThenFilled() {
        ChSdkManager.setPaidForTest(true);
        tapPayScreen();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        idleFor(2_000);
        assertEquals("补单成功：1", ShadowToast.getTextOfLatestToast());
    }
}
