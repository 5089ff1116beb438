/*
 * Tests the privacy step on launch. A first launch shows a policy dialog over MainActivity with
 * agree and refuse buttons. Agree stores a boolean in shared preferences, after which a later
 * launch shows the SplashDialog instead. Refuse finishes the activity and stores nothing.
 */
package demo;

import android.app.Dialog;
import android.content.ContextWrapper;

import com.lanvelor.fnsdk.core.util.SharePrefUtils;
import com.telvevia.union.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * Reads the stored agreement flag, which is false when it was never written.
     */
    private static boolean agreed() {
        return SharePrefUtils.getBooleanParam(RuntimeEnvironment.getApplication(), "fn_sp_permission", "fn_has_show_per_dialog", false);
    }

    @Test
    public void firstLaunchShowsThePolicyOverTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();

        assertTrue(policy.isShowing());
        // The dialog's context wraps the activity itself, so the policy sits over the game's
        // window.
        assertSame(activity, ((ContextWrapper) policy.getContext()).getBaseContext());
        assertNotNull(policy.findViewById(R.id.policy_agree));
        assertNotNull(policy.findViewById(R.id.policy_refuse));
        assertFalse(agreed());
    }

    @Test
    public void agreeStoresTheFlagAndLaterLaunchesShowNoPolicy() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        policy.findViewById(R.id.policy_agree).performClick();

        assertFalse(policy.isShowing());
        assertTrue(agreed());

        // The flag stored a moment ago persists within this test, so the second launch skips the
        // policy and the splash becomes the latest dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog);
    }

    @Test
    public void refuseClosesTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_refuse).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(agreed());
    }
}
