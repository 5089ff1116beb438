package com.lanvelor.fnsdk.lib.sdk;

/**
 * The game's callback for an SDK call; status is one of FNCode's codes.
 */
public interface FNBack {
    /**
     * Answers from FNSDK always carry a non-null param, which may be empty.
     */
    void onBack(int status, String msg, FNParam param);
}
