package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

/**
 * Part of the COS replacement: starts uploads on a service.
 */
public class TransferManager {
    private final CosXmlSimpleService mService;
    private final TransferConfig mConfig;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        mService = service;
        mConfig = config;
    }

    /**
     * Uploads the local file srcPath as the object cosPath of the bucket; uploadId, for resuming
     * an upload, is not kept by this replacement.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(mService, mConfig, bucket, cosPath, srcPath);
    }
}
