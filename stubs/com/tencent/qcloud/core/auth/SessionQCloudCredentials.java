package com.tencent.qcloud.core.auth;

/**
 * Part of the COS replacement: temporary keys, valid from startTime until expiredTime (seconds
 * since the epoch).
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String mSecretId;
    private final String mSecretKey;
    private final String mToken;
    private final long mStartTime;
    private final long mExpiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        mSecretId = secretId;
        mSecretKey = secretKey;
        mToken = token;
        mStartTime = startTime;
        mExpiredTime = expiredTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return !mSecretId.isEmpty() && !mSecretKey.isEmpty() && !mToken.isEmpty()
                && mStartTime <= now && now < mExpiredTime;
    }
}
