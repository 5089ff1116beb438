package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdService;

/**
 * Stand-in for HMS's splash view: a loaded splash ad shows a plain red creative, and is
 * dismissed SHOW_MILLIS later.
 */
public class SplashView extends FrameLayout {
    private SplashAdDisplayListener mDisplayListener = new SplashAdDisplayListener() {
    };

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        mDisplayListener = listener;
    }

    /**
     * Empty in this stub; in HMS Ads it sets how a video splash ad takes audio focus.
     */
    public void setAudioFocusType(int type) {
    }

    /**
     * This stub ignores orientation and param, which HMS Ads uses when it requests the ad.
     */
    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        AdService.load(adId, new AdService.LoadAnswer() {
            @Override
            public void onLoaded() {
                listener.onAdLoaded();
                setBackgroundColor(Color.rgb(0xD0, 0x02, 0x1B));
                mDisplayListener.onAdShowed();
                AdService.post(AdService.SHOW_MILLIS, () -> listener.onAdDismissed());
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }
}
