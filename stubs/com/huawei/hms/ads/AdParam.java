package com.huawei.hms.ads;

/**
 * Stand-in for HMS's ad request; the stand-in service takes no request options.
 */
public class AdParam {

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
