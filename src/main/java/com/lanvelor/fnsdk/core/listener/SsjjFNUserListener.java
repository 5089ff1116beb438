/*
 * Gets a login's result: the uid on success, a message on failure.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUserListener {
    void onLoginSucceed(String uid);

    void onLoginFailed(String msg);
}
