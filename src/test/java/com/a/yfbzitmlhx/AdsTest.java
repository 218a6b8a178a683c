/*
 * Drives ChggManager's ad calls on an opened main screen and records every AdCallback event, in
 * order, through recorder(). Idling the main looper runs the posted load and show steps. Setting a
 * slot's id to empty makes that slot's load fail, which is how the tests reach the fallback,
 * failure and retry paths. Timing and slot fields such as lastInsertTime, retryDelay and the ad
 * arrays are read and set directly.
 */
package com.a.yfbzitmlhx;

import android.app.ActivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a.api.ReturnCallback;
import com.example.hw_hw_ad.MainActivity;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads of ChggManager on the main screen, through the HMS stand-in.
 */
public class AdsTest extends SdkTestBase {
    private ActivityController<MainActivity> controller;
    private ChggManager sdk;

    @Before
    public void open() {
        // Each test starts from a newly opened main screen, with the icon and banner threads
        // turned off by openMainScreen.
        controller = openMainScreen();
        sdk = ChggManager.getInstance();
    }

    @Test
    public void rewardedVideoPlaysToItsCallerReloadsAndShowsTheFirstReadySlot() {
        sdk.showVideo(recorder());
        idle();
        // One showVideo gives the caller two show events, then the award, then a close marked as
        // finished.
        assertEquals(Arrays.asList("show", "show", "award", "close:true"), events);
        for (VideoAd videoAd : sdk.videoAds) {
            assertTrue(videoAd.isReady()); // slot 0 reloaded after its close, the others preloaded
        }
        events.clear();
        sdk.showVideo(recorder()); // served at once from a ready slot, with no load
        assertEquals(Collections.singletonList("show"), events);
        idle();

        events.clear();
        controller.get().finish(); // the ready video can't show over a finishing screen
        sdk.showVideo(recorder());
        idle();
        assertEquals(Arrays.asList("show", "failed"), events);
        // Slot 1 is asked to load and then to show at once with null listeners. The show before
        // the load is done must return without throwing.
        VideoAd loading = sdk.videoAds[1];
        loading.preloadVideo(null);
        loading.ShowVideo(null); // not loaded yet, and no listener to tell
    }

    @Test
    public void videoFailsOverToSlot1AndReportsFailureWhenBothFail() {
        // An empty position id makes slot 0's load fail. activityInit is called again so the slots
        // use the changed ids.
        sdk.HW_VIDEO_POS_ID[0] = "";
        sdk.activityInit(controller.get());
        sdk.showVideo(recorder());
        idle();
        assertEquals(Arrays.asList("show", "show", "award", "close:true"), events);
        // Slot 0 is still not loaded, so the video that played came from slot 1.
        assertFalse(sdk.videoAds[0].isReady());

        events.clear();
        sdk.HW_VIDEO_POS_ID[1] = "";
        sdk.activityInit(controller.get());
        sdk.showVideo(recorder());
        idle();
        // Slot 2 still has an id, yet the caller gets failed and no show once slots 0 and 1 both
        // fail.
        assertTrue(events.contains("failed"));
        assertFalse(events.contains("show"));
    }

    @Test
    public void nativeInterstitialShowsAndItsScaledCloseControlClosesIt() {
        sdk.gfyg(recorder());
        idle();
        assertEquals(Collections.singletonList("show"), events);
        assertEquals("Ad demo_interstitial_1", ((TextView) sdk.frameLayout.findViewById(R.id.ad_title)).getText().toString());
        View close = sdk.frameLayout.findViewById(R.id.jiade1);
        // The settings' InsertCloseScale of 150 shows up as a 1.5 scale on the jiade1 close
        // control.
        assertEquals(1.5f, close.getScaleX(), 0.001f);
        sdk.gfyg1(sdk.icon_x, sdk.icon_y, 15, null); // the icon's refresh leaves the interstitial's callback
        idle();
        close.performClick();
        assertEquals(Arrays.asList("show", "close:false"), events);
        // Clicking jiade1 reports close:false to the interstitial's own callback and hides the
        // whole frame layout.
        assertEquals(View.GONE, sdk.frameLayout.getVisibility());

        // With slot 1 empty and lastInsertTime at 0, the next gfyg skips the interval wait and
        // uses the failing slot, so failed is added.
        sdk.HW_InsertADID[1] = "";
        sdk.lastInsertTime = 0;
        sdk.gfyg(recorder());
        idle();
        assertEquals(Arrays.asList("show", "close:false", "failed"), events);
    }

    @Test
    public void interstitialWaitsOutCpingztThenTakesTheNextSlot() {
        sdk.gfyg(recorder());
        idle();
        sdk.gfyg(recorder());
        idle();
        assertEquals(Collections.singletonList("show"), events);
        // Moving lastInsertTime back by insertInterval seconds (30 s, that is 30 000 ms) ends the
        // wait that blocked the second call.
        sdk.lastInsertTime -= sdk.insertInterval * 1000L;
        sdk.gfyg(recorder());
        idle();
        assertEquals(Arrays.asList("show", "show"), events);
        // The new show comes from slot 1, so the slots are used in turn.
        assertEquals("Ad demo_interstitial_2", ((TextView) sdk.frameLayout.findViewById(R.id.ad_title)).getText().toString());
    }

