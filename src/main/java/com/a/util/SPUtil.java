/*
 * Keeps string settings in one private SharedPreferences file named after the package. Each read
 * and each write opens that file again by its name.
 */
package com.a.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's own SharedPreferences.
 */
public class SPUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        // apply() writes to disk in the background, but reads in the same process see the new
        // value at once.
        getSp(context).edit().putString(key, value).apply();
    }
}
