package com.a.protocol;

import android.content.Context;

import com.a.util.SPUtil;

/**
 * Whether the user agreed to the privacy terms, kept so that it outlives the process.
 */
public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private final Context context;

    private SharedInfoService(Context context) {
        // Holds only the application context, so this object keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static SharedInfoService getInstance(Context context) {
        // A new object on each call; they agree because the value lives in SharedPreferences.
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // Stored as a string; a missing value or anything but "true" (in any case) reads as false.
        return Boolean.parseBoolean(SPUtil.getValue(context, KEY_AGREE_PROTOCOL, "false"));
    }

    public void setIsAgreeProtocol(boolean agree) {
        SPUtil.putValue(context, KEY_AGREE_PROTOCOL, String.valueOf(agree));
    }
}
