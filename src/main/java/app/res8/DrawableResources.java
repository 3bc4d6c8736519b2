/*
 * Holds a flat table of named int constants that other code reads directly as static fields
 * whenever it needs one of these drawables by number. There are no methods and no shared mutable
 * state. Most fields get their value from a constant initializer, so the compiler copies that
 * value into every class that uses them. The other three are blank finals that the static block at
 * the bottom fills in when the class is initialized, so they are read from this class at run time.
 * Every value shares the upper half 0x7f08, and the values rise down the listing, with unused gaps
 * between some neighbours.
 */
package app.res8;

/**
 * Drawable resource IDs.
 */
public final class DrawableResources {
  /**
   * A constant expression initializes this field, which makes it a constant variable. The compiler
   * copies 0x7f080007 into each class that names abc_ab_share_pack_mtrl_alpha. If this number
   * changes, those classes keep the old number until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  /**
   * This value sits right after the one above: 0x7f080008 is 0x7f080007 plus one. Adding an offset
   * to one field gives another field's value only inside an unbroken run like the one that starts
   * at the top. Across a gap further down, the same arithmetic lands on a number that no field
   * here holds.
   */
  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  /**
   * Because these are compile-time constants, they can serve as case labels in a switch over an
   * int. For example, case abc_btn_check_material matches 0x7f08000a.
   */
  public static final int abc_btn_check_material=0x7f08000a;

  public static final int abc_btn_check_material_anim=0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  /**
   * The two fields here, 0x7f080014 and 0x7f080015, are adjacent in value even though their name
   * suffixes 00001 and 00012 are not adjacent. The suffix digits play no part in the number, so no
   * value can be worked out from a name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  /**
   * The values keep climbing by exactly one from 0x7f080007 through 0x7f08005c below. That makes
   * the first block a single run of 86 values.
   */
  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_star_black_16dp=0x7f080028;

  public static final int abc_ic_star_black_36dp=0x7f080029;

  public static final int abc_ic_star_black_48dp=0x7f08002a;

  public static final int abc_ic_star_half_black_16dp=0x7f08002b;

  public static final int abc_ic_star_half_black_36dp=0x7f08002c;

  public static final int abc_ic_star_half_black_48dp=0x7f08002d;

  public static final int abc_ic_voice_search_api_material=0x7f08002e;

  public static final int abc_item_background_holo_dark=0x7f08002f;

  public static final int abc_item_background_holo_light=0x7f080030;

  public static final int abc_list_divider_material=0x7f080031;

  public static final int abc_list_divider_mtrl_alpha=0x7f080032;

  public static final int abc_list_focused_holo=0x7f080033;

  public static final int abc_list_longpressed_holo=0x7f080034;

  public static final int abc_list_pressed_holo_dark=0x7f080035;

  public static final int abc_list_pressed_holo_light=0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;

  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;

  public static final int abc_list_selector_holo_dark=0x7f08003b;

  public static final int abc_list_selector_holo_light=0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;

  public static final int abc_popup_background_mtrl_mult=0x7f08003e;

  public static final int abc_ratingbar_indicator_material=0x7f08003f;

  public static final int abc_ratingbar_material=0x7f080040;

  public static final int abc_ratingbar_small_material=0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;

  public static final int abc_seekbar_thumb_material=0x7f080047;

  public static final int abc_seekbar_tick_mark_material=0x7f080048;

  public static final int abc_seekbar_track_material=0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;

  public static final int abc_spinner_textfield_background_material=0x7f08004b;

  public static final int abc_switch_thumb_material=0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;

  public static final int abc_tab_indicator_material=0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;

  public static final int abc_text_cursor_material=0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;

  public static final int abc_textfield_search_material=0x7f08005b;

  /**
   * This is the last field of the opening run, at 0x7f08005c. The next field starts at 0x7f080061,
   * so 0x7f08005d through 0x7f080060 (four values) belong to no field in this class. A loop that
   * steps through the range one at a time would meet numbers with no name here.
   */
  public static final int abc_vector_test=0x7f08005c;

  /**
   * These four fields take 0x7f080061 to 0x7f080064 with no holes. The run then carries on
   * unbroken for three more values, up to 0x7f080068 in arrow_right.
   */
  public static final int action_audio_selector=0x7f080061;

  public static final int action_face_selector=0x7f080062;

  public static final int action_more_selector=0x7f080063;

  public static final int action_textinput_selector=0x7f080064;

