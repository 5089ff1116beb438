/*
 * Hosts a LayaAir engine view as the single task-root activity, and runs a separate WebView that
 * loads a physics page and relays messages between that page and the game script. onCreate sets up
 * the window, builds the engine, shows a splash and starts the WebView. Each lifecycle callback
 * passes its event to FNSDK and, once isLoad is set, to the engine plugin. The static helpers
 * cover SDK init, COS credentials and uploads, file checks, deletion, path building and alert
 * dialogs. They reach the activity through JSBridge.mMainActivity, so they depend on onCreate
 * having assigned it. Page messages reach script through ExportJavaFunction.CallBackToJS on
 * m_Handler, and script sends data back through callWorkerPostMessage.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvelor.fnsdk.laya.sdk.FNSDKLaya;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import org.json.JSONObject;

import java.io.File;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

public class MainActivity extends Activity {

    public static final int AR_CHECK_UPDATE=1;

    /**
     * Main-thread handler shared by the static helpers. JavaScript bridge calls arrive on a
     * WebView background thread, so work for the engine or the WebView is posted here to run on
     * the UI thread.
     */
    public static Handler m_Handler= new Handler(Looper.getMainLooper());
    /**
     * Set by reloadWebView and cleared in onPageFinished.
     */
    private static Boolean isReLoadWebView = false; // 窗口是否是下载js进行窗口的reload了


    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * True only after initEngine has run. onResume, onPause and onDestroy check it before using
     * mPlugin, because onCreate can return early and leave mPlugin null.
     */
    boolean isLoad = false ;
    boolean isExit = false ;
    private final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // A second launch into an existing task finishes here, before any crash reporting, engine,
        // SDK or WebView setup. isLoad then stays false, so the later lifecycle calls skip the
        // plugin.
        if (!isTaskRoot()) { // 关闭当前Activity
            finish();
            return;
        }
        initBugly();

        // requestFeature has to come before any content view is set, and setContentView happens
        // inside initEngine, so this step must stay ahead of it; calling it afterwards throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideSystemUI();

        // 一些初始化，例如保存activity的引用
        JSBridge.mMainActivity = this;
        // Builds the engine and makes its view the content view. The splash dialog is shown on top
        // of it afterwards.
        initEngine();
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        initPhysicsView();

    }



    /**
     * Starts crash reporting with the application context; the false argument is the library's
     * debug flag.
     */
    void initBugly()
    {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy);

    }

    /**
     * 初始化引擎相关
     */
    public void initEngine() {
        // 创建引擎代理。
        mProxy = new RuntimeProxy(this);

        // 创建加载引擎插件
        mPlugin = new GameEngine(this);

        // 引擎初始化，设置ui运行时参数（mProxy和mPlugin之间的桥梁）
        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        mPlugin.game_plugin_set_option("localize", "false");
        mPlugin.game_plugin_set_option("gameUrl", "https://res.game-cdn.example/ball_tqwz/app_android_main.js?no_cache=1");


        // 初始化引擎。（mPlugin可以理解为就是一个ui容器）
        mPlugin.game_plugin_init(3);

        // 动态加载，获取引擎的view并且放进去！
        setContentView(mPlugin.game_plugin_get_view());

        // Set only after setContentView has installed the engine view.
        isLoad = true;
    }

    /**
     * Static, so it can be reached without an activity instance; onCreate assigns it.
     */
    public static SplashDialog mSplashDialog;

    /**
     * Passes JSBridge.mMainActivity as the activity, so it must not run before onCreate has set
     * that field. The callback only logs success or failure, and nothing is reported back to
     * script.
     */
    public static void initFNSdk() {
        Log.d("Main.ts", "FNSDKLaya开始初始化================");
        // 初始化
        FNParam initParam = new FNParam();
        initParam.putObj("activity", JSBridge.mMainActivity);

        // 初始化
        FNSDKLaya.init(initParam, new FNBack() {
            @Override
            public void onBack(int status, String msg, FNParam param) {
                if(FNCode.isSucc(status)) {
                    Log.d("Main.ts", "FNSDKLaya初始化成功================");
                }
                else {
                    Log.d("Main.ts", "FNSDKLaya初始化失败================");
                }
            }
        });
    }
    
    /**
     * Replaces the shared cosXmlService that postObject uses, so it has to run before any upload.
     * Example: "a,b,c,100,1900" gives id a, key b, token c, start 100 and expiry 1900. A string
     * with fewer than five comma-separated parts throws ArrayIndexOutOfBoundsException, a
     * non-numeric time throws NumberFormatException, and neither is caught here.
     */
    public static void getAuthorization(String tmpKey) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-guangzhou")
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        Log.d("Main.ts", "getAuthorization");
        // 格式：secretId,secretKey,sessionToken,startTime,expiredTime
        String[] parts = tmpKey.split(",");
        // 创建 CredentialProvider
        MySessionCredentialProvider credentialProvider = new MySessionCredentialProvider(parts[0],parts[1],parts[2],
                Long.parseLong(parts[3]),Long.parseLong(parts[4]));

        cosXmlService = new CosXmlSimpleService(JSBridge.mMainActivity, serviceConfig, credentialProvider);
    }

    /**
     * Stays null until getAuthorization runs; postObject hands it straight to a new
     * TransferManager.
     */
    public static CosXmlSimpleService cosXmlService;

    /**
     * Starts an asynchronous upload of localFilePath to the object key cosPath and returns at
     * once. The outcome only goes to the log and is never returned to the caller.
     */
    public static void postObject(String localFilePath, String cosPath) {

        Log.d("Main.ts", "postObjec11t" + localFilePath);
        Log.d("Main.ts", "postObject22" + cosPath);
        // Example: a 5 MB file is at or above the 2 MB threshold, so it is sent as five 1 MB
        // parts. A 1 MB file is below the threshold and goes up in a single simple request.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDivisionForUpload(2 * 1024 * 1024) // 大于等于2M时分片上传
                .setSliceSizeForUpload(1024 * 1024) // 分片大小为1M
                .setForceSimpleUpload(false) // 关闭强制简单上传
                .build();

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // The null upload ID starts a new upload instead of resuming an earlier one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload("examplebucket-1250000000", cosPath, localFilePath, null);

        // 设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {

            }
        });

        // 设置上传结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult)result;
                Log.d("Main.ts", "postObject33" + uploadResult);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The SDK reports a failure as either a client-side or a service-side exception,
                // and whichever one is non-null is printed.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }

        });

        // 设置任务状态回调, 可以查看任务过程
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });

    }

    /**
     * Returns the string "1" when the path exists as either a file or a directory, and "0"
     * otherwise, rather than a boolean.
     */
    public static String accessFile(String path)
    {
        Log.d("Main.ts_accessFile", path);
        if(new File(path).exists())
        {
            return "1";
        }
        else {
            return "0";
        }


    }

    /**
     * Catches and logs any exception from the recursive deleteFolder and returns nothing. Success
     * or failure appears only under the different log tags.
     */
    public static void DeleteFolder(String filePath)
    {
        try{
            Log.d("DeleteFolder_1111", filePath);
            boolean result= deleteFolder(new File(filePath));
            if(result)
            {
                Log.d("DeleteFolder_2222", filePath);
            }
            else
            {
                Log.d("DeleteFolder_3333", filePath);
            }
        } catch (Exception e){
            Log.d("Main.ts", "DeleteFolder ================  " + e);
        }

    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
     * first child that cannot be deleted and returns false, and children already removed stay
     * removed. A plain file skips the loop and is deleted directly, while a path that does not
     * exist gets false from delete.
     */
    public static boolean deleteFolder(File folder) {
        if (folder.isDirectory()) {
            String[] children = folder.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFolder(new File(folder, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return folder.delete();
    }

    /**
     * Joins relativePath onto the app's internal files directory as plain strings, so a leading
     * slash in relativePath produces a double slash.
     */
    public static String getInternalAbsolutePath(String relativePath)
    {
        return JSBridge.mMainActivity.getFilesDir().getAbsolutePath() + "/" + relativePath;
    }

    /**
     * Resolves against the root of shared external storage, not the app-specific directory that
     * getExternalFilesPath uses.
     */
    public static String getExternalAbsolutePath(String relativePath)
    {
        Log.d("Main.ts_getExt", relativePath);
        String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String absolutePath = externalStorageDir + "/" + relativePath;
        Log.d("Main.ts_getExt", absolutePath);
        return absolutePath;
    }

    /**
     * When getExternalFilesDir returns null, for example when shared storage is not mounted, the
     * result is an empty path and not a usable location, so callers should check for it.
     */
    public static String getExternalFilesPath(String relativePath) {


        Log.d("Main.ts_getExtx", relativePath);

        String absolutePath = "";
        File appSpecificDir = JSBridge.mMainActivity.getExternalFilesDir(null);
        if (appSpecificDir != null) {
            absolutePath = appSpecificDir.getAbsolutePath() + "/" + relativePath;
        }

        Log.d("Main.ts_getExtx", absolutePath);
        return absolutePath;
    }

    // 检测网络环境
	public boolean isOpenNetwork(final Context context) {
		// If the engine config turns network checking off, the device counts as online without
		// asking ConnectivityManager.
		if (config.GetInstance().m_bCheckNetwork == false) return true;

		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// With no active network the call returns null and the method falls through to false.
		// Otherwise the network must be both available and connected.
		if (null != connManager.getActiveNetworkInfo()) {
			if (connManager.getActiveNetworkInfo().isAvailable()
					&& connManager.getActiveNetworkInfo().isConnected()) {
				return true;
			}
		}
		return false;
	}
    // 设置网络
    public void settingNetwork(final Context context, final int requestCode) {

        // Offers to open the wireless settings screen and starts it with requestCode, so the
        // result comes back through onActivityResult; choosing No finishes the activity. Both
        // buttons cast context to Activity, so context must be one.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    String sdkVersion = Build.VERSION.SDK;
                    Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Above API 10 the public
                    // settings action is used; on API 10 or lower the settings component is named
                    // by class.
                    if (Integer.valueOf(sdkVersion).intValue() > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(
                                Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lays content out behind the status and navigation bars and hides both bars. The non-sticky
     * immersive flag lets a swipe bring the bars back until these flags are set again. On API 28
     * and later the window may also extend into a display cutout along the short edges.
     */
    private void hideSystemUI() {
        // Set the IMMERSIVE flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN// hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * This override and the lifecycle overrides below it call the framework method first and then
     * pass the same event to FNSDK.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FNSDK.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FNSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FNSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FNSDK.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();


        FNSDK.onResume();
        if(isLoad)
        {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FNSDK.onPause();
        if(isLoad)
            mPlugin.game_plugin_onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        FNSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FNSDK.onDestroy();
        // The engine is torn down first, then the physics WebView. The view is destroyed and its
        // field set to null, so reloadWebView and callWorkerPostMessage do nothing afterwards.
        if(isLoad)
            mPlugin.game_plugin_onDestory();
        if(physicsWebView != null) {
            physicsWebView.destroy();
            physicsWebView = null;
        }
    }

    /**
     * These optional callbacks reach FNSDK only when it reports support for the named method.
     * Their arguments are packed into an FNParam under fixed keys.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(FNSDK.isSupport("onRequestPermissionsResult")) {
            FNParam params = new FNParam();
            params.putObj("requestCode", requestCode);
            params.putObj("permissions", permissions);
            params.putObj("grantResults", grantResults);

            FNSDK.invoke("onRequestPermissionsResult", params);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(FNSDK.isSupport("onSaveInstanceState")) {
            FNParam params = new FNParam();
            params.putObj("bundle", outState);

            FNSDK.invoke("onSaveInstanceState", params);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(FNSDK.isSupport("onRestoreInstanceState")) {
            FNParam params = new FNParam();
            params.putObj("bundle", savedInstanceState);

            FNSDK.invoke("onRestoreInstanceState", params);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(FNSDK.isSupport("onConfigurationChanged")) {
            FNParam params = new FNParam();
            params.putObj("configuration", newConfig);

            FNSDK.invoke("onConfigurationChanged", params);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(FNSDK.isSupport("onAttachedToWindow")) {
            FNSDK.invoke("onAttachedToWindow");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(FNSDK.isSupport("onWindowFocusChanged")) {
            FNParam params = new FNParam();
            params.putObj("hasFocus", hasFocus);

            FNSDK.invoke("onWindowFocusChanged", params);
        }
    }

    @Override
    public void onBackPressed() {
        // The default super implementation finishes the activity, and that happens before FNSDK is
        // told about the back press.
        super.onBackPressed();

        if(FNSDK.isSupport("onBackPressed")) {
            FNSDK.invoke("onBackPressed");
        }
    }

    // 弹一个确认对话框
    public static void showAlertDialog(String title, String message, String okMsg, String cancelMsg) {

        // Dialogs have to be built on the UI thread. A call from any other thread is reposted to
        // the main looper; a call already on it runs immediately.
        if(Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Log.d("Main.ts", "onLayaInitError showAlertDialog 11================  ");
            // 不在主线程
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 在主线程中执行
                    showAlertDialogInternal(title, message, okMsg, cancelMsg);
                }
            });
        } else {
            Log.d("Main.ts", "onLayaInitError showAlertDialog 22================  ");
            showAlertDialogInternal(title, message, okMsg, cancelMsg);
        }
    }
    /**
     * cancelMsg labels the positive button and okMsg labels the negative one. Pressing okMsg runs
     * onXiuFu() in script. Pressing cancelMsg runs onXiuFuClose() only when the label ends with
     * 退出; otherwise it just closes the dialog. The builder needs JSBridge.mMainActivity, and any
     * exception from building or showing is logged, not rethrown.
     */
    private static void showAlertDialogInternal(final String title, final String message, final String okMsg, final String cancelMsg) {

        try {
            Log.d("Main.ts", "onLayaInitError showAlertDialog 33================  ");
            new AlertDialog.Builder(JSBridge.mMainActivity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(cancelMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //  取消(点击、滑动)
                            Log.d("Main.ts", "onLayaInitError showAlertDialog ok================  ");
                            // Example: a label such as "确认退出" triggers the call, while "取消" does
                            // not.
                            if(cancelMsg.endsWith("退出"))
                            {
                                ConchJNI.RunJS("onXiuFuClose()");
                            }
                        }
                    })
                    .setNegativeButton(okMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 确定
                            Log.d("Main.ts", "onLayaInitError showAlertDialog cancel=============  ");
                            ConchJNI.RunJS("onXiuFu()");

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert) // 设置一个警告图标
                    .show(); // 显示对话框
                }
           catch (Exception e) {
               Log.d("Main.ts", "onLayaInitError showAlertDialog  44================  " + e);
           }

    }

    /**
     * Static, so the static helpers can reach it. initPhysicsView creates it and onDestroy sets it
     * back to null.
     */
    private static WebView physicsWebView = null;
    /**
     * JavaScript has to be enabled for the page to run and for physicsBridge to be callable. The
     * bridge and both clients are registered before loadUrl, so the first page load already sees
     * them. The current time in the query string gives every launch a different URL.
     */
    private void initPhysicsView() {
        Log.d("WebView", "新物理 initPhysicsView: ");

        // 创建新的 WebView 实例
        physicsWebView = new WebView(this);

        // 配置 WebView 设置
        WebSettings webSettings = physicsWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // 把网页的控制台输出写入日志
        physicsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("WebViewLog", consoleMessage.message() + " at line " + consoleMessage.lineNumber());
                // Returning true marks the console message as handled, so the WebView does not
                // also send it to its default logging.
                return true;
            }
        });

        // 添加 JavaScript 接口
        physicsWebView.addJavascriptInterface(new physicsBridge(), "physicsBridge");

        // 设置 WebView 加载结束的回调
        setPhysicsWebViewLoadBack();

        // 加载目标 URL

        String physicsUrl = "https://res.game-cdn.example/ball_tqwz/workerhtml/physics.html?time=" + System.currentTimeMillis();
        physicsWebView.loadUrl(physicsUrl);

        Log.d("WebView", "新物理 initPhysicsView: ----");
    }

    public class physicsBridge {
        @JavascriptInterface
        public void postMessage(String message) {
            // 把来自网页的消息转给游戏
            appWorkerMessage(message);
        }
    }


    private void setPhysicsWebViewLoadBack() {
        physicsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("WebView", "开始加载: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WebView", "加载完成: " + url);
                // Only a reload started through reloadWebView is reported to script. The flag is
                // cleared before the callback, so a later ordinary page load does not report
                // again.
                if(isReLoadWebView)
                {
                    isReLoadWebView = false;
                    setIsReLoadWebViewCallBack();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load failures are only logged and are not passed on to script.
                Log.e("WebView", "加载失败: " + failingUrl + ", 错误: " + description);
            }
        });
    }

    /**
     * While the view exists, this marks the reload so onPageFinished answers script with
     * "reloadWebView" and "1". With no view it does nothing, and script gets no answer.
     */
    public static void reloadWebView()
    {
        if(physicsWebView != null) {
            isReLoadWebView = true;
            physicsWebView.reload();
        }
    }

    /**
     * Posted through m_Handler so the engine callback runs on the main thread.
     */
    public static void setIsReLoadWebViewCallBack()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(MainActivity.class, "reloadWebView", "1");
            }
        });
    }

    /**
     * Passes the page's message string to script unchanged under the name appWorkerMessage.
     * m_Handler runs posted tasks in order, so messages keep the order in which they arrived.
     */
    public static void appWorkerMessage(String data)
    {
        Log.d("WebView", "appWorkerMessage: ");
        // 在主线程中处理消息
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(MainActivity.class, "appWorkerMessage", data);
            }
        });
    }

    /**
     * JSONObject.quote turns data into a quoted, escaped JS string literal, so quotes or newlines
     * in data cannot break the call. Does nothing once the activity has destroyed the physics view.
     */
    public static void callWorkerPostMessage(String data)
    {
        // evaluateJavascript has to run on the UI thread, so the call is posted. The null check
        // sits inside the task, so a view destroyed between posting and running is skipped.
        m_Handler.post(() -> {
            String jsCode = "javascript:workerOnMessage(" + JSONObject.quote(data) + ")";
            if(physicsWebView != null)
                physicsWebView.evaluateJavascript(jsCode, null);
        });
    }

}
