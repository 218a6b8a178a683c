/*
 * Reads the app's own icon and display label from its ApplicationInfo.
 * GameSplashActivity.getIconBitmap turns the icon into a bitmap, which is then wrapped as a
 * drawable.
 */
package com.a.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.a.yfbzitmlhx.GameSplashActivity;

public class AppUtils {

    /**
     * The app's icon, drawn as a bitmap.
     */
    public static Drawable getBitmap(Context context) {
        return new BitmapDrawable(context.getResources(),
                GameSplashActivity.getIconBitmap(context, context.getApplicationInfo().icon));
    }

    public static String getAppName(Context context) {
        // loadLabel resolves the label through the PackageManager, so a label kept as a resource
        // comes back as text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
