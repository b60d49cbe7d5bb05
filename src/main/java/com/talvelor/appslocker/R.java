package com.talvelor.appslocker;

public final class R {
    public static final class id {
        public static final int RootView = 2131427450;
        public static final int action0 = 2131427489;
        public static final int action_about = 2131427538;
        public static final int action_bar = 2131427421;
        public static final int action_bar_activity_content = 2131427328;
        public static final int action_bar_container = 2131427420;
        public static final int action_bar_root = 2131427416;
        public static final int action_bar_spinner = 2131427329;
        public static final int action_bar_subtitle = 2131427393;
        public static final int action_bar_title = 2131427392;
        public static final int action_context_bar = 2131427422;
        public static final int action_divider = 2131427493;
        public static final int action_faq = 2131427535;
        public static final int action_menu_divider = 2131427330;
        public static final int action_menu_presenter = 2131427331;
        public static final int action_mode_bar = 2131427418;
        public static final int action_mode_bar_stub = 2131427417;
        public static final int action_mode_close_button = 2131427394;
        public static final int action_search = 2131427536;
        public static final int action_settings = 2131427537;
        public static final int action_text_password = 2131427534;
        public static final int activity_chooser_view_content = 2131427395;
        public static final int adView = 2131427459;
        public static final int adView1 = 2131427451;
        public static final int adView_lock_pattern = 2131427482;
        public static final int adjust_height = 2131427375;
        public static final int adjust_width = 2131427376;
        public static final int ads_layout = 2131427473;
        public static final int adview_main_land = 2131427454;
        public static final int alertTitle = 2131427405;
        public static final int alignBounds = 2131427371;
        public static final int alignMargins = 2131427372;
        public static final int alp_42447968_button_cancel = 2131427487;
        public static final int alp_42447968_button_confirm = 2131427488;
        public static final int alp_42447968_textview_info = 2131427483;
        public static final int alp_42447968_view_group_progress_bar = 2131427464;
        public static final int alp_42447968_view_lock_pattern = 2131427485;
        public static final int alp_42447968_viewgroup_footer = 2131427486;
        public static final int always = 2131427377;
        public static final int app_icon_iv = 2131427453;
        public static final int app_name_tv = 2131427481;
        public static final int appname = 2131427437;
        public static final int apps_list = 2131427475;
        public static final int back_button = 2131427523;
        public static final int backgroun = 2131427449;
        public static final int beginning = 2131427373;
        public static final int bottom = 2131427354;
        public static final int but1 = 2131427504;
        public static final int but2 = 2131427505;
        public static final int but3 = 2131427506;
        public static final int but4 = 2131427508;
        public static final int but5 = 2131427509;
        public static final int but6 = 2131427510;
        public static final int but7 = 2131427512;
        public static final int but8 = 2131427513;
        public static final int but9 = 2131427514;
        public static final int button = 2131427533;
        public static final int buttonPanel = 2131427411;
        public static final int button_bar = 2131427522;
        public static final int cancel_action = 2131427490;
        public static final int center = 2131427355;
        public static final int center_horizontal = 2131427356;
        public static final int center_vertical = 2131427357;
        public static final int checkbox = 2131427413;
        public static final int chronometer = 2131427496;
        public static final int clear = 2131427516;
        public static final int clip_horizontal = 2131427358;
        public static final int clip_vertical = 2131427359;
        public static final int collapseActionView = 2131427378;
        public static final int contentPanel = 2131427406;
        public static final int custom = 2131427410;
        public static final int customPanel = 2131427409;
        public static final int decor_content_parent = 2131427419;
        public static final int default_activity_button = 2131427398;
        public static final int developer = 2131427439;
        public static final int dialog = 2131427382;
        public static final int disableHome = 2131427341;
        public static final int dont_show_again = 2131427472;
        public static final int dropdown = 2131427383;
        public static final int edit = 2131427531;
        public static final int edit2 = 2131427532;
        public static final int edit_query = 2131427423;
        public static final int email_editfield = 2131427470;
        public static final int end = 2131427360;
        public static final int end_padder = 2131427501;
        public static final int enterAlways = 2131427348;
        public static final int enterAlwaysCollapsed = 2131427349;
        public static final int exitUntilCollapsed = 2131427350;
        public static final int expand_activities_button = 2131427396;
        public static final int expanded_menu = 2131427412;
        public static final int fill = 2131427361;
        public static final int fill_horizontal = 2131427362;
        public static final int fill_vertical = 2131427363;
        public static final int fixed = 2131427384;
        public static final int fragment_container = 2131427442;
        public static final int hint_password = 2131427521;
        public static final int home = 2131427332;
        public static final int homeAsUp = 2131427342;
        public static final int horizontal = 2131427369;
        public static final int icon = 2131427400;
        public static final int ifRoom = 2131427379;
        public static final int image = 2131427397;
        public static final int indicator = 2131427457;
        public static final int info = 2131427500;
        public static final int l_switch = 2131427527;
        public static final int large_fragments_container = 2131427458;
        public static final int left = 2131427364;
        public static final int line1 = 2131427494;
        public static final int line3 = 2131427498;
        public static final int listMode = 2131427338;
        public static final int list_item = 2131427399;
        public static final int locked_app = 2131427452;
        public static final int locked_fragment = 2131427461;
        public static final int media_actions = 2131427492;
        public static final int menu_item_share_action_provider_action_bar = 2131427539;
        public static final int message = 2131427469;
        public static final int message_textview = 2131427476;
        public static final int middle = 2131427374;
        public static final int mini = 2131427368;
        public static final int multiply = 2131427387;
        public static final int never = 2131427380;
        public static final int next_button = 2131427525;
        public static final int none = 2131427343;
        public static final int normal = 2131427339;
        public static final int ok = 2131427518;
        public static final int onOffButton = 2131427480;
        public static final int pager = 2131427456;
        public static final int parallax = 2131427352;
        public static final int parentPanel = 2131427402;
        public static final int passowrd = 2131427448;
        public static final int passowrd1 = 2131427446;
        public static final int password_editfield = 2131427519;
        public static final int password_layout = 2131427445;
        public static final int password_layout_text = 2131427443;
        public static final int password_settings = 2131427465;
        public static final int pattern = 2131427484;
        public static final int patternTextView = 2131427441;
        public static final int pin = 2131427353;
        public static final int prefrence_container = 2131427463;
        public static final int progress_circular = 2131427333;
        public static final int progress_horizontal = 2131427334;
        public static final int ques1 = 2131427466;
        public static final int question1Answer = 2131427468;
        public static final int questionNo1 = 2131427467;
        public static final int radio = 2131427415;
        public static final int re_email = 2131427471;
        public static final int re_password = 2131427520;
        public static final int re_password_layout = 2131427447;
        public static final int recovery_message = 2131427477;
        public static final int right = 2131427365;
        public static final int screen = 2131427388;
        public static final int scroll = 2131427351;
        public static final int scrollView = 2131427407;
        public static final int scrollView1 = 2131427436;
        public static final int scrollable = 2131427385;
        public static final int search_badge = 2131427425;
        public static final int search_bar = 2131427424;
        public static final int search_button = 2131427426;
        public static final int search_close_btn = 2131427431;
        public static final int search_edit_frame = 2131427427;
        public static final int search_go_btn = 2131427433;
        public static final int search_mag_icon = 2131427428;
        public static final int search_plate = 2131427429;
        public static final int search_src_text = 2131427430;
        public static final int search_voice_btn = 2131427434;
        public static final int seekBar = 2131427462;
        public static final int select_dialog_listview = 2131427435;
        public static final int shortcut = 2131427414;
        public static final int showCustom = 2131427344;
        public static final int showHome = 2131427345;
        public static final int showTitle = 2131427346;
        public static final int skip_button = 2131427524;
        public static final int snackbar_action = 2131427479;
        public static final int snackbar_text = 2131427478;
        public static final int spinnerItemTextView = 2131427526;
        public static final int split_action_bar = 2131427335;
        public static final int src_atop = 2131427389;
        public static final int src_in = 2131427390;
        public static final int src_over = 2131427391;
        public static final int start = 2131427366;
        public static final int status = 2131427530;
        public static final int status_bar_latest_event_content = 2131427491;
        public static final int submit_area = 2131427432;
        public static final int swipe_refresh = 2131427474;
        public static final int tabIocnImageView = 2131427529;
        public static final int tabMode = 2131427340;
        public static final int tabTitleTextView = 2131427528;
        public static final int tab_layout = 2131427455;
        public static final int tableLayout1 = 2131427502;
        public static final int tableRow1 = 2131427503;
        public static final int tableRow2 = 2131427507;
        public static final int tableRow3 = 2131427511;
        public static final int tableRow4 = 2131427515;
        public static final int text = 2131427499;
        public static final int text2 = 2131427497;
        public static final int textSpacerNoButtons = 2131427408;
        public static final int textView1 = 2131427444;
        public static final int time = 2131427495;
        public static final int title = 2131427401;
        public static final int title_template = 2131427404;
        public static final int top = 2131427367;
        public static final int topPanel = 2131427403;
        public static final int unlocked_fragment = 2131427460;
        public static final int up = 2131427336;
        public static final int useLogo = 2131427347;
        public static final int usedLibs = 2131427440;
        public static final int version = 2131427438;
        public static final int vertical = 2131427370;
        public static final int view_offset_helper = 2131427337;
        public static final int withText = 2131427381;
        public static final int wrap_content = 2131427386;
        public static final int zero = 2131427517;

