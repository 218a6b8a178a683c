package com.a.yfbzitmlhx;

import android.os.Looper;

import com.a.api.AdCallback;
import com.a.takevalue.TakeValueManager;
import com.a.takevalue.ValueDealUtil;
import com.example.hw_hw_ad.MainActivity;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.splash.SplashView;
import com.sdk.pay.ChSdkManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's singletons outlive a test in Robolectric's sandbox: each test leaves them unset, so the
 * next test's app start builds them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * What the ad callbacks of recorder() received, in order.
     */
    protected final List<String> events = new ArrayList<>();

    @After
    public void resetSingletons() {
        // Static singletons; clearing them makes the next test's app start build new ones.
        ChggManager.instance = null;
        ChggTakeValueDeal.instance = null;
        TakeValueManager.instance = null;
        ValueDealUtil.instance = null;
        // jumpToGame is static and would otherwise carry into the next test's resume.
        GameSplashActivity.jumpToGame = false;
        // Test switches on the HMS classes go back to their answering defaults.
        SplashView.answers = true;
        NativeAdLoader.serveTemplates = true;
        ChSdkManager.setPaidForTest(false);
    }

    /**
     * MainActivity as the launcher opens it, but with the icon and banner threads off: they never
     * stop, so only MainScreenTest lets them run.
     */
    protected static ActivityController<MainActivity> openMainScreen() {
        // Zero intervals keep the loops from starting. They must be set before setup(), which
        // starts the screen.
        ChggManager.getInstance().icon_flush = 0;
        ChggManager.getInstance().bannerFlushInterval = 0;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected static void idle() {
        // Runs every task due now on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper's clock forward, running delayed tasks as they come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected AdCallback recorder() {
        return new AdCallback() {
            @Override
            public void onGgShow() {
                events.add("show");
            }

            @Override
            public void onFailed(String errMsg) {
                events.add("failed");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onCompleteAward() {
                events.add("award");
            }

            @Override
            public void onClose(boolean isVideoFinish) {
                events.add("close:" + isVideoFinish);
            }
        };
    }
}