  public static final int add_data_press_sate=0x7f080065;

  public static final int add_group_member=0x7f080066;

  public static final int alert_bg=0x7f080067;

  public static final int arrow_right=0x7f080068;

  /**
   * Here the values jump from 0x7f080068 to 0x7f08006b, skipping two. avd_hide_password and
   * avd_show_password still follow each other.
   */
  public static final int avd_hide_password=0x7f08006b;

  public static final int avd_show_password=0x7f08006c;

  public static final int banner_circle_icon=0x7f08006d;

  /**
   * The field after this one is 0x7f0800f4, not 0x7f080070. That leaves 0x7f080070 through
   * 0x7f0800f3, which is 132 values, unassigned in this class. It is the widest hole until a
   * larger one near the end.
   */
  public static final int base_loading_progress=0x7f08006f;

  /**
   * The numbering picks up again at 0x7f0800f4. Alphabetical order and numeric order still agree,
   * so a reader can find a field by either one.
   */
  public static final int bg_button_border=0x7f0800f4;

  public static final int bg_divider=0x7f0800f5;

  public static final int bg_handsfree=0x7f0800f7;

  public static final int bg_mute_mic=0x7f0800f8;

  public static final int bg_round_0fbdff=0x7f0800f9;

  public static final int bg_round_f5fbfb_btn=0x7f0800fa;

  public static final int bg_search_divider=0x7f0800fd;

  public static final int blue_btn_bg=0x7f0800fe;

  public static final int bottom_action_border=0x7f0800ff;

  /**
   * This field begins eight values in a row, 0x7f080100 to 0x7f080107. Taking the difference of
   * two of them gives their distance in the listing: btn_radio_on_to_off_mtrl_animation minus
   * btn_checkbox_checked_mtrl is 7.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080100;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080101;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080102;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080103;

  public static final int btn_radio_off_mtrl=0x7f080104;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080105;

  public static final int btn_radio_on_mtrl=0x7f080106;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080107;

  public static final int card_bg=0x7f080108;

  /**
   * The values skip 0x7f080109 and 0x7f08010a here. After chat_et_bg at 0x7f08010d, four more
   * values go unused before chat_group at 0x7f080112.
   */
  public static final int chat_bubble_myself=0x7f08010b;

  public static final int chat_c2c=0x7f08010c;

  public static final int chat_et_bg=0x7f08010d;

  public static final int chat_group=0x7f080112;

  public static final int chat_left=0x7f080113;

  public static final int chat_left_live_group_bg=0x7f080114;

  public static final int chat_other_bg=0x7f080115;

  public static final int chat_right=0x7f080116;

  public static final int chat_right_live_group_bg=0x7f080117;

  public static final int chat_send_btn=0x7f080118;

  public static final int chat_time_border=0x7f080119;

  public static final int chatfrom_bg_normal=0x7f08011a;

  public static final int chatto_bg_normal=0x7f08011b;

  public static final int check_box_selected=0x7f08011c;

  public static final int check_box_unselected=0x7f08011d;

  public static final int checkbox_selector=0x7f08011e;

  public static final int circle_select_false=0x7f080121;

  public static final int circle_select_true=0x7f080122;

  public static final int conversation_more=0x7f080124;

  /**
   * default_head through default_user_icon take 0x7f080125 to 0x7f08012a in order. The next two
   * fields extend the run to 0x7f08012c.
   */
  public static final int default_head=0x7f080125;

  public static final int default_scroll_handle_bottom=0x7f080126;

  public static final int default_scroll_handle_left=0x7f080127;

  public static final int default_scroll_handle_right=0x7f080128;

  public static final int default_scroll_handle_top=0x7f080129;

  public static final int default_user_icon=0x7f08012a;

  public static final int del_bg=0x7f08012b;

  public static final int del_group_member=0x7f08012c;

  public static final int dept_number_true_bg_new=0x7f08012f;

  /**
   * A run of six starts here, 0x7f080130 to 0x7f080135. Before it, dept_number_true_bg_new at
   * 0x7f08012f is separated from del_group_member at 0x7f08012c by two unused values.
   */
  public static final int design_bottom_navigation_item_background=0x7f080130;

  public static final int design_fab_background=0x7f080131;

  public static final int design_ic_visibility=0x7f080132;

  public static final int design_ic_visibility_off=0x7f080133;

  public static final int design_password_eye=0x7f080134;

  public static final int design_snackbar_background=0x7f080135;

