package com.tencent.qcloud.core.auth;

/**
 * Part of the COS replacement: credentials that hold only for a span of time.
 */
public interface QCloudLifecycleCredentials {
    boolean isValid();
}
