package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Part of the COS replacement: keeps the credentials it fetched while they are valid, and
 * fetches new ones once they are not.
 */
public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials mCredentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    /**
     * Throws when even the newly fetched credentials are expired or not yet valid.
     */
    public QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (mCredentials == null || !mCredentials.isValid()) {
            mCredentials = fetchNewCredentials();
        }
        if (!mCredentials.isValid()) {
            throw new QCloudClientException("credentials expired or not yet valid");
        }
        return mCredentials;
    }
}
