/*
 * Holds public, non-final static settings for the plugin: its version, id and tag, plus one
 * ad-unit ID per ad format, each of which can be reassigned at run time.
 */
package com.lanvelor.fnsdk.tool.huawei_adv;

public class FNToolConfig {

    /**
     * 获取版本信息
     **/
    public static String VERSION = "13.4.75.300-20250225";
    /**
     * 默认为插件id
     */
    public static String fn_pluginId = "177";
    /**
     * 默认为插件TAG
     */
    public static String fn_pluginTag = "huawei_adv";

    /**
     * SplashActivity passes AD_SPLASH_ID to SplashView.load as the unit to request.
     */
    public static String AD_ID = "YOUR_AD_ID";
    public static String AD_INTERSTITIAL_ID = "YOUR_AD_INTERSTITIAL_ID";
    public static String AD_BANNER_ID = "YOUR_AD_BANNER_ID";
    public static String AD_NATIVE_ID = "YOUR_AD_NATIVE_ID";
    public static String AD_SPLASH_ID = "YOUR_AD_SPLASH_ID";  // 广告位ID


}
