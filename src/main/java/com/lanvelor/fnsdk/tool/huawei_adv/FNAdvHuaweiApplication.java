/*
 * Extends the privacy-policy application class. Right after the parent attaches the base context,
 * it tries to install MultiDex by reflection, and the app starts whether or not this succeeds.
 */
package com.lanvelor.fnsdk.tool.huawei_adv;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.RefUtil;
import com.lanvelor.fnsdk.tool.privacy_policy.FNApplication;

public class FNAdvHuaweiApplication extends FNApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        installMultiDex();
    }

    // Installs MultiDex via reflection when the support library is present.
    private void installMultiDex() {
        try {
            Class<?> cls = Class.forName("android.support.multidex.MultiDex");
            RefUtil.invokeStatic(cls, "install", new Class[]{Context.class}, new Object[]{this});
            LogUtil.log("==MultiDex install==");
        } catch (Throwable th) {
            LogUtil.i("MultiDex install fail");
        }
    }
}
