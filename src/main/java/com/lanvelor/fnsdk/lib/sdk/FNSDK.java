/*
 * Keeps all SDK state in static fields that init sets, so init must come before login, exit,
 * invoke and the lifecycle calls. A game's FNParam values enter as strings in an SsjjFNParams, and
 * an adapter's answer returns as a new FNParam. FNCode.of turns the answer's code into SUCC or
 * FAIL. Named calls go to the special adapter first and then to the tools. Lifecycle events reach
 * the platform first and then each tool.
 */
package com.lanvelor.fnsdk.lib.sdk;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNAdapterHuaWei4X;
import com.lanvelor.fnsdk.platform.FNSpecialAdapterHuaWei4X;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of the SDK: it makes the platform adapter, its special adapter and the tool
 * plug-ins, passes the activity's lifecycle to each, and routes calls by name.
 */
public class FNSDK {
    /**
     * Set only by init. login and invoke pass this activity to the adapters.
     */
    private static Activity sActivity;
    private static SsjjFNAdapter sPlatform;
    private static SsjjFNSpecialAdapter sSpecial;
    /**
     * Tools in the order they are added; findTool and the lifecycle loops follow this order.
     */
    private static final List<SsjjFNAdapter> sTools = new ArrayList<>();

    /**
     * The back hears success once the platform adapter is initialised, after the tools.
     */
    public static void init(Activity activity, final FNBack back) {
        sActivity = activity;
        FNAdapterHuaWei4X platform = new FNAdapterHuaWei4X();
        sPlatform = platform;
        sSpecial = new FNSpecialAdapterHuaWei4X();
        // The special adapter gets the same instance that is stored in sPlatform, and it gets it
        // before the platform's own init runs.
        sSpecial.init(activity, platform);

        // Clearing first means a repeated init replaces the tools instead of adding a second copy
        // of each.
        sTools.clear();
        sTools.add(new com.lanvelor.fnsdk.tool.gravity_engine_stat.FNToolAdapter());
        sTools.add(new com.lanvelor.fnsdk.tool.huawei_adv.FNToolAdapter());
        for (SsjjFNAdapter tool : sTools) {
            // Tools get a null listener, so the game's back hears only about the platform.
            tool.init(activity, null);
        }

        // The platform starts last, so every tool's init has already run when back hears success.
        platform.init(activity, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                back.onBack(FNCode.SUCC, "初始化成功", new FNParam());
            }
        });
    }

    /**
     * On success the back gets the uid, after every tool has heard logLoginFinish.
     */
    public static void login(final FNBack back) {
        // The platform adapter keeps only the latest listener, so after two logins only the second
        // back hears a result.
        sPlatform.setUserListener(new SsjjFNUserListener() {
            @Override
            public void onLoginSucceed(String uid) {
                // Tools hear logLoginFinish before the game's back is called.
                for (SsjjFNAdapter tool : sTools) {
                    tool.logLoginFinish(uid);
                }
                FNParam param = new FNParam();
                param.putObj("uid", uid);
                back.onBack(FNCode.SUCC, "登录成功", param);
            }

            @Override
            public void onLoginFailed(String msg) {
                back.onBack(FNCode.FAIL, msg, new FNParam());
            }
        });
        sPlatform.login(sActivity);
    }

    public static void exit(final FNBack back) {
        for (SsjjFNAdapter tool : sTools) {
            // Each tool gets exit with a null listener before the platform's exit, and back waits
            // for the platform's onCompleted.
            tool.exit(null);
        }
        sPlatform.exit(new SsjjFNExitListener() {
            @Override
            public void onCompleted() {
                back.onBack(FNCode.SUCC, "退出", new FNParam());
            }
        });
    }

    public static boolean isSupport(String name) {
        // && binds tighter than ||, so this is true when the special adapter supports the name or
        // any tool does.
        return sSpecial != null && sSpecial.isSurportApi(name) || findTool(name) != null;
    }

    public static void invoke(String name) {
        invoke(name, null, null);
    }

    public static void invoke(String name, FNParam param) {
        invoke(name, param, null);
    }

    /**
     * Goes to the special adapter when it supports the name, else to the first tool that does;
     * a name that nothing supports is answered FAIL.
     */
    public static void invoke(String name, FNParam param, final FNBack back) {
        SsjjFNParams params = new SsjjFNParams();
        if (param != null) {
            for (String key : param.keys()) {
                // String.valueOf flattens each value: an Integer 3 becomes "3", and a null value
                // becomes the text "null".
                params.put(key, String.valueOf(param.getObj(key)));
            }
        }
        // Without a back, the adapter receives a null listener.
        SsjjFNListener listener = back == null ? null : new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams result) {
                FNParam answer = new FNParam();
                if (result != null) {
                    for (String key : result.keys()) {
                        // Answer values come back as the adapter's Strings, not as the types the
                        // game sent.
                        answer.putObj(key, result.get(key));
                    }
                }
                // An adapter code 0 reaches the game as SUCC; any other code, such as 2, reaches
                // it as FAIL.
                back.onBack(FNCode.of(code), msg, answer);
            }
        };

        // A name that both the special adapter and a tool support always goes to the special
        // adapter.
        if (sSpecial != null && sSpecial.isSurportApi(name)) {
            sSpecial.invoke(sActivity, name, params, listener);
            return;
        }
        // The first supporting tool in sTools order wins.
        SsjjFNAdapter tool = findTool(name);
        if (tool != null) {
            tool.invoke(sActivity, name, params, listener);
            return;
        }
        LogUtil.e("FNSDK: not support " + name);
        // With no back, an unsupported name is only logged.
        if (back != null) {
            back.onBack(FNCode.FAIL, "not support " + name, new FNParam());
        }
    }

    private static SsjjFNAdapter findTool(String name) {
        for (SsjjFNAdapter tool : sTools) {
            if (tool.isSurportFunc(name)) {
                return tool;
            }
        }
        return null;
    }

    private static List<SsjjFNAdapter> adapters() {
        // The copy puts the platform first. After init the order is platform, gravity_engine_stat
        // tool, huawei_adv tool. Before init the list is empty.
        List<SsjjFNAdapter> adapters = new ArrayList<>(sTools);
        if (sPlatform != null) {
            adapters.add(0, sPlatform);
        }
        return adapters;
    }

    public static void onStart() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onStart();
        }
    }

    public static void onRestart() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onRestart();
        }
    }

    public static void onResume() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onResume();
        }
    }

    public static void onPause() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onPause();
        }
    }

    public static void onStop() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onStop();
        }
    }

    public static void onDestroy() {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onDestroy();
        }
    }

    public static void onNewIntent(Intent intent) {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onNewIntent(intent);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SsjjFNAdapter adapter : adapters()) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