  public static final int dialog_bg=0x7f080138;

  public static final int dialog_not_opened_confirm_bg=0x7f080139;

  public static final int discounts_details_body=0x7f08013b;

  public static final int discounts_details_top=0x7f08013c;

  public static final int doc_number_bg_new=0x7f080141;

  public static final int drug_guide_page_point_normal=0x7f080147;

  public static final int drug_guide_page_point_selected=0x7f080148;

  public static final int editor_border_gray=0x7f08014d;

  public static final int emoji_default=0x7f08014e;

  public static final int face_delete=0x7f080156;

  public static final int file_icon=0x7f080157;

  public static final int gray_btn_bg=0x7f080158;

  public static final int gray_thumb=0x7f080159;

  public static final int gray_track=0x7f08015a;

  public static final int green_4_bg=0x7f08015b;

  public static final int green_thumb=0x7f08015c;

  public static final int green_track=0x7f08015d;

  public static final int group_black_list=0x7f08015f;

  public static final int group_common_list=0x7f080160;

  public static final int group_icon=0x7f080161;

  public static final int group_new_friend=0x7f080162;

  /**
   * The values jump from 0x7f080162 to 0x7f08018a, leaving 39 values unused. From this field the
   * ic_ fields run without a break up to 0x7f08019a.
   */
  public static final int ic_add_contact=0x7f08018a;

  public static final int ic_avatar=0x7f08018b;

  public static final int ic_back=0x7f08018c;

  public static final int ic_camera=0x7f08018d;

  public static final int ic_chat_play_icon=0x7f08018e;

  public static final int ic_dialing=0x7f08018f;

  public static final int ic_handsfree_disable=0x7f080190;

  public static final int ic_handsfree_enable=0x7f080191;

  public static final int ic_hangup=0x7f080192;

  public static final int ic_input_face_normal=0x7f080193;

  public static final int ic_input_face_pressed=0x7f080194;

  public static final int ic_input_keyboard_normal=0x7f080195;

  public static final int ic_input_keyboard_pressed=0x7f080196;

  public static final int ic_input_more_normal=0x7f080197;

  public static final int ic_input_more_pressed=0x7f080198;

  public static final int ic_input_voice_normal=0x7f080199;

  public static final int ic_input_voice_pressed=0x7f08019a;

  /**
   * Two values, 0x7f08019b and 0x7f08019c, are skipped before this field. After that the run
   * carries on to 0x7f0801b7.
   */
  public static final int ic_more_audio_call=0x7f08019d;

  public static final int ic_more_camera=0x7f08019e;

  public static final int ic_more_file=0x7f08019f;

  public static final int ic_more_group_live=0x7f0801a0;

  public static final int ic_more_picture=0x7f0801a1;

  public static final int ic_more_video=0x7f0801a2;

  public static final int ic_more_video_call=0x7f0801a3;

  public static final int ic_mtrl_chip_checked_black=0x7f0801a4;

  public static final int ic_mtrl_chip_checked_circle=0x7f0801a5;

  public static final int ic_mtrl_chip_close_circle=0x7f0801a6;

  public static final int ic_mutemic_disable=0x7f0801a7;

  public static final int ic_mutemic_enable=0x7f0801a8;

  public static final int ic_personal_member=0x7f0801a9;

  public static final int ic_photo=0x7f0801aa;

  public static final int ic_select_off=0x7f0801ab;

  public static final int ic_select_on=0x7f0801ac;

  /**
   * ic_volume_1 through ic_volume_8 hold 0x7f0801ad to 0x7f0801b4 in numeric name order. In this
   * run, ic_volume_1 plus n minus 1 equals ic_volume_n; for example, 0x7f0801ad plus 3 is
   * 0x7f0801b0, which is ic_volume_4.
   */
  public static final int ic_volume_1=0x7f0801ad;

  public static final int ic_volume_2=0x7f0801ae;

  public static final int ic_volume_3=0x7f0801af;

  public static final int ic_volume_4=0x7f0801b0;

  public static final int ic_volume_5=0x7f0801b1;

  public static final int ic_volume_6=0x7f0801b2;

  public static final int ic_volume_7=0x7f0801b3;

  public static final int ic_volume_8=0x7f0801b4;

  /**
   * The three fields from here follow the ic_volume run without a gap. The run ends at 0x7f0801b7.
   */
  public static final int ic_volume_dialog_bg=0x7f0801b5;

  public static final int ic_volume_dialog_cancel=0x7f0801b6;

