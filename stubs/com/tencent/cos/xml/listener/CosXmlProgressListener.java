package com.tencent.cos.xml.listener;

/**
 * Part of the COS replacement: bytes done of the whole.
 */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
