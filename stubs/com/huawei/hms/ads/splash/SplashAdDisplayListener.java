package com.huawei.hms.ads.splash;

/**
 * Stand-in for HMS's splash display listener.
 */
public abstract class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
