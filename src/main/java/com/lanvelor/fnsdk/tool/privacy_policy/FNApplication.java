/*
 * Chooses how the privacy policy is shown before the user agrees. If the preference flag is unset,
 * it defers to the platform splash activity when that class exists and otherwise installs the
 * launch-activity hook.
 */
package com.lanvelor.fnsdk.tool.privacy_policy;

import android.content.Context;

import com.lanvelor.fnsdk.core.util.SharePrefUtils;
import com.lanvelor.fnsdk.platform.FNHWApplication;

public class FNApplication extends FNHWApplication {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        // The flag defaults to false, so a fresh install or cleared preferences enters this
        // branch.
        if (!SharePrefUtils.getBooleanParam(context, "fn_sp_permission", "fn_has_show_per_dialog", false)){  // 未同意过
            if(isClassExists("com.lanvelor.fnsdk.platform.FNSplashActivity")){
                // 使用飞鱼启动页
                return;
            }

            // 使用HOOK，显示自定义政策
            HookUtil.hookLaunchActivity(context);
        }
    }

    /**
     * Only ClassNotFoundException is caught, so other class-loading errors still propagate.
     */
    private boolean isClassExists(String templateClassName){
        try {
            Class.forName(templateClassName);
            return true;
        }catch (ClassNotFoundException ignored) {
            return false;
        }
    }


}
