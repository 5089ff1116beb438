/*
 * The AdParam is ignored, and each shown ad rewards SHOW_MILLIS after opening without anything
 * playing, unlike the real HMS reward ad, whose reward depends on the user watching.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdService;
import com.huawei.hms.ads.BiddingInfo;

/**
 * Stand-in for HMS's reward ad: shown once per load and within EXPIRE_MILLIS of it, it opens,
 * and SHOW_MILLIS later rewards and closes. It fails to show over a finishing activity.
 */
public class RewardAd {
    private final String mAdId;
    private boolean mLoaded;
    private long mLoadedAt;

    public RewardAd(Context context, String adId) {
        mAdId = adId;
    }

    public void loadAd(AdParam param, final RewardAdLoadListener listener) {
        AdService.load(mAdId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                mLoaded = true;
                mLoadedAt = SystemClock.uptimeMillis();
                listener.onRewardedLoaded();
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onRewardAdFailedToLoad(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded && SystemClock.uptimeMillis() - mLoadedAt < AdService.EXPIRE_MILLIS;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        if (activity.isFinishing()) {
            AdService.post(0, () -> listener.onRewardAdFailedToShow(AdService.ERROR_INVALID_REQUEST));
            return;
        }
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
