/*
 * Answers four extra Huawei-channel calls for the FN SDK: real-name status, opening a forum or
 * topic page in the Huawei game center, and the player's nickname. init must run first, because
 * invoke reads the stored activity and, from the main adapter, its client, session id and
 * nickname. invoke picks a branch by case-insensitive name and reports through the listener, with
 * code 0 for success and 1 for failure. The real-name branch answers later from the Huawei task,
 * while the others answer before invoke returns. Deep links come from fixed templates whose sample
 * ids are replaced by the caller's ids.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

public class FNSpecialAdapterHuaWei4X extends SsjjFNSpecialAdapter {

    private Activity mActivity = null;
    private FNAdapterHuaWei4X mAdapter = null;

    public FNSpecialAdapterHuaWei4X() {
    }

    /**
     * Matching ignores case and follows the four branches of invoke, and any other name gives
     * false.
     */
    @Override
    public boolean isSurportApi(String apiname) {
        boolean surport = false;
        if (apiname.equalsIgnoreCase("getRealNameInfo")) {
            surport = true;
        }
        if (apiname.equalsIgnoreCase("openForumPage")) {
            surport = true;
        }
        if (apiname.equalsIgnoreCase("openTopicPage")) {
            surport = true;
        }
        if (apiname.equalsIgnoreCase("getUserNickName")) {
            surport = true;
        }

        return surport;
    }

    @Override
    public void init(Activity activity, SsjjFNAdapter adapter) {
        this.mActivity = activity;
        // The adapter must be an FNAdapterHuaWei4X, or the cast throws ClassCastException.
        this.mAdapter = (FNAdapterHuaWei4X) adapter;
    }

    @Override
    public void invoke(Activity activity, String apiname, SsjjFNParams args, SsjjFNListener listener) {
        if (apiname.equalsIgnoreCase("getRealNameInfo")) {
            // Without a listener the query is skipped, because the callback is its only output.
            if (listener == null) {
                return;
            }
            Task<PlayerExtraInfo> task = mAdapter.mClient.getPlayerExtraInfo(mAdapter.sessionId);
            task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                @Override
                public void onSuccess(PlayerExtraInfo extra) {
                    if (extra != null) {
                        //Real Name Authentication
                        LogUtil.i("是否实名制: " + extra.getIsRealName() + ", 是否成年: " + extra.getIsAdult() + ", PlayerId: " + extra.getPlayerId() + ", PlayerDuration: " + extra.getPlayerDuration());
                        // Callers must check the code: only code 0 carries params with an age, and
                        // both failure cases pass null params.
                        if (extra.getIsRealName()) {
                            String age = extra.getIsAdult() ? "18" : "1";    //如果已实名认证只返回是否成年，未成年为1， 成年为18
                            SsjjFNParams params = new SsjjFNParams();
                            params.put("age", age);
                            listener.onCallback(0, "已经实名认证", params);
                        } else {
                            listener.onCallback(1, "未实名认证", null);
                        }

                    } else {
                        listener.onCallback(1, "获取数据为空", null);
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Only an ApiException has a status code to log, but every failure, of any
                    // type, reports code 1.
                    if (e instanceof ApiException) {
                        String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                        LogUtil.i("Player extra info is fail : " + result);
                    }
                    listener.onCallback(1, "查询失败", null);
                }
            });

        } else if (apiname.equalsIgnoreCase("openForumPage")) {
            // A missing forum_id gives null, which the link's replace rejects; the catch reports it.
            String section = args.get("forum_id");
            try {
                String link = getForumDeepLink(section);
                // An empty link opens nothing and calls the listener with neither code.
                if (!TextUtils.isEmpty(link)) {
                    LogUtil.i("跳转的deeplink: " + link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    // If no installed app handles the higame scheme, startActivity throws
                    // ActivityNotFoundException, which the catch below turns into code 1.
                    mActivity.startActivity(intent);
                    if (null != listener) {
                        listener.onCallback(0, "跳转成功", null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != listener) {
                    listener.onCallback(1, "跳转失败", null);
                }
            }

        } else if (apiname.equalsIgnoreCase("openTopicPage")) {
            String topicId = args.get("topic_id");
            // A missing forum_id makes the replace in getTopicDeepLink throw, and the catch
            // reports that as code 1.
            String section = args.get("forum_id");
            try {
                String link = getTopicDeepLink(section, topicId);
                if (!TextUtils.isEmpty(link)) {
                    LogUtil.i("跳转的deeplink: " + link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    mActivity.startActivity(intent);
                    if (null != listener) {
                        listener.onCallback(0, "跳转成功", null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != listener) {
                    listener.onCallback(1, "跳转失败", null);
                }
            }

        } else if (apiname.equalsIgnoreCase("getUserNickName")) { 
        	// Stays an empty string when init has not set mAdapter, and this branch reports code 0
        	// either way.
        	String nickName = "";
            if (mAdapter != null) {
            	nickName = mAdapter.getNickName();
            }
            SsjjFNParams params = new SsjjFNParams();
            params.put("nickName", nickName);
            if (null != listener) {
                listener.onCallback(0, "获取成功", params);
            }
        }
    }

    /**
     * Starts from a template that holds a sample forum id and swaps in forumId in two places, the
     * Uri value and thirdId. For forumId "123", the value becomes forum|forum_detail|123 and the
     * link ends with thirdId=123.
     */
    private String getForumDeepLink(String forumId) {
        String link = "higame://com.huawei.gamebox?activityName=activityModule|Section@@@section_detail_activity&params={"
                + "\"params\":[{\"name\":\"Uri\","
                + "\"type\":\"String\","
                + "\"value\":\"forum|forum_detail|1\"}]}&thirdId=4026620";
        String regionDetail = "forum|forum_detail|1";
        String sectionId = "4026620";
        link = link.replace(regionDetail, String.format("forum|forum_detail|%s", forumId));
        link = link.replace(sectionId, forumId);
        return link;
    }

    /**
     * Works like getForumDeepLink but uses a topic template: postId replaces the sample topic id
     * in the Uri value, and forumId replaces thirdId. For forumId "88" and postId "555", the value
     * becomes forum|topic_detail|555 and the link ends with thirdId=88.
     */
    private String getTopicDeepLink(String forumId, String postId) {
        String link = "higame://com.huawei.gamebox?activityName=activityModule|Posts@@@post.detail.activity&params={"
                + "\"params\":[{\"name\":\"Uri\","
                + "\"type\":\"String\","
                + "\"value\":\"forum|topic_detail|1233011701972992013\"}]}&thirdId=4026620";
        String regionDetail = "forum|topic_detail|1233011701972992013";
        String sectionId = "4026620";
        link = link.replace(regionDetail, String.format("forum|topic_detail|%s", postId));
        link = link.replace(sectionId, forumId);
        return link;
    }
}
