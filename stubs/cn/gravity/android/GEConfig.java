package cn.gravity.android;

import android.content.Context;

/**
 * Stand-in for Gravity Engine's config: the mode the SDK starts in.
 */
public class GEConfig {
    public enum ModeEnum {
        NORMAL, DEBUG
    }

    ModeEnum mode = ModeEnum.NORMAL;

    public static GEConfig getInstance(Context context, String accessToken) {
        return new GEConfig();
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
