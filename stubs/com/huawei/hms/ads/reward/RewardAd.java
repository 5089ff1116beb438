package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdService;
import com.huawei.hms.ads.BiddingInfo;

/**
 * Stand-in for HMS's reward ad: shown once per load, it opens, and SHOW_MILLIS later rewards
 * and closes.
 */
public class RewardAd {
    private final String mAdId;
    private boolean mLoaded;

    public RewardAd(Context context, String adId) {
        mAdId = adId;
    }

    public void loadAd(AdParam param, final RewardAdLoadListener listener) {
        AdService.load(mAdId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                mLoaded = true;
                listener.onRewardedLoaded();
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onRewardAdFailedToLoad(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        mLoaded = false;
        AdService.post(0, () -> listener.onRewardAdOpened());
        AdService.post(AdService.SHOW_MILLIS, () -> {
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }
}
