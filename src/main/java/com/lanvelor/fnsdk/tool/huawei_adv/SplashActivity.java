package com.lanvelor.fnsdk.tool.huawei_adv;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AudioFocusType;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.lanvelor.fnsdk.core.LogUtil;

/**
 * This activity loads and displays a splash ad.
 */
public class SplashActivity extends Activity {

    // Logo area, made visible once the ad is shown.
    private ViewGroup rootLayout;

    // Used to display the application icon.
    private ImageView logoImageView;

    // Used to display the application name.
    private TextView appNameTextView;

    // Timeout interval in milliseconds for displaying advertisements.
    private static final int AD_TIMEOUT = 10000;

    // Message sent when an advertisement times out.
    private static final int MSG_AD_TIMEOUT = 1001;

    // Whether the page has been stopped or closed, so that jump() finishes only once.
    private boolean hasPaused = false;

    /**
     * Reloads left after a failure: with 10, the ad is requested at most 11 times (1 initial + 10
     * retries).
     */
    private int retryCount = 10;

    // Whether the ad has been shown.
    private boolean isShowed = false;

    /**
     * Call back when the handler processes the send message.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        // Callback method used for processing messages.
        @Override
        public boolean handleMessage(Message msg) {
            // The timeout closes the page only while the window has focus; otherwise it is
            // scheduled again.
            if (hasWindowFocus()) {
                jump();
            } else {
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name at runtime, so the layout and ids come from the host
        // app's package rather than this module's R class.
        setContentView(getId("activity_splash","layout"));

        initView();
        loadAd();
    }

    /**
     * Initialize the logo containers.
     */
    private void initView() {
        // Logo area shown when the ad is displayed.
        rootLayout = findViewById(getId("logo_area"));

        // Application icon view.
        logoImageView = findViewById(getId("logo_imageview"));

        // Application name view.
        appNameTextView = findViewById(getId("app_name_textview"));

        // Both lookups return null if the package info cannot be read, and the views then keep
        // their layout defaults.
        if(getAppIcon() != null) {
            logoImageView.setBackground(getAppIcon());
        }
        if(getAppName() != null) {
            appNameTextView.setText(getAppName());
        }
    }

    private Drawable getAppIcon() {
        PackageManager pm = getPackageManager();
        Drawable icon = null;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), 0);
            icon = pm.getApplicationIcon(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    private String getAppName() {
        PackageManager pm = getPackageManager();
        String appName = null;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Close the splash page, at most once until the page is restarted.
     */
    private void jump() {
        // finish() is called at most once; onStop also sets this flag, so a timeout or load
        // failure after the page stops does nothing.
        if (!hasPaused) {
            hasPaused = true;
            finish();
        }
    }

    /**
     * Clear the timeout message, set the page stopped indication, and call the parent class stop.
     */
    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Blocks jump() while the page is in the background; onRestart clears the flag so the page
        // closes when the user returns.
        hasPaused = true;
        super.onStop();
    }

    /**
     * Restore the restart status and call jump().
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the flag first is required, otherwise jump() would be ignored and the splash
        // page would stay open after returning.
        hasPaused = false;
        jump();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Load the splash ad and start the timeout.
     */
    private void loadAd() {

        AdParam adParam = new AdParam.Builder().build();

        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Call this method when an ad is successfully loaded.
                LogUtil.i("开屏广告 -> onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Call this method when an ad fails to be loaded.
                LogUtil.i("开屏广告 -> onAdFailedToLoad, errorCode: " + errorCode);
                // Post-decrement: the check uses the old value, so 10 allows retries at 10..1 and
                // the 11th failure closes the page.
                if(retryCount-- > 0){
                    LogUtil.i("重试开屏广告");
                    // Each retry registers new listeners and restarts the full 10-second timeout,
                    // so the timeout counts from the latest attempt.
                    loadAd();
                }else{
                    LogUtil.i("重试次数用完，关闭开屏广告");
                    jump();
                }
            }

            @Override
            public void onAdDismissed() {
                // Call this method when the ad display is complete.
                LogUtil.i("开屏广告展示完毕，跳转至APP主界面");
                // A dismissal closes the page only if an ad was actually shown or no retries
                // remain, so a dismissal during retries does not cut them short.
                if(isShowed || retryCount <= 0){
                    jump();
                }
            }
        };

        // The ad is requested for the landscape orientation forced here, not the current
        // configuration, which may still hold the previous orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int screenOrientation = getRequestedOrientation();

        // Obtain the ad view.
        SplashView splashView = findViewById(getId("splash_ad_view"));
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                // Call this method when an ad begins to be displayed.
                LogUtil.i("开屏广告 -> onAdShowed");
                isShowed = true;
                rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {
                // Call this method when an ad is clicked.
                LogUtil.i("开屏广告 -> onAdClick");
            }
        });

        splashView.setAudioFocusType(AudioFocusType.NOT_GAIN_AUDIO_FOCUS_WHEN_MUTE);
        splashView.load(FNToolConfig.AD_SPLASH_ID, screenOrientation, adParam, loadListener);

        // Clearing any pending timeout first keeps at most one timeout queued across retries.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private int getId(String name, String type){
        // Returns 0 when no resource with that name and type exists in the package.
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private int getId(String name){
        return getId(name, "id");
    }

    /**
     * KEYCODE_BACK moves the task to the back instead of closing the splash page; other keys use the default handling.
     * @param keyCode keyCode
     * @param event event
     * @see android.app.Activity#onKeyDown(int, KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed so the ad page cannot be skipped with the back key; the task moves
            // to the background instead.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
