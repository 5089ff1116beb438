/*
 * An empty subclass of FNWXHandlerActivity, so it takes all of its behaviour from that base class.
 */
package com.telvevia.union.huawei.wxapi;

import com.lanvelor.fnsdk.share.wechat.FNWXHandlerActivity;

public class WXEntryActivity extends FNWXHandlerActivity {
}
