/*
 * Reads the overlay's JSON stream and only logs its client object, keeping nothing, whereas the
 * real AppGallery Connect config keeps the overlaid values for later reads.
 */
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for AppGallery Connect's config (part of the HMS services, not rebuilt): it reads the
 * agconnect-services.json that the overlay gives and logs its client.
 */
public class AGConnectServicesConfig {
    private static final String TAG = "AGConnect";
    private final Context mContext;

    private AGConnectServicesConfig(Context context) {
        mContext = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public void overlayWith(LazyInputStream input) {
        try (InputStream in = input.get(mContext)) {
            if (in == null) {
                Log.w(TAG, "overlayWith: no config stream");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            Log.i(TAG, "overlayWith: client " + config.optJSONObject("client"));
        } catch (Exception e) {
            Log.e(TAG, "overlayWith: unreadable config " + e);
        }
    }
}
