package com.huawei.hms.jos.games.player;

/**
 * Stand-in for an HMS games account, with the real-name state that the service knows of it.
 */
public class Player {
    private final String mPlayerId;
    private final String mDisplayName;
    final boolean mRealName;
    final boolean mAdult;

    public Player(String playerId, String displayName, boolean realName, boolean adult) {
        mPlayerId = playerId;
        mDisplayName = displayName;
        mRealName = realName;
        mAdult = adult;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
