package com.lanvelor.fnsdk.core;

import com.lanvelor.fnsdk.platform.FNConfigHuaWei4X;

/**
 * Build facts the game may read. The channel comes from the Huawei platform config.
 */
public class FNInfo {

    /**
     * The channel this build is published on: the platform tag from the platform's config.
     */
    public static String getFNChannel() {
        return FNConfigHuaWei4X.fn_platformTag;
    }
}