    @Test
    public void fullScreenInterstitialPreloadsThenShowsTheFirstLoadedSlot() {
        // InsertType 1 selects the full-screen interstitial, whose first call only preloads.
        sdk.InsertType = 1;
        sdk.gfyg(recorder());
        idle();
        // Nothing is shown or reported yet, but both slots are now loaded.
        assertTrue(events.isEmpty());
        assertTrue(sdk.interstitialAd[0].isLoaded() && sdk.interstitialAd[1].isLoaded());
        sdk.gfyg(recorder());
        idle();
        assertEquals(Arrays.asList("show", "close:false"), events);
        assertTrue(sdk.interstitialAd[0].isLoaded()); // reloaded after its close
    }

    @Test
    public void failedFullScreenLoadRetriesAfterAGrowingDelayAndToastsInDebug() {
        sdk.InsertType = 1;
        sdk.HW_InsertADID[0] = "";
        // Slot 0's load fails, and GDOpen 1 turns on the debug toast with the error code.
        ChggTakeValueDeal.getInstance().GDOpen = 1;
        sdk.gfyg(recorder());
        sdk.gfyg(recorder()); // while the first loads are in flight: no second load, no second retry
        idle();
        assertEquals(Collections.singletonList("failed"), events);
        // After the first failure retryDelay is 10 seconds. The later check shows it growing by 5,
        // to 15, after the second failure.
        assertEquals(10, sdk.retryDelay);
        assertEquals("errorCode:1", ShadowToast.getTextOfLatestToast());
        // At 9 s the retry has not run yet. At 10 s it has run and reports the second failed
        // event.
        idleFor(9_000);
        assertEquals(1, events.size());
        idleFor(1_000);
        assertEquals(Arrays.asList("failed", "failed"), events);
        assertEquals(15, sdk.retryDelay);
    }

    @Test
    public void templateInterstitialClosesByItsButtonAndFallsBackWhenNotATemplate() {
        // InsertType 2 selects the template interstitial. Its view is the frame layout's second
        // child, and child 1 of that view is its close button.
        sdk.InsertType = 2;
        sdk.gfyg(recorder());
        idle();
        assertEquals(Collections.singletonList("show"), events);
        NativeView template = (NativeView) ((FrameLayout) sdk.frameLayout).getChildAt(1);
        ((Button) template.getChildAt(1)).performClick();
        assertEquals(View.GONE, sdk.frameLayout.getVisibility());

        // When the loader serves no template the show fails and InsertType goes back to 0.
        NativeAdLoader.serveTemplates = false;
        sdk.lastInsertTime = 0;
        sdk.gfyg(recorder());
        idle();
        assertEquals(Arrays.asList("show", "failed"), events);
        assertEquals(0, sdk.InsertType);
    }

    @Test
    public void iconAdFloatsAtItsPlaceClosesItselfAndHides() {
        // x and y are percentages of the screen size: 5 and 60 become leftMargin screenWidth*5/100
        // and topMargin screenHeight*60/100. The height is 18/30 of the width.
        sdk.nativeCpingObg(5, 60, 15, recorder());
        idle();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sdk.nativeAdContainer_icon.getLayoutParams();
        assertEquals(sdk.screenWidth * 5 / 100, lp.leftMargin);
        assertEquals(sdk.screenHeight * 60 / 100, lp.topMargin);
        assertEquals(lp.width * 18 / 30, lp.height);
        // The unlike_iv_icon control closes the icon ad itself and reports close:false.
        sdk.nativeAdContainer_icon.findViewById(R.id.unlike_iv_icon).performClick();
        assertEquals(Collections.singletonList("close:false"), events);
        assertEquals(View.GONE, sdk.nativeAdContainer_icon.getVisibility());

        // With a null callback the icon still loads. hideNativeCpingObg then empties the container
        // and hides it.
        sdk.nativeCpingObg(5, 60, 15, null);
        idle();
        assertEquals(1, sdk.nativeAdContainer_icon.getChildCount());
        sdk.hideNativeCpingObg();
        assertEquals(0, sdk.nativeAdContainer_icon.getChildCount());
        assertEquals(View.GONE, sdk.nativeAdContainer_icon.getVisibility());

        // A failed icon load reports failed and leaves the container empty.
        sdk.HW_InsertADID[0] = "";
        sdk.nativeCpingObg(5, 60, 15, recorder());
        idle();
        assertEquals(Arrays.asList("close:false", "failed"), events);
        assertEquals(0, sdk.nativeAdContainer_icon.getChildCount());
    }

