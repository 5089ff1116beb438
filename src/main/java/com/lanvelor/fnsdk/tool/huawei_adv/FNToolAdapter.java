/*
 * Huawei ads plug-in that maps seven fnadv_ names to AdvHuawei. FNSDK first asks isSurportFunc,
 * then calls invoke, so the two switches must list the same names. onDestroy releases the ad
 * object, which init started.
 */
package com.lanvelor.fnsdk.tool.huawei_adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.tool.adv.AbsAdv;

/**
 * Huawei ads plug-in: each of its functions goes to the AdvHuawei method of that name.
 */
public class FNToolAdapter extends SsjjFNAdapter {
    /**
     * One ad instance lives as long as this plug-in; it is created with the plug-in and released
     * in onDestroy.
     */
    private final AbsAdv mAdv = new AdvHuawei();

    @Override
    public void init(Activity activity, SsjjFNInitListener initListener) {
        LogUtil.i("tool: init -> " + FNToolConfig.fn_pluginTag + " " + FNToolConfig.VERSION);
        // initListener is ignored, which matches FNSDK passing null for tools.
        mAdv.init(activity);
    }

    @Override
    public boolean isSurportFunc(String name) {
        // A switch on a String throws NullPointerException for a null name, so callers must pass a
        // name.
        switch (name) {
            case "fnadv_showNativeAD":
            case "fnadv_closeNativeAD":
            case "fnadv_showBannerAD":
            case "fnadv_closeBannerAD":
            case "fnadv_showInterstitialAD":
            case "fnadv_showVideoAD":
            case "fnadv_hasLoadedVideo":
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        // Logging params calls their toString, which writes them as JSON.
        LogUtil.i("tool: invoke -> " + func + ", params: " + params);
        switch (func) {
            case "fnadv_showNativeAD":
                mAdv.showNativeAD(activity, params, listener);
                return true;
            case "fnadv_closeNativeAD":
                mAdv.closeNativeAD(activity, params, listener);
                return true;
            case "fnadv_showBannerAD":
                mAdv.showBannerAD(activity, params, listener);
                return true;
            case "fnadv_closeBannerAD":
                mAdv.closeBannerAD(activity, params, listener);
                return true;
            case "fnadv_showInterstitialAD":
                mAdv.showInterstitialAD(activity, params, listener);
                return true;
            case "fnadv_showVideoAD":
                mAdv.showVideoAD(activity, params, listener);
                return true;
            case "fnadv_hasLoadedVideo":
                mAdv.hasLoadedVideo(activity, params, listener);
                return true;
            // Unknown names return false without calling the listener.
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        mAdv.release();
    }
}
