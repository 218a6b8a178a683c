/*
 * Checks how the take-value string turns into settings. At the app's start, ChggTakeValueDeal
 * reads the stored realNum into GGType and GDOpen, and uses GGType 3 and GDOpen 0 when nothing is
 * stored. ValueDealUtil.initValue splits a ##-separated string and keeps one segment as the real
 * value, also saving it under realNum. It then reads that segment's GG, GD and TEST markers, and a
 * tk value that must lie between 1 and 10.
 */
package com.a.takevalue;

import android.content.Context;

import com.a.util.SPUtil;
import com.a.yfbzitmlhx.ChggTakeValueDeal;
import com.a.yfbzitmlhx.SdkTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The take-value config: saved at the app's start, then read for the GD and GG settings.
 */
public class TakeValueTest extends SdkTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartSavesRealNumAndReadsGdAndGgFromIt() {
        // The app's start has already saved 110GG3, which gives GG type 3 and, with no GD marker,
        // GD off.
        assertEquals("110GG3", SPUtil.getValue(app, "realNum", null));
        assertEquals(3, ChggTakeValueDeal.getInstance().getGGType());
        assertEquals(0, ChggTakeValueDeal.getInstance().getGDOpen());

        SPUtil.putValue(app, "realNum", "110GG1GD1");
        // init must run again after realNum changes: the singleton holds the values it read
        // earlier.
        ChggTakeValueDeal.getInstance().init(app);
        assertEquals(1, ChggTakeValueDeal.getInstance().getGGType());
        assertEquals(1, ChggTakeValueDeal.getInstance().getGDOpen());

        // Clearing the whole preference file removes realNum, so a freshly built ChggTakeValueDeal
        // falls back to its defaults.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        ChggTakeValueDeal defaults = new ChggTakeValueDeal();
        defaults.init(app);
        assertEquals(3, defaults.getGGType());
        assertEquals(0, defaults.getGDOpen());
    }

    private static ValueDealUtil deal(String takeNum) {
        ValueDealUtil util = new ValueDealUtil();
        util.initValue(takeNum);
        return util;
    }

    @Test
    public void initValuePicksTheSegmentAndReadsItsMarkers() {
        // With &1 after the last ##, the second segment becomes the real value. Its GD1, GG2 and
        // TEST007 markers give 1, 2 and 7.
        ValueDealUtil second = deal("110GG3GD0##111GG2GD1TEST007##9&1");
        assertEquals("111GG2GD1TEST007", second.getRealValue());
        assertEquals(1, second.getGDOpen());
        assertEquals(2, second.getGType());
        assertEquals(7, second.testValue);
        assertEquals("1", second.getTk_value());
        assertEquals("111GG2GD1TEST007", SPUtil.getValue(app, "realNum", null));

        assertEquals("9", deal("110GG3##111GG2##9&2").getTk_value());
        assertEquals("7", deal("7##8&0").getTk_value());
        assertEquals("7", deal("7##8&2").getTk_value()); // no third segment: the first one
        assertEquals("4", deal("4##5").getTk_value());
        // 10 is the top of the accepted range, so it is kept as it is.
        assertEquals("10", deal("10").getTk_value());
    }

    @Test
    public void initValueKeepsOnly1To10AndFallsBackTo1() {
        // Anything outside 1 to 10 falls back to 1, the same as text that is not a number, the
        // empty string and null.
        assertEquals("1", deal("11").getTk_value());
        assertEquals("1", deal("0").getTk_value());
        assertEquals("1", deal("error").getTk_value());
        assertEquals("1", deal("").getTk_value());
        // A GG marker with no digit after it also ends up at the fallback.
        assertEquals("1", deal("110GGx").getTk_value());
        assertEquals("1", deal(null).getTk_value());
    }
}
