package com.huawei.hms.jos.games.player;

import android.os.SystemClock;

/**
 * Stand-in for HMS's play-session info: the player's real-name state and the minutes played in
 * the session.
 */
public class PlayerExtraInfo {
    private final Player mPlayer;
    private final long mStartMillis;

    public PlayerExtraInfo(Player player, long startMillis) {
        mPlayer = player;
        mStartMillis = startMillis;
    }

    public boolean getIsRealName() {
        return mPlayer.mRealName;
    }

    public boolean getIsAdult() {
        return mPlayer.mAdult;
    }

    public String getPlayerId() {
        return mPlayer.getPlayerId();
    }

    public int getPlayerDuration() {
        return (int) ((SystemClock.elapsedRealtime() - mStartMillis) / 60000);
    }
}
