package com.lanvelor.fnsdk.lib.sdk;

public class FNCode {
    /**
     * An adapter's code 0 reaches the game as SUCC, any other code as FAIL.
     */
    public static final int SUCC = 0;
    public static final int FAIL = 1;

    public static boolean isSucc(int status) {
        return status == SUCC;
    }

    /**
     * Turns an adapter code into a game code. For example, 0 gives SUCC and 2 gives FAIL.
     */
    static int of(int adapterCode) {
        return adapterCode == 0 ? SUCC : FAIL;
    }
}
