package com.a.yfbzitmlhx;

import com.a.takevalue.TakeValueManager;
import com.a.takevalue.ValueDealUtil;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.splash.SplashView;
import com.sdk.pay.ChSdkManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's singletons outlive a test in Robolectric's sandbox: each test leaves them unset, so the
 * next test's app start builds them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    @After
    public void resetSingletons() {
        ChggManager.instance = null;
        ChggTakeValueDeal.instance = null;
        TakeValueManager.instance = null;
        ValueDealUtil.instance = null;
        GameSplashActivity.jumpToGAme = false;
        SplashView.answers = true;
        NativeAdLoader.serveTemplates = true;
        ChSdkManager.setPaidForTest(false);
    }
}