  public static final int ic_volume_dialog_length_short=0x7f0801b7;

  public static final int icon_button_bg=0x7f0801bd;

  public static final int icon_checked_false=0x7f0801be;

  public static final int icon_checked_true=0x7f0801bf;

  public static final int icon_close_gray=0x7f0801c0;

  /**
   * Below this point the values thin out. Between 0x7f0801c7 and 0x7f080200 there are several
   * skips, such as 0x7f0801c8 between the two circle fields and the jump from 0x7f0801d4 to
   * 0x7f0801e5.
   */
  public static final int icon_drug_circle2=0x7f0801c7;

  public static final int icon_drug_circle_green2=0x7f0801c9;

  public static final int icon_narrow=0x7f0801d4;

  public static final int icon_nurse_edit_address=0x7f0801e5;

  public static final int icon_physical_examination_list=0x7f080200;

  public static final int icon_select_false=0x7f080206;

  public static final int icon_select_true=0x7f080207;

  public static final int icon_selector=0x7f080208;

  public static final int icon_service_call=0x7f080209;

  public static final int img_drug_circle_check2=0x7f080212;

  public static final int img_drug_circle_check_green2=0x7f080214;

  public static final int indicator_point_nomal=0x7f080218;

  public static final int indicator_point_select=0x7f080219;

  /**
   * This field's value 0x7f08021a is immediately followed by integral_details_a_bg at 0x7f08021b.
   * The next two values come from the static block rather than from initializers.
   */
  public static final int integral_details1_bg=0x7f08021a;

  public static final int integral_details_a_bg=0x7f08021b;

  /**
   * This field has no initializer, so it is a blank final. Java requires the static block to
   * assign it exactly once, and code outside this class cannot assign it. Because it is not a
   * constant variable, the compiler does not copy its value into other classes, and it cannot
   * appear as a case label.
   */
  public static final int integral_details_b_bg;

  /**
   * This is also a blank final. A read of it from another class goes to this class at run time and
   * triggers class initialization first, which runs the static block and assigns the value.
   */
  public static final int integral_details_c_bg;

  /**
   * This field holds 0x7f08021e, one more than the 0x7f08021d that the static block assigns to
   * integral_details_c_bg. The values stay in order across the blank finals.
   */
  public static final int integral_gain_bg=0x7f08021e;

  public static final int live_create_room_btn=0x7f08021f;

  public static final int live_ic_group_live=0x7f080220;

  /**
   * The values jump from 0x7f080220 to 0x7f080229 (eight unused values). The mbase_ and mcard_
   * fields then run unbroken to 0x7f080230.
   */
  public static final int mbase_app_update_bg=0x7f080229;

  public static final int mbase_pay_bg=0x7f08022a;

  public static final int mbase_pay_check_select=0x7f08022b;

  public static final int mcard_bounds_bg=0x7f08022c;

  public static final int mcard_btn_bg=0x7f08022d;

  public static final int mcard_card_rest_bound_bg=0x7f08022e;

  public static final int mcard_code_btn_false=0x7f08022f;

  public static final int mcard_code_true=0x7f080230;

  public static final int message_send_border=0x7f08024a;

  public static final int message_send_fail=0x7f08024b;

  public static final int msg_editor_border=0x7f080255;

  public static final int mtrl_snackbar_background=0x7f080256;

  public static final int mtrl_tabs_default_indicator=0x7f080257;

  public static final int my_cursor=0x7f080258;

  public static final int navigation_empty_icon=0x7f08025a;

  /**
   * This field starts an unbroken run of twelve, 0x7f08025b to 0x7f080266. It follows
   * navigation_empty_icon at 0x7f08025a and ends with notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background=0x7f08025b;

  public static final int notification_bg=0x7f08025c;

  public static final int notification_bg_low=0x7f08025d;

  public static final int notification_bg_low_normal=0x7f08025e;

  public static final int notification_bg_low_pressed=0x7f08025f;

  public static final int notification_bg_normal=0x7f080260;

  public static final int notification_bg_normal_pressed=0x7f080261;

  public static final int notification_icon_background=0x7f080262;

  public static final int notification_template_icon_bg=0x7f080263;

  public static final int notification_template_icon_low_bg=0x7f080264;

  public static final int notification_tile_bg=0x7f080265;

  public static final int notify_panel_notification_icon_bg=0x7f080266;

  /**
   * The values jump from 0x7f080266 to 0x7f080276, leaving fifteen values unused between the two
   * fields.
   */
  public static final int page_selected=0x7f080276;

