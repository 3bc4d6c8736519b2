/*
 * Binds 530 names to fixed int identifiers, so other code can name an image or shape entry by a
 * constant instead of a raw number. The class holds nothing but public static final int fields.
 * Most get their value where they are declared; 28 are left blank and are assigned in the static
 * initializer at the bottom. Read in declaration order, blank ones included, the values strictly
 * increase from 2131230727 to 2131231651, so no two names share an identifier, though numbers are
 * skipped between some neighbours. No method reads or changes the fields, and the static
 * initializer is the only code that runs.
 */
package app.res9;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. Every member is static, so an instance would carry no data of its own.
 */
public final class DrawableResources {
    /**
     * A field initialized in place with a literal, like this one, is a compile-time constant.
     * javac copies the number into every class that reads it, so if a value here changes, those
     * classes keep the old number until they are recompiled. Such fields can also be used as
     * switch case labels and annotation arguments. This first value, 2131230727, is the smallest
     * in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * This line ends a run of 86 consecutive values, 2131230727 through 2131230812, one per
     * declaration from the first field down to here, with no number skipped.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The sequence jumps from 2131230812 to 2131230817 here, so four numbers are not assigned in
     * this class. Nothing here relies on the values being contiguous, only on each one being
     * distinct and larger than the one above.
     */
    public static final int action_audio_selector = 2131230817;
    public static final int action_face_selector = 2131230818;
    public static final int action_more_selector = 2131230819;
    public static final int action_textinput_selector = 2131230820;
    /**
     * 2131230821 is skipped between the field above and this one. The fields from here down to
     * base_loading_progress then run without a gap to 2131230831.
     */
    public static final int add_group_member = 2131230822;
    public static final int alert_bg = 2131230823;
    public static final int arrow_right = 2131230824;
    public static final int attention_bg = 2131230825;
    public static final int attention_bg2 = 2131230826;
    public static final int avd_hide_password = 2131230827;
    public static final int avd_show_password = 2131230828;
    public static final int banner_circle_icon = 2131230829;
    public static final int bar_search_bg = 2131230830;
    public static final int base_loading_progress = 2131230831;
    /**
     * This is the largest gap in the class. From 2131230831 on the line above to 2131230964 here,
     * 132 numbers are skipped.
     */
    public static final int bg_button_border = 2131230964;
    public static final int bg_divider = 2131230965;
    /**
     * 2131230966 is skipped just before this field. Four more, 2131230969 to 2131230972, are
     * skipped before bg_search_divider two lines down.
     */
    public static final int bg_handsfree = 2131230967;
    public static final int bg_mute_mic = 2131230968;
    /**
     * After the four skipped numbers, ten declarations from here to
     * btn_radio_on_to_off_mtrl_animation run consecutively, 2131230973 through 2131230983.
     */
    public static final int bg_search_divider = 2131230973;
    public static final int blue_btn_bg = 2131230974;
    public static final int bottom_action_border = 2131230975;
    public static final int btn_checkbox_checked_mtrl = 2131230976;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;
    public static final int btn_checkbox_unchecked_mtrl = 2131230978;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;
    public static final int btn_radio_off_mtrl = 2131230980;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230981;
    public static final int btn_radio_on_mtrl = 2131230982;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230983;
    /**
     * 2131230984 is skipped before this field.
     */
    public static final int chat_article_bg = 2131230985;
    public static final int chat_article_left = 2131230986;
    public static final int chat_bubble_myself = 2131230987;
    public static final int chat_c2c = 2131230988;
    public static final int chat_et_bg = 2131230989;
    /**
     * Four numbers, 2131230990 to 2131230993, are skipped before this field. The fourteen
     * declarations from here to checked_bg then run consecutively up to 2131231007.
     */
    public static final int chat_group = 2131230994;
    public static final int chat_left = 2131230995;
    public static final int chat_left_live_group_bg = 2131230996;
    public static final int chat_other_bg = 2131230997;
    public static final int chat_right = 2131230998;
    public static final int chat_right_live_group_bg = 2131230999;
    public static final int chat_send_btn = 2131231000;
    public static final int chat_time_border = 2131231001;
    public static final int chatfrom_bg_normal = 2131231002;
    public static final int chatto_bg_normal = 2131231003;
    public static final int check_box_selected = 2131231004;
    public static final int check_box_unselected = 2131231005;
    public static final int checkbox_selector = 2131231006;
    public static final int checked_bg = 2131231007;
    /**
     * Single and double gaps recur in this stretch: 2131231008 before this field, 2131231011
     * before conversation_more, 2131231019 before del_group_member, and 2131231021 and 2131231022
     * before dept_number_true_bg_new.
     */
    public static final int circle_select_false = 2131231009;
    public static final int circle_select_true = 2131231010;
    public static final int conversation_more = 2131231012;
    public static final int default_head = 2131231013;
    public static final int default_scroll_handle_bottom = 2131231014;
    public static final int default_scroll_handle_left = 2131231015;
    public static final int default_scroll_handle_right = 2131231016;
    public static final int default_scroll_handle_top = 2131231017;
    public static final int default_user_icon = 2131231018;
    public static final int del_group_member = 2131231020;
    public static final int dept_number_true_bg_new = 2131231023;
    public static final int design_bottom_navigation_item_background = 2131231024;
    public static final int design_fab_background = 2131231025;
    public static final int design_ic_visibility = 2131231026;
    public static final int design_ic_visibility_off = 2131231027;
    public static final int design_password_eye = 2131231028;
    public static final int design_snackbar_background = 2131231029;
    /**
     * 2131231030 and 2131231031 are skipped before this field. Two more, 2131231035 and
     * 2131231036, are skipped before doc_card_consult_btn_bg, and 2131231040 is skipped before
     * doc_number_bg_new.
     */
    public static final int dialog_bg = 2131231032;
    public static final int dialog_not_opened_confirm_bg = 2131231033;
    public static final int dialog_white_bg = 2131231034;
    public static final int doc_card_consult_btn_bg = 2131231037;
    public static final int doc_card_share_bg = 2131231038;
    public static final int doc_card_text_bg = 2131231039;
    public static final int doc_number_bg_new = 2131231041;
    public static final int doc_tag_bg = 2131231042;
    public static final int doc_tag_team_bg = 2131231043;
    public static final int doc_tag_team_member_bg = 2131231044;
    public static final int doc_tag_time_bg = 2131231045;
    /**
     * This is a blank final. It has no initializer here and gets 2131231047 in the static block,
     * the only place the language lets it be assigned. Because it is not a compile-time constant,
     * readers fetch it at run time, and it cannot be used as a switch case label or an annotation
     * value. Its value falls between 2131231045 above and 2131231053 below, which keeps the
     * ascending order.
     */
    public static final int drug_guide_page_point_normal;
    /**
     * This field is assigned 2131231048 in the static block, one more than the field above, so the
     * two blank finals take consecutive slots.
     */
    public static final int drug_guide_page_point_selected;
    /**
     * Four numbers, 2131231049 to 2131231052, are skipped between the blank pair above and this
     * field.
     */
    public static final int editor_border_gray = 2131231053;
    public static final int emoji_default = 2131231054;
    /**
     * Seven numbers, 2131231055 to 2131231061, are skipped before this field. 2131231070 is
     * skipped a few lines further down, before group_black_list.
     */
    public static final int face_delete = 2131231062;
    public static final int file_icon = 2131231063;
    public static final int gray_btn_bg = 2131231064;
    public static final int gray_thumb = 2131231065;
    public static final int gray_track = 2131231066;
    public static final int green_4_bg = 2131231067;
    public static final int green_thumb = 2131231068;
    public static final int green_track = 2131231069;
    public static final int group_black_list = 2131231071;
    public static final int group_common_list = 2131231072;
    public static final int group_icon = 2131231073;
    public static final int group_new_friend = 2131231074;
    public static final int guidance_left = 2131231075;
    public static final int guidance_right = 2131231076;
    /**
     * This blank final is set to 2131231081 in the static block. The fields around it hold
     * 2131231076 and 2131231095, so it sits inside that stretch, leaving four unassigned numbers
     * below it and thirteen above.
     */
    public static final int hos_account_verification_code_bg;
    public static final int hos_helper = 2131231095;
    /**
     * Eighteen numbers, 2131231096 to 2131231113, are skipped before this field. The 17
     * declarations from here to ic_input_voice_pressed then run consecutively to 2131231130.
     */
    public static final int ic_add_contact = 2131231114;
    public static final int ic_avatar = 2131231115;
    public static final int ic_back = 2131231116;
    public static final int ic_camera = 2131231117;
    public static final int ic_chat_play_icon = 2131231118;
    public static final int ic_dialing = 2131231119;
    public static final int ic_handsfree_disable = 2131231120;
    public static final int ic_handsfree_enable = 2131231121;
    public static final int ic_hangup = 2131231122;
    public static final int ic_input_face_normal = 2131231123;
    public static final int ic_input_face_pressed = 2131231124;
    public static final int ic_input_keyboard_normal = 2131231125;
    public static final int ic_input_keyboard_pressed = 2131231126;
    public static final int ic_input_more_normal = 2131231127;
    public static final int ic_input_more_pressed = 2131231128;
    public static final int ic_input_voice_normal = 2131231129;
    public static final int ic_input_voice_pressed = 2131231130;
    /**
     * 2131231131 and 2131231132 are skipped before this field. From here through
     * icon_decode_report, the values run from 2131231133 to 2131231169 with no gap: 37 numbers,
     * two of them supplied by the static block.
     */
    public static final int ic_more_audio_call = 2131231133;
    public static final int ic_more_camera = 2131231134;
    public static final int ic_more_file = 2131231135;
    public static final int ic_more_group_live = 2131231136;
    public static final int ic_more_picture = 2131231137;
    public static final int ic_more_video = 2131231138;
    public static final int ic_more_video_call = 2131231139;
    public static final int ic_mtrl_chip_checked_black = 2131231140;
    public static final int ic_mtrl_chip_checked_circle = 2131231141;
    public static final int ic_mtrl_chip_close_circle = 2131231142;
    public static final int ic_mutemic_disable = 2131231143;
    public static final int ic_mutemic_enable = 2131231144;
    public static final int ic_personal_member = 2131231145;
    public static final int ic_photo = 2131231146;
    public static final int ic_select_off = 2131231147;
    public static final int ic_select_on = 2131231148;
    public static final int ic_volume_1 = 2131231149;
    public static final int ic_volume_2 = 2131231150;
    public static final int ic_volume_3 = 2131231151;
    public static final int ic_volume_4 = 2131231152;
    public static final int ic_volume_5 = 2131231153;
    public static final int ic_volume_6 = 2131231154;
    public static final int ic_volume_7 = 2131231155;
    public static final int ic_volume_8 = 2131231156;
    public static final int ic_volume_dialog_bg = 2131231157;
    public static final int ic_volume_dialog_cancel = 2131231158;
    public static final int ic_volume_dialog_length_short = 2131231159;
    public static final int icon_address_door = 2131231160;
    /**
     * The blank finals on this line and the next receive 2131231161 and 2131231162 in the static
     * block. These are exactly the two numbers between 2131231160 above and 2131231163 below, so
     * no slot is left open between them.
     */
    public static final int icon_all_abnormal_physical;
    public static final int icon_all_physical;
    public static final int icon_arrow_small = 2131231163;
    public static final int icon_arrow_up = 2131231164;
    public static final int icon_button_bg = 2131231165;
    public static final int icon_checked_false = 2131231166;
    public static final int icon_checked_true = 2131231167;
    public static final int icon_close_gray = 2131231168;
    public static final int icon_decode_report = 2131231169;
    /**
     * Five numbers, 2131231170 to 2131231174, are skipped after icon_decode_report. The next field
     * also skips 2131231176.
     */
    public static final int icon_drug_circle2 = 2131231175;
    public static final int icon_drug_circle_green2 = 2131231177;
    public static final int icon_drug_circle_loading = 2131231178;
    /**
     * Eight numbers, 2131231179 to 2131231186, are skipped before this field. 2131231191 is
     * skipped a few lines later, before icon_nurse_alarm_clock_light_grey.
     */
    public static final int icon_img_hotdog = 2131231187;
    public static final int icon_narrow = 2131231188;
    public static final int icon_nurse_add_pic = 2131231189;
    public static final int icon_nurse_address = 2131231190;
    public static final int icon_nurse_alarm_clock_light_grey = 2131231192;
    public static final int icon_nurse_alarm_green = 2131231193;
    /**
     * This field and the next two are blank finals given 2131231194, 2131231195 and 2131231196 in
     * the static block. Those are the three numbers between 2131231193 above and 2131231197 below.
     */
    public static final int icon_nurse_arrow_down;
    public static final int icon_nurse_arrow_up;
    public static final int icon_nurse_checked;
    public static final int icon_nurse_checked_false = 2131231197;
    public static final int icon_nurse_checked_true = 2131231198;
    public static final int icon_nurse_cost_orderlist = 2131231199;
    public static final int icon_nurse_coupon = 2131231200;
    public static final int icon_nurse_date_normal = 2131231201;
    public static final int icon_nurse_date_selected = 2131231202;
    public static final int icon_nurse_delete = 2131231203;
    public static final int icon_nurse_disease = 2131231204;
    public static final int icon_nurse_edit_address = 2131231205;
    /**
     * This blank final is assigned 2131231206 in the static block, which fills the single slot
     * between 2131231205 and 2131231207.
     */
    public static final int icon_nurse_edithead;
    public static final int icon_nurse_integration = 2131231207;
    public static final int icon_nurse_location_blue = 2131231208;
    public static final int icon_nurse_medical_certificate_grey = 2131231209;
    /**
     * This blank final is assigned 2131231210 in the static block, between 2131231209 above and
     * 2131231211 below.
     */
    public static final int icon_nurse_none;
    public static final int icon_nurse_package = 2131231211;
    public static final int icon_nurse_patient_idcard = 2131231212;
    public static final int icon_nurse_patient_info = 2131231213;
    public static final int icon_nurse_patient_name = 2131231214;
    public static final int icon_nurse_patient_relationship = 2131231215;
    public static final int icon_nurse_phone = 2131231216;
    public static final int icon_nurse_pkg_close = 2131231217;
    public static final int icon_nurse_plus_normal = 2131231218;
    public static final int icon_nurse_reduce_normal = 2131231219;
    /**
     * This blank final is assigned 2131231220 in the static block, between 2131231219 above and
     * 2131231221 below.
     */
    public static final int icon_nurse_right;
    public static final int icon_nurse_service = 2131231221;
    public static final int icon_nurse_starnormal = 2131231222;
    /**
     * 2131231223 is skipped before this field and 2131231225 before the next one. After that, the
     * values run without a gap from 2131231226 to 2131231233.
     */
    public static final int icon_nurse_starpress = 2131231224;
    public static final int icon_nurse_street = 2131231226;
    public static final int icon_nurse_time = 2131231227;
    public static final int icon_nurse_time_orderlist = 2131231228;
    public static final int icon_nurse_tools = 2131231229;
    public static final int icon_nurse_upload_drug = 2131231230;
    public static final int icon_physical_advice = 2131231231;
    public static final int icon_physical_examination_list = 2131231232;
    public static final int icon_physical_summarize = 2131231233;
    /**
     * The blank finals on this line and the next get 2131231236 and 2131231237 in the static
     * block. They follow 2131231233 with two numbers skipped and lead straight into 2131231238.
     */
    public static final int icon_search_item_checked_false;
    public static final int icon_search_item_checked_true;
    public static final int icon_select_false = 2131231238;
    public static final int icon_select_true = 2131231239;
    public static final int icon_selector = 2131231240;
    public static final int icon_service_call = 2131231241;
    /**
     * The blank finals on this line and the next are set to 2131231242 and 2131231243 in the
     * static block. 2131231244 and 2131231245 stay unassigned before icon_white_back at
     * 2131231246.
     */
    public static final int icon_service_default;
    public static final int icon_single_physical;
    public static final int icon_white_back = 2131231246;
    /**
     * The next fields are separated by gaps of three, one, three and five numbers: 2131231247 to
     * 2131231249 before this one, 2131231251 before the next, 2131231253 to 2131231255 before
     * indicator_point_nomal, and 2131231258 to 2131231262 before live_create_room_btn.
     */
    public static final int img_drug_circle_check2 = 2131231250;
    public static final int img_drug_circle_check_green2 = 2131231252;
    public static final int indicator_point_nomal = 2131231256;
    public static final int indicator_point_select = 2131231257;
    public static final int live_create_room_btn = 2131231263;
    public static final int live_ic_group_live = 2131231264;
    /**
     * Eight numbers, 2131231265 to 2131231272, are skipped before this field. It starts a gap-free
     * run from 2131231273 to 2131231307 at message_send_fail: 35 values, one of which comes from
     * the static block.
     */
    public static final int mbase_app_update_bg = 2131231273;
    public static final int mbase_pay_bg = 2131231274;
    public static final int mbase_pay_check_select = 2131231275;
    public static final int mcard_bounds_bg = 2131231276;
    public static final int mcard_btn_bg = 2131231277;
    public static final int mcard_card_rest_bound_bg = 2131231278;
    public static final int mcard_code_btn_false = 2131231279;
    public static final int mcard_code_true = 2131231280;
    public static final int mdoc_art_delete = 2131231281;
    public static final int mdoc_art_tag_bg = 2131231282;
    public static final int mdoc_card_consult_bg = 2131231283;
    public static final int mdoc_card_consult_false_bg = 2131231284;
    public static final int mdoc_card_consult_true_bg = 2131231285;
    public static final int mdoc_card_data_bg = 2131231286;
    public static final int mdoc_card_tag = 2131231287;
    public static final int mdoc_consult_txt_bg = 2131231288;
    public static final int mdoc_consult_type = 2131231289;
    public static final int mdoc_evaluate_bg = 2131231290;
    public static final int mdoc_home_consult_bg = 2131231291;
    public static final int mdoc_home_search_bg = 2131231292;
    public static final int mdoc_is_zan = 2131231293;
    public static final int mdoc_notics_stop_time_bg = 2131231294;
    /**
     * This blank final is set to 2131231295 in the static block. That is the one number between
     * 2131231294 above and 2131231296 below, so the run stays unbroken.
     */
    public static final int mdoc_play_know_left;
    public static final int mdoc_query_search_bg = 2131231296;
    public static final int mdoc_rart_recommend = 2131231297;
    public static final int mdoc_selecte_art_condition = 2131231298;
    public static final int mdoc_selecte_tab_board = 2131231299;
    public static final int mdoc_tab_board_false = 2131231300;
    public static final int mdoc_tab_board_true = 2131231301;
    public static final int mdoc_tag_bg = 2131231302;
    public static final int mdoc_tag_dept = 2131231303;
    public static final int mdoc_tag_know = 2131231304;
    public static final int mdoc_tag_shade = 2131231305;
    public static final int message_send_border = 2131231306;
    public static final int message_send_fail = 2131231307;
    /**
     * 2131231308 and 2131231309 are skipped before this field.
     */
    public static final int mpat_chat_msg_card = 2131231310;
    /**
     * Six numbers, 2131231311 to 2131231316, are skipped before this field. The next three fields
     * follow consecutively, and 2131231321 is skipped before navigation_empty_icon.
     */
    public static final int msg_editor_border = 2131231317;
    public static final int mtrl_snackbar_background = 2131231318;
    public static final int mtrl_tabs_default_indicator = 2131231319;
    public static final int my_cursor = 2131231320;
    public static final int navigation_empty_icon = 2131231322;
    public static final int notification_action_background = 2131231323;
    public static final int notification_bg = 2131231324;
    public static final int notification_bg_low = 2131231325;
    public static final int notification_bg_low_normal = 2131231326;
    public static final int notification_bg_low_pressed = 2131231327;
    public static final int notification_bg_normal = 2131231328;
    public static final int notification_bg_normal_pressed = 2131231329;
    public static final int notification_icon_background = 2131231330;
    public static final int notification_template_icon_bg = 2131231331;
    public static final int notification_template_icon_low_bg = 2131231332;
    public static final int notification_tile_bg = 2131231333;
    public static final int notify_panel_notification_icon_bg = 2131231334;
    public static final int nurse_circle_rating_bar_full = 2131231335;
    /**
     * 2131231336 is skipped before this field. The four fields after it run consecutively to
     * 2131231341.
     */
    public static final int nurse_evaluate_bg = 2131231337;
    public static final int nurse_rating_bar_small = 2131231338;
    public static final int nurse_rating_bar_small_empty = 2131231339;
    public static final int nurse_rating_bar_small_full = 2131231340;
    public static final int nurse_rating_bar_small_half = 2131231341;
    /**
     * 2131231342 and 2131231343 are skipped before this field. Five more, 2131231345 to
     * 2131231349, are skipped before page_selected.
     */
    public static final int option_zan = 2131231344;
    public static final int page_selected = 2131231350;
    public static final int page_unselected = 2131231351;
    /**
     * play_voice_left and play_voice_right are blank finals set to 2131231353 and 2131231355 in
     * the static block. They sit on either side of play_voice_message at 2131231354, so
     * declaration order and numeric order still agree across these three lines. 2131231352 is
     * skipped just before this field.
     */
    public static final int play_voice_left;
    public static final int play_voice_message = 2131231354;
    public static final int play_voice_right;
    public static final int popu_dialog_bg = 2131231356;
    /**
     * Six numbers, 2131231357 to 2131231362, are skipped before this field. The six declarations
     * from here to recording_volume run consecutively to 2131231369.
     */
    public static final int progres_circle = 2131231363;
    public static final int progress = 2131231364;
    public static final int progress_indeterminte_layer = 2131231365;
    public static final int progress_indeterminte_layer_refresh = 2131231366;
    public static final int rating_bar_big = 2131231367;
    public static final int rating_bar_small = 2131231368;
    public static final int recording_volume = 2131231369;
    /**
     * Three numbers, 2131231370 to 2131231372, are skipped before this field. The 21 declarations
     * from here to scankit_scan_tail then run consecutively to 2131231393.
     */
    public static final int retry_btn_default = 2131231373;
    public static final int retry_btn_press = 2131231374;
    public static final int retry_btn_selector = 2131231375;
    public static final int scankit_appbar_pressed_selected = 2131231376;
    public static final int scankit_appbar_pressed_shape = 2131231377;
    public static final int scankit_back = 2131231378;
    public static final int scankit_dialog_bg = 2131231379;
    public static final int scankit_flash_selected_selector2 = 2131231380;
    public static final int scankit_flash_selector = 2131231381;
    public static final int scankit_flashlight_layer_off = 2131231382;
    public static final int scankit_flashlight_layer_on = 2131231383;
    public static final int scankit_flashlight_off = 2131231384;
    public static final int scankit_flashlight_on = 2131231385;
    public static final int scankit_hivision_light = 2131231386;
    public static final int scankit_ic_back = 2131231387;
    public static final int scankit_ic_light_off = 2131231388;
    public static final int scankit_ic_light_on = 2131231389;
    public static final int scankit_ic_photo = 2131231390;
    public static final int scankit_photo = 2131231391;
    public static final int scankit_scan_light = 2131231392;
    public static final int scankit_scan_tail = 2131231393;
    /**
     * 2131231394 is skipped before this field. Two numbers, 2131231397 and 2131231398, are skipped
     * before selector_background_white_gray.
     */
    public static final int selector_background_gray_yellow = 2131231395;
    public static final int selector_background_green_grayf6 = 2131231396;
    public static final int selector_background_white_gray = 2131231399;
    public static final int selector_background_white_grayf0 = 2131231400;
    public static final int selector_background_white_yellow = 2131231401;
    public static final int selector_black33_to_yellow_text_color = 2131231402;
    public static final int selector_check_circle_green_white = 2131231403;
    /**
     * 2131231404 and 2131231405 are skipped before this field. The sixteen declarations from here
     * to selector_press_white_gray run consecutively to 2131231422.
     */
    public static final int selector_face_text = 2131231406;
    public static final int selector_focus_bg = 2131231407;
    public static final int selector_gray_blue_cycle = 2131231408;
    public static final int selector_green_white_bg = 2131231409;
    public static final int selector_hos_pay_bg = 2131231410;
    public static final int selector_nurse_check_or_not = 2131231411;
    public static final int selector_nurse_check_or_not20 = 2131231412;
    public static final int selector_nurse_check_or_not_button = 2131231413;
    public static final int selector_nurse_multify_check_or_not = 2131231414;
    public static final int selector_nurse_next_bg = 2131231415;
    public static final int selector_nurse_relationship_bg = 2131231416;
    public static final int selector_nurse_service_item_bg = 2131231417;
    public static final int selector_nurse_service_tips = 2131231418;
    public static final int selector_nurse_time_bg = 2131231419;
    public static final int selector_nurse_time_details_bg = 2131231420;
    public static final int selector_nurse_tools_button = 2131231421;
    public static final int selector_press_white_gray = 2131231422;
    /**
     * Thirteen numbers, 2131231423 to 2131231435, are skipped before this field. The eight
     * declarations from here to shape_coner_10_blue_top run consecutively to 2131231444.
     */
    public static final int shape_coner20_blue00_content = 2131231436;
    public static final int shape_coner20_blue54_content = 2131231437;
    public static final int shape_coner20_white_content_gray_stroke = 2131231438;
    public static final int shape_coner5_green2b = 2131231439;
    public static final int shape_coner5_white_content_gray_stroke = 2131231440;
    public static final int shape_coner5_yellow_fe = 2131231441;
    public static final int shape_coner_0_blue = 2131231442;
    public static final int shape_coner_10_blue0f = 2131231443;
    public static final int shape_coner_10_blue_top = 2131231444;
    /**
     * This blank final is given 2131231447 in the static block. 2131231445 and 2131231446 stay
     * unassigned after 2131231444 on the line above.
     */
    public static final int shape_coner_10_gray;
    public static final int shape_coner_10_gray_content = 2131231448;
    public static final int shape_coner_10_gray_f8 = 2131231449;
    /**
     * This field and the next two are blank finals receiving 2131231450, 2131231451 and 2131231452
     * in the static block. Those fill every number between 2131231449 above and 2131231453 below.
     */
    public static final int shape_coner_10_gray_right_down;
    public static final int shape_coner_10_gray_right_down_up;
    public static final int shape_coner_10_gray_right_up;
    public static final int shape_coner_10_gray_up = 2131231453;
    /**
     * This blank final is set to 2131231455 in the static block. 2131231454 and 2131231456 stay
     * unassigned on either side of it.
     */
    public static final int shape_coner_10_green;
    public static final int shape_coner_10_green_deep = 2131231457;
    /**
     * Single or double gaps separate most of the next fields: 2131231458 and 2131231459 before
     * this one, then 2131231461, 2131231465 and 2131231469 before pink_content, white and
     * white_left respectively.
     */
    public static final int shape_coner_10_pay = 2131231460;
    public static final int shape_coner_10_pink_content = 2131231462;
    public static final int shape_coner_10_red = 2131231463;
    public static final int shape_coner_10_red_ff = 2131231464;
    public static final int shape_coner_10_white = 2131231466;
    public static final int shape_coner_10_white_content = 2131231467;
    public static final int shape_coner_10_white_content_up = 2131231468;
    public static final int shape_coner_10_white_left = 2131231470;
    /**
     * This blank final is set to 2131231471 in the static block. It lies between 2131231470 and
     * 2131231473, with 2131231472 left unassigned.
     */
    public static final int shape_coner_12_white_content;
    public static final int shape_coner_20_blue0f = 2131231473;
    public static final int shape_coner_20_blue54_blue42 = 2131231474;
    public static final int shape_coner_20_blueea_content = 2131231476;
    public static final int shape_coner_20_gray_content_ccc = 2131231478;
    /**
     * 2131231477 is skipped before the field above. From here to shape_coner_20_yellow_ff, twelve
     * declarations run consecutively to 2131231490.
     */
    public static final int shape_coner_20_gray_f0 = 2131231479;
    public static final int shape_coner_20_gray_f8 = 2131231480;
    public static final int shape_coner_20_gray_left_radios = 2131231481;
    public static final int shape_coner_20_green00 = 2131231482;
    public static final int shape_coner_20_green_left_radios = 2131231483;
    public static final int shape_coner_20_red_white = 2131231484;
    public static final int shape_coner_20_white = 2131231485;
    public static final int shape_coner_20_white_contents = 2131231486;
    public static final int shape_coner_20_white_stoke = 2131231487;
    public static final int shape_coner_20_white_up = 2131231489;
    public static final int shape_coner_20_yellow_fb = 2131231490;
    public static final int shape_coner_20_yellow_ff = 2131231491;
    public static final int shape_coner_25_blue = 2131231492;
    public static final int shape_coner_25_blue_deep = 2131231493;
    /**
     * 2131231494 and 2131231495 are skipped before this field. The values then run without a gap
     * from 2131231496 to 2131231508, including the blank final at shape_coner_5_gray_f6.
     */
    public static final int shape_coner_5_black33 = 2131231496;
    public static final int shape_coner_5_blue54 = 2131231497;
    public static final int shape_coner_5_blue5d_81 = 2131231498;
    public static final int shape_coner_5_blueea = 2131231499;
    public static final int shape_coner_5_f7toff = 2131231500;
    public static final int shape_coner_5_gray = 2131231501;
    public static final int shape_coner_5_gray88_content = 2131231502;
    public static final int shape_coner_5_gray_cc_stroke = 2131231503;
    public static final int shape_coner_5_gray_content = 2131231504;
    public static final int shape_coner_5_gray_f0 = 2131231505;
    public static final int shape_coner_5_gray_f0_stroke = 2131231506;
    /**
     * This blank final is set to 2131231507 in the static block, the one number between 2131231506
     * above and 2131231508 below.
     */
    public static final int shape_coner_5_gray_f6;
    public static final int shape_coner_5_gray_f8 = 2131231508;
    /**
     * 2131231509 and 2131231510 are skipped before this field.
     */
    public static final int shape_coner_5_grayf6_content = 2131231511;
    public static final int shape_coner_5_green = 2131231512;
    /**
     * This blank final is set to 2131231513 in the static block, filling the slot between
     * 2131231512 and 2131231514.
     */
    public static final int shape_coner_5_green1a;
    public static final int shape_coner_5_green1a_stroke = 2131231514;
    /**
     * 2131231515 and 2131231516 are skipped before this field, and 2131231520 is skipped before
     * shape_coner_gray_dash.
     */
    public static final int shape_coner_5_red = 2131231517;
    public static final int shape_coner_5_redff = 2131231518;
    public static final int shape_coner_5_white_content = 2131231519;
    public static final int shape_coner_gray_dash = 2131231521;
    /**
     * Four numbers, 2131231522 to 2131231525, are skipped before this field. 2131231530 and
     * 2131231531 are skipped before shape_side_bar_bg.
     */
    public static final int shape_radius0_gray = 2131231526;
    public static final int shape_radius_0_green = 2131231527;
    public static final int shape_radius_0_white = 2131231528;
    public static final int shape_radius_10_white = 2131231529;
    public static final int shape_side_bar_bg = 2131231532;
    public static final int shape_text_blue_bg = 2131231533;
    public static final int sound_cancel = 2131231534;
    public static final int sound_proceed_bg = 2131231535;
    public static final int sound_proceed_phone = 2131231536;
    public static final int sound_volume_1 = 2131231537;
    public static final int sound_volume_2 = 2131231538;
    public static final int sound_volume_3 = 2131231539;
    public static final int sound_volume_4 = 2131231540;
    public static final int sound_volume_5 = 2131231541;
    public static final int sound_volume_6 = 2131231542;
    public static final int sound_volume_7 = 2131231543;
    /**
     * Six numbers, 2131231544 to 2131231549, are skipped before this field. The nine declarations
     * from here to tag_news_circular run consecutively to 2131231559.
     */
    public static final int switch_thumb = 2131231550;
    public static final int switch_thumb_blue = 2131231551;
    public static final int switch_thumb_gray = 2131231552;
    public static final int switch_track = 2131231553;
    public static final int switch_track_blue = 2131231554;
    public static final int switch_track_gray = 2131231555;
    public static final int tab_circle_red = 2131231556;
    public static final int tab_doc_query_condition = 2131231557;
    public static final int tag_know_circular = 2131231558;
    public static final int tag_news_circular = 2131231559;
    /**
     * Three numbers, 2131231560 to 2131231562, are skipped before this field, and 2131231564 is
     * skipped before thumb.
     */
    public static final int text_border = 2131231563;
    public static final int thumb = 2131231565;
    public static final int title_bar_back = 2131231566;
    public static final int tooltip_frame_dark = 2131231567;
    public static final int tooltip_frame_light = 2131231568;
    public static final int track = 2131231569;
    public static final int trans_bg = 2131231570;
    /**
     * Sixty-three numbers, 2131231571 to 2131231633, are skipped before this field. Only the gap
     * before bg_button_border is larger.
     */
    public static final int username_border = 2131231634;
    /**
     * 2131231635 to 2131231637 are skipped before this field. The ten declarations from here to
     * weibosdk_empty_failed then run consecutively to 2131231648.
     */
    public static final int video_consult_tag_bg = 2131231638;
    public static final int video_selector = 2131231639;
    public static final int video_stop22 = 2131231640;
    public static final int view_original_image_border = 2131231641;
    public static final int voice_btn_selector = 2131231642;
    public static final int voice_msg_playing_1 = 2131231643;
    public static final int voice_msg_playing_2 = 2131231644;
    public static final int voice_msg_playing_3 = 2131231645;
    public static final int wait_background = 2131231646;
    public static final int weibosdk_common_shadow_top = 2131231647;
    public static final int weibosdk_empty_failed = 2131231648;
    /**
     * wheel_bg and wheel_val are blank finals set to 2131231649 and 2131231650 in the static
     * block, between 2131231648 above and 2131231651 below.
     */
    public static final int wheel_bg;
    public static final int wheel_val;
    /**
     * This is the last and largest value, 2131231651. It lies 924 above the first field's
     * 2131230727, so the 530 names use a little over half of the 925 numbers in that range.
     */
    public static final int white_btn = 2131231651;

