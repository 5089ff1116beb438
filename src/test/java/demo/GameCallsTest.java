/*
 * Tests the static MainActivity methods the game calls: file helpers, a repair dialog that runs
 * script through ConchJNI, the physics WebView bridge that reports through ExportJavaFunction, and
 * the network check with its settings dialog. ConchJNI.runJSCalls and ExportJavaFunction.callBacks
 * are static lists holding what was sent to the game. They are cleared before each launch so
 * earlier tests do not leak entries into them.
 */
package demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private MainActivity activity;

    @Before
    public void launch() {
        ConchJNI.runJSCalls.clear();
        ExportJavaFunction.callBacks.clear();
        activity = GameRun.launch();
    }

    @Test
    public void fileHelpersTellPathsAndDeleteWholeFolders() throws Exception {
        File root = new File(activity.getFilesDir(), "res");
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/c.json").createNewFile();
        new File(root, "d.png").createNewFile();

        // accessFile answers the strings "1" or "0", not a boolean.
        assertEquals("1", MainActivity.accessFile(new File(root, "a/b/c.json").getPath()));
        // Removes the nested folder a/b, its file and the top file, so the root is gone
        // afterwards.
        MainActivity.DeleteFolder(root.getPath());
        assertFalse(root.exists());
        assertEquals("0", MainActivity.accessFile(root.getPath()));

        // Each path helper joins its root to the relative path with a single "/".
        assertEquals(activity.getFilesDir().getAbsolutePath() + "/res/x", MainActivity.getInternalAbsolutePath("res/x"));
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/res/x", MainActivity.getExternalAbsolutePath("res/x"));
        assertEquals(activity.getExternalFilesDir(null).getAbsolutePath() + "/res/x", MainActivity.getExternalFilesPath("res/x"));
    }

    @Test
    public void repairDialogButtonsCallTheGameFromAnyThread() throws Exception {
        MainActivity.showAlertDialog("修复", "资源损坏", "修复", "退出");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Called from a thread other than main, the dialog appears only after the main looper
        // runs. The thread is therefore joined and the looper idled before the new dialog is
        // fetched.
        Thread engine = new Thread(() -> MainActivity.showAlertDialog("修复", "资源损坏", "修复", "取消"));
        engine.start();
        engine.join();
        GameRun.idle();
        AlertDialog fromEngine = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(fromEngine != dialog && fromEngine.isShowing());
        fromEngine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();

        // Across the three clicks, exactly these two script calls reach the game, in this order.
        assertEquals(java.util.List.of("onXiuFu()", "onXiuFuClose()"), ConchJNI.runJSCalls);
    }

    @Test
    public void physicsBridgePassesMessagesBothWaysAndReportsReloads() throws Exception {
        WebView physics = StartTest.physicsWebView();
        String url = shadowOf(physics).getLastLoadedUrl();
        // Marks the page loaded; without this the bridge calls below are not checked against a
        // ready page.
        shadowOf(physics).getWebViewClient().onPageFinished(physics, url);

        ((MainActivity.physicsBridge) shadowOf(physics).getJavascriptInterface("physicsBridge")).postMessage("{\"step\":1}");
        // Quotes in the message are escaped into a JS string literal: say "hi" becomes "say
        // \"hi\"" inside workerOnMessage(...).
        MainActivity.callWorkerPostMessage("say \"hi\"");
        MainActivity.reloadWebView();
        GameRun.idle();
        assertEquals("javascript:workerOnMessage(\"say \\\"hi\\\"\")", shadowOf(physics).getLastEvaluatedJavascript());
        assertEquals(1, shadowOf(physics).getReloadInvocations());
        assertEquals(java.util.List.of("MainActivity.appWorkerMessage({\"step\":1})"), ExportJavaFunction.callBacks);

        // The first page finish sent no reload report, but this second one reports
        // reloadWebView(1) as the second callback.
        shadowOf(physics).getWebViewClient().onPageFinished(physics, url);
        GameRun.idle();
        assertEquals("MainActivity.reloadWebView(1)", ExportJavaFunction.callBacks.get(1));
    }

    @Test
    public void networkCheckFollowsTheConnectionAndItsDialogOpensSettingsOrCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected, the check passes; with no active network it fails; with m_bCheckNetwork off
        // it passes regardless. The flag is put back because config is a shared singleton.
        assertTrue(activity.isOpenNetwork(activity));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(activity.isOpenNetwork(activity));
        config.GetInstance().m_bCheckNetwork = false;
        assertTrue(activity.isOpenNetwork(activity));
        config.GetInstance().m_bCheckNetwork = true;

        // The positive button opens wireless settings for a result under the given request code,
        // and the negative button finishes the activity.
        activity.settingNetwork(activity, MainActivity.AR_CHECK_UPDATE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        activity.settingNetwork(activity, MainActivity.AR_CHECK_UPDATE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameRun.idle();
        assertTrue(activity.isFinishing());
    }
}
