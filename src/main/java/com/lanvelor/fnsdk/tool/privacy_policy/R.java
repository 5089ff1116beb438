package com.lanvelor.fnsdk.tool.privacy_policy;

public final class R {

    public static final class xml {
        public static final int fn_file_paths = 2131623936;
    }
    public static final class string {
        public static final int fnsdk_demo_app_name = 2131427416;
    }
    public static final class layout {
        public static final int activity_policy = 2131296297;
    }
    public static final class id {
        public static final int fn_btn_clear = 2131165403;
        public static final int fn_div_line_title = 2131165480;

        public static final int fn_title = 2131165537;

        public static final int fn_layout_all = 2131165510;
        public static final int fn_layout_custom = 2131165511;
        public static final int fn_layout_trace = 2131165512;
        public static final int fn_line_for_horizontal = 2131165513;
        public static final int fn_line_for_vertical = 2131165514;
        public static final int fn_list = 2131165515;
        public static final int fn_panel_layout = 2131165517;
        public static final int fn_panel_layout_content = 2131165518;
        public static final int fn_panel_layout_title = 2131165519;
        public static final int fn_panel_layout_title_extra = 2131165520;
        public static final int fn_panel_layout_title_tab = 2131165521;
        public static final int fn_panel_tab_btn = 2131165522;
        public static final int fn_panel_tab_btn_bg = 2131165523;
        public static final int fn_trace_tv_expand = 2131165538;
        public static final int fn_trace_tv_msg = 2131165539;
    }
    public static final class drawable {
        public static final int fnsdk_demo_app_icon = 2131099760;
    }
}
