/*
 * Holds one named int constant per dimension resource, each an Android resource ID in the
 * 0xPPTTEEEE layout: package byte 0x7f, type byte 0x0a shared by every field here, and a 16-bit
 * entry index in the low half. The entries run without gaps from 0x0000 to 0x00b4, 181 constants,
 * listed in an order consistent with sorting their names by character code, so each name maps to
 * exactly one ID and no two names share one. There is no logic and no mutable state; the class is
 * a table of literals. Each field is a static final int set from a literal, so the Java compiler
 * copies its value into every class that reads it. A changed ID therefore reaches those classes
 * only when they are compiled again.
 */
package com.talvelor.appslocker;

/**
 * Final and holding only static constants, with no methods and no instance fields. Because each
 * field is a compile-time constant, it can serve directly as a case label in a switch over
 * resource IDs.
 */
public final class R$dimen {
    /**
     * Entry index 0x0000, the lowest in this class; each later field adds one, so a field's
     * zero-based position in the list equals its low 16 bits.
     */
    public static final int abc_action_bar_content_inset_material=0x7f0a0000;
    public static final int abc_action_bar_default_height_material=0x7f0a0001;
    public static final int abc_action_bar_default_padding_material=0x7f0a0002;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a0003;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f0a0004;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f0a0005;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f0a0006;
    public static final int abc_action_bar_progress_bar_size=0x7f0a0007;
    public static final int abc_action_bar_stacked_max_height=0x7f0a0008;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0a0009;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a000a;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a000b;
    public static final int abc_action_button_min_height_material=0x7f0a000c;
    public static final int abc_action_button_min_width_material=0x7f0a000d;
    public static final int abc_action_button_min_width_overflow_material=0x7f0a000e;
    public static final int abc_alert_dialog_button_bar_height=0x7f0a000f;
    public static final int abc_button_inset_horizontal_material=0x7f0a0010;
    public static final int abc_button_inset_vertical_material=0x7f0a0011;
    public static final int abc_button_padding_horizontal_material=0x7f0a0012;
    public static final int abc_button_padding_vertical_material=0x7f0a0013;
    public static final int abc_config_prefDialogWidth=0x7f0a0014;
    public static final int abc_control_corner_material=0x7f0a0015;
    public static final int abc_control_inset_material=0x7f0a0016;
    public static final int abc_control_padding_material=0x7f0a0017;
    public static final int abc_dialog_list_padding_vertical_material=0x7f0a0018;
    public static final int abc_dialog_min_width_major=0x7f0a0019;
    public static final int abc_dialog_min_width_minor=0x7f0a001a;
    public static final int abc_dialog_padding_material=0x7f0a001b;
    public static final int abc_dialog_padding_top_material=0x7f0a001c;
    public static final int abc_disabled_alpha_material_dark=0x7f0a001d;
    public static final int abc_disabled_alpha_material_light=0x7f0a001e;
    public static final int abc_dropdownitem_icon_width=0x7f0a001f;
    public static final int abc_dropdownitem_text_padding_left=0x7f0a0020;
    public static final int abc_dropdownitem_text_padding_right=0x7f0a0021;
    public static final int abc_edit_text_inset_bottom_material=0x7f0a0022;
    public static final int abc_edit_text_inset_horizontal_material=0x7f0a0023;
    public static final int abc_edit_text_inset_top_material=0x7f0a0024;
    public static final int abc_floating_window_z=0x7f0a0025;
    public static final int abc_list_item_padding_horizontal_material=0x7f0a0026;
    public static final int abc_panel_menu_list_width=0x7f0a0027;
    public static final int abc_search_view_preferred_width=0x7f0a0028;
    public static final int abc_search_view_text_min_width=0x7f0a0029;
    public static final int abc_switch_padding=0x7f0a002a;
    /**
     * The abc_text_size_ run spans 0x002b to 0x003b, seventeen constants that sit between
     * abc_switch_padding and action_bar_content_inset_material in name order.
     */
    public static final int abc_text_size_body_1_material=0x7f0a002b;
    public static final int abc_text_size_body_2_material=0x7f0a002c;
    public static final int abc_text_size_button_material=0x7f0a002d;
    public static final int abc_text_size_caption_material=0x7f0a002e;
    public static final int abc_text_size_display_1_material=0x7f0a002f;
    public static final int abc_text_size_display_2_material=0x7f0a0030;
    public static final int abc_text_size_display_3_material=0x7f0a0031;
    public static final int abc_text_size_display_4_material=0x7f0a0032;
    public static final int abc_text_size_headline_material=0x7f0a0033;
    public static final int abc_text_size_large_material=0x7f0a0034;
    public static final int abc_text_size_medium_material=0x7f0a0035;
    public static final int abc_text_size_menu_material=0x7f0a0036;
    public static final int abc_text_size_small_material=0x7f0a0037;
    public static final int abc_text_size_subhead_material=0x7f0a0038;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0039;
    /**
     * Worked example: 0x7f0a003a splits into package 0x7f, type 0x0a and entry 0x003a, which is 58
     * in decimal, so this is the 59th field counting from the top.
     */
    public static final int abc_text_size_title_material=0x7f0a003a;
    public static final int abc_text_size_title_material_toolbar=0x7f0a003b;
    /**
     * The first name without the abc_ prefix comes here because "abc" sorts before "act" at the
     * second letter (b before c). Several abc_ names have an unprefixed twin with the rest of the
     * name the same; this one, for instance, pairs with 0x7f0a0000. Twins carry different IDs, so
     * choosing one spelling over the other selects a separate resource.
     */
    public static final int action_bar_content_inset_material=0x7f0a003c;
    public static final int action_bar_default_height_material=0x7f0a003d;
    public static final int action_bar_default_padding_end_material=0x7f0a003e;
    public static final int action_bar_default_padding_start_material=0x7f0a003f;
    public static final int action_bar_elevation_material=0x7f0a0040;
    public static final int action_bar_icon_vertical_padding_material=0x7f0a0041;
    public static final int action_bar_overflow_padding_end_material=0x7f0a0042;
    public static final int action_bar_overflow_padding_start_material=0x7f0a0043;
    public static final int action_bar_subtitle_bottom_margin_material=0x7f0a0044;
    public static final int action_bar_subtitle_top_margin_material=0x7f0a0045;
    public static final int action_button_min_height_material=0x7f0a0046;
    public static final int action_button_min_width_material=0x7f0a0047;
    public static final int action_button_min_width_overflow_material=0x7f0a0048;
    /**
     * activity_horizontal_margin ends the run of names starting with "ac". From here on, the names
     * share no common prefix, but they keep the same character-code order.
     */
    public static final int activity_horizontal_margin=0x7f0a0049;
    public static final int activity_vertical_margin=0x7f0a004a;
    public static final int add_banner_height=0x7f0a004b;
    /**
     * The alp_42447968_ group sorts ahead of alp_lockpatternview_max_size at 0x0051 because the
     * digit 4 (0x34) has a lower character code than the letter l (0x6c). That is why two groups
     * both starting with alp_ end up as adjacent but separate runs.
     */
    public static final int alp_42447968_lock_pattern_dot_line_width=0x7f0a004c;
    public static final int alp_42447968_lock_pattern_dot_size=0x7f0a004d;
    public static final int alp_42447968_lock_pattern_dot_size_activated=0x7f0a004e;
    public static final int alp_42447968_lockpatternview_size=0x7f0a004f;
    public static final int alp_42447968_separator_size=0x7f0a0050;
    public static final int alp_lockpatternview_max_size=0x7f0a0051;
    /**
     * The app_list_ entries come before appbar_elevation because the underscore (0x5f) sorts
     * before b (0x62). This also shows that the ordering is by character code and not by word.
     */
    public static final int app_list_icon_height=0x7f0a0052;
    public static final int app_list_icon_width=0x7f0a0053;
    public static final int appbar_elevation=0x7f0a0054;
    public static final int button_elevation_material=0x7f0a0055;
    public static final int button_inset_horizontal_material=0x7f0a0056;
    public static final int button_inset_vertical_material=0x7f0a0057;
    public static final int button_padding_horizontal_material=0x7f0a0058;
    public static final int button_padding_vertical_material=0x7f0a0059;
    public static final int button_pressed_z_material=0x7f0a005a;
    public static final int control_corner_material=0x7f0a005b;
    public static final int control_inset_material=0x7f0a005c;
    public static final int control_padding_material=0x7f0a005d;
    /**
     * custom_match_parent and custom_warp_content are ordinary dimension IDs like the rest. Their
     * values, 0x005e and 0x005f, carry no meaning beyond identifying the two entries.
     */
    public static final int custom_match_parent=0x7f0a005e;
    public static final int custom_warp_content=0x7f0a005f;
    public static final int default_gap=0x7f0a0060;
    public static final int dialog_fixed_height_major=0x7f0a0061;
    public static final int dialog_fixed_height_minor=0x7f0a0062;
    public static final int dialog_fixed_width_major=0x7f0a0063;
    public static final int dialog_fixed_width_minor=0x7f0a0064;
    public static final int dialog_list_padding_vertical_material=0x7f0a0065;
    public static final int dialog_padding_material=0x7f0a0066;
    public static final int dialog_padding_top_material=0x7f0a0067;
    public static final int disabled_alpha_material_dark=0x7f0a0068;
    public static final int disabled_alpha_material_light=0x7f0a0069;
    public static final int edit_text_inset_bottom_material=0x7f0a006a;
    public static final int edit_text_inset_horizontal_material=0x7f0a006b;
    public static final int edit_text_inset_top_material=0x7f0a006c;
    /**
     * The fab_ entries run from 0x006d to 0x0072, six constants, and each is addressed only by its
     * own ID.
     */
    public static final int fab_border_width=0x7f0a006d;
    public static final int fab_content_size=0x7f0a006e;
    public static final int fab_elevation=0x7f0a006f;
    public static final int fab_size_mini=0x7f0a0070;
    public static final int fab_size_normal=0x7f0a0071;
    public static final int fab_translation_z_pressed=0x7f0a0072;
    public static final int floating_window_margin_bottom=0x7f0a0073;
    public static final int floating_window_margin_left=0x7f0a0074;
    public static final int floating_window_margin_right=0x7f0a0075;
    public static final int floating_window_margin_top=0x7f0a0076;
    public static final int floating_window_z=0x7f0a0077;
    public static final int list_item_padding_horizontal_material=0x7f0a0078;
    public static final int lock_screen_hint_down_padding=0x7f0a0079;
    public static final int lock_screen_hint_test_size=0x7f0a007a;
    public static final int lock_screen_hint_up_padding=0x7f0a007b;
    public static final int lock_screen_password_down_padding=0x7f0a007c;
    public static final int lock_screen_password_up_padding=0x7f0a007d;
    public static final int lock_screen_service_top_padding=0x7f0a007e;
    public static final int navigation_elevation=0x7f0a007f;
    public static final int navigation_icon_padding=0x7f0a0080;
    public static final int navigation_icon_size=0x7f0a0081;
    public static final int navigation_max_width=0x7f0a0082;
    public static final int navigation_padding_bottom=0x7f0a0083;
    public static final int navigation_padding_top_default=0x7f0a0084;
    public static final int navigation_separator_vertical_padding=0x7f0a0085;
    public static final int notification_large_icon_height=0x7f0a0086;
    public static final int notification_large_icon_width=0x7f0a0087;
    public static final int notification_subtext_size=0x7f0a0088;
    /**
     * nums_bad_weight precedes nums_bad_width because "we" sorts before "wi". Both are plain int
     * IDs, and neither field holds the dimension value itself.
     */
    public static final int nums_bad_weight=0x7f0a0089;
    public static final int nums_bad_width=0x7f0a008a;
    public static final int preference_breadcrumbs_padding_end_material=0x7f0a008b;
    public static final int preference_breadcrumbs_padding_start_material=0x7f0a008c;
    public static final int preference_fragment_padding_bottom=0x7f0a008d;
    public static final int preference_fragment_padding_side=0x7f0a008e;
    public static final int preference_fragment_padding_side_material=0x7f0a008f;
    public static final int preference_screen_header_padding_side_material=0x7f0a0090;
    public static final int preference_screen_header_vertical_padding_material=0x7f0a0091;
    public static final int preference_screen_side_margin_material=0x7f0a0092;
    /**
     * Like every field in this class, this holds a positive int ID (0x7f0a0093). Any sign or size
     * implied by the name belongs to the resource it identifies, not to this constant.
     */
    public static final int preference_screen_side_margin_negative_material=0x7f0a0093;
    public static final int progress_bar_height_material=0x7f0a0094;
    public static final int seekbar_track_background_height_material=0x7f0a0095;
    public static final int seekbar_track_progress_height_material=0x7f0a0096;
    public static final int select_dialog_padding_start_material=0x7f0a0097;
    public static final int snackbar_action_inline_max_width=0x7f0a0098;
    public static final int snackbar_background_corner_radius=0x7f0a0099;
    public static final int snackbar_elevation=0x7f0a009a;
    public static final int snackbar_extra_spacing_horizontal=0x7f0a009b;
    public static final int snackbar_max_width=0x7f0a009c;
    public static final int snackbar_min_width=0x7f0a009d;
    public static final int snackbar_padding_horizontal=0x7f0a009e;
    public static final int snackbar_padding_vertical=0x7f0a009f;
    public static final int snackbar_padding_vertical_2lines=0x7f0a00a0;
    public static final int snackbar_text_size=0x7f0a00a1;
    public static final int tab_max_width=0x7f0a00a2;
    public static final int tab_min_width=0x7f0a00a3;
    /**
     * The text_size_ entries from here to the end repeat the seventeen abc_text_size_ names
     * without the prefix. They hold IDs 0x00a4 to 0x00b4, which are distinct from the twins at
     * 0x002b to 0x003b.
     */
    public static final int text_size_body_1_material=0x7f0a00a4;
    public static final int text_size_body_2_material=0x7f0a00a5;
    public static final int text_size_button_material=0x7f0a00a6;
    public static final int text_size_caption_material=0x7f0a00a7;
    public static final int text_size_display_1_material=0x7f0a00a8;
    public static final int text_size_display_2_material=0x7f0a00a9;
    public static final int text_size_display_3_material=0x7f0a00aa;
    public static final int text_size_display_4_material=0x7f0a00ab;
    public static final int text_size_headline_material=0x7f0a00ac;
    public static final int text_size_large_material=0x7f0a00ad;
    public static final int text_size_medium_material=0x7f0a00ae;
    public static final int text_size_menu_material=0x7f0a00af;
    public static final int text_size_small_material=0x7f0a00b0;
    public static final int text_size_subhead_material=0x7f0a00b1;
    public static final int text_size_subtitle_material_toolbar=0x7f0a00b2;
    public static final int text_size_title_material=0x7f0a00b3;
    /**
     * This is the last and highest entry, at 0x00b4, which is 180 in decimal; with indices 0
     * through 180 the class holds 181 constants. None of the values is zero, since all of them
     * carry the 0x7f package byte.
     */
    public static final int text_size_title_material_toolbar=0x7f0a00b4;
}
