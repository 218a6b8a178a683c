/*
 * Opens one activity under Robolectric, driving the main looper by hand, and lets about a second
 * of real time pass. It then taps the root view of the content once and prints the view tree
 * before and after the tap, followed by the latest toast text.
 */
package com.example.hw_hw_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.yfbzitmlhx.SdkTestBase;
import com.example.iapdemo.activity.testAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * Starts a program in its host, Robolectric: the app from its manifest, then one activity, tapped
 * once; prints what it shows. Run by the README's start commands, not by the test run.
 */
public class AppStart extends SdkTestBase {

    @Test
    public void mainActivity() throws Exception {
        run(MainActivity.class);
    }

    @Test
    public void testAct() throws Exception {
        run(testAct.class);
    }

    private void run(Class<? extends Activity> activityClass) throws Exception {
        // Sends android.util.Log output from the app to standard output, beside the printed tree.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        for (int i = 0; i < 10; i++) { // the icon and banner threads post from real time
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        print("opened", activity);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.performClick();
        // Runs the main-looper tasks due within the next three seconds of looper time, so delayed
        // work started by the tap shows in the second print.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        print("after one tap", activity);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(String when, Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + ", " + when + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    /**
     * Prints one line per view, depth first, indenting two more spaces per level. Each line has
     * the class name, then #entry name when the id is positive (NO_ID is -1), quoted text for any
     * TextView or subclass such as Button, and (hidden) for INVISIBLE or GONE. A TextView with no
     * id showing Hi prints as TextView "Hi".
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
