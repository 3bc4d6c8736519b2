/*
 * Holds a flat table of named int constants for drawables, each a public static final field set
 * from a literal, so the class has no state, behavior or call order to respect. Because each
 * initializer is a constant expression, javac copies the value into every class that reads the
 * field, and the fields can serve as case labels in a switch. Values rise strictly in declaration
 * order, from 2131230727 to 2131231651, with gaps between some neighbours, so no two names share a
 * value.
 */
package app.res.drawable2;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * This first run of 86 fields goes up by exactly one per field, from 2131230727 here to
     * 2131230812 at abc_vector_test, so the k-th field of the run equals 2131230727 + (k - 1);
     * nothing in the class enforces that spacing, so code should use the names rather than
     * offsets.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    /**
     * The plain entry and its _anim variant hold adjacent values (2131230730 and 2131230731), but
     * they are separate ids and neither is derived from the other.
     */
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

    public static final int abc_vector_test = 2131230812;

    /**
     * The values jump here from 2131230812 to 2131230817, skipping four numbers, which shows that
     * the table does not cover every integer in its range and that adding one to an id need not
     * give another id listed here.
     */
    public static final int action_audio_selector = 2131230817;

    public static final int action_face_selector = 2131230818;

    public static final int action_more_selector = 2131230819;

    public static final int action_textinput_selector = 2131230820;

    public static final int add_group_member = 2131230822;

    public static final int alert_bg = 2131230823;

    public static final int arrow_right = 2131230824;

    public static final int avd_hide_password = 2131230827;

    public static final int avd_show_password = 2131230828;

    public static final int banner_circle_icon = 2131230829;

    public static final int base_loading_progress = 2131230831;

    /**
     * The largest gap in the table falls just before this field, from 2131230831 to 2131230964, a
     * jump of 133, so range checks that assume dense ids would be wrong across this point.
     */
    public static final int bg_button_border = 2131230964;

    public static final int bg_divider = 2131230965;

    public static final int bg_handsfree = 2131230967;

    public static final int bg_mute_mic = 2131230968;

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

    public static final int chat_bubble_myself = 2131230987;

    public static final int chat_c2c = 2131230988;

    public static final int chat_et_bg = 2131230989;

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

    public static final int dialog_bg = 2131231032;

    public static final int dialog_not_opened_confirm_bg = 2131231033;

    public static final int doc_number_bg_new = 2131231041;

    public static final int drug_guide_page_point_normal = 2131231047;

    public static final int drug_guide_page_point_selected = 2131231048;

    public static final int editor_border_gray = 2131231053;

    public static final int emoji_default = 2131231054;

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

    /**
     * The ic_ names start here at 2131231114, after a jump of 40 from group_new_friend at
     * 2131231074; ordering by name and ordering by value agree throughout this table.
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

    /**
     * The eight volume fields take consecutive values from 2131231149 to 2131231156, so
     * ic_volume_8 - ic_volume_1 = 7; the level in each name matches its offset from ic_volume_1
     * plus one, but that only holds for the values as written here.
     */
    public static final int ic_volume_1 = 2131231149;

    public static final int ic_volume_2 = 2131231150;

    public static final int ic_volume_3 = 2131231151;

    public static final int ic_volume_4 = 2131231152;

    public static final int ic_volume_5 = 2131231153;

    public static final int ic_volume_6 = 2131231154;

    public static final int ic_volume_7 = 2131231155;

    public static final int ic_volume_8 = 2131231156;

    /**
     * The three ic_volume_dialog_ fields continue straight after ic_volume_8 at 2131231157 to
     * 2131231159, so a loop over ic_volume_1 plus an offset that ran past 7 would reach these
     * dialog ids instead of failing.
     */
    public static final int ic_volume_dialog_bg = 2131231157;

    public static final int ic_volume_dialog_cancel = 2131231158;

    public static final int ic_volume_dialog_length_short = 2131231159;

    public static final int icon_button_bg = 2131231165;

    public static final int icon_checked_false = 2131231166;

    public static final int icon_checked_true = 2131231167;

    public static final int icon_close_gray = 2131231168;

    public static final int icon_drug_circle2 = 2131231175;

    public static final int icon_drug_circle_green2 = 2131231177;

    public static final int icon_narrow = 2131231188;

    public static final int icon_nurse_edit_address = 2131231205;

    public static final int icon_physical_examination_list = 2131231232;

    public static final int icon_select_false = 2131231238;

    public static final int icon_select_true = 2131231239;

    public static final int icon_selector = 2131231240;

    public static final int icon_service_call = 2131231241;

    public static final int img_drug_circle_check2 = 2131231250;

    public static final int img_drug_circle_check_green2 = 2131231252;

    public static final int indicator_point_nomal = 2131231256;

    public static final int indicator_point_select = 2131231257;

    public static final int live_create_room_btn = 2131231263;

    public static final int live_ic_group_live = 2131231264;

    public static final int mbase_app_update_bg = 2131231273;

    public static final int mbase_pay_bg = 2131231274;

    public static final int mbase_pay_check_select = 2131231275;

    public static final int mcard_bounds_bg = 2131231276;

    public static final int mcard_btn_bg = 2131231277;

    public static final int mcard_card_rest_bound_bg = 2131231278;

    public static final int mcard_code_btn_false = 2131231279;

    public static final int mcard_code_true = 2131231280;

    public static final int message_send_border = 2131231306;

    public static final int message_send_fail = 2131231307;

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

    public static final int page_selected = 2131231350;

    public static final int page_unselected = 2131231351;

    public static final int play_voice_left = 2131231353;

    public static final int play_voice_message = 2131231354;

    public static final int play_voice_right = 2131231355;

    public static final int popu_dialog_bg = 2131231356;

    public static final int progres_circle = 2131231363;

    public static final int progress = 2131231364;

    public static final int progress_indeterminte_layer = 2131231365;

    public static final int progress_indeterminte_layer_refresh = 2131231366;

    public static final int recording_volume = 2131231369;

    public static final int retry_btn_default = 2131231373;

    public static final int retry_btn_press = 2131231374;

    public static final int retry_btn_selector = 2131231375;

    public static final int selector_background_gray_yellow = 2131231395;

    /**
     * selector_background_white_gray sits at 2131231399 while the next three selector_ fields run
     * 2131231400 to 2131231402 without a break, so neighbouring names can be adjacent or far
     * apart.
     */
    public static final int selector_background_white_gray = 2131231399;

    public static final int selector_background_white_grayf0 = 2131231400;

    public static final int selector_background_white_yellow = 2131231401;

    public static final int selector_black33_to_yellow_text_color = 2131231402;

    public static final int selector_check_circle_green_white = 2131231403;

    public static final int selector_face_text = 2131231406;

    public static final int selector_focus_bg = 2131231407;

    public static final int selector_gray_blue_cycle = 2131231408;

    public static final int selector_nurse_check_or_not_button = 2131231413;

    public static final int selector_nurse_next_bg = 2131231415;

    public static final int selector_press_white_gray = 2131231422;

    public static final int shape_coner20_blue00_content = 2131231436;

    public static final int shape_coner5_green2b = 2131231439;

    public static final int shape_coner_0_blue = 2131231442;

    public static final int shape_coner_10_blue0f = 2131231443;

    public static final int shape_coner_10_blue_top = 2131231444;

    public static final int shape_coner_10_gray_f8 = 2131231449;

    public static final int shape_coner_10_gray_right_down = 2131231450;

    public static final int shape_coner_10_gray_right_down_up = 2131231451;

    public static final int shape_coner_10_gray_right_up = 2131231452;

    public static final int shape_coner_10_white = 2131231466;

    public static final int shape_coner_10_white_content = 2131231467;

    public static final int shape_coner_10_white_content_up = 2131231468;

    public static final int shape_coner_10_white_left = 2131231470;

    public static final int shape_coner_12_white_content = 2131231471;

    public static final int shape_coner_20_blue0f = 2131231473;

    public static final int shape_coner_20_gray_f0 = 2131231479;

    public static final int shape_coner_20_gray_f8 = 2131231480;

    public static final int shape_coner_20_gray_left_radios = 2131231481;

    public static final int shape_coner_20_green00 = 2131231482;

    public static final int shape_coner_20_green_left_radios = 2131231483;

    public static final int shape_coner_20_white = 2131231485;

    public static final int shape_coner_20_white_contents = 2131231486;

    public static final int shape_coner_20_white_stoke = 2131231487;

    public static final int shape_coner_20_white_up = 2131231489;

    public static final int shape_coner_20_yellow_fb = 2131231490;

    public static final int shape_coner_20_yellow_ff = 2131231491;

    public static final int shape_coner_25_blue = 2131231492;

    public static final int shape_coner_25_blue_deep = 2131231493;

    public static final int shape_coner_5_black33 = 2131231496;

    public static final int shape_coner_5_gray88_content = 2131231502;

    public static final int shape_coner_5_gray_cc_stroke = 2131231503;

    public static final int shape_coner_5_gray_f0 = 2131231505;

    public static final int shape_coner_5_gray_f0_stroke = 2131231506;

    public static final int shape_coner_5_gray_f6 = 2131231507;

    public static final int shape_coner_5_gray_f8 = 2131231508;

    public static final int shape_coner_5_green = 2131231512;

    public static final int shape_coner_5_green1a = 2131231513;

    public static final int shape_coner_5_green1a_stroke = 2131231514;

    public static final int shape_coner_5_red = 2131231517;

    public static final int shape_coner_5_white_content = 2131231519;

    public static final int shape_radius_10_white = 2131231529;

    public static final int shape_side_bar_bg = 2131231532;

    public static final int shape_text_blue_bg = 2131231533;

    public static final int sound_cancel = 2131231534;

    public static final int sound_proceed_bg = 2131231535;

    public static final int sound_proceed_phone = 2131231536;

    /**
     * The seven sound_volume_ fields are consecutive from 2131231537 to 2131231543, so
     * sound_volume_7 - sound_volume_1 = 6; this run has seven steps where the ic_volume_ run has
     * eight, so an index valid for one series may fall outside the other.
     */
    public static final int sound_volume_1 = 2131231537;

    public static final int sound_volume_2 = 2131231538;

    public static final int sound_volume_3 = 2131231539;

    public static final int sound_volume_4 = 2131231540;

    public static final int sound_volume_5 = 2131231541;

    public static final int sound_volume_6 = 2131231542;

    public static final int sound_volume_7 = 2131231543;

    /**
     * The switch_ thumb and track fields run without a gap from 2131231550 to 2131231556, ending
     * at tab_circle_red, so their ordering by value follows the listing order and not a
     * thumb-then-track pairing.
     */
    public static final int switch_thumb = 2131231550;

    public static final int switch_thumb_blue = 2131231551;

    public static final int switch_thumb_gray = 2131231552;

    public static final int switch_track = 2131231553;

    public static final int switch_track_blue = 2131231554;

    public static final int switch_track_gray = 2131231555;

    public static final int tab_circle_red = 2131231556;

    public static final int text_border = 2131231563;

    public static final int thumb = 2131231565;

    public static final int title_bar_back = 2131231566;

    public static final int tooltip_frame_dark = 2131231567;

    public static final int tooltip_frame_light = 2131231568;

    public static final int track = 2131231569;

    public static final int trans_bg = 2131231570;

    /**
     * The jump from trans_bg at 2131231570 to username_border at 2131231634 is 64, the
     * second-widest gap in the table.
     */
    public static final int username_border = 2131231634;

    public static final int video_selector = 2131231639;

    public static final int video_stop22 = 2131231640;

    public static final int view_original_image_border = 2131231641;

    public static final int voice_btn_selector = 2131231642;

    /**
     * The three playing frames are consecutive, 2131231643 to 2131231645, so voice_msg_playing_1 +
     * 2 equals voice_msg_playing_3 with the values as written here.
     */
    public static final int voice_msg_playing_1 = 2131231643;

    public static final int voice_msg_playing_2 = 2131231644;

    public static final int voice_msg_playing_3 = 2131231645;

    public static final int wait_background = 2131231646;

    public static final int weibosdk_common_shadow_top = 2131231647;

    public static final int weibosdk_empty_failed = 2131231648;

    public static final int wheel_bg = 2131231649;

    public static final int wheel_val = 2131231650;

    /**
     * This is the last and largest value, 2131231651, which leaves 2147483647 - 2131231651 =
     * 16251996 below Integer.MAX_VALUE, so every value in the table is a positive int and none
     * overflows. If a value here changes, classes compiled against the old value keep the copy
     * they were compiled with until they are recompiled.
     */
    public static final int white_btn = 2131231651;
}
