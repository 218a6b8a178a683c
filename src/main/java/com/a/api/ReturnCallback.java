package com.a.api;

/**
 * Hands a plain string result back to the caller.
 */
public interface ReturnCallback {
    /**
     * msg can be an event name such as onGgShow or a prefixed device id.
     */
    void uiCallBack(String msg);
}
