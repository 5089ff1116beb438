/*
 * Loads ignore the AdParam, which the real HMS interstitial uses for its request, and show ignores
 * the activity, drawing no creative.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for HMS's interstitial ad: shown once per load, it opens and closes SHOW_MILLIS later.
 */
public class InterstitialAd {
    private String mAdId;
    private AdListener mListener = new AdListener() {
    };
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdParam param) {
        AdService.load(mAdId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                mLoaded = true;
                mListener.onAdLoaded();
            }

            @Override
            public void onFailed(int errorCode) {
                mListener.onAdFailed(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show(Activity activity) {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        AdService.post(0, () -> {
            mListener.onAdOpened();
            mListener.onAdImpression();
        });
        AdService.post(AdService.SHOW_MILLIS, () -> mListener.onAdClosed());
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }
}
