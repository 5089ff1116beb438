package com.tencent.cos.xml.exception;

/**
 * Part of the COS replacement: a request that the object store could not carry out.
 */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
