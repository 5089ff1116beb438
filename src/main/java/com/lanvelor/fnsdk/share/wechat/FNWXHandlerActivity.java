/*
 * Receives WeChat's replies in an activity. The intent goes to the WeChat OpenSDK; if the SDK
 * accepts it, the SDK calls onReq or onResp. Each path logs what arrived and finishes the
 * activity, so the activity never stays open after handling an intent.
 */
package com.lanvelor.fnsdk.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity that WeChat starts with its answer: the intent goes to the WeChat OpenSDK, what
 * came is logged, and the activity closes.
 */
public class FNWXHandlerActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created with a null app id and is only used to decode incoming intents.
        mApi = WXAPIFactory.createWXAPI(this, null);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // A false result means the SDK will call neither onReq nor onResp, so the activity has to
        // finish here itself.
        if (!mApi.handleIntent(intent, this)) {
            LogUtil.i("wechat: not a WeChat intent");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.i("wechat onReq: type=" + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("wechat onResp: type=" + resp.getType() + ", errCode=" + resp.errCode + ", errStr=" + resp.errStr);
        finish();
    }
}
