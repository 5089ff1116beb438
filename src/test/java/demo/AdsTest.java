/*
 * Drives each ad type through FNSDK.invoke by name and checks the answer's status, message and
 * adSourceId, plus the dialogs, logs and events it leaves behind. Ad timing such as display length
 * and expiry is moved forward with idleFor and the AdService constants. The ad ids are static
 * fields in FNToolConfig, and some tests blank them to force a load failure, so they are reset
 * after every test.
 */
package demo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.ads.AdService;
import com.huawei.hms.ads.banner.BannerView;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;
import com.lanvelor.fnsdk.tool.huawei_adv.FNToolConfig;
import com.lanvelor.fnsdk.tool.huawei_adv.SplashActivity;
import com.telvevia.union.huawei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Without this, a blanked id would carry into later tests in the same run; the restored values
     * are the ones other tests expect back as adSourceId.
     */
    @After
    public void restoreAdIds() {
        FNToolConfig.AD_ID = "YOUR_AD_ID";
        FNToolConfig.AD_NATIVE_ID = "YOUR_AD_NATIVE_ID";
    }

    /**
     * Idles after the call so answers posted to the main thread arrive before the test asserts on
     * them.
     */
    private static GameRun.Answer invoke(String name) {
        GameRun.Answer answer = new GameRun.Answer();
        FNSDK.invoke(name, GameRun.param(), answer);
        GameRun.idle();
        return answer;
    }

    @Test
    public void splashActivityShowsItsAdThenCloses() {
        MainActivity activity = GameRun.launchWithSdk();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the exact intent MainActivity started, so whatever that
        // intent carries reaches it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        GameRun.idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logo_area).getVisibility());
        assertFalse(splash.isFinishing());

        // Once the ad's display time has elapsed, the activity finishes itself.
        GameRun.idleFor(AdService.SHOW_MILLIS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nativeAdShowsInItsDialogAndClosesIntoANewLoad() {
        GameRun.launchWithSdk();
        final List<String> events = new ArrayList<>();
        // The show call also broadcasts an event whose eventData is the JSON of the adSourceId.
        FNEventManager.getInstance().addObserver(new String[]{"fnadv_showNativeAD"},
                (code, msg, params) -> events.add(params.get("eventData")));

        GameRun.Answer shown = invoke("fnadv_showNativeAD");

        assertEquals(FNCode.SUCC, shown.status);
        assertEquals("YOUR_AD_NATIVE_ID", shown.get("adSourceId"));
        assertEquals(List.of("{\"adSourceId\":\"YOUR_AD_NATIVE_ID\"}"), events);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Native ad YOUR_AD_NATIVE_ID", ((TextView) dialog.findViewById(R.id.ad_title)).getText());
        assertEquals("关闭", ((Button) dialog.findViewById(R.id.ad_close_button)).getText());

        // Closing by call and closing by the dialog's button both hide it. The second show
        // succeeds because the reload started by the close finishes within invoke's idle.
        invoke("fnadv_closeNativeAD");
        assertFalse(dialog.isShowing());
        assertTrue(GameRun.logged("原生广告是否自动播放：false"));
        assertEquals(FNCode.SUCC, invoke("fnadv_showNativeAD").status);
        dialog.findViewById(R.id.ad_close_button).performClick();
        GameRun.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeAdAskedForWhileLoadingShowsOnceLoaded() {
        GameRun.launch();
        MainActivity.initFNSdk();
        GameRun.Answer shown = new GameRun.Answer();
        // The looper has not run yet, so no answer exists; the answer comes once the pending load
        // completes during the idle.
        FNSDK.invoke("fnadv_showNativeAD", null, shown);
        assertEquals(0, shown.count);

        GameRun.idle();
        assertEquals(FNCode.SUCC, shown.status);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdThatFailsToLoadAnswersTheErrorCode() {
        // An empty id makes the load fail with ERROR_INVALID_REQUEST, and that code is put into
        // the answer's message.
        FNToolConfig.AD_NATIVE_ID = "";
        GameRun.launchWithSdk();

        GameRun.Answer shown = invoke("fnadv_showNativeAD");

        assertEquals(FNCode.FAIL, shown.status);
        assertEquals("原生广告加载失败，code = " + AdService.ERROR_INVALID_REQUEST, shown.msg);
    }

    @Test
    public void bannerShowsAndClosesAndTheActivityDestroyReleasesIt() {
        // The controller is kept so the activity can be destroyed later, which must release the
        // banner; a null background is the sign of that.
        ActivityController<MainActivity> controller = GameRun.launchController();
        MainActivity.initFNSdk();
        GameRun.idle();

        GameRun.Answer shown = invoke("fnadv_showBannerAD");
        assertEquals(FNCode.SUCC, shown.status);
        assertEquals("YOUR_AD_BANNER_ID", shown.get("adSourceId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The banner is the first child of the content view's first child; a different layout
        // there breaks this cast.
        BannerView banner = (BannerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);

        invoke("fnadv_closeBannerAD");
        assertFalse(dialog.isShowing());

        controller.pause().stop().destroy();
        assertNull(banner.getBackground());
    }

    @Test
    public void interstitialAnswersWhenItOpens() {
        GameRun.launchWithSdk();

        GameRun.Answer shown = invoke("fnadv_showInterstitialAD");

        assertEquals(FNCode.SUCC, shown.status);
        assertEquals("YOUR_AD_INTERSTITIAL_ID", shown.get("adSourceId"));
        assertTrue(GameRun.logged("插屏广告：onAdOpened"));
    }

    @Test
    public void videoFailsBeforeItLoadsAndAnswersOnTheReward() {
        GameRun.launch();
        MainActivity.initFNSdk();
        // The load has not finished when this call arrives, so it fails; the idle inside invoke
        // then completes the load.
        assertEquals(FNCode.FAIL, invoke("fnadv_showVideoAD").status);

        GameRun.Answer shown = invoke("fnadv_showVideoAD");
        // A rewarded show only answers once the reward arrives, which happens after the display
        // time, not straight away.
        assertEquals(0, shown.count);
        GameRun.idleFor(AdService.SHOW_MILLIS);
        assertEquals(FNCode.SUCC, shown.status);
        assertEquals("YOUR_AD_ID", shown.get("adSourceId"));
        assertTrue(GameRun.logged("Huawei -> onRewardAdClosed"));
    }

    @Test
    public void videoThatExpiredOrFailsToShowAnswersFail() {
        MainActivity activity = GameRun.launchWithSdk();
        // Past EXPIRE_MILLIS the loaded ad counts as expired. After the activity is finished,
        // showing fails with the request-error code and hasLoadedVideo reports FAIL.
        GameRun.idleFor(AdService.EXPIRE_MILLIS);
        assertEquals(FNCode.FAIL, invoke("fnadv_showVideoAD").status);

        activity.finish();
        GameRun.Answer failed = invoke("fnadv_showVideoAD");
        assertEquals("视频播放失败，code = " + AdService.ERROR_INVALID_REQUEST, failed.msg);
        assertEquals(FNCode.FAIL, invoke("fnadv_hasLoadedVideo").status);
    }

    @Test
    public void hasLoadedVideoTellsReadyLoadingOrTheLoadError() {
        FNToolConfig.AD_ID = "";
        GameRun.launch();
        MainActivity.initFNSdk();
        GameRun.Answer loading = new GameRun.Answer();
        // Asked before the looper runs, the call gets the still-loading message straight away;
        // after the load fails, it gets the error code instead.
        FNSDK.invoke("fnadv_hasLoadedVideo", null, loading);
        assertEquals("视频正在加载中，请稍后", loading.msg);

        GameRun.idle();
        GameRun.Answer failed = invoke("fnadv_hasLoadedVideo");
        assertEquals(FNCode.FAIL, failed.status);
        assertEquals("视频已加载失败，错误信息：" + AdService.ERROR_INVALID_REQUEST, failed.msg);
    }
}
