/*
 * Holds 370 int constants whose values all share the upper half 0x7F08 and differ only in the low
 * 16 bits. Fields appear in ascending value order and, at the same time, in byte-wise ascending
 * name order, so no two share a value. A new field must fit both orders. 369 fields get their
 * value at the declaration and are compile-time constants. sgin_service_selector alone is a blank
 * final assigned in the static initializer at the end, so it is read at run time instead of being
 * copied into callers.
 */
package app.drawable2;

/**
 * Every member is static, so callers read values as DrawableIds.name without an instance. Java
 * copies the 369 constant-valued fields into each class that reads them at compile time. Editing
 * one of those values here changes nothing in a caller until that caller is recompiled. Reading
 * such a field also does not initialize this class. Reading sgin_service_selector does initialize
 * it.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the class. 0x7F080007 is 2131230727 in decimal, because
     * 0x7F080000 is 2130706432 plus 524288, which gives 2131230720, and adding 7 gives 2131230727.
     * The sign bit of every value here is clear, so all values are positive ints and print the
     * same in hex or decimal logs.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;

    public static final int abc_action_bar_item_background_material = 0x7F080008;

    public static final int abc_btn_borderless_material = 0x7F080009;

    /**
     * From 0x7F080007 through abc_vector_test at 0x7F08005C the values are contiguous. That is
     * 0x5C - 0x07 + 1 = 86 values for the 86 abc_ fields, with no gap.
     */
    public static final int abc_btn_check_material = 0x7F08000A;

    public static final int abc_btn_check_material_anim = 0x7F08000B;

    /**
     * The digits in a name are not tied to its value. Here _000 and _015 sit one apart, at
     * 0x7F08000C and 0x7F08000D. Do not compute one ID from another using the digits in its name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;

    public static final int abc_btn_colored_material = 0x7F08000E;

    public static final int abc_btn_default_mtrl_shape = 0x7F08000F;

    public static final int abc_btn_radio_material = 0x7F080010;

    public static final int abc_btn_radio_material_anim = 0x7F080011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;

    public static final int abc_cab_background_internal_bg = 0x7F080016;

    public static final int abc_cab_background_top_material = 0x7F080017;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;

    public static final int abc_control_background_material = 0x7F080019;

    public static final int abc_dialog_material_background = 0x7F08001A;

    public static final int abc_edit_text_material = 0x7F08001B;

    public static final int abc_ic_ab_back_material = 0x7F08001C;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;

    public static final int abc_ic_clear_material = 0x7F08001E;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;

    public static final int abc_ic_go_search_api_material = 0x7F080020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;

    public static final int abc_ic_menu_overflow_material = 0x7F080023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;

    public static final int abc_ic_search_api_material = 0x7F080027;

    public static final int abc_ic_star_black_16dp = 0x7F080028;

    public static final int abc_ic_star_black_36dp = 0x7F080029;

    public static final int abc_ic_star_black_48dp = 0x7F08002A;

    public static final int abc_ic_star_half_black_16dp = 0x7F08002B;

    public static final int abc_ic_star_half_black_36dp = 0x7F08002C;

    public static final int abc_ic_star_half_black_48dp = 0x7F08002D;

    public static final int abc_ic_voice_search_api_material = 0x7F08002E;

    public static final int abc_item_background_holo_dark = 0x7F08002F;

    public static final int abc_item_background_holo_light = 0x7F080030;

    public static final int abc_list_divider_material = 0x7F080031;

    public static final int abc_list_divider_mtrl_alpha = 0x7F080032;

    public static final int abc_list_focused_holo = 0x7F080033;

    public static final int abc_list_longpressed_holo = 0x7F080034;

    public static final int abc_list_pressed_holo_dark = 0x7F080035;

    public static final int abc_list_pressed_holo_light = 0x7F080036;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080037;

    public static final int abc_list_selector_background_transition_holo_light = 0x7F080038;

    public static final int abc_list_selector_disabled_holo_dark = 0x7F080039;

    public static final int abc_list_selector_disabled_holo_light = 0x7F08003A;

    public static final int abc_list_selector_holo_dark = 0x7F08003B;

    public static final int abc_list_selector_holo_light = 0x7F08003C;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08003D;

    public static final int abc_popup_background_mtrl_mult = 0x7F08003E;

    public static final int abc_ratingbar_indicator_material = 0x7F08003F;

    public static final int abc_ratingbar_material = 0x7F080040;

    public static final int abc_ratingbar_small_material = 0x7F080041;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080042;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080043;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080044;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080045;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7F080046;

    public static final int abc_seekbar_thumb_material = 0x7F080047;

    public static final int abc_seekbar_tick_mark_material = 0x7F080048;

    public static final int abc_seekbar_track_material = 0x7F080049;

    public static final int abc_spinner_mtrl_am_alpha = 0x7F08004A;

    public static final int abc_spinner_textfield_background_material = 0x7F08004B;

    public static final int abc_switch_thumb_material = 0x7F08004C;

    public static final int abc_switch_track_mtrl_alpha = 0x7F08004D;

    public static final int abc_tab_indicator_material = 0x7F08004E;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004F;

    public static final int abc_text_cursor_material = 0x7F080050;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F080051;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7F080052;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F080053;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F080054;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080055;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7F080056;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7F080057;

    public static final int abc_textfield_default_mtrl_alpha = 0x7F080058;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080059;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08005A;

    public static final int abc_textfield_search_material = 0x7F08005B;

    public static final int abc_vector_test = 0x7F08005C;

    /**
     * The values jump from 0x7F08005C to 0x7F080061 here, so 0x7F08005D through 0x7F080060 have no
     * field in this class. A reverse lookup from a number to a name finds nothing for those four
     * values.
     */
    public static final int action_audio_selector = 0x7F080061;

    public static final int action_face_selector = 0x7F080062;

    public static final int action_more_selector = 0x7F080063;

    public static final int action_textinput_selector = 0x7F080064;

    public static final int add_group_member = 0x7F080066;

    public static final int alert_bg = 0x7F080067;

    public static final int arrow_right = 0x7F080068;

    public static final int avd_hide_password = 0x7F08006B;

    public static final int avd_show_password = 0x7F08006C;

    public static final int banner_circle_icon = 0x7F08006D;

    public static final int base_loading_progress = 0x7F08006F;

    /**
     * This is the widest gap in the file. The value goes from 0x7F08006F straight to 0x7F0800F4,
     * and 0xF4 - 0x6F - 1 = 132 values are skipped. The low 16 bits rise in order but are not
     * dense, so the position of a field gives no way to predict its value.
     */
    public static final int bg_button_border = 0x7F0800F4;

    public static final int bg_divider = 0x7F0800F5;

    public static final int bg_handsfree = 0x7F0800F7;

    public static final int bg_mute_mic = 0x7F0800F8;

    public static final int bg_search_divider = 0x7F0800FD;

    public static final int blue_btn_bg = 0x7F0800FE;

    public static final int bottom_action_border = 0x7F0800FF;

    /**
     * The values continue from bottom_action_border at 0x7F0800FF to 0x7F080100 with no gap. The
     * change from two to three hex digits in the low half has no special meaning here.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080100;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080101;

    public static final int btn_checkbox_unchecked_mtrl = 0x7F080102;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080103;

    public static final int btn_radio_off_mtrl = 0x7F080104;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080105;

    public static final int btn_radio_on_mtrl = 0x7F080106;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080107;

    public static final int chat_bubble_myself = 0x7F08010B;

    public static final int chat_c2c = 0x7F08010C;

    public static final int chat_et_bg = 0x7F08010D;

    public static final int chat_group = 0x7F080112;

    public static final int chat_left = 0x7F080113;

    public static final int chat_left_live_group_bg = 0x7F080114;

    public static final int chat_other_bg = 0x7F080115;

    public static final int chat_right = 0x7F080116;

    public static final int chat_right_live_group_bg = 0x7F080117;

    public static final int chat_send_btn = 0x7F080118;

    public static final int chat_time_border = 0x7F080119;

    public static final int chatfrom_bg_normal = 0x7F08011A;

    public static final int chatto_bg_normal = 0x7F08011B;

    /**
     * check_box_selected and check_box_unselected come before checkbox_selector because '_' (0x5F)
     * sorts below 'b' (0x62) in byte order. Follow the same byte order when placing a new name so
     * that names and values stay sorted together.
     */
    public static final int check_box_selected = 0x7F08011C;

    public static final int check_box_unselected = 0x7F08011D;

    public static final int checkbox_selector = 0x7F08011E;

    public static final int circle_select_false = 0x7F080121;

    public static final int circle_select_true = 0x7F080122;

    public static final int conversation_more = 0x7F080124;

    public static final int default_head = 0x7F080125;

    public static final int default_scroll_handle_bottom = 0x7F080126;

    public static final int default_scroll_handle_left = 0x7F080127;

    public static final int default_scroll_handle_right = 0x7F080128;

    public static final int default_scroll_handle_top = 0x7F080129;

    public static final int default_user_icon = 0x7F08012A;

    public static final int del_group_member = 0x7F08012C;

    public static final int dept_number_true_bg_new = 0x7F08012F;

    public static final int design_bottom_navigation_item_background = 0x7F080130;

    public static final int design_fab_background = 0x7F080131;

    public static final int design_ic_visibility = 0x7F080132;

    public static final int design_ic_visibility_off = 0x7F080133;

    public static final int design_password_eye = 0x7F080134;

    public static final int design_snackbar_background = 0x7F080135;

    public static final int dialog_bg = 0x7F080138;

    public static final int dialog_not_opened_confirm_bg = 0x7F080139;

    public static final int doc_number_bg_new = 0x7F080141;

    public static final int drug_guide_page_point_normal = 0x7F080147;

    public static final int drug_guide_page_point_selected = 0x7F080148;

    public static final int editor_border_gray = 0x7F08014D;

    public static final int emoji_default = 0x7F08014E;

    public static final int face_delete = 0x7F080156;

    public static final int file_icon = 0x7F080157;

    public static final int gray_btn_bg = 0x7F080158;

    public static final int gray_thumb = 0x7F080159;

    public static final int gray_track = 0x7F08015A;

    public static final int green_4_bg = 0x7F08015B;

    public static final int green_thumb = 0x7F08015C;

    public static final int green_track = 0x7F08015D;

    public static final int group_black_list = 0x7F08015F;

    public static final int group_common_list = 0x7F080160;

    public static final int group_icon = 0x7F080161;

    public static final int group_new_friend = 0x7F080162;

    /**
     * The ic_ fields start at 0x7F08018A after a gap of 39 unused values, since 0x18A - 0x162 - 1
     * = 39.
     */
    public static final int ic_add_contact = 0x7F08018A;

    public static final int ic_avatar = 0x7F08018B;

    public static final int ic_back = 0x7F08018C;

    public static final int ic_camera = 0x7F08018D;

    public static final int ic_chat_play_icon = 0x7F08018E;

    public static final int ic_dialing = 0x7F08018F;

    public static final int ic_handsfree_disable = 0x7F080190;

    public static final int ic_handsfree_enable = 0x7F080191;

    public static final int ic_hangup = 0x7F080192;

    public static final int ic_input_face_normal = 0x7F080193;

    public static final int ic_input_face_pressed = 0x7F080194;

    public static final int ic_input_keyboard_normal = 0x7F080195;

    public static final int ic_input_keyboard_pressed = 0x7F080196;

    public static final int ic_input_more_normal = 0x7F080197;

    public static final int ic_input_more_pressed = 0x7F080198;

    public static final int ic_input_voice_normal = 0x7F080199;

    public static final int ic_input_voice_pressed = 0x7F08019A;

    public static final int ic_more_audio_call = 0x7F08019D;

    public static final int ic_more_camera = 0x7F08019E;

    public static final int ic_more_file = 0x7F08019F;

    public static final int ic_more_group_live = 0x7F0801A0;

    public static final int ic_more_picture = 0x7F0801A1;

    public static final int ic_more_video = 0x7F0801A2;

    public static final int ic_more_video_call = 0x7F0801A3;

    public static final int ic_mtrl_chip_checked_black = 0x7F0801A4;

    public static final int ic_mtrl_chip_checked_circle = 0x7F0801A5;

    public static final int ic_mtrl_chip_close_circle = 0x7F0801A6;

    public static final int ic_mutemic_disable = 0x7F0801A7;

    public static final int ic_mutemic_enable = 0x7F0801A8;

    public static final int ic_personal_member = 0x7F0801A9;

    public static final int ic_photo = 0x7F0801AA;

    public static final int ic_select_off = 0x7F0801AB;

    public static final int ic_select_on = 0x7F0801AC;

    /**
     * The eight ic_volume_ values are consecutive, from 0x7F0801AD to 0x7F0801B4. So ic_volume_1 +
     * 4 equals ic_volume_5 (0x7F0801B1). Any code that steps through them by adding an offset
     * depends on that run staying unbroken. Inserting or renumbering a field inside it would
     * silently shift every later step.
     */
    public static final int ic_volume_1 = 0x7F0801AD;

    public static final int ic_volume_2 = 0x7F0801AE;

    public static final int ic_volume_3 = 0x7F0801AF;

    public static final int ic_volume_4 = 0x7F0801B0;

    public static final int ic_volume_5 = 0x7F0801B1;

    public static final int ic_volume_6 = 0x7F0801B2;

    public static final int ic_volume_7 = 0x7F0801B3;

    public static final int ic_volume_8 = 0x7F0801B4;

    public static final int ic_volume_dialog_bg = 0x7F0801B5;

    public static final int ic_volume_dialog_cancel = 0x7F0801B6;

    public static final int ic_volume_dialog_length_short = 0x7F0801B7;

    /**
     * icon_button_bg follows ic_volume_dialog_length_short because "ic_" sorts before "ico" ('_'
     * is below 'o'). Both the name order and the value order continue here, from 0x7F0801B7 to
     * 0x7F0801BD.
     */
    public static final int icon_button_bg = 0x7F0801BD;

    public static final int icon_checked_false = 0x7F0801BE;

    public static final int icon_checked_true = 0x7F0801BF;

    public static final int icon_close_gray = 0x7F0801C0;

    public static final int icon_drug_circle2 = 0x7F0801C7;

    public static final int icon_drug_circle_green2 = 0x7F0801C9;

    public static final int icon_narrow = 0x7F0801D4;

    public static final int icon_nurse_edit_address = 0x7F0801E5;

    /**
     * The values jump from 0x7F0801E5 to 0x7F080200, which skips 26 values.
     */
    public static final int icon_physical_examination_list = 0x7F080200;

    public static final int icon_select_false = 0x7F080206;

    public static final int icon_select_true = 0x7F080207;

    public static final int icon_selector = 0x7F080208;

    public static final int icon_service_call = 0x7F080209;

    public static final int img_drug_circle_check2 = 0x7F080212;

    public static final int img_drug_circle_check_green2 = 0x7F080214;

    public static final int indicator_point_nomal = 0x7F080218;

    public static final int indicator_point_select = 0x7F080219;

    public static final int live_create_room_btn = 0x7F08021F;

    public static final int live_ic_group_live = 0x7F080220;

    public static final int mbase_app_update_bg = 0x7F080229;

    public static final int mbase_pay_bg = 0x7F08022A;

    public static final int mbase_pay_check_select = 0x7F08022B;

    public static final int mcard_bounds_bg = 0x7F08022C;

    public static final int mcard_btn_bg = 0x7F08022D;

    public static final int mcard_card_rest_bound_bg = 0x7F08022E;

    public static final int mcard_code_btn_false = 0x7F08022F;

    public static final int mcard_code_true = 0x7F080230;

    public static final int message_send_border = 0x7F08024A;

    public static final int message_send_fail = 0x7F08024B;

    public static final int msg_editor_border = 0x7F080255;

    public static final int mtrl_snackbar_background = 0x7F080256;

    public static final int mtrl_tabs_default_indicator = 0x7F080257;

    public static final int my_cursor = 0x7F080258;

    public static final int navigation_empty_icon = 0x7F08025A;

    public static final int notification_action_background = 0x7F08025B;

    public static final int notification_bg = 0x7F08025C;

    public static final int notification_bg_low = 0x7F08025D;

    public static final int notification_bg_low_normal = 0x7F08025E;

    public static final int notification_bg_low_pressed = 0x7F08025F;

    public static final int notification_bg_normal = 0x7F080260;

    public static final int notification_bg_normal_pressed = 0x7F080261;

    public static final int notification_icon_background = 0x7F080262;

    public static final int notification_template_icon_bg = 0x7F080263;

    public static final int notification_template_icon_low_bg = 0x7F080264;

    public static final int notification_tile_bg = 0x7F080265;

    public static final int notify_panel_notification_icon_bg = 0x7F080266;

    public static final int page_selected = 0x7F080276;

    public static final int page_unselected = 0x7F080277;

    public static final int play_voice_left = 0x7F080279;

    public static final int play_voice_message = 0x7F08027A;

    public static final int play_voice_right = 0x7F08027B;

    public static final int popu_dialog_bg = 0x7F08027C;

    /**
     * progres_circle and progress differ by a single letter and hold adjacent values, 0x7F080283
     * and 0x7F080284. Every field is a plain int, so passing the wrong one compiles without error
     * and just yields a neighbouring ID.
     */
    public static final int progres_circle = 0x7F080283;

    public static final int progress = 0x7F080284;

    public static final int progress_indeterminte_layer = 0x7F080285;

    public static final int progress_indeterminte_layer_refresh = 0x7F080286;

    public static final int rating_bar_big = 0x7F080287;

    public static final int rating_bar_small = 0x7F080288;

    public static final int recording_volume = 0x7F080289;

    public static final int retry_btn_default = 0x7F08028D;

    public static final int retry_btn_press = 0x7F08028E;

    public static final int retry_btn_selector = 0x7F08028F;

    /**
     * The selector_ fields use scattered values from 0x7F0802A3 to 0x7F0802BE. Between them,
     * 0x7F0802A4 to 0x7F0802A6 and several later values have no field.
     */
    public static final int selector_background_gray_yellow = 0x7F0802A3;

    public static final int selector_background_white_gray = 0x7F0802A7;

    public static final int selector_background_white_grayf0 = 0x7F0802A8;

    public static final int selector_background_white_yellow = 0x7F0802A9;

    public static final int selector_black33_to_yellow_text_color = 0x7F0802AA;

    public static final int selector_check_circle_green_white = 0x7F0802AB;

    public static final int selector_face_text = 0x7F0802AE;

    public static final int selector_focus_bg = 0x7F0802AF;

    public static final int selector_gray_blue_cycle = 0x7F0802B0;

    public static final int selector_nurse_check_or_not_button = 0x7F0802B5;

    public static final int selector_nurse_next_bg = 0x7F0802B7;

    public static final int selector_press_white_gray = 0x7F0802BE;

    public static final int service_cause_fram_bg = 0x7F0802C1;

    public static final int service_item_bg = 0x7F0802C2;

    public static final int service_level_bg = 0x7F0802C3;

    public static final int service_rating_bar_big = 0x7F0802C4;

    public static final int service_rating_bar_small = 0x7F0802C5;

    public static final int service_stroke_tv_bg = 0x7F0802C6;

    /**
     * This is the only field with no initializer. Java requires a blank static final to be
     * assigned exactly once in a static initializer, and the block at the end does so. Because it
     * is not a constant expression, it cannot be a switch case label or an annotation element
     * value, while every other field here can. Its value 0x7F0802C7 falls between
     * service_stroke_tv_bg (0x7F0802C6) and shape_coner20_blue00_content (0x7F0802CC), which keeps
     * the ascending order.
     */
    public static final int sgin_service_selector;

    /**
     * shape_coner20_blue00_content and shape_coner5_green2b come before the shape_coner_ fields
     * because the digits '2' and '5' sort below '_'. Their values, 0x7F0802CC and 0x7F0802CF, are
     * also lower, so both orders agree.
     */
    public static final int shape_coner20_blue00_content = 0x7F0802CC;

    public static final int shape_coner5_green2b = 0x7F0802CF;

    public static final int shape_coner_0_blue = 0x7F0802D2;

    public static final int shape_coner_10_blue0f = 0x7F0802D3;

    public static final int shape_coner_10_blue_top = 0x7F0802D4;

    public static final int shape_coner_10_gray_f8 = 0x7F0802D9;

    public static final int shape_coner_10_gray_right_down = 0x7F0802DA;

    public static final int shape_coner_10_gray_right_down_up = 0x7F0802DB;

    public static final int shape_coner_10_gray_right_up = 0x7F0802DC;

    /**
     * The values jump from 0x7F0802DC to 0x7F0802EA here, which leaves 13 values with no field.
     */
    public static final int shape_coner_10_white = 0x7F0802EA;

    public static final int shape_coner_10_white_content = 0x7F0802EB;

    public static final int shape_coner_10_white_content_up = 0x7F0802EC;

    public static final int shape_coner_10_white_left = 0x7F0802EE;

    public static final int shape_coner_12_white_content = 0x7F0802EF;

    public static final int shape_coner_20_blue0f = 0x7F0802F1;

    public static final int shape_coner_20_gray_f0 = 0x7F0802F7;

    public static final int shape_coner_20_gray_f8 = 0x7F0802F8;

    public static final int shape_coner_20_gray_left_radios = 0x7F0802F9;

    public static final int shape_coner_20_green00 = 0x7F0802FA;

    public static final int shape_coner_20_green_left_radios = 0x7F0802FB;

    public static final int shape_coner_20_white = 0x7F0802FD;

    public static final int shape_coner_20_white_contents = 0x7F0802FE;

    public static final int shape_coner_20_white_stoke = 0x7F0802FF;

    public static final int shape_coner_20_white_up = 0x7F080301;

    public static final int shape_coner_20_yellow_fb = 0x7F080302;

    public static final int shape_coner_20_yellow_ff = 0x7F080303;

    public static final int shape_coner_25_blue = 0x7F080304;

    public static final int shape_coner_25_blue_deep = 0x7F080305;

    public static final int shape_coner_5_black33 = 0x7F080308;

    public static final int shape_coner_5_gray88_content = 0x7F08030E;

    public static final int shape_coner_5_gray_cc_stroke = 0x7F08030F;

    public static final int shape_coner_5_gray_f0 = 0x7F080311;

    public static final int shape_coner_5_gray_f0_stroke = 0x7F080312;

    public static final int shape_coner_5_gray_f6 = 0x7F080313;

    public static final int shape_coner_5_gray_f8 = 0x7F080314;

    public static final int shape_coner_5_green = 0x7F080318;

    public static final int shape_coner_5_green1a = 0x7F080319;

    public static final int shape_coner_5_green1a_stroke = 0x7F08031A;

    public static final int shape_coner_5_red = 0x7F08031D;

    public static final int shape_coner_5_white_content = 0x7F08031F;

    public static final int shape_radius_10_white = 0x7F080329;

    public static final int shape_side_bar_bg = 0x7F08032C;

    public static final int shape_text_blue_bg = 0x7F08032D;

    public static final int sound_cancel = 0x7F08032E;

    public static final int sound_proceed_bg = 0x7F08032F;

    public static final int sound_proceed_phone = 0x7F080330;

    /**
     * The seven sound_volume_ values are consecutive, from 0x7F080331 to 0x7F080337. For example,
     * sound_volume_1 + 6 equals sound_volume_7. Any offset arithmetic over them breaks if the run
     * is split.
     */
    public static final int sound_volume_1 = 0x7F080331;

    public static final int sound_volume_2 = 0x7F080332;

    public static final int sound_volume_3 = 0x7F080333;

    public static final int sound_volume_4 = 0x7F080334;

    public static final int sound_volume_5 = 0x7F080335;

    public static final int sound_volume_6 = 0x7F080336;

    public static final int sound_volume_7 = 0x7F080337;

    /**
     * The three switch_thumb fields and the three switch_track fields take six consecutive values,
     * 0x7F08033E to 0x7F080343. Each thumb name is followed in value order by the other thumbs,
     * not by its matching track.
     */
    public static final int switch_thumb = 0x7F08033E;

    public static final int switch_thumb_blue = 0x7F08033F;

    public static final int switch_thumb_gray = 0x7F080340;

    public static final int switch_track = 0x7F080341;

    public static final int switch_track_blue = 0x7F080342;

    public static final int switch_track_gray = 0x7F080343;

    public static final int tab_circle_red = 0x7F080344;

    public static final int text_border = 0x7F08034B;

    public static final int thumb = 0x7F08034D;

    public static final int title_bar_back = 0x7F08034E;

    public static final int tooltip_frame_dark = 0x7F08034F;

    public static final int tooltip_frame_light = 0x7F080350;

    public static final int track = 0x7F080351;

    public static final int trans_bg = 0x7F080352;

    /**
     * The values jump from trans_bg at 0x7F080352 to 0x7F080392, which skips 63 values before the
     * last group of fields.
     */
    public static final int username_border = 0x7F080392;

    public static final int video_selector = 0x7F080397;

    public static final int video_stop22 = 0x7F080398;

    public static final int view_original_image_border = 0x7F080399;

    public static final int voice_btn_selector = 0x7F08039A;

    /**
     * The three voice_msg_playing_ values are consecutive, 0x7F08039B to 0x7F08039D. So
     * voice_msg_playing_1 + 2 equals voice_msg_playing_3, as long as nothing is inserted between
     * them.
     */
    public static final int voice_msg_playing_1 = 0x7F08039B;

    public static final int voice_msg_playing_2 = 0x7F08039C;

    public static final int voice_msg_playing_3 = 0x7F08039D;

    public static final int wait_background = 0x7F08039E;

    public static final int weibosdk_common_shadow_top = 0x7F08039F;

    public static final int weibosdk_empty_failed = 0x7F0803A0;

    public static final int wheel_bg = 0x7F0803A1;

    public static final int wheel_val = 0x7F0803A2;

    /**
     * This is the highest value in the class, 0x7F0803A3, or 2131231651 in decimal. Measured from
     * 0x7F080007, the range covers 0x3A3 - 0x007 + 1 = 925 possible values, and 370 of them have a
     * field.
     */
    public static final int white_btn = 0x7F0803A3;

    static {
        // This is the single assignment the blank final on sgin_service_selector needs. Removing
        // it, or adding a second assignment, fails to compile. It runs once, during class
        // initialization, which the first read of sgin_service_selector triggers because that
        // field is not a compile-time constant.
        sgin_service_selector = 0x7F0802C7;
    }
}
