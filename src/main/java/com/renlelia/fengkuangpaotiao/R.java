package com.renlelia.fengkuangpaotiao;

public final class R {

    public static final class color {
        public static final int dialog_title = 2130771968;
    }

    public static final class drawable {
        public static final int app_banner = 2130837505;
        public static final int app_icon = 2130837506;
        public static final int auth_tip_button = 2130837507;
        public static final int back = 2130837508;
        public static final int bottom_line = 2130837509;
        public static final int close = 2130837510;
        public static final int close_btn = 2130837511;
        public static final int default_slogan = 2130837512;
        public static final int dialog_bg_round = 2130837513;
        public static final int fff = 2130837514;
        public static final int ic_launcher_background = 2130837515;
        public static final int ic_launcher_foreground = 2130837516;
        public static final int popup_full_bright_emui = 2130837517;
        public static final int wel = 2130837518;
    }

    public static final class id {
        public static final int bt_guest_tip_enter = 2130903040;
        public static final int bt_guest_tip_quit = 2130903041;
        public static final int bt_guest_tip_real = 2130903042;
        public static final int bt_submit = 2130903043;
        public static final int et_identify = 2130903044;
        public static final int et_name = 2130903045;
        public static final int et_phone = 2130903046;
        public static final int ib_pop_count_close = 2130903047;
        public static final int iv_auth_back = 2130903048;
        public static final int iv_auth_close = 2130903049;
        public static final int ll_auth_tip = 2130903050;
        public static final int ll_guest_tip_switch = 2130903051;
        public static final int ll_real_container = 2130903052;
        public static final int ll_tip_container = 2130903053;
        public static final int tv_guest_tip_content = 2130903054;
        public static final int tv_guest_tip_title = 2130903055;
        public static final int tv_pop_count_content = 2130903056;
        public static final int tv_real_tip = 2130903057;
        public static final int tv_real_title = 2130903058;
        public static final int tv_switch = 2130903059;
    }

    public static final class layout {
        public static final int aaa = 2130968576;
        public static final int dialog_limit_tip = 2130968577;
        public static final int dialog_real_name = 2130968578;
        public static final int pop_count_time_tip = 2130968579;
    }

    public static final class mipmap {
        public static final int app_icon = 2131034112;
        public static final int app_icon_round = 2131034113;
        public static final int ic_launcher = 2131034114;
        public static final int ic_launcher_round = 2131034115;
        public static final int run = 2131034116;
    }

    public static final class string {
        public static final int agree_tip = 2131099648;
        public static final int app_name = 2131099649;
        public static final int cancel = 2131099650;
        public static final int copy_right = 2131099651;
        public static final int game_view_content_description = 2131099652;
        public static final int logo_name = 2131099653;
        public static final int notip = 2131099654;
        public static final int ok = 2131099655;
        public static final int protocol_content = 2131099656;
        public static final int protocol_content_old = 2131099657;
        public static final int protocol_title = 2131099658;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131165184;
        public static final int UnityThemeSelector = 2131165185;
        public static final int UnityThemeSelector_Translucent = 2131165186;
        public static final int dialog = 2131165187;
        public static final int tipDialog = 2131165188;
    }

    public static final class xml {
        public static final int network_security_config = 2131230720;
    }
}
