package com.tencent.qcloud.core.common;

/**
 * Part of the COS replacement: a failure on the client's side, such as unusable credentials.
 */
public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
