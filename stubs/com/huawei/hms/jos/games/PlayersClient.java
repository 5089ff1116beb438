package com.huawei.hms.jos.games;

import android.os.SystemClock;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for HMS's player client. Its answers come on the main looper; a GAMEBEGIN event
 * opens a play session, and extra info is given only for a session opened here.
 */
public class PlayersClient {
    static final int NOT_SIGNED_IN = 2001;
    static final int NO_SESSION = 2002;
    static final int BAD_EVENT = 2003;

    private static final Map<String, PlayerExtraInfo> sSessions = new HashMap<>();

    public Task<Player> getCurrentPlayer() {
        return Task.answer(() -> signedIn(null));
    }

    /**
     * Answers the new session's id.
     */
    public Task<String> submitPlayerEvent(final String playerId, String eventId, final String eventType) {
        return Task.answer(() -> {
            Player player = signedIn(playerId);
            // Only GAMEBEGIN is accepted in this stub; HMS also accepts GAMEEND, which this stub
            // rejects with BAD_EVENT.
            if (!"GAMEBEGIN".equals(eventType)) {
                throw new ApiException(BAD_EVENT, "unsupported event " + eventType);
            }
            String sessionId = UUID.randomUUID().toString();
            sSessions.put(sessionId, new PlayerExtraInfo(player, SystemClock.elapsedRealtime()));
            return sessionId;
        });
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(final String sessionId) {
        return Task.answer(() -> {
            PlayerExtraInfo info = sSessions.get(sessionId);
            if (info == null) {
                throw new ApiException(NO_SESSION, "no session " + sessionId);
            }
            return info;
        });
    }

    private static Player signedIn(String playerId) throws ApiException {
        Player player = Games.sSignedInPlayer;
        if (player == null || playerId != null && !playerId.equals(player.getPlayerId())) {
            throw new ApiException(NOT_SIGNED_IN, "player not signed in");
        }
        return player;
    }
}
