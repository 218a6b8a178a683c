package com.a.api;

/**
 * Events of one ad request: shown, failed, clicked, reward earned and closed.
 */
public interface AdCallback {
    void onGgShow();

    void onFailed(String errMsg);

    void onClick();

    void onCompleteAward();

    /**
     * Rewarded videos close with true in the tests; other ads close with false.
     */
    void onClose(boolean isVideoFinish);
}
