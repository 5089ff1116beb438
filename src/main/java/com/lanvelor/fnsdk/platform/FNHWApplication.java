/*
 * Sets up Huawei Mobile Services for the app process and keeps a process-wide list of live
 * activities. Android calls attachBaseContext before onCreate, so the AppGallery Connect config
 * overlay is registered before onCreate hands the application to HuaweiMobileServicesUtil. The
 * lifecycle callback adds each activity when it is created and removes it when it is destroyed,
 * which lets finishAllActivity close every activity still in the list.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.lanvelor.fnsdk.core.FNSDKLIbApplication;
import com.lanvelor.fnsdk.core.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FNHWApplication extends FNSDKLIbApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //1、监听Activity生命周期
        registerActivityLifecycleCallbacks(mCallbacks);
        //2、初始化sdk
        HuaweiMobileServicesUtil.setApplication(this);
    }

    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
        //1、设置json文件
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context);
        // The stream is lazy: get runs only when the config is first read, and it returns null
        // instead of throwing if agconnect-services.json cannot be opened from assets.
        config.overlayWith(new LazyInputStream(context) {
            @Override
            public InputStream get(Context context) {
                try {
                    LogUtil.i("处理agconnect-services.json文件");
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                    return null;
                }
            }
        });
    }

    private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Pause and stop leave the entry in place, and only onActivityDestroyed removes it, so
            // the list holds every activity created after registration and not yet destroyed.
            mArrayList.add(activity);
            LogUtil.i("添加一个activity" + activity.getLocalClassName() + mArrayList.size());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtil.i("删除一个activity" + activity.getLocalClassName());
            mArrayList.remove(activity);
        }
    };

    /**
     * Static, so one list is shared by every instance of this class and by finishAllActivity.
     */
    static ArrayList<Activity> mArrayList = new ArrayList<>();

    /**
     * finish only asks each activity to close; entries leave the list later through
     * onActivityDestroyed, not inside this loop.
     */
    static void finishAllActivity() {
        if (mArrayList != null && mArrayList.size() > 0) {
            for (Activity activity : mArrayList) {
                activity.finish();
            }
        }
    }
}
