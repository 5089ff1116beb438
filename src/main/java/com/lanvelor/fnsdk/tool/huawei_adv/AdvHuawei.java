/*
 * Wraps the Huawei ads SDK behind the AbsAdv interface for native, banner, interstitial and
 * rewarded-video ads, and launches a splash screen at start-up. init must be called first: it
 * stores the Activity that every later call posts work onto, initializes the SDK and starts a
 * silent preload of all four formats. Each format keeps its own loading and ready flags and the
 * listener passed to its latest show call. For native, banner and interstitial, a show request on
 * an unready ad either starts a load with auto-show on or, if a load is already running, only
 * turns auto-show on so the load callback performs the show. Results reach callers through
 * per-format helpers that add an ecpm price when bidding info exists and the slot id, and on
 * success also broadcast a show event through FNEventManager.
 */
package com.lanvelor.fnsdk.tool.huawei_adv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.openalliance.ad.inter.HiAd;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.tool.adv.AbsAdv;
import com.lanvelor.fnsdk.tool.adv.BannerDialog;
import com.lanvelor.fnsdk.tool.adv.NativeDialog;

/**
 * Package-private; the constructor hands the channel name "huawei" to AbsAdv. The native and
 * banner paths post their flag updates to the UI thread, while the video methods and the
 * interstitial listener change their flags on whatever thread calls them.
 */
class AdvHuawei extends AbsAdv
{
    /**
     * Set by init and then used by every other method as the UI-thread target, the context for SDK
     * objects and the source of resource lookups, so init has to run before any show, close or
     * load call.
     */
    private Activity mActivity;
    /**
     * Inflated view for the last loaded native ad: built in the load callback, moved into the
     * native dialog on each show, set to null by closeNativeAD and destroyed in release.
     */
    private NativeView mNativeView;
    /**
     * Last loaded native ad, kept so the native callback helper can read its bidding price.
     */
    private NativeAd mNativeAd;
    private boolean isNativeLoading = false;  //原生广告是否加载中
    private boolean isNativeReady = false;    //原生广告是否加载完成
    private boolean isNativeAutoShow = false; //原生广告加载完成后是否自动播放
    /**
     * Listener from the latest showNativeAD call; native load failures and successful shows are
     * reported to it, and nothing is reported while it is still null.
     */
    private SsjjFNListener nativeListener;

    /**
     * Created in init and again in loadVideoAd if still null; the same object is reloaded after
     * each close.
     */
    private RewardAd mRewardAd;
    /**
     * Error code text from the last failed reward load; it is reset when a new load starts and
     * shown in the failure message of hasLoadedVideo.
     */
    private String mRewardAdLoadErrorMsg;
    /**
     * Blocks duplicate loads in loadVideoAd; cleared by both load callbacks and by the close
     * callback of a shown ad.
     */
    private boolean isVideoLoading = false;
    /**
     * Set only by the reward load callback; cleared when the ad opens, fails to show or is found
     * no longer loaded by the SDK.
     */
    private boolean isVideoReady = false;
    /**
     * Listener from the latest showVideoAD call; receives code 0 when the reward is granted and
     * code 1 for every failure path.
     */
    private SsjjFNListener videoListener;

    /**
     * Created on the first banner show and reused afterwards; dropped only if dismissing it throws
     * in onAdClosed.
     */
    private BannerDialog mBannerDialog;
    private BannerView mBannerView;
    private boolean isBannerLoading = false;
    private boolean isBannerReady = false;
    /**
     * When true, the banner load callback shows the banner as soon as it loads, and a load failure
     * is reported to bannerListener.
     */
    private boolean isNeedBannerShow = false;
    private SsjjFNListener bannerListener;

    /**
     * Created lazily in loadInterstitialAD and set to null after a load failure, so the next load
     * builds a new object.
     */
    private InterstitialAd mInterstitialAd;
    private boolean isInterstitialLoading = false;
    private boolean isInterstitialReady = false;
    /**
     * Read by the interstitial load callback to decide whether to show at once; set by
     * loadInterstitialAD's argument or by a show request made while loading.
     */
    private boolean isNeedInterstitialShow = false;
    private SsjjFNListener interstitialListener;

