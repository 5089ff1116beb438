/*
 * Shows the privacy policy over the launcher activity until the player agrees, and stores the
 * choice in a private boolean flag. hookLaunchActivity replaces ActivityThread's mInstrumentation
 * with a PolicyInstrumentation that wraps the original. Each launcher create checks the flag.
 * Agreeing saves the flag and puts the original instance back, so later activities skip the
 * wrapper. Refusing closes the launcher and leaves the flag unset, so the dialog shows again on
 * the next launch.
 */
package com.lanvelor.fnsdk.tool.privacy_policy;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.util.SharePrefUtils;

import java.lang.reflect.Field;

/**
 * Shows the privacy policy over the app's launcher activity until the player agrees. It is set
 * up from attachBaseContext, before the Application exists, so it wraps ActivityThread's
 * Instrumentation, which creates every activity.
 */
public class HookUtil {
    /**
     * Name of the private prefs file that holds the flag.
     */
    private static final String SP_NAME = "fn_sp_permission";
    /**
     * True once the player agrees; the code never writes false.
     */
    private static final String KEY_AGREED = "fn_has_show_per_dialog";

    public static void hookLaunchActivity(Context context) {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            // The static currentActivityThread returns the running process's thread object.
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            // mInstrumentation is a private field, so setAccessible is needed before reading or
            // writing it.
            Field field = threadClass.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            Instrumentation base = (Instrumentation) field.get(thread);
            // The wrapper keeps the thread and the field so unhook can write the original back
            // later.
            field.set(thread, new PolicyInstrumentation(base, thread, field));
            LogUtil.i("hookLaunchActivity");
        } catch (Exception e) {
            LogUtil.e("hookLaunchActivity fail: " + e);
        }
    }

    /**
     * Leaves everything to the Instrumentation it wraps, and after the launcher activity is
     * created shows the policy over it. Agreeing puts the wrapped one back.
     */
    private static class PolicyInstrumentation extends Instrumentation {
        /**
         * The original Instrumentation; every override passes its call here.
         */
        private final Instrumentation mBase;
        private final Object mThread;
        private final Field mField;

        PolicyInstrumentation(Instrumentation base, Object thread, Field field) {
            mBase = base;
            mThread = thread;
            mField = field;
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent)
                throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            // Creation is left to the original, so the policy check happens only after onCreate.
            return mBase.newActivity(cl, className, intent);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle) {
            // The original runs the activity's onCreate first, so the dialog is built on a fully
            // created activity.
            mBase.callActivityOnCreate(activity, icicle);
            // The flag is read on every launcher create until it is set; other activities are
            // never checked.
            if (isLauncher(activity) && !SharePrefUtils.getBooleanParam(activity, SP_NAME, KEY_AGREED, false)) {
                showPolicy(activity);
            }
        }

        @Override
        public void callActivityOnPostCreate(Activity activity, Bundle icicle) {
            // This and the remaining overrides forward unchanged to the original.
            mBase.callActivityOnPostCreate(activity, icicle);
        }

        @Override
        public void callActivityOnNewIntent(Activity activity, Intent intent) {
            mBase.callActivityOnNewIntent(activity, intent);
        }

        @Override
        public void callActivityOnStart(Activity activity) {
            mBase.callActivityOnStart(activity);
        }

        @Override
        public void callActivityOnRestart(Activity activity) {
            mBase.callActivityOnRestart(activity);
        }

        @Override
        public void callActivityOnResume(Activity activity) {
            mBase.callActivityOnResume(activity);
        }

        @Override
        public void callActivityOnPause(Activity activity) {
            mBase.callActivityOnPause(activity);
        }

        @Override
        public void callActivityOnUserLeaving(Activity activity) {
            mBase.callActivityOnUserLeaving(activity);
        }

        @Override
        public void callActivityOnStop(Activity activity) {
            mBase.callActivityOnStop(activity);
        }

        @Override
        public void callActivityOnDestroy(Activity activity) {
            mBase.callActivityOnDestroy(activity);
        }

        @Override
        public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
            mBase.callActivityOnSaveInstanceState(activity, outState);
        }

        @Override
        public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
            mBase.callActivityOnRestoreInstanceState(activity, savedInstanceState);
        }

        @Override
        public void finish(int resultCode, Bundle results) {
            mBase.finish(resultCode, results);
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                Intent intent, int requestCode, Bundle options) {
            return mBase.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                                Intent intent, int requestCode, Bundle options) {
            return mBase.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        private static boolean isLauncher(Activity activity) {
            // A package with no launch intent or no component means no activity counts as the
            // launcher.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            // Only an exact match of the activity's class name with the launch component's class
            // name passes.
            return launch != null && launch.getComponent() != null
                    && activity.getClass().getName().equals(launch.getComponent().getClassName());
        }

        private void showPolicy(final Activity activity) {
            Resources res = activity.getResources();
            String pkg = activity.getPackageName();
            // The layout and both button ids are looked up by name in the app's own package, so
            // the app must define activity_policy, policy_agree and policy_refuse.
            View view = LayoutInflater.from(activity).inflate(res.getIdentifier("activity_policy", "layout", pkg), null);
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            // A dialog that can't be cancelled ignores the back key and outside taps, so only the
            // two buttons close it.
            dialog.setCancelable(false);
            view.findViewById(res.getIdentifier("policy_agree", "id", pkg)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("privacy policy agreed");
                    // The flag is saved before unhooking, so a later launcher create skips the
                    // dialog even if unhook fails.
                    SharePrefUtils.setBooleanParam(activity, SP_NAME, KEY_AGREED, true);
                    dialog.dismiss();
                    // Once the original is restored, no later activity passes through this
                    // wrapper.
                    unhook();
                }
            });
            view.findViewById(res.getIdentifier("policy_refuse", "id", pkg)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("privacy policy refused");
                    dialog.dismiss();
                    // Finishing without saving the flag means the dialog returns on the next
                    // launch.
                    activity.finish();
                }
            });
            dialog.show();
        }

        private void unhook() {
            try {
                // Writes the original back into the same thread field that hookLaunchActivity
                // replaced.
                mField.set(mThread, mBase);
            } catch (IllegalAccessException e) {
                LogUtil.e("unhook fail: " + e);
            }
        }
    }
}
