package com.lanvelor.fnsdk.core;

/**
 * Answer of an adapter call or event: code 0 is success, 1 failure.
 */
public interface SsjjFNListener {
    /**
     * FNSDK copies params only when they are not null, so a null params is allowed.
     */
    void onCallback(int code, String msg, SsjjFNParams params);
}
