/*
 * Holds the five temporary COS credential values parsed by MainActivity.getAuthorization and hands
 * them to the COS client. The constructor only stores them. fetchNewCredentials, called by the
 * base lifecycle provider whenever it needs credentials, wraps the same values in a new
 * SessionQCloudCredentials each time. Since the values never change, a new provider has to be
 * built once expiredTime has passed.
 */
package demo;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    String tmpSecretId;
    String tmpSecretKey;
    String sessionToken;
    long startTime;
    long expiredTime;

    MySessionCredentialProvider(String tmpSecretId,
                                String tmpSecretKey,
                                String sessionToken,
                                long startTime,
                                long expiredTime)
    {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // 返回承载密钥的对象
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
    }

}
