/*
 * Launches MainActivity once and checks what startup leaves behind: a log line and the Bugly app
 * id, a fullscreen window, the engine view's config text, the showing splash, and a configured,
 * unattached physics WebView. It then hides the splash through the JS bridge.
 */
package demo;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads MainActivity's physicsWebView field by reflection; null is passed to get because the
     * field is static.
     */
    static WebView physicsWebView() throws Exception {
        Field field = MainActivity.class.getDeclaredField("physicsWebView");
        field.setAccessible(true);
        return (WebView) field.get(null);
    }

    @Test
    public void startShowsTheEngineUnderTheSplashAndLoadsThePhysicsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(GameRun.logged("处理agconnect-services.json文件"));
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The content frame's first child is taken as the engine view, a TextView whose text
        // carries the game settings.
        TextView engineView = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(engineView.getText().toString().contains(
                "localize=false, gameUrl=https://res.game-cdn.example/ball_tqwz/app_android_main.js?no_cache=1"));
        assertTrue(MainActivity.mSplashDialog.isShowing());

        WebView physics = physicsWebView();
        assertTrue(shadowOf(physics).getLastLoadedUrl().startsWith(
                "https://res.game-cdn.example/ball_tqwz/workerhtml/physics.html?time="));
        assertTrue(physics.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(physics).getJavascriptInterface("physicsBridge"));
        // No parent: the physics WebView is not placed in any view tree.
        assertNull(physics.getParent());

        JSBridge.hideSplash();
        // The looper is drained before the check, so any work hideSplash posted to the main looper
        // has run.
        GameRun.idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }
}
