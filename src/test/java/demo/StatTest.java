package demo;

import com.huawei.hms.jos.games.Games;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.gravity.android.GravityEngineSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatTest {

    @Before
    public void clearTracked() {
        // calls is static and outlives a test, so stale entries could otherwise satisfy this
        // test's contains checks.
        GravityEngineSDK.calls.clear();
    }

    @After
    public void signOut() {
        Games.signIn(null);
    }

    private static GameRun.Answer logCustomEvent() {
        GameRun.Answer answer = new GameRun.Answer();
        FNSDK.invoke("gravityEngineStat_logCustomEvent", GameRun.param("eventName", "buy", "item", "sword"), answer);
        GameRun.idle();
        return answer;
    }

    @Test
    public void customEventIsTrackedAfterLoginOnly() {
        GameRun.launchWithSdk();
        assertEquals(FNCode.FAIL, logCustomEvent().status);

        PlatformTest.login("p-7", "Bob", true, true);
        // The client id comes from the login, while the nickname is empty although the login named
        // Bob.
        assertTrue(GravityEngineSDK.calls.contains(
                "initialize {\"access_token\":\"YOUR_ACCESS_TOKEN\",\"client_id\":\"p-7\",\"nickname\":\"\",\"channel\":\"huawei_dj\"}"));
        assertTrue(GravityEngineSDK.calls.contains(
                "enableAutoTrack [APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK]"));

        assertEquals(FNCode.SUCC, logCustomEvent().status);
        // eventName becomes the event name and the remaining pair, item=sword, becomes its
        // properties.
        assertTrue(GravityEngineSDK.calls.contains("track buy {\"item\":\"sword\"}"));
    }

    private static void notifyShown(String event, String eventData) {
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventName", event);
        params.put("eventState", "1");
        params.put("eventData", eventData);
        // Announces the ad-shown event as if the ad SDK had reported it, with eventState 1.
        FNEventManager.getInstance().notifyAll(event, params);
    }

    @Test
    public void adShowsAreTrackedWithTheirKindSourceAndEcpm() {
        GameRun.launchWithSdk();
        notifyShown("fnadv_showVideoAD", "{\"adSourceId\":\"v0\",\"ecpm\":\"9\"}");
        // A video show maps to adType reward, and before login it is only logged as skipped.
        assertTrue(GameRun.logged("logAdEvent skipped, sdk not started: adType=reward"));
        PlatformTest.login("p-8", "Eve", true, true);

        FNSDK.invoke("fnadv_showNativeAD", null, new GameRun.Answer());
        GameRun.idle();
        notifyShown("fnadv_showVideoAD", "{\"adSourceId\":\"v1\",\"ecpm\":\"35\"}");
        notifyShown("fnadv_showBannerAD", "{\"adSourceId\":\"b1\",\"ecpm\":\"1.5\"}");
        notifyShown("fnadv_showInterstitialAD", "{\"ecpm\":\"12\"}");

        assertTrue(GravityEngineSDK.calls.contains("trackAdShowEvent native YOUR_AD_NATIVE_ID 0"));
        assertTrue(GravityEngineSDK.calls.contains("trackAdShowEvent reward v1 35"));
        // An ecpm of "1.5" is recorded as 0, and the missing adSourceId below as an empty string,
        // hence the double space.
        assertTrue(GravityEngineSDK.calls.contains("trackAdShowEvent banner b1 0"));
        assertTrue(GravityEngineSDK.calls.contains("trackAdShowEvent interstitial  12"));
    }
}
