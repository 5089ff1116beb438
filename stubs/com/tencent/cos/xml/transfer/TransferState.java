package com.tencent.cos.xml.transfer;

/**
 * Part of the COS replacement: where an upload stands.
 */
public enum TransferState {
    /**
     * COS also has states such as WAITING, PAUSED and CANCELED.
     */
    IN_PROGRESS, COMPLETED, FAILED
}
