/*
 * Tests the SDK core. Game init sets up the platform adapter and each tool adapter, and isSupport
 * reports which call names exist. invoke sends a name to the matching handler and answers unknown
 * names once with a non-success status. The tests also cover how SsjjFNParams parses JSON and
 * falls back to defaults, and that FNEventManager notifies only observers registered for an
 * event's name.
 */
package demo;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FNSDKTest {

    @Test
    public void initFromTheGameInitialisesEveryAdapter() {
        GameRun.launchWithSdk();

        assertTrue(GameRun.logged("FNSDKLaya初始化成功"));
        assertTrue(GameRun.logged("platform: init -> huawei_dj"));
        assertTrue(GameRun.logged("tool: init -> gravity_engine_stat"));
        assertTrue(GameRun.logged("tool: init -> huawei_adv"));
        // The rewarded ad load started during init completes within launchWithSdk's idle.
        assertTrue(GameRun.logged("激励广告加载成功"));
        assertTrue(FNSDK.isSupport("gravityEngineStat_logCustomEvent"));
        assertTrue(FNSDK.isSupport("getUserNickName"));
        assertFalse(FNSDK.isSupport("onBackPressed"));
    }

    @Test
    public void invokeRoutesToTheSpecialAdapterThenTheToolsAndAnswersUnknownNamesFail() {
        GameRun.launchWithSdk();

        GameRun.Answer special = new GameRun.Answer();
        // The all-caps name still reaches the nickname handler. The nickname is empty because no
        // player has signed in.
        FNSDK.invoke("GETUSERNICKNAME", null, special);
        assertEquals(FNCode.SUCC, special.status);
        assertEquals("", special.get("nickName"));

        GameRun.Answer tool = new GameRun.Answer();
        FNSDK.invoke("fnadv_hasLoadedVideo", GameRun.param(), tool);
        assertEquals(FNCode.SUCC, tool.status);
        assertEquals("视频已就绪", tool.msg);

        GameRun.Answer unknown = new GameRun.Answer();
        FNSDK.invoke("onBackPressed", null, unknown);
        // An unsupported name still gets exactly one answer, so a caller waiting on it is not left
        // hanging.
        assertEquals(1, unknown.count);
        assertFalse(FNCode.isSucc(unknown.status));
    }

    @Test
    public void paramsParseToJsonAndDefaults() {
        // width, a JSON number, reads back as the int 300, while ecpm's "1.5" is not an int, so
        // the default 7 is returned. toJson writes every value as a string in parse order, so
        // width becomes "300".
        SsjjFNParams params = new SsjjFNParams().parse("{\"adSourceId\":\"a1\",\"width\":300,\"ecpm\":\"1.5\"}");

        assertEquals("a1", params.get("adSourceId"));
        assertEquals(300, params.get("width", 0));
        assertEquals(7, params.get("ecpm", 7));
        assertEquals(7, params.get("height", 7));
        assertEquals("0", params.get("missing", "0"));
        assertNull(params.get("missing"));
        assertEquals("{\"adSourceId\":\"a1\",\"width\":\"300\",\"ecpm\":\"1.5\"}", params.toJson());
        assertEquals(params.toJson(), params.toString());
        // Text that is not JSON gives empty params instead of an exception.
        assertTrue(new SsjjFNParams().parse("not json").keys().isEmpty());
    }

    @Test
    public void eventsReachOnlyTheirObservers() {
        final List<String> heard = new ArrayList<>();
        FNEventManager events = FNEventManager.getInstance();
        events.addObserver(new String[]{"test_a", "test_b"}, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams params) {
                heard.add(msg + ":" + params.get("eventData"));
            }
        });
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventData", "x");

        // test_c has no observer, so only two entries appear; each callback gets the event name as
        // msg.
        events.notifyAll("test_a", params);
        events.notifyAll("test_b", params);
        events.notifyAll("test_c", params);

        assertEquals(List.of("test_a:x", "test_b:x"), heard);
    }
}
