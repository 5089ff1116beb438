/*
 * Native ad options and the AdParam are ignored; each load gives one ad built from the ad id
 * alone, not a served ad as with the real HMS loader.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdService;

/**
 * Stand-in for HMS's native ad loader: each load answers one ad, or the failure.
 */
public class NativeAdLoader {
    private final String mAdId;
    private final NativeAd.NativeAdLoadedListener mLoadedListener;
    private final AdListener mAdListener;

    private NativeAdLoader(Builder builder) {
        mAdId = builder.mAdId;
        mLoadedListener = builder.mLoadedListener;
        mAdListener = builder.mAdListener;
    }

    public void loadAd(AdParam param) {
        AdService.load(mAdId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                mLoadedListener.onNativeAdLoaded(new NativeAd(mAdId));
            }

            @Override
            public void onFailed(int errorCode) {
                mAdListener.onAdFailed(errorCode);
            }
        });
    }

    public static class Builder {
        private final String mAdId;
        private NativeAd.NativeAdLoadedListener mLoadedListener;
        private AdListener mAdListener = new AdListener() {
        };

        public Builder(Context context, String adId) {
            mAdId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            mLoadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
