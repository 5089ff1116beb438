/*
 * Launches MainActivity under Robolectric the way the host does: it builds the activity, clicks
 * agree on the privacy dialog, and optionally starts the SDK. It then drives the main looper so
 * work posted to the main thread runs. Answer records each SDK callback so tests can assert after
 * the looper has run, and logged searches the shared ShadowLog buffer.
 */
package demo;

import android.os.Looper;

import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;
import com.telvevia.union.huawei.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: launches the game as its host does, past the privacy policy, and keeps what an
 * SDK call answers.
 */
final class GameRun {

    private GameRun() {
    }

    static ActivityController<MainActivity> launchController() {
        // Relies on the privacy dialog being the latest dialog, which holds on a first launch.
        // After an agreement already stored in the same test, the latest dialog is the splash, so
        // the lookup returns null and the click throws.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_agree).performClick();
        idle();
        return controller;
    }

    static MainActivity launch() {
        return launchController().get();
    }

    /**
     * initFNSdk is only called after the policy is agreed. The idle lets its queued work finish,
     * such as the rewarded ad load that FNSDKTest sees logged.
     */
    static MainActivity launchWithSdk() {
        MainActivity activity = launch();
        MainActivity.initFNSdk();
        idle();
        return activity;
    }

    /**
     * Runs every queued task that is already due without moving the clock; idleFor also advances
     * the clock so delayed tasks run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Matches substrings across every line logged so far, so "slice 4" would also match a "slice
     * 40" line.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arguments are key/value pairs: param("forum_id", "77") gives one entry, no arguments give an
     * empty param, and an odd count throws at keyValues[i + 1].
     */
    static FNParam param(String... keyValues) {
        FNParam param = new FNParam();
        for (int i = 0; i < keyValues.length; i += 2) {
            param.putObj(keyValues[i], keyValues[i + 1]);
        }
        return param;
    }

    /**
     * The last answer a call gave, and how many it gave.
     */
    static class Answer implements FNBack {
        /**
         * Stays 0 while no answer has arrived, and status keeps -1 in that case.
         */
        int count;
        int status = -1;
        String msg;
        FNParam param;

        @Override
        public void onBack(int status, String msg, FNParam param) {
            count++;
            this.status = status;
            this.msg = msg;
            this.param = param;
        }

        /**
         * Throws NullPointerException if there has been no answer yet or the answer carried a null
         * param.
         */
        Object get(String key) {
            return param.getObj(key);
        }
    }
}
