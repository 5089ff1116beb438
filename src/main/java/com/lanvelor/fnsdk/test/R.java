package com.lanvelor.fnsdk.test;

public final class R {
    public static final class drawable {
        public static final int base_login_btn_refresh_red = 2131099748;
        public static final int exit_dlg_btn_close = 2131099759;
        public static final int fnsdk_pop_loading_circle = 2131099761;
        public static final int fnsdk_pop_loading_text = 2131099762;
        public static final int fnsdk_pop_webview_btn_back = 2131099763;
        public static final int fnsdk_pop_webview_btn_back_red = 2131099764;
        public static final int fnsdk_pop_webview_btn_back_selector = 2131099765;
        public static final int fnsdk_pop_webview_btn_back_white = 2131099766;
        public static final int fnsdk_pop_webview_btn_close_red = 2131099767;
        public static final int fnsdk_pop_webview_btn_close_selector = 2131099768;
        public static final int fnsdk_pop_webview_btn_close_white = 2131099769;
        public static final int fnsdk_pop_webview_btn_forward = 2131099770;
        public static final int fnsdk_pop_webview_btn_forward_red = 2131099771;
        public static final int fnsdk_pop_webview_btn_forward_selector = 2131099772;
        public static final int fnsdk_pop_webview_btn_forward_white = 2131099773;
        public static final int fnsdk_pop_webview_btn_refresh = 2131099774;
        public static final int fnsdk_pop_webview_btn_refresh_red = 2131099775;
        public static final int fnsdk_pop_webview_btn_refresh_selector = 2131099776;
        public static final int fnsdk_pop_webview_btn_refresh_white = 2131099777;
        public static final int fnsdk_pop_webview_progressbar = 2131099778;
    }

    public static final class id {
        public static final int fn_webview_btn_back = 2131165542;
        public static final int fn_webview_btn_close = 2131165543;
        public static final int fn_webview_btn_forward = 2131165544;
        public static final int fn_webview_btn_refresh = 2131165545;
        public static final int fnsdk_pop_webview = 2131165546;
        public static final int fnsdk_progressbar = 2131165547;
        public static final int fnsdk_webview_frame = 2131165548;
        public static final int fnsdk_webview_helper = 2131165549;
        public static final int video_fullView = 2131165736;
    }

    public static final class layout {
        public static final int fnsdk_pop_webview_dialog = 2131296305;
        public static final int fnsdk_pop_webview_helper_include = 2131296306;
    }
}
