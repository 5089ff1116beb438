/*
 * Only stores the views and ad it is given; unlike the real HMS NativeView, binding an ad here
 * registers no clicks or impressions.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for HMS's native ad container: it keeps which of its views show which part of the
 * ad, and the ad bound to it.
 */
public class NativeView extends RelativeLayout {
    private View mTitleView;
    private MediaView mMediaView;
    private View mAdSourceView;
    private View mCallToActionView;
    private NativeAd mNativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        mTitleView = view;
    }

    public View getTitleView() {
        return mTitleView;
    }

    public void setMediaView(MediaView view) {
        mMediaView = view;
    }

    public MediaView getMediaView() {
        return mMediaView;
    }

    public void setAdSourceView(View view) {
        mAdSourceView = view;
    }

    public View getAdSourceView() {
        return mAdSourceView;
    }

    public void setCallToActionView(View view) {
        mCallToActionView = view;
    }

    public View getCallToActionView() {
        return mCallToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    public void destroy() {
        mNativeAd = null;
    }
}
