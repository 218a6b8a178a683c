/*
 * Opens MainActivity as the launcher would and checks what the app start and the main screen set
 * up. The first test compares ChggManager's fields with the settings loaded at start. The second
 * lets the icon and banner refresh threads run, so it waits in real time. It checks that a second
 * game screen starts no new loops, that a tap plays a video, and that pause and resume switch
 * isInBackground.
 */
package com.a.yfbzitmlhx;

import android.view.View;
import android.view.ViewGroup;

import com.example.hw_hw_ad.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start and its main screen as the launcher opens them, the icon and banner threads on.
 */
public class MainScreenTest extends SdkTestBase {

    @Test
    public void appStartReadsTheSettings() {
        ChggManager sdk = ChggManager.getInstance();
        assertEquals("demo_banner_1", sdk.HW_BannerID);
        assertEquals(Arrays.asList("demo_interstitial_1", "demo_interstitial_2"), Arrays.asList(sdk.HW_InsertADID));
        assertEquals(Arrays.asList("demo_video_1", "demo_video_2", "demo_video_3"), Arrays.asList(sdk.HW_VIDEO_POS_ID));
        assertEquals("demo_splash_1", ChggManager.HW_SPLASH_POS_ID);
        assertEquals(1, sdk.BannerAD_Y);
        // In order: insert interval 30 s, banner refresh 30, close scale 150, banner scale 80,
        // icon at 5 and 60 percent, icon refresh 20, InsertType 0 and BannerAD_type 0.
        assertEquals(Arrays.asList(30L, 30L, 150L, 80L, 5L, 60L, 20L, 0L, 0L), Arrays.asList((long) sdk.insertInterval,
                sdk.bannerFlushInterval, (long) sdk.InsertCloseScale, (long) sdk.bannerScale, (long) sdk.icon_x,
                (long) sdk.icon_y, (long) sdk.icon_flush, (long) sdk.InsertType, (long) sdk.BannerAD_type));
    }

    @Test
    public void mainScreenStartsTheAdsAndATapPlaysAVideoWhoseCloseAsksForAnother() throws Exception {
        // Built directly, not through openMainScreen, so icon_flush and bannerFlushInterval keep
        // their settings and the refresh threads start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ChggManager sdk = ChggManager.getInstance();
        assertTrue(sdk.sdkInitialized);
        assertEquals(2, sdk.interstitialAd.length);
        assertEquals(3, sdk.videoAds.length);
        int flags = controller.get().getWindow().getDecorView().getSystemUiVisibility();
        // Only these two flags are masked out, so any other system UI flags set on the window do
        // not affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        // Each round sleeps in real time so the threads can post, then idles the looper so the
        // posted work runs.
        for (int i = 0; i < 50 && !(hasAd(sdk.nativeAdContainer_icon) && hasAd(sdk.nativeAdContainer_ban)); i++) {
            Thread.sleep(100); // the icon and banner threads post on real time
            idle();
        }
        assertTrue(hasAd(sdk.nativeAdContainer_icon));
        assertTrue(hasAd(sdk.nativeAdContainer_ban));
        // Counted now so the threads after a second screen registers can be compared with this
        // number.
        long threads = adThreads();
        Robolectric.buildActivity(MainActivity.class).setup(); // a second game screen registers
        Thread.sleep(200);
        assertEquals(threads, adThreads());

        View screen = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        screen.performClick();
        // The tap stores the video's callback at once. The show itself runs only when the looper
        // idles.
        assertNotNull(sdk.videoCallback);
        idle();
        assertNull(sdk.videoCallback); // the first video closed and asked for another, with no callback

        controller.pause();
        assertTrue(sdk.isInBackground);
        controller.resume();
        assertFalse(sdk.isInBackground);
    }

    /**
     * Live threads running one of ChggManager's own loops.
     */
    private static long adThreads() {
        // Inner and anonymous classes of ChggManager have names starting with ChggManager$, so any
        // stack frame from one of them marks the thread.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack).anyMatch(
                frame -> frame.getClassName().startsWith(ChggManager.class.getName() + "$"))).count();
    }

    private static boolean hasAd(ViewGroup container) {
        return container != null && container.getChildCount() > 0;
    }
}