  public static final int page_unselected=0x7f080277;

  public static final int pat_tag_bg=0x7f080278;

  public static final int play_voice_left=0x7f080279;

  public static final int play_voice_message=0x7f08027a;

  public static final int play_voice_right=0x7f08027b;

  public static final int popu_dialog_bg=0x7f08027c;

  public static final int progres_circle=0x7f080283;

  public static final int progress=0x7f080284;

  public static final int progress_indeterminte_layer=0x7f080285;

  public static final int progress_indeterminte_layer_refresh=0x7f080286;

  public static final int recording_volume=0x7f080289;

  public static final int retry_btn_default=0x7f08028d;

  public static final int retry_btn_press=0x7f08028e;

  public static final int retry_btn_selector=0x7f08028f;

  /**
   * The selector_ fields skip several values among themselves: 0x7f0802a4 to 0x7f0802a6, then
   * 0x7f0802ac and 0x7f0802ad, and more before 0x7f0802be. Their numeric order still matches their
   * listed order.
   */
  public static final int selector_background_gray_yellow=0x7f0802a3;

  public static final int selector_background_white_gray=0x7f0802a7;

  public static final int selector_background_white_grayf0=0x7f0802a8;

  public static final int selector_background_white_yellow=0x7f0802a9;

  public static final int selector_black33_to_yellow_text_color=0x7f0802aa;

  public static final int selector_check_circle_green_white=0x7f0802ab;

  public static final int selector_face_text=0x7f0802ae;

  public static final int selector_focus_bg=0x7f0802af;

  public static final int selector_gray_blue_cycle=0x7f0802b0;

  public static final int selector_nurse_check_or_not_button=0x7f0802b5;

  public static final int selector_nurse_next_bg=0x7f0802b7;

  public static final int selector_press_white_gray=0x7f0802be;

  /**
   * The shape_ fields start here at 0x7f0802cc and continue, with many small gaps, to 0x7f08032c.
   * No two fields in this stretch share a value.
   */
  public static final int shape_coner20_blue00_content=0x7f0802cc;

  public static final int shape_coner5_green2b=0x7f0802cf;

  public static final int shape_coner_0_blue=0x7f0802d2;

  public static final int shape_coner_10_blue0f=0x7f0802d3;

  public static final int shape_coner_10_blue_top=0x7f0802d4;

  public static final int shape_coner_10_gray_f8=0x7f0802d9;

  public static final int shape_coner_10_gray_right_down=0x7f0802da;

  public static final int shape_coner_10_gray_right_down_up=0x7f0802db;

  public static final int shape_coner_10_gray_right_up=0x7f0802dc;

  public static final int shape_coner_10_white=0x7f0802ea;

  public static final int shape_coner_10_white_content=0x7f0802eb;

  public static final int shape_coner_10_white_content_up=0x7f0802ec;

  public static final int shape_coner_10_white_left=0x7f0802ee;

  public static final int shape_coner_12_white_content=0x7f0802ef;

  public static final int shape_coner_20_blue0f=0x7f0802f1;

  public static final int shape_coner_20_gray_f0=0x7f0802f7;

  public static final int shape_coner_20_gray_f8=0x7f0802f8;

  public static final int shape_coner_20_gray_left_radios=0x7f0802f9;

  public static final int shape_coner_20_green00=0x7f0802fa;

  public static final int shape_coner_20_green_left_radios=0x7f0802fb;

  public static final int shape_coner_20_white=0x7f0802fd;

  public static final int shape_coner_20_white_contents=0x7f0802fe;

  public static final int shape_coner_20_white_stoke=0x7f0802ff;

  public static final int shape_coner_20_white_up=0x7f080301;

  public static final int shape_coner_20_yellow_fb=0x7f080302;

  public static final int shape_coner_20_yellow_ff=0x7f080303;

  public static final int shape_coner_25_blue=0x7f080304;

  public static final int shape_coner_25_blue_deep=0x7f080305;

  public static final int shape_coner_5_black33=0x7f080308;

  public static final int shape_coner_5_gray88_content=0x7f08030e;

  public static final int shape_coner_5_gray_cc_stroke=0x7f08030f;

  public static final int shape_coner_5_gray_f0=0x7f080311;

  public static final int shape_coner_5_gray_f0_stroke=0x7f080312;

  public static final int shape_coner_5_gray_f6=0x7f080313;

