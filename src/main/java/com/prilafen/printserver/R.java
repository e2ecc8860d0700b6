package com.prilafen.printserver;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_in = 0x7f01000c;
        public static int in = 0x7f01003c;
        public static int out = 0x7f01004a;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int gray = 0x7f05005d;
        public static int tab_indicator_color = 0x7f05027e;
        public static int tab_selected_text_color = 0x7f05027f;
        public static int tab_text_color = 0x7f050280;
        public static int text_tab_home = 0x7f050281;
        public static int theme = 0x7f050282;
        public static int white = 0x7f05028d;

        private color() {
        }
    }

    public static final class drawable {
        public static int add_select_table = 0x7f060078;
        public static int album_round = 0x7f060079;
        public static int banner = 0x7f06007c;
        public static int banner1 = 0x7f06007d;
        public static int banner2 = 0x7f06007e;
        public static int bg_black_line_radius = 0x7f06007f;
        public static int bg_blue_radius_12 = 0x7f060080;
        public static int bg_btn_enable = 0x7f060081;
        public static int bg_dialog_action = 0x7f060082;
        public static int bg_ewm = 0x7f060083;
        public static int bg_gatxz = 0x7f060084;
        public static int bg_qing_radius_12 = 0x7f060085;
        public static int bg_theme_radius_25 = 0x7f060086;
        public static int bg_theme_radius_5 = 0x7f060087;
        public static int bg_white_radius_16 = 0x7f060088;
        public static int bg_white_radius_8 = 0x7f060089;
        public static int bg_yellow_radius_12 = 0x7f06008a;
        public static int bt_bg_them_radius_16 = 0x7f06008b;
        public static int btn_back_normal = 0x7f06008c;
        public static int btn_back_pressed = 0x7f06008d;
        public static int btn_none = 0x7f060092;
        public static int button_bord_bg = 0x7f060097;
        public static int cfkjb_1 = 0x7f060098;
        public static int cfkjb_2 = 0x7f060099;
        public static int cfkjb_face = 0x7f06009a;
        public static int dayxiguan21_face = 0x7f06009b;
        public static int dayxiguantwoone = 0x7f06009c;
        public static int dxxmp = 0x7f0600a2;
        public static int dxxmp_face = 0x7f0600a3;
        public static int file_index_icon = 0x7f0600a4;
        public static int fqgzf_face = 0x7f0600a5;
        public static int hdxmp_face = 0x7f0600a6;
        public static int help_img = 0x7f0600a7;
        public static int hlxmp = 0x7f0600a8;
        public static int hlxmp_face = 0x7f0600a9;
        public static int ic_1privacy = 0x7f0600aa;
        public static int ic_about_us = 0x7f0600ab;
        public static int ic_about_us1 = 0x7f0600ac;
        public static int ic_back_black = 0x7f0600ae;
        public static int ic_bankcard = 0x7f0600af;
        public static int ic_bg_smbg = 0x7f0600b0;
        public static int ic_close = 0x7f0600b3;
        public static int ic_contact = 0x7f0600b4;
        public static int ic_copy = 0x7f0600b5;
        public static int ic_download = 0x7f0600b6;
        public static int ic_ewm = 0x7f0600b7;
        public static int ic_feeddback = 0x7f0600b8;
        public static int ic_forward = 0x7f0600b9;
        public static int ic_fqgzf = 0x7f0600ba;
        public static int ic_gatxz = 0x7f0600bb;
        public static int ic_gatxz_s = 0x7f0600bc;
        public static int ic_help = 0x7f0600bd;
        public static int ic_help_index = 0x7f0600be;
        public static int ic_hk_card = 0x7f0600bf;
        public static int ic_idcard = 0x7f0600c0;
        public static int ic_img_pdf = 0x7f0600c1;
        public static int ic_jingru = 0x7f0600c2;
        public static int ic_launcher_background = 0x7f0600c4;
        public static int ic_launcher_foreground = 0x7f0600c5;
        public static int ic_loading = 0x7f0600c6;
        public static int ic_lxwm = 0x7f0600c7;
        public static int ic_me_tab = 0x7f0600cb;
        public static int ic_me_tab_choose = 0x7f0600cc;
        public static int ic_more_l = 0x7f0600cd;
        public static int ic_pdf = 0x7f0600d2;
        public static int ic_print = 0x7f0600d3;
        public static int ic_print_choose = 0x7f0600d4;
        public static int ic_qy = 0x7f0600d5;
        public static int ic_search = 0x7f0600d6;
        public static int ic_sm = 0x7f0600d8;
        public static int ic_sm_s = 0x7f0600d9;
        public static int ic_table = 0x7f0600da;
        public static int ic_text = 0x7f0600db;
        public static int ic_tiaoma = 0x7f0600dc;
        public static int ic_wbsm_big = 0x7f0600dd;
        public static int ic_word = 0x7f0600de;
        public static int ic_wxts = 0x7f0600df;
        public static int ic_yjfk = 0x7f0600e0;
        public static int ic_yszc = 0x7f0600e1;
        public static int ic_zjz = 0x7f0600e2;
        public static int icon_language_setting = 0x7f0600e3;
        public static int icon_result = 0x7f0600e4;
        public static int icon_user = 0x7f0600e5;
        public static int img = 0x7f0600e6;
        public static int img_index_icon = 0x7f0600e7;
        public static int jqjhxb = 0x7f0600e8;
        public static int jqjhxb_face = 0x7f0600e9;
        public static int launcher_background = 0x7f0600ea;
        public static int launcher_bg = 0x7f0600eb;
        public static int logo = 0x7f0600ee;
        public static int more_index_icon = 0x7f060104;
        public static int protocol_bg = 0x7f060137;
        public static int qwwzxmp_face = 0x7f060138;
        public static int qwxmp = 0x7f060139;
        public static int qwxmp2 = 0x7f06013a;
        public static int qwxmp_face = 0x7f06013b;
        public static int rpa_huli_rzpz_bianjiao_icon = 0x7f06013c;
        public static int shape_top_rounded = 0x7f06013d;
        public static int sjjhb_face = 0x7f06013e;
        public static int sxb = 0x7f06013f;
        public static int sxb_face = 0x7f060140;
        public static int take_picture_stroke = 0x7f060141;
        public static int test1111 = 0x7f060142;
        public static int ttxmp = 0x7f060158;
        public static int ttxmp_face = 0x7f060159;
        public static int tzxmp = 0x7f06015a;
        public static int tzxmp_face = 0x7f06015b;
        public static int xhxmp = 0x7f06015c;
        public static int xjxmp = 0x7f06015d;
        public static int xjxmp_face = 0x7f06015e;
        public static int xmmxmp = 0x7f06015f;
        public static int xmmxmp_face = 0x7f060160;
        public static int xmxmp = 0x7f060161;
        public static int xmxmp_face = 0x7f060162;
        public static int xyxmp = 0x7f060163;
        public static int xyxmp_face = 0x7f060164;
        public static int xzxmp = 0x7f060165;
        public static int xzxmp_face = 0x7f060166;
        public static int ydjlk_face = 0x7f060167;
        public static int ywb = 0x7f060168;
        public static int ywb_face = 0x7f060169;
        public static int yyb = 0x7f06016a;
        public static int yyb_face = 0x7f06016b;
        public static int zfht_01 = 0x7f06016c;
        public static int zfht_02 = 0x7f06016d;
        public static int zfht_face = 0x7f06016e;

        private drawable() {
        }
    }

    public static final class id {
        public static int accept_btn = 0x7f07000f;
        public static int ad_close_iv = 0x7f070047;
        public static int ad_sign_v = 0x7f070048;
        public static int back_iv = 0x7f07005a;
        public static int banner_bg = 0x7f07005b;
        public static int banner_container = 0x7f07005c;
        public static int big_title = 0x7f070064;
        public static int btn_close = 0x7f07006b;
        public static int commit_btn = 0x7f070084;
        public static int contact_btn = 0x7f070089;
        public static int content_et = 0x7f07008d;
        public static int content_tv = 0x7f07008e;
        public static int document_name = 0x7f0700af;
        public static int exit_btn = 0x7f0700c5;
        public static int feedback_btn = 0x7f0700c9;
        public static int file_print_rl = 0x7f0700ca;
        public static int help_btn = 0x7f0700e4;
        public static int home_banner = 0x7f0700e8;
        public static int home_mid_bg = 0x7f0700e9;
        public static int home_title_tv = 0x7f0700ea;
        public static int home_top_bg = 0x7f0700eb;
        public static int img_iv = 0x7f0700f5;
        public static int img_perview_iv = 0x7f0700f6;
        public static int img_print_rl = 0x7f0700f7;
        public static int index_help_iv = 0x7f0700fb;
        public static int jlmhsj_tv = 0x7f070104;
        public static int login_btn = 0x7f070114;
        public static int lxyhjy_tv = 0x7f070115;
        public static int more_template_ll = 0x7f07013a;
        public static int more_template_tv = 0x7f07013b;
        public static int name_tv = 0x7f070155;
        public static int navigator_tl = 0x7f07015d;
        public static int no_search_text_tv = 0x7f070163;
        public static int pager_vp = 0x7f070171;
        public static int preview_id_tv = 0x7f070181;
        public static int print_bt = 0x7f070182;
        public static int print_name_tv = 0x7f070183;
        public static int print_status_tv = 0x7f070184;
        public static int print_template_rl = 0x7f070185;
        public static int privacy_btn = 0x7f070186;
        public static int progressBar = 0x7f070188;
        public static int refuse_btn = 0x7f07018f;
        public static int search_et = 0x7f0701a7;
        public static int search_ly = 0x7f0701a9;
        public static int tabLayout = 0x7f0701e4;
        public static int tab_rv = 0x7f0701e6;
        public static int thumb_iv = 0x7f070204;
        public static int title_tv = 0x7f07020a;
        public static int type_detail_rv = 0x7f07022c;
        public static int type_rv = 0x7f07022d;
        public static int type_title_tv = 0x7f07022e;
        public static int viewPager = 0x7f070236;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_document_print_result = 0x7f0a001c;
        public static int activity_feedback = 0x7f0a001d;
        public static int activity_help = 0x7f0a001e;
        public static int activity_img_print_result = 0x7f0a001f;
        public static int activity_launcher = 0x7f0a0020;
        public static int activity_main = 0x7f0a0021;
        public static int activity_preview = 0x7f0a0022;
        public static int activity_print_template = 0x7f0a0023;
        public static int activity_protocol = 0x7f0a0024;
        public static int activity_search = 0x7f0a0025;
        public static int dialog_action = 0x7f0a0036;
        public static int dialog_ad = 0x7f0a0037;
        public static int dialog_protocol = 0x7f0a0038;
        public static int dialog_tip = 0x7f0a0039;
        public static int fragment_home = 0x7f0a003a;
        public static int fragment_me = 0x7f0a003b;
        public static int fragment_tab = 0x7f0a003c;
        public static int item_banner = 0x7f0a003d;
        public static int item_type_view = 0x7f0a003e;
        public static int item_view = 0x7f0a003f;
        public static int item_view_detail = 0x7f0a0040;
        public static int tab_item_home = 0x7f0a007f;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_pic = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_DocPrintServer = 0x7f100058;
        public static int HomeRoundImage = 0x7f100129;
        public static int MyDialogAnim = 0x7f10013e;
        public static int Theme_DocPrintServer = 0x7f10022b;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int file_paths = 0x7f120002;
        public static int network_config = 0x7f120003;

        private xml() {
        }
    }
}
