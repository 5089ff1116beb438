package cn.gravity.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Gravity Engine statistics SDK (a statistics service, not rebuilt). It keeps
 * and logs each call it is asked to track, in calls, so a run can read what was tracked.
 */
public class GravityEngineSDK {
    private static final String TAG = "GravityEngine";

    public enum AutoTrackEventType {
        APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK
    }

    public static final List<String> calls = new ArrayList<>();

    private GravityEngineSDK() {
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        record("setupAndStart " + config.mode);
        return new GravityEngineSDK();
    }

    /**
     * Answers on the main looper: failed for an empty access token, else success with what it
     * was given. The last switch is one that the stand-in does not use.
     */
    public void initialize(String accessToken, String clientId, String nickname, String channel,
                           final InitializeCallback callback, boolean flag) {
        final JSONObject body = new JSONObject();
        try {
            body.put("access_token", accessToken).put("client_id", clientId)
                    .put("nickname", nickname).put("channel", channel);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        record("initialize " + body);
        final boolean valid = accessToken != null && !accessToken.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                callback.onSuccess(new JSONObject(), body);
            } else {
                callback.onFailed("invalid access token", body);
            }
        });
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        record("enableAutoTrack " + types);
    }

    public void track(String eventName, JSONObject properties) {
        record("track " + eventName + " " + properties);
    }

    public void trackAdShowEvent(String adUnionType, String adPlacementId, String adSourceId,
                                 String adType, String adnType, int ecpm) {
        record("trackAdShowEvent " + adType + " " + adSourceId + " " + ecpm);
    }

    private static void record(String call) {
        calls.add(call);
        Log.i(TAG, call);
    }
}
