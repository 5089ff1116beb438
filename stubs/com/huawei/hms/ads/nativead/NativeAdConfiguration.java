package com.huawei.hms.ads.nativead;

/**
 * Stand-in for HMS's native ad options; the stand-in's ads show no choices icon.
 */
public class NativeAdConfiguration {

    public static class ChoicesPosition {
        public static final int BOTTOM_RIGHT = 2;
    }

    public static class Builder {
        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
