package com.lanvelor.fnsdk.laya.sdk;

import android.app.Activity;

import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

/**
 * The SDK's entry for a LayaAir game.
 */
public class FNSDKLaya {

    /**
     * param holds the game's activity under "activity".
     */
    public static void init(FNParam param, FNBack back) {
        // The cast fails if "activity" holds another type. A missing key passes null to
        // FNSDK.init.
        FNSDK.init((Activity) param.getObj("activity"), back);
    }
}
