package com.lanvelor.fnsdk.core;

import android.app.Application;

/**
 * Base of the SDK's Application chain; each platform and tool layer extends it.
 */
public class FNSDKLIbApplication extends Application {
}
