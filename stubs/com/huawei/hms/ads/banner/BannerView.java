/*
 * A load draws only a blue background at the banner size and ignores the AdParam, unlike the real
 * HMS banner, which requests and shows a served ad.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdService;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.BiddingInfo;

/**
 * Stand-in for HMS's banner: a loaded banner fills its size with a plain blue creative.
 */
public class BannerView extends FrameLayout {
    private String mAdId;
    private BannerAdSize mSize = BannerAdSize.BANNER_SIZE_360_57;
    private AdListener mListener = new AdListener() {
    };
    private boolean mDestroyed;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        mSize = size;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdParam param) {
        AdService.load(mAdId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                if (mDestroyed) {
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (mSize.widthDp * density));
                setMinimumHeight((int) (mSize.heightDp * density));
                setBackgroundColor(Color.rgb(0x4A, 0x90, 0xE2));
                mListener.onAdLoaded();
            }

            @Override
            public void onFailed(int errorCode) {
                if (!mDestroyed) {
                    mListener.onAdFailed(errorCode);
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        setBackground(null);
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }
}
