/*
 * Wraps one ad network behind a fixed set of operations that FNToolAdapter calls by function name.
 * config carries the string parameters of the game's invoke, and each operation answers through
 * its listener, which is null when the game passed no callback.
 */
package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

/**
 * One ad network behind the ads plug-in; each show answers its listener with code 0 or 1.
 */
public abstract class AbsAdv {
    /**
     * Set once by the subclass constructor.
     */
    protected final String mName;

    public AbsAdv(String name) {
        mName = name;
    }

    public abstract void init(Activity activity);

    /**
     * FNToolAdapter calls this from onDestroy.
     */
    public abstract void release();

    public abstract void showNativeAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void closeNativeAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void showBannerAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void closeBannerAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void showInterstitialAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void showVideoAD(Activity activity, SsjjFNParams config, SsjjFNListener listener);

    public abstract void hasLoadedVideo(Activity activity, SsjjFNParams config, SsjjFNListener listener);
}
