package com.huawei.hms.ads.nativead;

import android.graphics.Color;

import com.huawei.hms.ads.BiddingInfo;

/**
 * Stand-in for a loaded HMS native ad; its creative is plain text and a green image.
 */
public class NativeAd {
    private final String mAdId;

    NativeAd(String adId) {
        mAdId = adId;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getTitle() {
        return "Native ad " + mAdId;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(Color.rgb(0x7E, 0xD3, 0x21));
    }

    public String getAdSource() {
        return "HUAWEI Ads";
    }

    public String getCallToAction() {
        return "查看详情";
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }
}
