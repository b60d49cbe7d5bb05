/*
 * Maps each drawable name to an int resource ID in the same three-part layout as the dimension
 * IDs: package byte 0x7f, type byte 0x02 for every field here, and an entry index. The indices run
 * without gaps from 0x0000 to 0x005c, giving 93 distinct constants. Like any static final int
 * initialised from a literal, each value is inlined by the compiler into the classes that read it.
 */
package com.talvelor.appslocker;

/**
 * Final, with no methods and no instance fields. The type byte 0x02 keeps these IDs apart from the
 * 0x0a dimension IDs even when the entry index matches. For example, abc_ab_share_pack_mtrl_alpha
 * is 0x7f020000, while abc_action_bar_content_inset_material is 0x7f0a0000.
 */
public final class R$drawable {
    /**
     * Entry 0x0000 opens a run of 59 abc_ drawable names, 0x0000 through 0x003a, in character-code
     * order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public static final int abc_textfield_search_material=0x7f02003a;
    /**
     * This is the first name without the abc_ prefix, at entry 0x003b (59), immediately after the
     * last abc_ entry at 0x003a. The name is used exactly as spelled; the field name, not a
     * corrected spelling, is what code must reference.
     */
    public static final int accessibilty=0x7f02003b;
    public static final int alp_42447968_aosp_dialog_full_holo_dark=0x7f02003c;
    public static final int alp_42447968_aosp_dialog_full_holo_light=0x7f02003d;
    public static final int alp_42447968_ic_action_lockpattern_dark=0x7f02003e;
    public static final int alp_42447968_ic_action_lockpattern_light=0x7f02003f;
    public static final int app_usage=0x7f020040;
    /**
     * btn sorts before btn_default_material because a name that is a prefix of another comes
     * first. The two are separate resources, 0x0041 and 0x0042.
     */
    public static final int btn=0x7f020041;
    public static final int btn_default_material=0x7f020042;
    public static final int btn_default_mtrl_shape=0x7f020043;
    public static final int common_full_open_on_phone=0x7f020044;
    public static final int common_ic_googleplayservices=0x7f020045;
    public static final int custom_tab_indicator_divider=0x7f020046;
    public static final int drawer_shadow=0x7f020047;
    public static final int fab_background=0x7f020048;
    public static final int ic_action_bluetooth=0x7f020049;
    public static final int ic_action_network_wifi=0x7f02004a;
    public static final int ic_action_not_secure=0x7f02004b;
    public static final int ic_action_not_secure_tab=0x7f02004c;
    public static final int ic_action_search=0x7f02004d;
    public static final int ic_action_secure=0x7f02004e;
    public static final int ic_action_secure_tab=0x7f02004f;
    public static final int icon=0x7f020050;
    public static final int icon_small=0x7f020051;
    public static final int list_item=0x7f020052;
    public static final int list_item_bg=0x7f020053;
    public static final int list_item_bg_2=0x7f020054;
    public static final int lockscreen_button=0x7f020055;
    public static final int lockscreen_button_normal=0x7f020056;
    public static final int lockscreen_button_pressed=0x7f020057;
    public static final int overflow=0x7f020058;
    public static final int password_edittext_back_pressed=0x7f020059;
    public static final int snackbar_background=0x7f02005a;
    /**
     * test takes entry 0x005b (91), which follows snackbar_background at 0x005a in name order.
     */
    public static final int test=0x7f02005b;
    /**
     * This is entry 0x005c (92), the last and highest in this class. It follows test even though
     * its name sorts earlier, so here the index does not track name order. The field name, not its
     * position in the sequence, is what ties it to its value.
     */
    public static final int notification_template_icon_bg=0x7f02005c;
}
