package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HMS ads engine's settings; it only logs them.
 */
public class HiAd {
    private static final HiAd sInstance = new HiAd();

    public static HiAd getInstance(Context context) {
        return sInstance;
    }

    public void initLog(boolean enable, int level) {
        Log.i("HiAd", "initLog " + enable + ", level " + level);
    }

    public void enableUserInfo(boolean enable) {
        Log.i("HiAd", "enableUserInfo " + enable);
    }
}
