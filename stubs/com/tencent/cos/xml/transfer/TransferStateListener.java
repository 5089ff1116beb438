package com.tencent.cos.xml.transfer;

/**
 * Part of the COS replacement.
 */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
