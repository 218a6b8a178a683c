/*
 * Drives Adtype's three show calls against a main screen opened fresh before each test. Each test
 * then checks what the calls leave behind: the next activity started from that screen, with its
 * intent extra, and the fields of the shared ChggManager instance.
 */
package com.example.hw_hw_ad;

import android.content.Intent;
import android.view.View;

import com.a.yfbzitmlhx.ChggManager;
import com.a.yfbzitmlhx.GameSplashActivity;
import com.a.yfbzitmlhx.SdkTestBase;
import com.huawei.hms.ads.sdk.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The API a game calls.
 */
public class AdtypeTest extends SdkTestBase {
    private MainActivity game;

    @Before
    public void open() {
        // adsTime is a static field of Adtype, so a value set by showAd3 in one test would
        // otherwise carry into the next.
        Adtype.adsTime = 0;
        game = openMainScreen().get();
    }

    @Test
    public void showAd1StartsTheSplashAndAsksForAVideoAfterIt() {
        Adtype.showAd1(game);
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("start_splash", splash.getStringExtra("data"));
        assertTrue(ChggManager.getInstance().canShowVideo);
    }

    @Test
    public void showAd2ShowsAnInterstitial() {
        Adtype.showAd2(game);
        idle();
        assertEquals(View.VISIBLE, ChggManager.getInstance().frameLayout.getVisibility());
        assertEquals(1, ChggManager.getInstance().adFrameLayout.getChildCount());
    }

    @Test
    public void showAd3ChainsInterstitialVideoAndSplashAtMostEvery25s() {
        Adtype.showAd3(game);
        idle();
        // Kept so the checks below can show that the second showAd3 leaves the stored time as it
        // was.
        long started = Adtype.adsTime;
        ChggManager.getInstance().frameLayout.findViewById(R.id.jiade1).performClick(); // the interstitial closes
        idle(); // the video plays and closes
        assertEquals(GameSplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ChggManager.getInstance().canShowVideo);

        Adtype.showAd3(game);
        assertEquals(started, Adtype.adsTime);
        // getNextStartedActivity takes each intent off the queue, so the splash checked above is
        // already gone and null here means the repeat call started nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
