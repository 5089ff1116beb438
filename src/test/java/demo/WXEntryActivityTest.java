/*
 * Checks that WXEntryActivity finishes both when started without WeChat data and when started with
 * a WeChat auth response, logging each case. The response intent is built by the WeChat SDK's own
 * sender and caught by Robolectric.
 */
package demo;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telvevia.union.huawei.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatAnswerIsHandledAndTheActivityCloses() {
        // An empty intent carries no WeChat extras, so the activity logs and finishes during
        // setup.
        WXEntryActivity plain = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(plain.isFinishing());
        assertTrue(GameRun.logged("wechat: not a WeChat intent"));

        SendAuth.Resp resp = new SendAuth.Resp();
        // -2 is WeChat's user-cancel code; the log line checked below shows it and errStr
        // unchanged.
        resp.errCode = -2;
        resp.errStr = "user cancel";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=wx_test";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity rather than delivering the response directly; Robolectric
        // records that intent, which must name WXEntryActivity.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());

        WXEntryActivity answered = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        // type=1 is the auth response type of SendAuth.Resp.
        assertTrue(GameRun.logged("wechat onResp: type=1, errCode=-2, errStr=user cancel"));
        assertTrue(answered.isFinishing());
    }
}