    static {
        // The static block runs once, when the class is initialized. Reading one of these 28 blank
        // finals triggers that if it has not happened yet; reading a compile-time constant field
        // does not, since its value is already copied into the reading class. Each blank final
        // declared above must be definitely assigned exactly once here, or the class does not
        // compile. The assignments follow declaration order.
        drug_guide_page_point_normal = 2131231047;
        drug_guide_page_point_selected = 2131231048;
        hos_account_verification_code_bg = 2131231081;
        icon_all_abnormal_physical = 2131231161;
        icon_all_physical = 2131231162;
        icon_nurse_arrow_down = 2131231194;
        icon_nurse_arrow_up = 2131231195;
        icon_nurse_checked = 2131231196;
        icon_nurse_edithead = 2131231206;
        icon_nurse_none = 2131231210;
        icon_nurse_right = 2131231220;
        icon_search_item_checked_false = 2131231236;
        icon_search_item_checked_true = 2131231237;
        icon_service_default = 2131231242;
        icon_single_physical = 2131231243;
        mdoc_play_know_left = 2131231295;
        play_voice_left = 2131231353;
        play_voice_right = 2131231355;
        // These five shape_coner values, 2131231447, 2131231450 to 2131231452 and 2131231455, fall
        // into the gaps of the shape_coner_10 block above. 2131231453 is not among them because
        // shape_coner_10_gray_up is initialized where it is declared.
        shape_coner_10_gray = 2131231447;
        shape_coner_10_gray_right_down = 2131231450;
        shape_coner_10_gray_right_down_up = 2131231451;
        shape_coner_10_gray_right_up = 2131231452;
        shape_coner_10_green = 2131231455;
        shape_coner_12_white_content = 2131231471;
        shape_coner_5_gray_f6 = 2131231507;
        shape_coner_5_green1a = 2131231513;
        // These are the last two assignments. Removing either one, or assigning a field a second
        // time, would make the compiler reject the class, because each blank static final needs
        // exactly one assignment by the end of this block.
        wheel_bg = 2131231649;
        wheel_val = 2131231650;
    }
}
