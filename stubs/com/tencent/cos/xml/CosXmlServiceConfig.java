package com.tencent.cos.xml;

/**
 * Part of the COS replacement: where the service is.
 */
public class CosXmlServiceConfig {
    final String region;
    final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.mRegion;
        https = builder.mHttps;
    }

    public static class Builder {
        private String mRegion;
        private boolean mHttps;

        public Builder setRegion(String region) {
            mRegion = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            mHttps = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
