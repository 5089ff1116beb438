/*
 * Tests the platform adapter through FNSDK. Games.signIn sets or clears the signed-in player, and
 * login, real-name age, the forum deep links and exit all read it. Exit finishes each activity the
 * application tracks. The signed-in player is static, so it is cleared after every test.
 */
package demo;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNSDK;
import com.lanvelor.fnsdk.platform.FNHWApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @After
    public void signOut() {
        Games.signIn(null);
    }

    /**
     * A null playerId signs everyone out; the idle lets the login answer arrive.
     */
    static GameRun.Answer login(String playerId, String name, boolean realName, boolean adult) {
        Games.signIn(playerId == null ? null : new Player(playerId, name, realName, adult));
        GameRun.Answer answer = new GameRun.Answer();
        FNSDK.login(answer);
        GameRun.idle();
        return answer;
    }

    private static GameRun.Answer invoke(String name, String... keyValues) {
        GameRun.Answer answer = new GameRun.Answer();
        FNSDK.invoke(name, GameRun.param(keyValues), answer);
        GameRun.idle();
        return answer;
    }

    @Test
    public void loginGivesTheUidAndEveryToolHearsIt() {
        GameRun.launchWithSdk();

        GameRun.Answer answer = login("p-1001", "Alice", true, true);

        assertEquals(FNCode.SUCC, answer.status);
        assertEquals("p-1001", answer.get("uid"));
        // Each tool is told the uid on a successful login, and the nickname comes from the
        // signed-in player.
        assertTrue(GameRun.logged("tool: logLoginFinish(p-1001)"));
        assertEquals("Alice", invoke("getUserNickName").get("nickName"));
    }

    @Test
    public void loginWithNoSignedInPlayerFailsAndNoToolHearsIt() {
        GameRun.launchWithSdk();

        GameRun.Answer answer = login(null, null, false, false);

        assertEquals(FNCode.FAIL, answer.status);
        // A failed login carries an "rtnCode:" detail in its message, and no tool hears of it.
        assertTrue(answer.msg.contains("rtnCode:"));
        assertFalse(GameRun.logged("tool: logLoginFinish("));
    }

    @Test
    public void realNameInfoGivesAdultOrMinorAgeElseFails() {
        GameRun.launchWithSdk();
        // With no player, getRealNameInfo fails. A real-name adult answers age "18", a real-name
        // minor answers "1", and a player without real name fails with a message.
        assertEquals(FNCode.FAIL, invoke("getRealNameInfo").status);

        login("adult", "A", true, true);
        GameRun.Answer adult = invoke("getRealNameInfo");
        assertEquals(FNCode.SUCC, adult.status);
        assertEquals("18", adult.get("age"));

        login("minor", "M", true, false);
        assertEquals("1", invoke("getRealNameInfo").get("age"));

        login("anonymous", "N", false, false);
        GameRun.Answer anonymous = invoke("getRealNameInfo");
        assertEquals(FNCode.FAIL, anonymous.status);
        assertEquals("未实名认证", anonymous.msg);
    }

    @Test
    public void forumAndTopicPagesOpenTheirDeepLinks() {
        MainActivity activity = GameRun.launchWithSdk();
        shadowOf(activity).clearNextStartedActivities();

        // forum_id fills both the Uri value and thirdId: "77" gives forum|forum_detail|77 and
        // thirdId=77.
        assertEquals(FNCode.SUCC, invoke("openForumPage", "forum_id", "77").status);
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("higame://com.huawei.gamebox?activityName=activityModule|Section@@@section_detail_activity&params={"
                + "\"params\":[{\"name\":\"Uri\",\"type\":\"String\",\"value\":\"forum|forum_detail|77\"}]}&thirdId=77",
                forum.getDataString());

        // A topic page puts topic_id into the Uri but still uses forum_id as thirdId, so forum_id
        // is required even here.
        invoke("openTopicPage", "forum_id", "77", "topic_id", "5005");
        assertEquals("higame://com.huawei.gamebox?activityName=activityModule|Posts@@@post.detail.activity&params={"
                + "\"params\":[{\"name\":\"Uri\",\"type\":\"String\",\"value\":\"forum|topic_detail|5005\"}]}&thirdId=77",
                shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals(FNCode.FAIL, invoke("openForumPage").status);
        assertEquals(FNCode.FAIL, invoke("openTopicPage", "topic_id", "5005").status);
    }

    @SuppressWarnings("unchecked")
    private static List<Activity> tracked() throws Exception {
        Field field = FNHWApplication.class.getDeclaredField("mArrayList");
        field.setAccessible(true);
        return (List<Activity>) field.get(null);
    }

    @Test
    public void exitFinishesEachTrackedActivityOnce() throws Exception {
        ActivityController<MainActivity> controller = GameRun.launchController();
        MainActivity activity = controller.get();
        MainActivity.initFNSdk();
        // A restart runs start and resume again, yet the activity is listed once, so tracking adds
        // no duplicates.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, Collections.frequency(tracked(), activity));

        GameRun.Answer answer = new GameRun.Answer();
        // Asserted without idling, so exit answers and finishes activities synchronously;
        // destroying the activity then takes it off the list.
        FNSDK.exit(answer);

        assertEquals(FNCode.SUCC, answer.status);
        assertTrue(activity.isFinishing());
        assertTrue(GameRun.logged("tool: exit"));
        controller.pause().stop().destroy();
        assertFalse(tracked().contains(activity));
    }
}
