package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the HMS core helper (part of the HMS services, not rebuilt): it only logs the
 * application that the HMS kits are set up for.
 */
public class HuaweiMobileServicesUtil {

    public static void setApplication(Application application) {
        Log.i("HMSSDK", "setApplication " + application.getClass().getName());
    }
}
