/*
 * Holds the Huawei channel settings as public static fields, in groups: the SDK version, the FN
 * game and platform identifiers, the CP and app IDs assigned by Huawei, the payment settings and
 * the DRM settings. The payment settings are the notify URL, the verification key, the region, the
 * pay mode and the paid-game flag. No field is final, so any code can overwrite them at runtime,
 * and a reader sees the last value assigned, with no synchronization.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfigHuaWei4X {

	//当前SDK版本号
	public static String VERSION = "6.14.0.300";
	
	//登录分宝互通appid
	public static String fn_gameId = "YOUR_FN_GAME_ID";
	
	//平台分配ID 全局唯一
	public static String fn_platformId = "350";
	
	//应用所属平台，向平台申请有唯一对应游戏
	public static String fn_platformTag = "huawei_dj";
	
	//华为联运中心分配的CPID
	public static String cp_id = "YOUR_CP_ID";
	
	//华为联运中心分配的应用ID
	public static String app_id = "YOUR_APP_ID";
	
	//支付发货出地址
	public static String payNotifyUrl = "https://sdk.example/game/huawei_dj/pay.php";
	
	//支付密钥公钥
	public static String publicKey = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAnGdiYMCpS9zvhxWTDaCtZ1H5N1lxrRueUi14ibFogS6kVnXHc7gzIqe3dvwFRtA3A2j65fqL5F2VII/6XOn9N8J6nsCRcJhqTuo+wr3WsKGu/qmfqwA8z1nMMsjkZqJKvaJOaebuxooXE35M2JFCt+qhcfgibbcvPhoQYU9JVfksnai/89ip73dWzZ8PTX4BfKHoO/r3seFp49tlc/GBDj0/PCqgURUKw/MdHm7VyM1JxyjWv0nYT0YQY8oEmDvKZhBwVRAsXKKJ5avEbr3+k9qMLcHfSy25SDMJq2wC0IwQSv7dRNs7KtiL8d1QiiHIkcdoCyexgivMlLX2c5rAchVOKXMwm4o9BaiZNoaDPY6S+do8F2lgSXADRNf1uS/sldYWAhua5IV/ZaQEQmvKNO+ifRn1ySIriqeNri7Z1ybGur6juuMPYZr8me9GOI6+cjTqgo0yWbnxQPTuWSgTtaK8ALyk3hiWViA7iTdZ8sBBRePUchlV0RT668JpFJlZAgMBAAE=";
	
	//旧区服标志，默认为新服
	public static int REGION = 0;
	
	//1：PMS支付, 0：IAP支付
	public static boolean isPMSPay = false;
	
	//是否付费游戏
	public static boolean isPaidGame = false;
	
	//DRM认证配置
	public static String DRM_ID = "YOUR_DRM_ID";
	
	/**
	 * Grouped with DRM_ID under the DRM comment above, and like publicKey it is kept as a Base64
	 * text string that nothing in this class parses.
	 */
	public static String DRM_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnn1I1FojzkongdKE49S3oploNqFbe/H2+lB7nhX+s2tn2sBOgnKf+LrUsb0ziZwyeTv0+zNPPu+1ikXvtLkEVIxHq40aF1yXRHFMrmbYdHPxHY8CL2ZNWIOoXN4ZR0CJh2bQ3a/3GSqLOsJDhXOA5PlTTCGNhbpdd6i+JSJJTU1PtxReSqYLG+UEvk9cwUXSoQvswLXS9/7q3QYwYQdm1TEAbkL6kMbPDf7enmGNQHShAE/ZpqVKrQgtbLreUfBLb0YtJ/viAMrxPxI1T76L/weQwi5EtsAYIbX20/GW2x/Ijl9ViPnlBHjqiGzy8qmsVv+L8yA+6UeH3T2IK/5UpwIDAQAB";
	
}