    AdvHuawei()
    {
        super("huawei");
    }

    /**
     * All SDK work runs in one posted runnable on the UI thread because SDK views and dialogs are
     * built there. The four loads start with auto-show off, so nothing appears until a show call,
     * and the splash activity is launched only after the loads have been started.
     */
    @Override
    public void init(Activity activity)
    {
        mActivity = activity;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HwAds.init(activity);
                HiAd.getInstance(activity).initLog(true, Log.INFO);

                // Built here so loadVideoAd, called a few lines below, already finds a non-null
                // RewardAd.
                mRewardAd = new RewardAd(activity, FNToolConfig.AD_ID);

                loadNativeAd(false);
                loadVideoAd();
                loadBannerAD(false);
                loadInterstitialAD(false);

                startSplashActivity();
            }
        });
    }

    /**
     * Opens SplashActivity on top of the current activity, but only when a splash slot id is
     * configured.
     */
    private void startSplashActivity()
    {
        if(!FNToolConfig.AD_SPLASH_ID.isEmpty()) {
            Intent intent = new Intent(mActivity, SplashActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Destroys only the banner and native SDK views; the dialogs, the interstitial and the reward
     * object are left as they are.
     */
    @Override
    public void release()
    {
        if(mBannerView != null) {
            mBannerView.destroy();
        }
        if(mNativeView != null) {
            mNativeView.destroy();
        }
    }

    //-----------------------------------  Native  ------------------------------------//

    private NativeAdLoader mNativeAdLoader;
    private NativeDialog mNativeDialog;
    /**
     * Starts a native load on the UI thread; isNeedShow is stored as isNativeAutoShow, which the
     * loaded callback checks before calling showNativeAD with the stored nativeListener.
     */
    private void loadNativeAd(final boolean isNeedShow)
    {
        LogUtil.i("原生广告是否自动播放：" + isNeedShow);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Overwrites any earlier request, so the silent reload started by closeNativeAD
                // also turns off a pending auto-show.
                isNativeAutoShow = isNeedShow;

                HiAd.getInstance(mActivity).enableUserInfo(true);
                if (mNativeAdLoader == null) {
                    NativeAdLoader.Builder builder = new NativeAdLoader.Builder(mActivity, FNToolConfig.AD_NATIVE_ID);
                    NativeAd.NativeAdLoadedListener adLoadedListener = new NativeAd.NativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(final NativeAd nativeAd) {
                            LogUtil.i("onNativeAdLoaded");
                            // The SDK callback moves to the UI thread because it inflates views
                            // and changes flags that showNativeAD also reads there.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isNativeReady = true;
                                    mNativeAd = nativeAd;

                                    // The layout is found by name at run time; its root must be a
                                    // NativeView with children ad_title (TextView), ad_media,
                                    // ad_source (TextView) and ad_call_to_action (Button), or the
                                    // casts and lookups below throw.
                                    int layoutId = mActivity.getResources().getIdentifier("ad_native", "layout", mActivity.getPackageName());
                                    mNativeView = (NativeView) mActivity.getLayoutInflater().inflate(layoutId, null);
                                    mNativeView.setTitleView(mNativeView.findViewById(getId("ad_title")));
                                    ((TextView) mNativeView.getTitleView()).setText(nativeAd.getTitle());
                                    mNativeView.setMediaView(mNativeView.findViewById(getId("ad_media")));
                                    mNativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                                    mNativeView.setAdSourceView(mNativeView.findViewById(getId("ad_source")));
                                    mNativeView.setCallToActionView(mNativeView.findViewById(getId("ad_call_to_action")));
                                    if (nativeAd.getAdSource() != null) {
                                        ((TextView) mNativeView.getAdSourceView()).setText(nativeAd.getAdSource());
                                    }
                                    // The ad source is optional in the ad; when it is missing the
                                    // view is made INVISIBLE rather than GONE, so it still takes
                                    // its space in the layout.
                                    mNativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
                                    if (nativeAd.getCallToAction() != null) {
                                        ((Button) mNativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                    }
                                    // Same rule for the call-to-action button: hidden but still
                                    // taking its space when the ad has no text for it.
                                    mNativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

                                    mNativeView.setNativeAd(nativeAd);

                                    // Auto-show runs before isNativeLoading is cleared; because
                                    // isNativeReady is already true, showNativeAD goes straight to
                                    // the dialog branch.
                                    if(isNativeAutoShow) {
                                        showNativeAD(mActivity, new SsjjFNParams(), nativeListener);
                                    }
                                    isNativeLoading = false;
                                }
                            });
                        }
                    };

                    builder.setNativeAdLoadedListener(adLoadedListener)
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdFailed(final int errorCode) {
                            LogUtil.i("原生广告 -> onAdFailed code = " + errorCode);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isNativeReady = false;
                                    isNativeLoading = false;

                                    // Reported only if a show has stored a listener; a failed
                                    // silent preload before the first show is just logged.
                                    nativeCallbackOnMainThread(1, "原生广告加载失败，code = " + errorCode);
                                }
                            });
                        }
                    });

                    // Places the ad-choices icon in the bottom-right corner of the native view.
                    NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                            .setChoicesPosition(NativeAdConfiguration.ChoicesPosition.BOTTOM_RIGHT)
                            .build();
                    builder.setNativeAdOptions(adConfiguration);

                    mNativeAdLoader = builder.build();
                }

                AdParam adParam = new AdParam.Builder().build();
                // Each call starts a new load on the shared loader, and isNativeReady is cleared
                // below, so a view from an earlier load stays in mNativeView but is not shown
                // until the new load's callback sets the flag again.
                mNativeAdLoader.loadAd(adParam);
                isNativeLoading = true;
                isNativeReady = false;
            }
        });
    }

    /**
     * Three outcomes on the UI thread: ready with a view shows the dialog and reports code 0;
     * ready without a view, or neither ready nor loading, starts a load with auto-show on; loading
     * only turns auto-show on. The activity argument is not used; the dialog is attached to
     * mActivity.
     */
    @Override
    public void showNativeAD(Activity activity, SsjjFNParams config, SsjjFNListener listener) {

        LogUtil.i("开始展示原生广告");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before any branch, so a load started below, or a load already running,
                // reports to this listener.
                nativeListener = listener;

                if(isNativeReady)
                {
                    if(mNativeView != null)
                    {
                        if(mNativeDialog == null)
                        {
                            mNativeDialog = new NativeDialog(mActivity);
                        }

                        WindowManager.LayoutParams params = mNativeDialog.getAttributes();
                        if(params != null)
                        {
                            // Defaults to wrap-content size centered on screen; the config can
                            // only override these when it is non-null.
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;

                            if(config != null)
                            {
                                int width = config.get("width", 0);
                                int height = config.get("height", 0);

                                // Width and height are in dp and apply only when both are
                                // positive; for example width 300 and height 250 at density 2.0
                                // become 600 by 500 pixels, while width 300 with height 0 keeps
                                // wrap-content.
                                if (width > 0 && height > 0) {
                                    params.width = dpToPx(width, mActivity);
                                    params.height = dpToPx(height, mActivity);
                                }
                                int xOffset = config.get("xOffset", 0);
                                int yOffset = config.get("yOffset", 0);
                                // Offsets are applied even when zero; with CENTER gravity they
                                // move the dialog away from the screen center.
                                params.x = dpToPx(xOffset, mActivity);
                                params.y = dpToPx(yOffset, mActivity);
                            }

                            mNativeDialog.getView().setBackground(new ColorDrawable(Color.WHITE));
                            mNativeDialog.setDialogAttributes(params);
                        }
                        // The same mNativeView is reused on repeated shows, so the container is
                        // emptied first; a View can only have one parent.
                        mNativeDialog.getView().removeAllViews();
                        mNativeDialog.getView().addView(mNativeView);
                        mNativeDialog.show();

                        // The close button is looked up in the dialog after show. Closing this way
                        // only removes the view and dismisses; the ready flag stays set, so the
                        // next show displays the same ad again without a reload, unlike
                        // closeNativeAD.
                        Button closeButton = mNativeDialog.getDialog().findViewById(getId("ad_close_button"));
                        closeButton.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                mActivity.runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if(mNativeDialog != null)
                                        {
                                            mNativeDialog.getView().removeAllViews();
                                            mNativeDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        });

                        LogUtil.i("正式展示原生广告");

                        nativeCallbackOnMainThread(0, "原生广告展示成功");
                    }
                    else
                    {
                        LogUtil.i("nativeView is null!");
                        // A ready flag without a view falls back to a new load with auto-show on.
                        loadNativeAd(true);
                    }
                }
                else
                {
                    if(!isNativeLoading) {
                        LogUtil.i("原生广告未加载，开始加载");
                        loadNativeAd(true);
                    } else {
                        // The load already running will see this flag in its loaded callback and
                        // show the ad then.
                        isNativeAutoShow = true;
                        LogUtil.i("原生广告加载中");
                    }
                }
            }
        });
    }

    /**
     * Dismisses the dialog, drops the view, clears both flags and starts a silent reload so the
     * next show gets a new ad; the listener argument is ignored and nothing is reported.
     */
    @Override
    public void closeNativeAD(Activity activity, SsjjFNParams config, SsjjFNListener listener)
    {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(mNativeDialog != null) {
                    mNativeDialog.dismiss();
                }

                mNativeView = null;
                isNativeLoading = false;
                isNativeReady = false;
                loadNativeAd(false);
            }
        });
    }







    //-----------------------------------  BannerAD  ------------------------------------//

    private void loadBannerAD(final boolean isNeedShow) {

        // Starts a banner load on the UI thread; isNeedShow decides whether the load callback
        // shows the banner at once.
        LogUtil.i("Banner是否自动播放" + isNeedShow);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                isNeedBannerShow = isNeedShow; // 如果加载还未完成，设置自动播放

                HiAd.getInstance(mActivity).enableUserInfo(true);
                // The BannerView is created once and reused for each load; after onAdClosed or
                // closeBannerAD set it to null, the next load builds a new one with the same slot
                // id, the fixed 360x57 size and the shared listener.
                if (null == mBannerView) {
                    mBannerView = new BannerView(mActivity);
                    mBannerView.setAdId(FNToolConfig.AD_BANNER_ID);
                    mBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
                    mBannerView.setAdListener(bannerAdListener);
                }
                // The flags are set before loadAd, so a show request that arrives while loading
                // takes the waiting branch.
                isBannerLoading = true;
                isBannerReady = false;
                AdParam adParam = new AdParam.Builder().build();
                mBannerView.loadAd(adParam);
            }
        });
    }

    /**
     * Same three-way logic as showNativeAD, but config and activity are not used: the banner is
     * always wrap-content size at the bottom center of mActivity.
     */
    @Override
    public void showBannerAD(Activity activity, SsjjFNParams config, SsjjFNListener listener) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                bannerListener = listener;

                if(isBannerReady)
                {
                    if(mBannerView != null)
                    {
                        if(mBannerDialog == null)
                        {
                            mBannerDialog = new BannerDialog(mActivity);
                        }

                        WindowManager.LayoutParams params = mBannerDialog.getAttributes();
                        if(params != null)
                        {
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                            mBannerDialog.setDialogAttributes(params);
                        }
                        // Empties the dialog container before adding the reused BannerView, since
                        // it may still be attached from an earlier show.
                        mBannerDialog.getView().removeAllViews();
                        mBannerDialog.getView().addView(mBannerView);
                        mBannerDialog.show();

                        LogUtil.i("展示banner广告");

                        bannerCallBackOnMainThread(0, "banner展示成功");
                    }
                    else
                    {
                        LogUtil.i("mBannerView is null!");
                        // A ready flag without a view falls back to a new load with auto-show on.
                        loadBannerAD(true);
                    }
                }
                else
                {
                    if(!isBannerLoading) {
                        LogUtil.i("banner未加载，开始加载");
                        loadBannerAD(true);
                    } else {
                        // The running load's callback sees this flag and calls showBannerAD once
                        // the banner has loaded.
                        isNeedBannerShow = true;
                        LogUtil.i("banner加载中");
                    }
                }
            }
        });

    }

    /**
     * Always dismisses the dialog; the view is discarded and reloaded only when the banner is not
     * ready, so a ready banner is shown again by the next showBannerAD without a new load.
     */
    @Override
    public void closeBannerAD(final Activity activity, SsjjFNParams config, SsjjFNListener listener)
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(mBannerDialog != null)
                {
                    mBannerDialog.dismiss();
                }

                if(!isBannerReady) {
                    mBannerView = null;
                    isBannerLoading = false;
                    isBannerReady = false;
                    loadBannerAD(false);
                }
            }
        });
    }

    /**
     * 横幅广告加载回调。
     */
    private AdListener bannerAdListener = new AdListener()
    {
        // Moves to the UI thread before changing flags; showBannerAD is called with null config,
        // which it ignores, and with the stored bannerListener.
        @Override
        public void onAdLoaded()
        {
            LogUtil.i("Banner广告：" + "onAdLoaded");

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    isBannerReady = true;
                    if(isNeedBannerShow) {
                        LogUtil.i("加载完成自动播放");
                        showBannerAD(mActivity, null, bannerListener);
                    }
                    isBannerLoading = false;
                }
            });
        }

        // Changes the flags on the SDK's callback thread without posting; the failure reaches
        // bannerListener only when a show was requested, so a failed silent preload is just
        // logged.
        @Override
        public void onAdFailed(final int errorCode)
        {
            LogUtil.i("Banner广告：" + "onAdFailed code = " + errorCode);

            isBannerLoading = false;
            isBannerReady = false;
            if(isNeedBannerShow) {
                bannerCallBackOnMainThread(1, "banner加载失败，code = " + errorCode);
            }
        }

        @Override
        public void onAdOpened()
        {
            LogUtil.i("Banner广告：" + "onAdOpened");
        }

        @Override
        public void onAdClicked()
        {
            LogUtil.i("Banner广告：" + "onAdClicked");
        }

        @Override
        public void onAdLeave()
        {
            LogUtil.i("Banner广告：" + "onAdLeave");
        }

        // Discards the view and starts a silent reload before dismissing the dialog. If dismiss
        // throws, the dialog reference is dropped, so the next show creates a new BannerDialog.
        @Override
        public void onAdClosed()
        {
            LogUtil.i("Banner广告：" + "onAdClosed");

            mBannerView = null;
            isBannerLoading = false;
            isBannerReady = false;
            loadBannerAD(false);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(mBannerDialog != null) {
                            mBannerDialog.dismiss();
                        }
                    } catch(Exception e) {
                        mBannerDialog = null;
                        e.printStackTrace();
                    }
                }
            });
        }
    };





    //-----------------------------------  InterstitialAD  ------------------------------------//



    private void loadInterstitialAD(final boolean isNeedShow) {

        LogUtil.i("插屏是否自动播放：" + isNeedShow);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // isInterstitialReady is not cleared here; only onAdOpened and onAdFailed clear
                // it.
                isNeedInterstitialShow = isNeedShow;
                isInterstitialLoading = true;

                HiAd.getInstance(mActivity).enableUserInfo(true);
                // Built only when missing; onAdFailed sets it to null, so a failed object is
                // replaced on the next load.
                if (null == mInterstitialAd) {
                    mInterstitialAd = new InterstitialAd(mActivity);
                    mInterstitialAd.setAdId(FNToolConfig.AD_INTERSTITIAL_ID);
                    mInterstitialAd.setAdListener(interstitialAdListener);
                }

                AdParam adParam = new AdParam.Builder().build();
                mInterstitialAd.loadAd(adParam);
            }
        });
    }

    /**
     * Shows at once only when the ready flag and the SDK's isLoaded both agree; otherwise it
     * reloads with auto-show on, or only turns auto-show on if a load is running. The success
     * report comes later from onAdOpened, not from this method.
     */
    @Override
    public void showInterstitialAD(Activity activity, SsjjFNParams config, SsjjFNListener listener) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialListener = listener;

                if (isInterstitialReady) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show(mActivity);
                    } else {
                        LogUtil.i("interstitialAd is null");
                        loadInterstitialAD(true);
                    }
                } else {
                    if (!isInterstitialLoading) {
                        LogUtil.i("插屏未加载，开始加载");
                        loadInterstitialAD(true);
                    } else {
                        LogUtil.i("插屏加载中");
                        isNeedInterstitialShow = true;
                    }
                }
            }
        });
    }

    /**
     * 插屏广告加载回调。
     */
    private AdListener interstitialAdListener = new AdListener()
    {
        // Runs on the SDK's callback thread without posting; when auto-show is pending, it shows
        // at once on mActivity.
        @Override
        public void onAdLoaded()
        {
            LogUtil.i("插屏广告：" + "onAdLoaded");

            isInterstitialLoading = false;
            isInterstitialReady = true;

            if(isNeedInterstitialShow) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show(mActivity);

                    LogUtil.i("加载完成，自动播放广告");
                } else {
                    LogUtil.i("插屏广告：" + "interstitialAd is null");
                }
            }
        }

        // Reports code 1 to the last listener whether or not a show was requested, then drops the
        // object so the next load rebuilds it; no new load is started here.
        @Override
        public void onAdFailed(final int errorCode)
        {
            LogUtil.i("插屏广告：" + "onAdFailed code = " + errorCode);
            interstitialCallbackOnMainThread(1, "插屏视频播放失败");

            mInterstitialAd = null;
            isInterstitialLoading = false;
            isInterstitialReady = false;
        }

        @Override
        public void onAdClosed()
        {
            LogUtil.i("插屏广告：" + "onAdClosed");
        }

        @Override
        public void onAdClicked()
        {
            LogUtil.i("插屏广告：" + "onAdClicked");
        }

        @Override
        public void onAdLeave()
        {
            LogUtil.i("插屏广告：" + "onAdLeave");
        }

        // Opening counts as success for the caller: code 0 is sent, then the flags are cleared and
        // a silent reload is started so the next show gets a new ad.
        @Override
        public void onAdOpened()
        {
            LogUtil.i("插屏广告：" + "onAdOpened");
            interstitialCallbackOnMainThread(0, "插屏视频播放完成");

            isInterstitialLoading = false;
            isInterstitialReady = false;
            loadInterstitialAD(false);
        }

        @Override
        public void onAdImpression()
        {
            LogUtil.i("插屏广告：" + "onAdImpression");
        }
    };




    //-----------------------------------  RewardAd  ------------------------------------//


    @Override
    public void showVideoAD(Activity activity, SsjjFNParams config, final SsjjFNListener videoListener)
    {
        // Unlike the other formats, this runs on the caller's thread and never auto-shows: an
        // unready video answers code 1 at once and starts a load only if none is running. The
        // parameter has the same name as the field, hence the explicit this.
        this.videoListener = videoListener;

        if(!isVideoReady) {
            LogUtil.e("视频未加载完成，请稍后重试");
            playVideoCallbackOnMainThread(1, "视频未加载完成，请稍后重试");

            if(!isVideoLoading) {
                loadVideoAd();
            }
            return;
        }

        // If the ad is no longer loaded on the platform side, it is answered as not ready and
        // loaded again.
        if (mRewardAd.isLoaded()) {
            mRewardAd.show(activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    // Ready is cleared as soon as the ad opens, so a second show call during
                    // playback gets code 1.
                    isVideoReady = false;
                    LogUtil.i("Huawei -> onRewardAdOpened");
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    LogUtil.i("Huawei -> onRewardAdFailedToShow");
                    // The listener hears of the failure, but no new load is started here.
                    isVideoReady = false;
                    playVideoCallbackOnMainThread(1, "视频播放失败，code = " + errorCode);
                }

                @Override
                public void onRewardAdClosed() {
                    LogUtil.i("Huawei -> onRewardAdClosed");

                    // Clears the loading flag so loadVideoAd gets past its guard; ready was
                    // already cleared on open, so this starts a new load.
                    isVideoLoading = false;

                    loadVideoAd();
                }

                @Override
                public void onRewarded(Reward reward) {
                    // The reward, not the close, is the success signal: code 0 is sent only when
                    // the SDK grants the reward, and closing early sends nothing.
                    playVideoCallbackOnMainThread(0, "");
                    LogUtil.i("Huawei -> onRewarded");
                }
            });
        } else {
            // The flag said ready but the SDK no longer has the ad, so the caller gets code 1 and
            // loadVideoAd starts a new load.
            isVideoReady = false;
            playVideoCallbackOnMainThread(1, "视频未加载完成，请稍后重试");
            loadVideoAd();
        }
    }

    /**
     * Answers on the caller's thread: code 0 when ready, and code 1 with either a loading message
     * or the stored load error otherwise. A null listener only logs the state and returns before
     * the reload below is triggered.
     */
    @Override
    public void hasLoadedVideo(Activity activity, SsjjFNParams config, SsjjFNListener listener)
    {
        if(listener == null) {
            LogUtil.e("SsjjFNListener is null! Video is ready ? " + isVideoReady);
            return;
        }

        if(isVideoReady) {
            LogUtil.i("视频已就绪");
            listener.onCallback(0, "视频已就绪", new SsjjFNParams());
        } else {
            if(isVideoLoading) {
                LogUtil.i("视频正在加载中，请稍后");
                listener.onCallback(1, "视频正在加载中，请稍后", new SsjjFNParams());
            } else {
                LogUtil.i("视频已加载失败，错误信息：" + mRewardAdLoadErrorMsg);
                listener.onCallback(1, "视频已加载失败，错误信息：" + mRewardAdLoadErrorMsg, new SsjjFNParams());
            }
        }

        // An unready video triggers a load; loadVideoAd returns without doing anything if one is
        // already running.
        if(!isVideoReady) {
            loadVideoAd();
        }
    }

    private void loadVideoAd()
    {
        // Never replaces an ad that is already ready, and never starts a second load while one is
        // running; both guards return without any callback.
        if(isVideoReady) {
            LogUtil.i("Video is ready, cancel load again");
            return;
        }

        if(isVideoLoading) {
            LogUtil.i("Video is loading, cancel load again");
            return;
        }

        LogUtil.i("Start load video ad");

        isVideoLoading = true;
        mRewardAdLoadErrorMsg = "";

        if(mRewardAd == null) {
            mRewardAd = new RewardAd(mActivity, FNToolConfig.AD_ID);
        }

        // The callbacks only update the flags and the error text and notify no one; callers learn
        // the result through hasLoadedVideo or showVideoAD.
        RewardAdLoadListener listener = new RewardAdLoadListener()
        {
            @Override
            public void onRewardedLoaded() {
                isVideoLoading = false;
                isVideoReady = true;
                LogUtil.i("激励广告加载成功");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                LogUtil.i("激励广告加载失败：" + errorCode);
                isVideoLoading = false;
                isVideoReady = false;
                mRewardAdLoadErrorMsg = errorCode + "";
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        mRewardAd.loadAd(adParam, listener);
    }

    //-----------------------------------  公共方法  ------------------------------------//

    private void notifyShowAdEvent(String type, String state, String data) {
        // The event name is also the key passed to notifyAll; the callers here pass state "1" on
        // success only.
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventName", type);
        params.put("eventState", state);
        params.put("eventData", data);
        FNEventManager.getInstance().notifyAll(type, params);
    }

    /**
     * Does nothing when no native listener has been set. The params are built inside the posted
     * runnable, so ecpm comes from mNativeAd as it is when the runnable runs.
     */
    private void nativeCallbackOnMainThread(final int code, final String msg)
    {
        if(nativeListener != null) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    if(mNativeAd != null && mNativeAd.getBiddingInfo() != null) {
                        BiddingInfo info = mNativeAd.getBiddingInfo();
                        if(info != null) {
                            params.put("ecpm", "" + info.getPrice());
                        }
                    }
                    // The slot id is always added, so callers get at least adSourceId even when
                    // there is no bidding price.
                    params.put("adSourceId", FNToolConfig.AD_NATIVE_ID);
                    nativeListener.onCallback(code, msg, params);
                    if(code == 0)
                    {
                        notifyShowAdEvent("fnadv_showNativeAD", "1", params.toJson());
                    }
                }
            });
        }
    }

    /**
     * Same pattern for the rewarded video: ecpm from the reward object when it has bidding info,
     * the reward slot id, and a show event on code 0.
     */
    private void playVideoCallbackOnMainThread(final int code, final String msg)
    {
        if(videoListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    if(mRewardAd != null && mRewardAd.getBiddingInfo() != null) {
                        BiddingInfo info = mRewardAd.getBiddingInfo();
                        if(info != null) {
                            params.put("ecpm", "" + info.getPrice());
                        }
                    }
                    params.put("adSourceId", FNToolConfig.AD_ID);
                    videoListener.onCallback(code, msg, params);
                    if(code == 0)
                    {
                        notifyShowAdEvent("fnadv_showVideoAD", "1", params.toJson());
                    }
                }
            });
        }
    }

    /**
     * Same pattern for the banner; the ecpm comes from mBannerView as it is when the runnable
     * runs, which can be null after onAdClosed has discarded it.
     */
    private void bannerCallBackOnMainThread(final int code, final String msg)
    {
        if(bannerListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    if(mBannerView != null && mBannerView.getBiddingInfo() != null) {
                        BiddingInfo info = mBannerView.getBiddingInfo();
                        if(info != null) {
                            params.put("ecpm", "" + info.getPrice());
                        }
                    }
                    params.put("adSourceId", FNToolConfig.AD_BANNER_ID);
                    bannerListener.onCallback(code, msg, params);
                    if(code == 0)
                    {
                        notifyShowAdEvent("fnadv_showBannerAD", "1", params.toJson());
                    }
                }
            });
        }
    }

    /**
     * Same pattern for the interstitial; the ecpm comes from mInterstitialAd as it is when the
     * runnable runs, not when the report was queued.
     */
    private void interstitialCallbackOnMainThread(final int code, final String msg)
    {
        if(interstitialListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    if(mInterstitialAd != null && mInterstitialAd.getBiddingInfo() != null) {
                        BiddingInfo info = mInterstitialAd.getBiddingInfo();
                        if(info != null) {
                            params.put("ecpm", "" + info.getPrice());
                        }
                    }
                    params.put("adSourceId", FNToolConfig.AD_INTERSTITIAL_ID);
                    interstitialListener.onCallback(code, msg, params);
                    if(code == 0)
                    {
                        notifyShowAdEvent("fnadv_showInterstitialAD", "1", params.toJson());
                    }
                }
            });
        }
    }

    /**
     * Looks up a view id by name in the app's own package; getIdentifier returns 0 when no
     * resource has that name.
     */
    private int getId(String name) {
        return getId(name, "id");
    }

    private int getId(String name, String defType) {
        return mActivity.getResources().getIdentifier(name, defType, mActivity.getPackageName());
    }

    /**
     * Converts dp to pixels and truncates the result; for example 50 dp at density 2.75 gives
     * 137.5, returned as 137.
     */
    public int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
