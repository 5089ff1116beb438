package cn.gravity.android;

import org.json.JSONObject;

/**
 * Stand-in for Gravity Engine's answer to initialize.
 */
public interface InitializeCallback {
    void onFailed(String message, JSONObject initializeBody);

    void onSuccess(JSONObject response, JSONObject initializeBody);
}
