/*
 * Static settings read by the Gravity Engine adapter: the tag logged at init, the token passed to
 * GEConfig and initialize, and the debug-mode switch.
 */
package com.lanvelor.fnsdk.tool.gravity_engine_stat;

public class FNToolConfig {
    // fn渠道版本信息
    public static String VERSION = "4.8.19-20250306";      // 插件版本号
    public static String fn_pluginId = "346";          // 插件ID
    public static String fn_pluginTag = "gravity_engine_stat";   // 插件标签
    public static String accessToken = "YOUR_ACCESS_TOKEN";     // accessToken
    public static boolean isDebug = false;      // 是否开启调试模式
}
