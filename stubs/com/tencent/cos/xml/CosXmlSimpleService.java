package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

/**
 * Replacement of the Tencent COS service, working on this machine: the object store is the
 * app's files folder, each object kept as cos/bucket/key, and every request must hold valid
 * credentials from the provider.
 */
public class CosXmlSimpleService {
    private final File mRoot;
    private final BasicLifecycleCredentialProvider mCredentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        mRoot = new File(context.getFilesDir(), "cos");
        mCredentialProvider = credentialProvider;
        Log.i("COS", "service in " + config.region + (config.https ? " (https)" : "") + " at " + mRoot);
    }

    public void checkCredentials() throws CosXmlClientException {
        try {
            mCredentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e.getMessage(), e);
        }
    }

    public File objectFile(String bucket, String key) {
        return new File(new File(mRoot, bucket), key);
    }
}
