/*
 * Boots the app under Robolectric and prints, without asserting, its log and the view trees of the
 * activity and of each dialog still showing. The physics WebView's page callbacks are fired by
 * hand after the main looper is drained and before anything is printed.
 */
package demo;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host (mvn test -Dtest=Start): the Application named in
 * the manifest, then MainActivity; prints the app's log, the activity's views and each dialog
 * showing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Lines logged before this body runs, such as during application startup, are only in
        // ShadowLog's buffer, so they are echoed here before the stream takes over.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so posted answers have been
        // delivered before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();

        // The host's WebView loads the physics page.
        Field physics = MainActivity.class.getDeclaredField("physicsWebView");
        physics.setAccessible(true);
        WebView webView = (WebView) physics.get(null);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Robolectric's WebView neither loads pages nor calls its client, so the start and finish
        // callbacks are driven here with the last requested URL.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);

        System.out.println("== MainActivity");
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Shown dialogs include ones since dismissed; only those still up are printed.
            if (dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "");
            }
        }
    }

    /**
     * Prints one line per view, depth first, indenting each level by two more spaces; a line reads
     * like: TextView #title "Hello" (hidden).
     */
    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