        public id() {
        }
    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131492864;
        public static final int abc_config_activityShortDur = 2131492865;
        public static final int abc_max_action_buttons = 2131492866;
        public static final int alp_42447968_pkey_display_captcha_wired_dots_default = 2131492867;
        public static final int alp_42447968_pkey_display_max_retries_default = 2131492868;
        public static final int alp_42447968_pkey_display_min_wired_dots_default = 2131492869;
        public static final int appirator_days_before_reminding = 2131492870;
        public static final int appirator_days_until_prompt = 2131492871;
        public static final int appirator_events_until_prompt = 2131492872;
        public static final int appirator_launches_until_prompt = 2131492873;
        public static final int cancel_button_image_alpha = 2131492874;
        public static final int custom_match_parent = 2131492875;
        public static final int custom_wrap_content = 2131492876;
        public static final int google_play_services_version = 2131492877;
        public static final int preference_fragment_scrollbarStyle = 2131492878;
        public static final int snackbar_text_max_lines = 2131492879;
        public static final int status_bar_notification_info_maxnum = 2131492880;

        public integer() {
        }
    }

    public static final class layout {
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        public static final int accessibility_dialog = 2130968601;
        public static final int activity_about = 2130968602;
        public static final int activity_base = 2130968603;
        public static final int activity_first_password = 2130968604;
        public static final int activity_lock_deleget = 2130968605;
        public static final int activity_lock_screen = 2130968606;
        public static final int activity_lock_service202 = 2130968607;
        public static final int activity_main = 2130968608;
        public static final int activity_main_prefrences = 2130968609;
        public static final int activity_settings = 2130968610;
        public static final int alp_42447968_view_group_progress_bar = 2130968611;
        public static final int alp_lock_pattern_activity = 2130968612;
        public static final int answer_sec_layout = 2130968613;
        public static final int app_usage_dialog = 2130968614;
        public static final int appirater = 2130968615;
        public static final int design_navigation_item = 2130968616;
        public static final int design_navigation_item_header = 2130968617;
        public static final int design_navigation_item_separator = 2130968618;
        public static final int design_navigation_item_subheader = 2130968619;
        public static final int design_navigation_menu = 2130968620;
        public static final int email_layout = 2130968621;
        public static final int faq_dialog = 2130968622;
        public static final int fragment_ads = 2130968623;
        public static final int fragment_apps_list = 2130968624;
        public static final int fragment_install_advanced_protection = 2130968625;
        public static final int fragment_recovery_dialog = 2130968626;
        public static final int layout_snackbar = 2130968627;
        public static final int layout_snackbar_include = 2130968628;
        public static final int list_item = 2130968629;
        public static final int lock_pattern_activity_1 = 2130968630;
        public static final int lock_pattern_activity_service = 2130968631;
        public static final int notification_media_action = 2130968632;
        public static final int notification_media_cancel_action = 2130968633;
        public static final int notification_template_big_media = 2130968634;
        public static final int notification_template_big_media_narrow = 2130968635;
        public static final int notification_template_lines = 2130968636;
        public static final int notification_template_media = 2130968637;
        public static final int notification_template_part_chronometer = 2130968638;
        public static final int notification_template_part_time = 2130968639;
        public static final int nums_bad = 2130968640;
        public static final int password_layout = 2130968641;
        public static final int preference_list_fragment = 2130968642;
        public static final int select_dialog_item_material = 2130968643;
        public static final int select_dialog_multichoice_material = 2130968644;
        public static final int select_dialog_singlechoice_material = 2130968645;
        public static final int spinner_item = 2130968646;
        public static final int support_simple_spinner_dropdown_item = 2130968647;
        public static final int switch_support = 2130968648;
        public static final int tab_item = 2130968649;
        public static final int test = 2130968650;
        public static final int widgets = 2130968651;

        public layout() {
        }
    }

    public static final class menu {
        public static final int lock_pattern_menu = 2131755008;
        public static final int main_activity_menu = 2131755009;
        public static final int password_menu = 2131755010;
        public static final int share_action_provider = 2131755011;

        public menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;

        public mipmap() {
        }
    }

    public static final class plurals {
        public static final int alp_42447968_pmsg_connect_x_dots = 2131558400;

        public plurals() {
        }
    }
}
