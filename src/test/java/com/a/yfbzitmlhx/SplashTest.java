/*
 * Runs GameSplashActivity under several conditions with a main screen already open, and reads
 * which activity each run starts next from Robolectric's record of started intents. With consent
 * stored, the splash reads the config and shows the app's icon and name. It then jumps to
 * MainActivity when the splash ad is dismissed, when it fails, or when no answer comes within 5
 * seconds. A stopped splash holds the jump until restart, and a splash without consent goes to
 * ProtocolActivity first.
 */
package com.a.yfbzitmlhx;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.a.protocol.ProtocolActivity;
import com.a.protocol.SharedInfoService;
import com.a.util.SPUtil;
import com.example.hw_hw_ad.MainActivity;
import com.huawei.hms.ads.sdk.R;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen and the consent it asks for first.
 */
public class SplashTest extends SdkTestBase {

    @Before
    public void registerTheGame() {
        openMainScreen(); // the game's activity the splash returns to
    }

    private static void agree() {
        // Stores consent the same way the agree button does, so the splash skips the consent
        // screen.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent out of the record, so each call sees only what
        // was started since the previous call.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashReadsTheConfigShowsTheAppsIconAndNameBlocksKeysAndLeavesForTheGameOnDismiss() {
        agree();
        // realNum 110GG1 should give GG type 1 once the splash reads the config.
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "realNum", "110GG1");
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals(1, ChggTakeValueDeal.getInstance().getGGType());
        assertNotNull(splash.findViewById(R.id.logoImg).getBackground());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logoImg).getVisibility());
        assertEquals("HW Ad Demo", ((TextView) splash.findViewById(R.id.appnam)).getText().toString());
        // Back returns true: the key is consumed and does not close the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertTrue(GameSplashActivity.jumpToGame);
        // Five seconds covers the no-answer timeout, which must not start the game a second time
        // after the jump.
        idleFor(5_000);
        assertNull(nextStarted(splash)); // the timeout does not jump again
    }

    @Test
    public void splashLeavesAtOnceOnFailureAndAfter5sWhenNoAnswerComes() {
        agree();
        // An empty splash position id makes the load fail, and the jump follows without waiting
        // for the timeout.
        ChggManager.HW_SPLASH_POS_ID = "";
        GameSplashActivity failed = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted(failed));

        SplashView.answers = false;
        GameSplashActivity unanswered = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // 4.9 s is just short of the 5 s timeout, so nothing has started yet. The next 100 ms
        // reaches it.
        idleFor(4_900);
        assertNull(nextStarted(unanswered));
        idleFor(100);
        assertEquals(MainActivity.class.getName(), nextStarted(unanswered));
    }

    @Test
    public void aStoppedSplashHoldsItsJumpUntilRestart() {
        agree();
        SplashView.answers = false; // lifecycle steps run what is due, so the jump comes from the timeout
        ActivityController<GameSplashActivity> controller = Robolectric.buildActivity(GameSplashActivity.class).setup();
        // Stopped before the timeout is due. When it fires at 5 s, the jump is held back.
        controller.pause().stop();
        idleFor(5_000);
        assertNull(nextStarted(controller.get()));
        controller.restart();
        // restart releases the held jump at once, without any idling.
        assertEquals(MainActivity.class.getName(), nextStarted(controller.get()));
    }

    @Test
    public void consentIsAskedOnceAgreeingKeepsItAndTheSplashGoesOn() {
        // No consent is stored yet, so the splash opens ProtocolActivity and finishes.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals(ProtocolActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        ProtocolActivity refused = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        refused.findViewById(R.id.protocol_disagree).performClick();
        assertTrue(refused.isFinishing());
        // Disagreeing leaves consent at false.
        assertFalse(SharedInfoService.getInstance(refused).getIsAgreeProtocol());

        ProtocolActivity agreed = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        agreed.findViewById(R.id.protocol_agree).performClick();
        assertTrue(SharedInfoService.getInstance(agreed).getIsAgreeProtocol());
        assertEquals(GameSplashActivity.class.getName(), nextStarted(agreed));
        // With consent now stored, a new splash goes on to the game.
        GameSplashActivity again = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }
}
