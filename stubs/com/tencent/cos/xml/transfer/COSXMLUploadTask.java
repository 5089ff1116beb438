package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the COS replacement: one upload. It runs on the main looper once the caller has set
 * its listeners: the credentials are checked, the local file is read and stored, whole or in
 * slices, with progress after each part, then the result listener hears the outcome.
 */
public class COSXMLUploadTask {
    private static final String TAG = "COS";
    private final CosXmlSimpleService mService;
    private final TransferConfig mConfig;
    private final CosXmlRequest mRequest;
    private final String mSrcPath;
    private CosXmlProgressListener mProgressListener;
    private CosXmlResultListener mResultListener;
    private TransferStateListener mStateListener;

    COSXMLUploadTask(CosXmlSimpleService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        mService = service;
        mConfig = config;
        mRequest = new CosXmlRequest(bucket, cosPath);
        mSrcPath = srcPath;
        // The whole upload runs on the main thread, posted here; the COS SDK transfers on
        // background threads and calls the listeners from them.
        new Handler(Looper.getMainLooper()).post(this::run);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        mProgressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        mResultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        mStateListener = listener;
    }

    private void run() {
        setState(TransferState.IN_PROGRESS);
        try {
            mService.checkCredentials();
            File src = new File(mSrcPath);
            if (!src.isFile()) {
                throw new CosXmlClientException("no local file " + mSrcPath, null);
            }
            long size = src.length();
            store(src, size);
            setState(TransferState.COMPLETED);
            if (mResultListener != null) {
                mResultListener.onSuccess(mRequest, new COSXMLUploadTaskResult(mRequest, size));
            }
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (IOException e) {
            fail(null, new CosXmlServiceException("store " + mRequest.cosPath + " failed", e));
        }
    }

    /**
     * Slices are copied one after another into a single local file; the COS SDK sends them to the
     * bucket over the network as parts of a multipart upload.
     */
    private void store(File src, long size) throws IOException {
        boolean sliced = !mConfig.forceSimpleUpload && size >= mConfig.divisionForUpload;
        long partSize = sliced ? mConfig.sliceSizeForUpload : Math.max(size, 1);
        File target = mService.objectFile(mRequest.bucket, mRequest.cosPath);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            long done = 0;
            int part = 0;
            do {
                byte[] bytes = in.readNBytes((int) Math.min(partSize, size - done));
                out.write(bytes);
                done += bytes.length;
                part++;
                Log.i(TAG, (sliced ? "slice " : "whole ") + part + ": " + done + "/" + size + " of " + mRequest.cosPath);
                if (mProgressListener != null) {
                    mProgressListener.onProgress(done, size);
                }
            } while (done < size);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        Log.e(TAG, "upload " + mRequest.cosPath + " failed: " + (clientException != null ? clientException : serviceException));
        setState(TransferState.FAILED);
        if (mResultListener != null) {
            mResultListener.onFail(mRequest, clientException, serviceException);
        }
    }

    private void setState(TransferState state) {
        if (mStateListener != null) {
            mStateListener.onStateChanged(state);
        }
    }

    /**
     * Names the stored object.
     */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public final String bucket;
        public final String key;
        public final long size;

        COSXMLUploadTaskResult(CosXmlRequest request, long size) {
            this.bucket = request.bucket;
            this.key = request.cosPath;
            this.size = size;
        }

        @Override
        public String toString() {
            return "COSXMLUploadTaskResult{bucket=" + bucket + ", key=" + key + ", size=" + size + "}";
        }
    }
}
