package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.player.Player;

/**
 * Stand-in for HMS games sign-in (a sign-in service, not rebuilt). The signed-in account is
 * whatever the run gives signIn; with none, every player call fails.
 */
public class Games {
    static Player sSignedInPlayer;

    public static void signIn(Player player) {
        sSignedInPlayer = player;
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }
}