  public static final int shape_coner_5_gray_f8=0x7f080314;

  public static final int shape_coner_5_green=0x7f080318;

  public static final int shape_coner_5_green1a=0x7f080319;

  public static final int shape_coner_5_green1a_stroke=0x7f08031a;

  public static final int shape_coner_5_red=0x7f08031d;

  public static final int shape_coner_5_white_content=0x7f08031f;

  public static final int shape_radius_10_white=0x7f080329;

  /**
   * shape_side_bar_bg is 0x7f08032c and sound_cancel is 0x7f08032e. The value between them,
   * 0x7f08032d, goes to the blank final declared next, through the static block.
   */
  public static final int shape_side_bar_bg=0x7f08032c;

  /**
   * This is the third and last blank final. Like the other two, its value is fixed only when the
   * static block runs, not at compile time.
   */
  public static final int shape_text_blue_bg;

  public static final int sound_cancel=0x7f08032e;

  public static final int sound_proceed_bg=0x7f08032f;

  public static final int sound_proceed_phone=0x7f080330;

  /**
   * sound_volume_1 through sound_volume_7 hold 0x7f080331 to 0x7f080337 with no holes. The same
   * offset arithmetic as for the ic_volume fields works here: sound_volume_1 plus 6 is
   * sound_volume_7.
   */
  public static final int sound_volume_1=0x7f080331;

  public static final int sound_volume_2=0x7f080332;

  public static final int sound_volume_3=0x7f080333;

  public static final int sound_volume_4=0x7f080334;

  public static final int sound_volume_5=0x7f080335;

  public static final int sound_volume_6=0x7f080336;

  public static final int sound_volume_7=0x7f080337;

  public static final int step_bg=0x7f08033a;

  public static final int step_integral_bg=0x7f08033b;

  /**
   * A run of seven starts here, 0x7f08033e to 0x7f080344. It follows two values, 0x7f08033c and
   * 0x7f08033d, that no field uses.
   */
  public static final int switch_thumb=0x7f08033e;

  public static final int switch_thumb_blue=0x7f08033f;

  public static final int switch_thumb_gray=0x7f080340;

  public static final int switch_track=0x7f080341;

  public static final int switch_track_blue=0x7f080342;

  public static final int switch_track_gray=0x7f080343;

  public static final int tab_circle_red=0x7f080344;

  public static final int text_border=0x7f08034b;

  public static final int thumb=0x7f08034d;

  public static final int title_bar_back=0x7f08034e;

  public static final int tooltip_frame_dark=0x7f08034f;

  public static final int tooltip_frame_light=0x7f080350;

  public static final int track=0x7f080351;

  public static final int trans_bg=0x7f080352;

  /**
   * The values jump from 0x7f080352 to 0x7f080392, which leaves 63 values unused. This is the
   * widest gap in the class.
   */
  public static final int username_border=0x7f080392;

  public static final int video_selector=0x7f080397;

  public static final int video_stop22=0x7f080398;

  public static final int view_original_image_border=0x7f080399;

  public static final int voice_btn_selector=0x7f08039a;

  /**
   * The three fields starting here hold 0x7f08039b to 0x7f08039d in order. The first is one less
   * than the second.
   */
  public static final int voice_msg_playing_1=0x7f08039b;

  public static final int voice_msg_playing_2=0x7f08039c;

  public static final int voice_msg_playing_3=0x7f08039d;

  public static final int wait_background=0x7f08039e;

  public static final int weibosdk_common_shadow_top=0x7f08039f;

  public static final int weibosdk_empty_failed=0x7f0803a0;

  public static final int wheel_bg=0x7f0803a1;

  public static final int wheel_val=0x7f0803a2;

  /**
   * This is the highest value in the class, 0x7f0803a3, and it closes the run that starts at
   * video_selector, 0x7f080397.
   */
  public static final int white_btn=0x7f0803a3;

  static {
    // The assignments run once, when the class is initialized, and each sets one of the three
    // blank finals declared above. Together they fill the holes in the numbering: 0x7f08021c and
    // 0x7f08021d sit between integral_details_a_bg and integral_gain_bg.
    integral_details_b_bg=0x7f08021c;
    integral_details_c_bg=0x7f08021d;
    // This value, 0x7f08032d, sits between shape_side_bar_bg and sound_cancel. Removing this line
    // would be a compile error, because the blank final would then never be assigned.
    shape_text_blue_bg=0x7f08032d;
  }
}
