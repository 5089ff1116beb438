package com.huawei.hms.ads.nativead;

/**
 * Stand-in for a native ad's media: a plain image of one colour.
 */
public class MediaContent {
    final int mColor;

    MediaContent(int color) {
        mColor = color;
    }
}
