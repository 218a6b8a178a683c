package com.a.listener;

/**
 * Told the take-value string once it has been dealt with and saved.
 */
public interface TakeValueListener {
    void doCallBack(String takeNum);
}
