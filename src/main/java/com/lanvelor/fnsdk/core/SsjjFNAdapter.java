/*
 * Defines the contract between FNSDK and every adapter. The platform adapter and each tool plug-in
 * extend it, and FNSDK drives them through it: it calls init once, forwards the activity
 * lifecycle, makes account and exit calls, and sends named functions through isSurportFunc and
 * invoke. The defaults do nothing and report nothing, so an adapter that never overrides a call
 * leaves it with no effect.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

/**
 * Base of the platform adapter and of every tool plug-in. Each call does nothing here, so an
 * adapter overrides only what it uses.
 */
public abstract class SsjjFNAdapter {

    /**
     * This is the only abstract member. Each adapter decides whether and when to call the
     * listener, and FNSDK passes null here for tools.
     */
    public abstract void init(Activity activity, SsjjFNInitListener initListener);

    /**
     * Whether invoke handles this function name.
     */
    public boolean isSurportFunc(String name) {
        // FNSDK routes a name to a tool only when this returns true, so an override must name
        // exactly the functions its invoke handles.
        return false;
    }

    /**
     * Returns whether the function was handled.
     */
    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        // The default handles nothing, returns false and never calls the listener.
        return false;
    }

    /**
     * FNSDK forwards the hooks below from the game's activity, platform adapter first.
     */
    public void onResume() {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void login(Activity activity) {
    }

    public void logout(Activity activity) {
    }

    public void switchUser(Activity activity) {
    }

    /**
     * FNSDK sets a new listener just before each login, so login can report through it.
     */
    public void setUserListener(SsjjFNUserListener userListener) {
    }

    /**
     * FNSDK calls this on tools with a null listener, so an override must allow null.
     */
    public void exit(SsjjFNExitListener exitListener) {
    }

    public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
    }

    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener) {
    }

    public void setOauthData(Activity activity, String userId) {
    }

    public void logSelectServer(String serverId, String serverName, String uid) {
    }

    public void logEnterGame(String serverId, String serverName, String roleName, String roleId, String uid) {
    }

    public void logLoginFinish(String uid) {
    }

    public void logCreateRole(String serverId, String serverName, String roleName, String roleId) {
    }

    public void logRoleLevel(String roleId, String roleLevel) {
    }

    public void showUserCenter(Activity activity) {
    }

    public void showFloatBar(Activity activity) {
    }

    public void hideFloatBar(Activity activity) {
    }

    public void showGameCenter(Activity activity) {
    }

    public void showBBS(Activity activity) {
    }

    public void share(Activity activity) {
    }

    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
    }
}
