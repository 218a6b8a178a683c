/*
 * Stand-in for the pay SDK, a billing service that is not rebuilt here: see ChSdkManager.
 */
package com.sdk.callback;

public interface PayListener {
    void onSuccess(int payCode);

    void onFalse(int payCode);

    void onCancel(int payCode);
}
