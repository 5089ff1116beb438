package com.huawei.hms.ads;

/**
 * Stand-in for HMS's audio focus settings of ads that play sound; the stand-in's ads play none.
 */
public class AudioFocusType {
    public static final int NOT_GAIN_AUDIO_FOCUS_WHEN_MUTE = 1;
}
