package com.lanvelor.fnsdk.core;

import android.app.Activity;

/**
 * A platform's extra APIs, reached by name through the SDK's invoke.
 */
public abstract class SsjjFNSpecialAdapter {

    /**
     * Asked before any tool, so a name here hides a tool's function of the same name.
     */
    public abstract boolean isSurportApi(String apiname);

    public abstract void init(Activity activity, SsjjFNAdapter adapter);

    public abstract void invoke(Activity activity, String apiname, SsjjFNParams args, SsjjFNListener listener);
}