    @Test
    public void nativeBannerSitsAtTheBottomAtItsWidthAndCloses() {
        sdk.pv(recorder());
        idle();
        assertEquals(Collections.singletonList("show"), events);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sdk.nativeAdContainer_ban.getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // bannerScale 80 makes the banner 80 percent of the screen width. BannerAD_Y of 1 from the
        // settings places it at the bottom.
        assertEquals(sdk.screenWidth * 80 / 100, lp.width);
        sdk.nativeAdContainer_ban.findViewById(R.id.jiade1).performClick();
        assertEquals(Arrays.asList("show", "close:false"), events);
        assertEquals(0, sdk.nativeAdContainer_ban.getChildCount());

        sdk.HW_BannerID = "";
        sdk.pv(recorder());
        idle();
        assertEquals(Arrays.asList("show", "close:false", "failed"), events);
    }

    @Test
    public void bannerViewTypeAtTheTopAndTheHengfjgInterval() {
        // BannerAD_type 1 uses the BannerView form, and BannerAD_Y 0 moves it to the top.
        sdk.BannerAD_type = 1;
        sdk.BannerAD_Y = 0;
        sdk.pv(null);
        idle();
        FrameLayout banner = sdk.nativeAdContainer_ban;
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("Banner ad demo_banner_1", ((BannerView) banner.getChildAt(0)).getText().toString());
        // With a bannerFlushInterval of 30, a second pv keeps the same container object.
        sdk.bannerFlushInterval = 30;
        sdk.pv(null);
        idle();
        assertSame(banner, sdk.nativeAdContainer_ban);

        sdk.bannerFlushInterval = 0;
        sdk.HW_BannerID = ""; // the load fails: the banner stays empty
        sdk.pv(null);
        idle();
        assertEquals("", ((BannerView) sdk.nativeAdContainer_ban.getChildAt(0)).getText().toString());
    }

    @Test
    public void afterSplashMessagesRunOnTheNextResumeOnlyWhenGgTypeIs3() {
        final List<String> names = new ArrayList<>();
        ReturnCallback callback = new ReturnCallback() {
            @Override
            public void uiCallBack(String msg) {
                names.add(msg);
            }
        };
        // These three messages are only queued. They are handled on a later resume, once the
        // splash has jumped to the game.
        sdk.getMessage("what:ad,msg:vido_after_splah,canshu:0", callback);
        sdk.getMessage("what:ad,msg:insert_after_splah,canshu:0", callback);
        sdk.getMessage("what:ad,msg:ad_after_splah,canshu:0", callback);
        GameSplashActivity.jumpToGame = true;
        ChggTakeValueDeal.getInstance().GGType = 1;
        controller.pause().resume();
        // With GGType 1, nothing has answered after two seconds: the queue runs only when GGType
        // is 3.
        idleFor(2_000);
        assertTrue(names.isEmpty());

        ChggTakeValueDeal.getInstance().GGType = 3;
        controller.pause().resume();
        idle();
        // Of the three queued messages only ad_after_splah is passed back to the callback. The
        // callback then also receives that ad's events by method name.
        assertEquals(Arrays.asList("ad_after_splah", "onGgShow"), names);
        idleFor(1_200);
        assertEquals(Arrays.asList("ad_after_splah", "onGgShow", "onGgShow", "onGgShow", "onCompleteAward", "onClose"), names);
        // The resume that ran the queue also clears jumpToGame.
        assertFalse(GameSplashActivity.jumpToGame);
    }

    @Test
    public void resetVideoIdAndBannerAlphaMessagesAndAMessageWithTooFewParts() {
        // reset_video_ID puts the id field into slot 0's video position id.
        sdk.getMessage("what:ad,msg:reset_video_ID,id:new_video", null);
        assertEquals("new_video", sdk.HW_VIDEO_POS_ID[0]);
        // banner_toumingOp sets the banner container's alpha from the alpha field, applied once
        // the looper idles.
        sdk.getMessage("what:ad,msg:banner_toumingOp,alpha:0.5", null);
        idle();
        assertEquals(0.5f, sdk.nativeAdContainer_ban.getAlpha(), 0.001f);
        // A message needs its what, msg and third field. With only msg present, parsing indexes
        // past the end of the parts.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sdk.getMessage("msg:vido_after_splah", null));
    }

    @Test
    public void pausingStartsTheBackgroundWatchAndResumingEndsIt() throws Exception {
        // Lists the app's own process as cached in the shadow ActivityManager. The watch that
        // pause starts then raises foregroundCount.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                controller.get().getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(controller.get().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(app));
        controller.pause();
        // Polls up to 30 times at 100 ms each, about three seconds, because the watch runs on its
        // own thread in real time.
        for (int i = 0; i < 30 && sdk.foregroundCount == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(sdk.foregroundCount > 0);
        controller.resume();
        assertFalse(sdk.isInBackground);
        int counted = sdk.foregroundCount;
        // The count stays the same for 1.5 s after resume, which shows the watch has stopped.
        Thread.sleep(1_500);
        assertEquals(counted, sdk.foregroundCount);
    }
}
