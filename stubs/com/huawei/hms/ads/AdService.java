package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in ad service behind the HMS ads stand-ins here (an ad service, not rebuilt). It
 * answers on the main looper: a load with an ad id succeeds, one with an empty id fails with
 * ERROR_INVALID_REQUEST; a shown ad stays SHOW_MILLIS before it closes, and a reward ad not
 * shown expires EXPIRE_MILLIS after it loads. Its ads carry no bid.
 */
public final class AdService {
    public static final int ERROR_INVALID_REQUEST = 1;
    public static final long SHOW_MILLIS = 3000;
    public static final long EXPIRE_MILLIS = 3600000;

    private AdService() {
    }

    public interface LoadAnswer {
        void onLoaded();

        void onFailed(int errorCode);
    }

    public static void load(final String adId, final LoadAnswer answer) {
        post(0, () -> {
            if (adId == null || adId.isEmpty()) {
                answer.onFailed(ERROR_INVALID_REQUEST);
            } else {
                answer.onLoaded();
            }
        });
    }

    public static void post(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
