package com.welvaren.sdk.demo;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int fnsdk_demo_app_icon = 2131099760;
    }

    public static final class id {
        public static final int btn_yyb_free_pwd_login = 2131165347;
        public static final int btn_yyb_login_with_qq = 2131165348;
        public static final int btn_yyb_login_with_weixin = 2131165349;
        public static final int btn_yyb_query_myInfo = 2131165350;
        public static final int btn_yyb_show_notice = 2131165351;
        public static final int checkbox_use_newupdate = 2131165357;
        public static final int fn_btn_360_antiaddiction = 2131165396;
        public static final int fn_btn_360_realname = 2131165397;
        public static final int fn_btn_360_share = 2131165398;
        public static final int fn_btn_bbs = 2131165400;
        public static final int fn_btn_bdgame_queryLoginUserAuthenticateState = 2131165401;
        public static final int fn_btn_changwan_nearbyUser = 2131165402;
        public static final int fn_btn_djcheck = 2131165406;
        public static final int fn_btn_djcheckloop = 2131165407;
        public static final int fn_btn_djconfig = 2131165408;
        public static final int fn_btn_djconfirm = 2131165409;
        public static final int fn_btn_djgetorder = 2131165410;
        public static final int fn_btn_djpay = 2131165411;
        public static final int fn_btn_djsetlistener = 2131165412;
        public static final int fn_btn_exit = 2131165413;
        public static final int fn_btn_game_center = 2131165414;
        public static final int fn_btn_gfan_loginGuest = 2131165415;
        public static final int fn_btn_gfan_modifyUser = 2131165416;
        public static final int fn_btn_hide_float = 2131165418;
        public static final int fn_btn_log_test = 2131165428;
        public static final int fn_btn_login = 2131165429;
        public static final int fn_btn_login_tencent = 2131165430;
        public static final int fn_btn_login_wechat = 2131165431;
        public static final int fn_btn_login_weibo = 2131165432;
        public static final int fn_btn_logout = 2131165433;
        public static final int fn_btn_logout_tencent = 2131165434;
        public static final int fn_btn_logout_wechat = 2131165435;
        public static final int fn_btn_logout_weibo = 2131165436;
        public static final int fn_btn_momo_feed = 2131165437;
        public static final int fn_btn_momo_feedshare = 2131165438;
        public static final int fn_btn_momo_friend_list = 2131165439;
        public static final int fn_btn_momo_friendshare = 2131165440;
        public static final int fn_btn_momo_hide_user_center_logo = 2131165441;
        public static final int fn_btn_momo_share = 2131165442;
        public static final int fn_btn_momo_show_user_center = 2131165443;
        public static final int fn_btn_momo_show_user_center_logo = 2131165444;
        public static final int fn_btn_momo_userInfo_other = 2131165445;
        public static final int fn_btn_momo_userInfo_personal = 2131165446;
        public static final int fn_btn_pay = 2131165447;
        public static final int fn_btn_play = 2131165448;
        public static final int fn_btn_rec = 2131165449;
        public static final int fn_btn_share = 2131165451;
        public static final int fn_btn_share_image_path = 2131165452;
        public static final int fn_btn_share_image_path_with_text = 2131165453;
        public static final int fn_btn_share_image_url = 2131165454;
        public static final int fn_btn_share_link = 2131165456;
        public static final int fn_btn_share_text = 2131165457;
        public static final int fn_btn_show_float = 2131165461;
        public static final int fn_btn_switch = 2131165468;
        public static final int fn_btn_tengxun_wxlogin = 2131165469;
        public static final int fn_btn_test_djpay = 2131165470;
        public static final int fn_btn_uc_show_vip = 2131165471;
        public static final int fn_btn_update = 2131165472;
        public static final int fn_btn_user_center = 2131165473;
        public static final int fn_btn_yyb_share = 2131165474;
        public static final int fn_btn_yyb_share_with_photo = 2131165475;
        public static final int fn_edt_pay = 2131165498;
        public static final int fn_edt_product_id = 2131165499;
        public static final int fn_et_check_time = 2131165506;
        public static final int fn_et_order = 2131165507;
        public static final int fn_et_pay_price = 2131165508;
        public static final int fn_et_status = 2131165509;
        public static final int fn_share_btn_image_path = 2131165525;
        public static final int fn_share_btn_thumb_path = 2131165526;
        public static final int fn_share_edt_desc = 2131165527;
        public static final int fn_share_edt_image_path = 2131165528;
        public static final int fn_share_edt_image_url = 2131165529;
        public static final int fn_share_edt_link = 2131165532;
        public static final int fn_share_edt_thumb_path = 2131165533;
        public static final int fn_share_edt_title = 2131165534;
        public static final int fn_sp_order_selector = 2131165535;
        public static final int fn_tv_msg = 2131165540;
        public static final int fn_tv_msg_bottom = 2131165541;
    }

    public static final class layout {
        public static final int fnsdk_demo_test_djpay = 2131296304;
    }

    public static final class string {
        public static final int fnsdk_demo_app_name = 2131427416;
    }

    public static final class style {
        public static final int RealNameDialog = 2131493235;
    }

    public static final class xml {
        public static final int fn_file_paths = 2131623936;
    }
}
