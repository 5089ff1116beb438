/*
 * Bridges the game SDK's plugin interface to the Gravity Engine analytics SDK. The constructor
 * subscribes to the event bus for an oaid event and four ad-show events; successful ad shows are
 * parsed for ecpm and ad source id and reported as ad-show events. init and login store the
 * Activity, and logLoginFinish saves the uid, then creates and initializes the SDK on the UI
 * thread, turning on auto-tracking once initialization succeeds. invoke routes the one supported
 * function to logCustomEvent. mActivity must be set before logLoginFinish or invoke, since both
 * post work to it, and ad events are tracked only once the SDK instance exists.
 */
package com.lanvelor.fnsdk.tool.gravity_engine_stat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FNToolAdapter extends SsjjFNAdapter {
    private Activity mActivity;
    /**
     * Null until the runnable started by logLoginFinish calls setupAndStart; it is written on the
     * UI thread and read by the event observer and by logCustomEvent.
     */
    private GravityEngineSDK mGravityEngineSDKInstance;

    // fn插件功能列表
    private final static String FUNC_LOG_CUSTOM_EVENT = "gravityEngineStat_logCustomEvent";          // 自定义事件上报--Gravity Engine

    /**
     * Starts empty and is set by logLoginFinish before the SDK is set up, so initialize receives
     * the logged-in uid; each logLoginFinish call runs setup again with the new value.
     */
    private String mUid = "";

    public FNToolAdapter() {
        Log.i("fnsdk", "engine_stat FNToolAdapter 创建时，注册获取oaid回调");
        // The observer is registered in the constructor, so ad events arriving before init are
        // still received. logAdEvent tracks them only once the SDK instance exists, after login.
        registerEventCallback();
    }

    /**
     * Reports support for exactly one function name, the custom-event one; every other name
     * returns false.
     */
    @Override
    public boolean isSurportFunc(String name) {
        if (FUNC_LOG_CUSTOM_EVENT.equals(name)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as the work is posted to the UI thread, so the listener is called after
     * invoke has returned.
     */
    @Override
    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        LogUtil.i("tool: invoke -> " + func + ", params: " + params);
        if (FUNC_LOG_CUSTOM_EVENT.equals(func)) {
            logCustomEvent(params, listener);
            return true;
        }
        return false;
    }

    /**
     * The Activity is stored from a posted runnable, so mActivity may still be null right after
     * init returns; login, by contrast, stores it at once.
     */
    @Override
    public void init(final Activity activity, SsjjFNInitListener initListener) {
        LogUtil.i("tool: init -> " + FNToolConfig.fn_pluginTag);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
            }
        });
    }

    /**
     * Requires mActivity to be non-null. When called from logLoginFinish's runnable it is already
     * on the UI thread, so runOnUiThread runs this body immediately.
     */
    private void initGravityEngineSDK() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 初始化sdk
                GEConfig geConfig = GEConfig.getInstance(mActivity, FNToolConfig.accessToken);
                if (FNToolConfig.isDebug) {
                    LogUtil.i("Gravity Engine: 开启调试模式");
                    geConfig.setMode(GEConfig.ModeEnum.DEBUG);
                }
                mGravityEngineSDKInstance = GravityEngineSDK.setupAndStart(geConfig);
                // Passes the token, the stored uid, an empty string and the channel from FNInfo;
                // failures are only logged, and auto-tracking is never enabled on that path.
                mGravityEngineSDKInstance.initialize(FNToolConfig.accessToken, mUid, "", FNInfo.getFNChannel(), new InitializeCallback() {
                    @Override
                    public void onFailed(String message, JSONObject initializeBody) {
                        LogUtil.i("mGravityEngine: initialize failed: " + message + ", initializeBody: " + initializeBody);
                    }

                    @Override
                    public void onSuccess(JSONObject response, JSONObject initializeBody) {
                        LogUtil.i("mGravityEngine: initialize success, responseJson: " + response + ", initializeBody: " + initializeBody);

                        // 开启自动埋点
                        List<GravityEngineSDK.AutoTrackEventType> advanceTypeList = new ArrayList<>();
                        advanceTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL);
                        advanceTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_END);
                        advanceTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH);
                        advanceTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN);
                        advanceTypeList.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK);
                        mGravityEngineSDKInstance.enableAutoTrack(advanceTypeList);
                        LogUtil.i("mGravityEngine: enableAutoTrack success");
                    }
                }, false);
            }
        });
    }

    /**
     * 联运广告参数
     */
    private static class AdType {
        /**
         * These values become the ad-type argument of trackAdShowEvent, one for each ad event
         * handled in registerEventCallback.
         */
        public static final String SPLASH = "splash";
        public static final String NATIVE = "native";
        public static final String REWARD = "reward";
        public static final String BANNER = "banner";
        public static final String INTERSTITIAL = "interstitial";
    }

    /**
     * An ecpm that is missing or not an integer, for example "1.5" or "", is reported as 0 and
     * does not stop the event. Before the SDK is created, after login, the event is only logged.
     */
    private void logAdEvent(String adType, String adSourceId, String ecpmStr) {
        // Example: "250" parses to 250, while null makes parseInt throw NumberFormatException,
        // which is caught, so ecpm stays 0.
        int ecpm = 0;
        try {
            ecpm = Integer.parseInt(ecpmStr);
        } catch (Exception e) {
            // do nothing
        }
        if (mGravityEngineSDKInstance == null) {
            LogUtil.i("Gravity Engine logAdEvent skipped, sdk not started: adType=" + adType);
            return;
        }
        // Only the source id, ad type and ecpm vary between calls; the other arguments are fixed
        // literals.
        mGravityEngineSDKInstance.trackAdShowEvent("self", "", adSourceId, adType, "other", ecpm);
        LogUtil.i("Gravity Engine logAdEvent: adType=" + adType + ", adSourceId=" + adSourceId + ", ecpm=" + ecpm);
    }

    /**
     * Builds the event properties from every parameter except eventName, which is used as the
     * event's name. If the SDK instance has not been created yet, track throws inside the try, and
     * the listener gets code 1 instead of 0.
     */
    private void logCustomEvent(final SsjjFNParams params, final SsjjFNListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String eventName = params.get("eventName");
                    // Example: eventName "level_up" and level "5" become track("level_up",
                    // {"level":"5"}).
                    for (String key : params.keys()) {
                        if ("eventName".equals(key)) {
                            continue;
                        }
                        jsonObject.put(key, params.get(key));
                    }
                    mGravityEngineSDKInstance.track(eventName, jsonObject);
                    if (listener != null) {
                        listener.onCallback(0, "自定义埋点上报成功", null);
                    }
                    LogUtil.i("Gravity Engine logCustomEvent succ: " + eventName + ", params: " + params);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onCallback(1, "自定义埋点上报失败", null);
                    }
                    LogUtil.i("Gravity Engine logCustomEvent failed: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Observes one oaid event and four ad-show events. Each branch acts only when eventState is
     * "1", and a null params object is ignored.
     */
    private void registerEventCallback() {
        String[] eventArray = {
                "oaid",
                "fnadv_showNativeAD",
                "fnadv_showVideoAD",
                "fnadv_showBannerAD",
                "fnadv_showInterstitialAD"
        };
        FNEventManager.getInstance().addObserver(eventArray, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams fnParams) {
                if (fnParams != null) {
                    String eventName = fnParams.get("eventName");
                    String eventState = fnParams.get("eventState");
                    String eventData = fnParams.get("eventData");
                    Log.i("fnsdk", "=== fnsdk receive event=" + eventName + ", state=" + eventState + ", data=" + eventData);

                    // eventState=1
                    if ("oaid".equals(eventName) && eventState.equals("1")) {
                        Log.i("fnsdk", "回调中获取到oaid：" + fnParams.get("oaid"));
                    }
                    // 原生广告
                    else if ("fnadv_showNativeAD".equals(eventName) && eventState.equals("1")) {
                        Log.i("fnsdk", "原生广告播放成功");
                        // eventData is parsed into a params object; a missing ecpm falls back to
                        // "0" and a missing adSourceId falls back to "", before logAdEvent parses
                        // ecpm again.
                        SsjjFNParams params = new SsjjFNParams().parse(eventData);
                        String ecpm = params.get("ecpm", "0");
                        String adSourceId = params.get("adSourceId", "");
                        logAdEvent(AdType.NATIVE, adSourceId, ecpm);
                    }
                    // 激励广告
                    else if ("fnadv_showVideoAD".equals(eventName) && eventState.equals("1")) {
                        Log.i("fnsdk", "视频广告播放成功");
                        SsjjFNParams params = new SsjjFNParams().parse(eventData);
                        String ecpm = params.get("ecpm", "0");
                        String adSourceId = params.get("adSourceId", "");
                        logAdEvent(AdType.REWARD, adSourceId, ecpm);
                    }
                    // Banner广告
                    else if ("fnadv_showBannerAD".equals(eventName) && eventState.equals("1")) {
                        Log.i("fnsdk", "Banner广告播放成功");
                        SsjjFNParams params = new SsjjFNParams().parse(eventData);
                        String ecpm = params.get("ecpm", "0");
                        String adSourceId = params.get("adSourceId", "");
                        logAdEvent(AdType.BANNER, adSourceId, ecpm);
                    }
                    // 插屏广告
                    else if ("fnadv_showInterstitialAD".equals(eventName) && eventState.equals("1")) {
                        Log.i("fnsdk", "插屏广告播放成功");
                        SsjjFNParams params = new SsjjFNParams().parse(eventData);
                        String ecpm = params.get("ecpm", "0");
                        String adSourceId = params.get("adSourceId", "");
                        logAdEvent(AdType.INTERSTITIAL, adSourceId, ecpm);
                    }
                }
            }
        });
    }

    /*************************************************************************************************/
    private String getDid() {
        // Looks up the class by name through reflection and reads its static deviceId field; if
        // the class or field is missing, the exception is caught and "" is returned.
        String did = "";
        try {
            Class<?> cls = Class.forName("com.lanvelor.fnsdk.core.log2.ChannelEnv");
            Field field = cls.getDeclaredField("deviceId");
            if (getStaticFieldValue(field) != null) {
                did = getStaticFieldValue(field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return did;
    }

    // 获取静态成员变量
    private static String getStaticFieldValue(Field field) {
        try {
            // For a static field, Field.get ignores its object argument; a null field value makes
            // toString throw, which is caught, and the method returns "".
            Object value = field.get("null");
            return value.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /*************************************************************************************************/
    @Override
    public void onResume() {
    }

    /**
     * These lifecycle and platform hooks do nothing; the adapter works only through init, login,
     * logLoginFinish, invoke and the event observer.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void logout(Activity activity) {
    }

    @Override
    public void logSelectServer(String serverId, String serverName, String uid) {
    }

    @Override
    public void setUserListener(SsjjFNUserListener userListener) {
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
        // Exit only writes a log line; the SDK instance is neither flushed nor released here.
        LogUtil.i("tool: exit");
    }

    @Override
    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener) {
    }

    @Override
    public void setOauthData(Activity activity, String userId) {
    }

    @Override
    public void logEnterGame(String serverId, final String serverName, final String roleName, final String roleId, String uid) {
    }

    /**
     * mUid is assigned before the work is posted so that initGravityEngineSDK sees it; mActivity
     * must already be set, or the post throws.
     */
    @Override
    public void logLoginFinish(final String uid) {
        mUid = uid;
        LogUtil.i("tool: logLoginFinish(" + uid + ")");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 初始化sdk
                initGravityEngineSDK();
            }
        });
    }

    @Override
    public void logCreateRole(final String serverId, final String serverName, final String roleName, final String roleId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void logRoleLevel(String roleId, String roleLevel) {
    }

    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
    }

    @Override
    public void showUserCenter(final Activity activity) {
    }

    @Override
    public void showFloatBar(Activity activity) {
    }

    @Override
    public void hideFloatBar(Activity activity) {
    }

    @Override
    public void showGameCenter(Activity activity) {
    }

    @Override
    public void showBBS(final Activity activity) {
    }

    @Override
    public void share(Activity activity) {
    }

    @Override
    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
    }

    @Override
    public void switchUser(Activity activity) {
    }

    /**
     * Stores the Activity synchronously, so logLoginFinish and invoke can post to it even if
     * init's posted runnable has not run yet.
     */
    @Override
    public void login(Activity activity) {
        this.mActivity = activity;
    }
}
