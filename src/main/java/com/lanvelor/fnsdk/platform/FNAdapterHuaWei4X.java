/*
 * Huawei adapter. init takes the HMS players client and reports success at once. login reads the
 * current player, then submits a GAMEBEGIN event, and reports the player id only once both steps
 * succeed. exit finishes the activities and then completes. setUserListener must run before login,
 * because both login outcomes call the stored listener.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.util.UUID;

/**
 * Huawei platform adapter: signs the player in through the HMS games client and opens a play
 * session, whose id the special adapter uses for the real-name query.
 */
public class FNAdapterHuaWei4X extends SsjjFNAdapter {

    /**
     * Set in init, so login before init has no client. Package-visible, like sessionId.
     */
    PlayersClient mClient;
    /**
     * Null until a login's GAMEBEGIN event returns its transaction id.
     */
    String sessionId;
    /**
     * Empty until a login reads the current player.
     */
    private String mNickName = "";
    private SsjjFNUserListener mUserListener;

    @Override
    public void init(Activity activity, SsjjFNInitListener initListener) {
        LogUtil.i("platform: init -> " + FNConfigHuaWei4X.fn_platformTag + " " + FNConfigHuaWei4X.VERSION);
        mClient = Games.getPlayersClient(activity);
        // Success is reported at once, without waiting on or checking the client.
        initListener.onSucceed();
    }

    @Override
    public void setUserListener(SsjjFNUserListener userListener) {
        mUserListener = userListener;
    }

    /**
     * The current player gives the nickname and player id; a GAMEBEGIN event then opens the
     * session, and the player id reaches the user listener as the uid.
     */
    @Override
    public void login(Activity activity) {
        // One failure listener serves both steps, so either step failing gives the same kind of
        // message.
        final OnFailureListener failure = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An ApiException with status code 5 gives "rtnCode:5"; any other exception gives
                // its toString text.
                String reason = e instanceof ApiException ? "rtnCode:" + ((ApiException) e).getStatusCode() : String.valueOf(e);
                LogUtil.i("login fail : " + reason);
                mUserListener.onLoginFailed("登录失败 " + reason);
            }
        };
        mClient.getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                mNickName = player.getDisplayName();
                final String playerId = player.getPlayerId();
                // Each login sends a new random UUID as the event's second argument.
                mClient.submitPlayerEvent(playerId, UUID.randomUUID().toString(), "GAMEBEGIN")
                        .addOnSuccessListener(new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(String transactionId) {
                                // The session id is stored before the listener is told, so code
                                // run from the listener can already read it.
                                sessionId = transactionId;
                                LogUtil.i("login succ, playerId: " + playerId + ", sessionId: " + sessionId);
                                mUserListener.onLoginSucceed(playerId);
                            }
                        }).addOnFailureListener(failure);
            }
        }).addOnFailureListener(failure);
    }

    public String getNickName() {
        return mNickName;
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
        FNHWApplication.finishAllActivity();
        // onCompleted runs right after finishAllActivity returns.
        exitListener.onCompleted();
    }
}
