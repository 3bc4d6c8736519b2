/*
 * Defines a fixed table of named int ids as public static final fields, with no methods and no
 * mutable state, so callers can only read numbers from it. Nothing here looks up, checks or
 * changes a value. Most fields have constant initializers, so the compiler copies their numbers
 * into every class that reads them. The last three are set in a static initializer and are read
 * from this class at run time. Down the list each value is larger than the one above, following
 * the character-code order of the names, with gaps where numbers have no field here.
 */
package app.resource2;

/**
 * Drawable resource ids.
 */
public final class ResourceIds {

    /**
     * Smallest value in the table, 2131230727. The initializer is a constant expression, so javac
     * inlines the number into each reader. Editing it here leaves already-compiled readers holding
     * the old value until they are rebuilt as well.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public final static int abc_action_bar_item_background_material = 2131230728;
    public final static int abc_btn_borderless_material = 2131230729;
    /**
     * This field and the next are adjacent in name order, so their ids are adjacent too
     * (2131230730 and 2131230731). That holds only because of the values as written, not because
     * of any rule in this class.
     */
    public final static int abc_btn_check_material = 2131230730;
    public final static int abc_btn_check_material_anim = 2131230731;
    /**
     * The numeric suffixes in these two names are unrelated to the ids: the suffixes 000 and 015
     * differ by 15, while the ids 2131230732 and 2131230733 differ by only 1.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public final static int abc_btn_colored_material = 2131230734;
    public final static int abc_btn_default_mtrl_shape = 2131230735;
    public final static int abc_btn_radio_material = 2131230736;
    public final static int abc_btn_radio_material_anim = 2131230737;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * Same pattern again: the suffixes 00001 and 00012 differ by 11, but the ids 2131230740 and
     * 2131230741 differ by 1, so a suffix cannot be used to compute an id.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public final static int abc_cab_background_internal_bg = 2131230742;
    public final static int abc_cab_background_top_material = 2131230743;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230744;
    public final static int abc_control_background_material = 2131230745;
    public final static int abc_dialog_material_background = 2131230746;
    public final static int abc_edit_text_material = 2131230747;
    public final static int abc_ic_ab_back_material = 2131230748;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public final static int abc_ic_clear_material = 2131230750;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public final static int abc_ic_go_search_api_material = 2131230752;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public final static int abc_ic_menu_overflow_material = 2131230755;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public final static int abc_ic_search_api_material = 2131230759;
    public final static int abc_ic_star_black_16dp = 2131230760;
    public final static int abc_ic_star_black_36dp = 2131230761;
    public final static int abc_ic_star_black_48dp = 2131230762;
    public final static int abc_ic_star_half_black_16dp = 2131230763;
    public final static int abc_ic_star_half_black_36dp = 2131230764;
    public final static int abc_ic_star_half_black_48dp = 2131230765;
    public final static int abc_ic_voice_search_api_material = 2131230766;
    public final static int abc_item_background_holo_dark = 2131230767;
    public final static int abc_item_background_holo_light = 2131230768;
    public final static int abc_list_divider_material = 2131230769;
    public final static int abc_list_divider_mtrl_alpha = 2131230770;
    public final static int abc_list_focused_holo = 2131230771;
    public final static int abc_list_longpressed_holo = 2131230772;
    public final static int abc_list_pressed_holo_dark = 2131230773;
    public final static int abc_list_pressed_holo_light = 2131230774;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230775;
    public final static int abc_list_selector_background_transition_holo_light = 2131230776;
    public final static int abc_list_selector_disabled_holo_dark = 2131230777;
    public final static int abc_list_selector_disabled_holo_light = 2131230778;
    public final static int abc_list_selector_holo_dark = 2131230779;
    public final static int abc_list_selector_holo_light = 2131230780;
    /**
     * Each id in this run is exactly one above the previous, from 2131230781 up to 2131230812 on
     * the last line of the run. Offsets counted within the run stay valid only while no field is
     * inserted or removed inside it.
     */
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public final static int abc_popup_background_mtrl_mult = 2131230782;
    public final static int abc_ratingbar_indicator_material = 2131230783;
    public final static int abc_ratingbar_material = 2131230784;
    public final static int abc_ratingbar_small_material = 2131230785;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    /**
     * The _000 and _005 suffixes here map to 2131230787 and 2131230788, one apart, which again
     * shows that name suffixes carry no arithmetic meaning for the ids.
     */
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230790;
    public final static int abc_seekbar_thumb_material = 2131230791;
    public final static int abc_seekbar_tick_mark_material = 2131230792;
    public final static int abc_seekbar_track_material = 2131230793;
    public final static int abc_spinner_mtrl_am_alpha = 2131230794;
    public final static int abc_spinner_textfield_background_material = 2131230795;
    public final static int abc_switch_thumb_material = 2131230796;
    public final static int abc_switch_track_mtrl_alpha = 2131230797;
    public final static int abc_tab_indicator_material = 2131230798;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230799;
    public final static int abc_text_cursor_material = 2131230800;
    /**
     * The dark and light variants alternate, so each left, middle and right pair sits on
     * consecutive ids, from 2131230801 to 2131230806.
     */
    public final static int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public final static int abc_text_select_handle_left_mtrl_light = 2131230802;
    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public final static int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public final static int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public final static int abc_text_select_handle_right_mtrl_light = 2131230806;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230807;
    public final static int abc_textfield_default_mtrl_alpha = 2131230808;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public final static int abc_textfield_search_material = 2131230811;
    public final static int abc_vector_test = 2131230812;
    /**
     * The previous field holds 2131230812 and this one 2131230817, so the four numbers 2131230813
     * to 2131230816 have no field in this class. Ids are not consecutive across the whole table.
     */
    public final static int action_audio_selector = 2131230817;
    public final static int action_face_selector = 2131230818;
    public final static int action_more_selector = 2131230819;
    public final static int action_textinput_selector = 2131230820;
    /**
     * Jumps from 2131230820 to 2131230822, skipping 2131230821. Any code that walks from one named
     * id to the next by adding 1 would land on an unnamed number here.
     */
    public final static int add_group_member = 2131230822;
    public final static int alert_bg = 2131230823;
    public final static int arrow_right = 2131230824;
    /**
     * Jumps from 2131230824 to 2131230827, so two numbers are skipped at this point.
     */
    public final static int avd_hide_password = 2131230827;
    public final static int avd_show_password = 2131230828;
    public final static int banner_circle_icon = 2131230829;
    public final static int bar_search_bg = 2131230830;
    public final static int base_loading_progress = 2131230831;
    /**
     * This name and beauty_filter_bailan share a final word, yet their ids are 2131230832 and
     * 2131230839, seven apart, because name sorting puts other entries between them.
     * Related-looking names do not imply a fixed offset.
     */
    public final static int beauty_bailan = 2131230832;
    public final static int beauty_baixi = 2131230833;
    public final static int beauty_bg_dialog = 2131230834;
    public final static int beauty_biaozhun = 2131230835;
    public final static int beauty_chaotuo = 2131230836;
    public final static int beauty_chunzhen = 2131230837;
    public final static int beauty_fennen = 2131230838;
    /**
     * This run of beauty_filter_ fields is gap-free: 19 entries from 2131230839 to 2131230857. For
     * example, the fifth entry is 2131230839 + 4 = 2131230843, which matches
     * beauty_filter_chunzhen below.
     */
    public final static int beauty_filter_bailan = 2131230839;
    public final static int beauty_filter_baixi = 2131230840;
    public final static int beauty_filter_biaozhun = 2131230841;
    public final static int beauty_filter_chaotuo = 2131230842;
    public final static int beauty_filter_chunzhen = 2131230843;
    public final static int beauty_filter_fennen = 2131230844;
    public final static int beauty_filter_huaijiu = 2131230845;
    public final static int beauty_filter_landiao = 2131230846;
    public final static int beauty_filter_langman = 2131230847;
    public final static int beauty_filter_qingliang = 2131230848;
    public final static int beauty_filter_qingxin = 2131230849;
    public final static int beauty_filter_rixi = 2131230850;
    public final static int beauty_filter_weimei = 2131230851;
    public final static int beauty_filter_white = 2131230852;
    public final static int beauty_filter_xiangfen = 2131230853;
    public final static int beauty_filter_yinghong = 2131230854;
    public final static int beauty_filter_yuanqi = 2131230855;
    public final static int beauty_filter_yunshang = 2131230856;
    public final static int beauty_filter_ziran = 2131230857;
    /**
     * Sorts after beauty_filter_ziran because the character f-w follows f-i, which is why its
     * value, 2131230858, lands directly after that run instead of near beauty_filter_white.
     */
    public final static int beauty_fwhite = 2131230858;
    public final static int beauty_huaijiu = 2131230859;
    /**
     * Each plain name and its _select twin in this block are neighbours in sort order, so the twin
     * is always one higher here, for example 2131230860 and 2131230861.
     */
    public final static int beauty_ic_bigeye = 2131230860;
    public final static int beauty_ic_bigeye_select = 2131230861;
    public final static int beauty_ic_bottom_bg = 2131230862;
    public final static int beauty_ic_bottom_bg2 = 2131230863;
    public final static int beauty_ic_chin = 2131230864;
    public final static int beauty_ic_chin_select = 2131230865;
    public final static int beauty_ic_common_none = 2131230866;
    public final static int beauty_ic_common_none_select = 2131230867;
    public final static int beauty_ic_cutout_background_ai = 2131230868;
    public final static int beauty_ic_cutout_background_ai_select = 2131230869;
    /**
     * A gap-free run of eleven entries from 2131230870 to 2131230880. Index arithmetic within it
     * holds only as long as the list is kept as written.
     */
    public final static int beauty_ic_effect_boom = 2131230870;
    public final static int beauty_ic_effect_call = 2131230871;
    public final static int beauty_ic_effect_constellation = 2131230872;
    public final static int beauty_ic_effect_face_change = 2131230873;
    public final static int beauty_ic_effect_flower_fairy = 2131230874;
    public final static int beauty_ic_effect_headband = 2131230875;
    public final static int beauty_ic_effect_neon_rat = 2131230876;
    public final static int beauty_ic_effect_princess = 2131230877;
    public final static int beauty_ic_effect_purple_cat = 2131230878;
    public final static int beauty_ic_effect_ribbon = 2131230879;
    public final static int beauty_ic_effect_star_ear = 2131230880;
    public final static int beauty_ic_eye_angle = 2131230881;
    public final static int beauty_ic_eye_angle_select = 2131230882;
    public final static int beauty_ic_eye_bright = 2131230883;
    public final static int beauty_ic_eye_bright_select = 2131230884;
    public final static int beauty_ic_eye_distance = 2131230885;
    public final static int beauty_ic_eye_distance_select = 2131230886;
    /**
     * Sorts after beauty_ic_eye_distance_select because the underscore character (code 95) is
     * lower than the letter b (code 98), so all beauty_ic_eye_ entries come first and this value
     * is 2131230887.
     */
    public final static int beauty_ic_eyebig = 2131230887;
    public final static int beauty_ic_face_shape = 2131230888;
    public final static int beauty_ic_face_shape_select = 2131230889;
    public final static int beauty_ic_face_short = 2131230890;
    public final static int beauty_ic_face_short_select = 2131230891;
    public final static int beauty_ic_faceslim = 2131230892;
    public final static int beauty_ic_faceslim_select = 2131230893;
    public final static int beauty_ic_facev = 2131230894;
    public final static int beauty_ic_facev_select = 2131230895;
    public final static int beauty_ic_forehead = 2131230896;
    public final static int beauty_ic_forehead_select = 2131230897;
    /**
     * Five consecutive ids, 2131230898 to 2131230902, with 2131230903 following on the next line.
     */
    public final static int beauty_ic_gesture_bottle_cap_challenge = 2131230898;
    public final static int beauty_ic_gesture_meteor_shower = 2131230899;
    public final static int beauty_ic_gesture_pikachu = 2131230900;
    public final static int beauty_ic_gesture_snow_control = 2131230901;
    public final static int beauty_ic_gesture_tv_star = 2131230902;
    public final static int beauty_ic_goodluck = 2131230903;
    /**
     * Nine consecutive ids follow from here, 2131230904 to 2131230912.
     */
    public final static int beauty_ic_makeups_cherry = 2131230904;
    public final static int beauty_ic_makeups_costume = 2131230905;
    public final static int beauty_ic_makeups_lip = 2131230906;
    public final static int beauty_ic_makeups_mixing = 2131230907;
    public final static int beauty_ic_makeups_pink = 2131230908;
    public final static int beauty_ic_makeups_retro = 2131230909;
    public final static int beauty_ic_makeups_seas = 2131230910;
    public final static int beauty_ic_makeups_ugly = 2131230911;
    public final static int beauty_ic_makeups_widow = 2131230912;
    public final static int beauty_ic_mouse_shape = 2131230913;
    public final static int beauty_ic_mouse_shape_select = 2131230914;
    public final static int beauty_ic_mouse_width = 2131230915;
    public final static int beauty_ic_mouse_width_select = 2131230916;
    public final static int beauty_ic_natural = 2131230917;
    public final static int beauty_ic_natural_select = 2131230918;
    public final static int beauty_ic_nose_position = 2131230919;
    public final static int beauty_ic_nose_position_select = 2131230920;
    public final static int beauty_ic_nose_wing = 2131230921;
    public final static int beauty_ic_nose_wing_select = 2131230922;
    public final static int beauty_ic_noseslim = 2131230923;
    public final static int beauty_ic_noseslim_select = 2131230924;
    public final static int beauty_ic_pitu = 2131230925;
    public final static int beauty_ic_pitu_select = 2131230926;
    public final static int beauty_ic_pouch_remove = 2131230927;
    public final static int beauty_ic_pouch_remove_select = 2131230928;
    public final static int beauty_ic_ruddy = 2131230929;
    public final static int beauty_ic_ruddy_select = 2131230930;
    public final static int beauty_ic_smile_lines = 2131230931;
    public final static int beauty_ic_smile_lines_select = 2131230932;
    public final static int beauty_ic_smooth = 2131230933;
    public final static int beauty_ic_smooth_select = 2131230934;
    public final static int beauty_ic_tooth_white = 2131230935;
    public final static int beauty_ic_tooth_white_select = 2131230936;
    public final static int beauty_ic_white = 2131230937;
    public final static int beauty_ic_white_select = 2131230938;
    public final static int beauty_ic_wrinkles = 2131230939;
    public final static int beauty_ic_wrinkles_select = 2131230940;
    public final static int beauty_landiao = 2131230941;
    public final static int beauty_langman = 2131230942;
    public final static int beauty_loading_circle_progress = 2131230943;
    public final static int beauty_orginal = 2131230944;
    public final static int beauty_play_seekbar_icon = 2131230945;
    public final static int beauty_qingliang = 2131230946;
    public final static int beauty_qingxin = 2131230947;
    public final static int beauty_rebuild_seekbar_progress_drawable = 2131230948;
    public final static int beauty_rebuild_seekbar_progress_thumb = 2131230949;
    public final static int beauty_rixi = 2131230950;
    public final static int beauty_seekbar_progress_drawable = 2131230951;
    public final static int beauty_text_color = 2131230952;
    public final static int beauty_top_dialog_tip = 2131230953;
    public final static int beauty_video_xiaofu = 2131230954;
    public final static int beauty_weimei = 2131230955;
    public final static int beauty_xiangfen = 2131230956;
    public final static int beauty_yinghong = 2131230957;
    public final static int beauty_yuanqi = 2131230958;
    public final static int beauty_yunshang = 2131230959;
    public final static int beauty_ziran = 2131230960;
    /**
     * The previous value is 2131230960 and this one is 2131230964, so 2131230961 to 2131230963 are
     * unnamed. The next two steps skip 2131230966 and then 2131230969 to 2131230972.
     */
    public final static int bg_button_border = 2131230964;
    public final static int bg_divider = 2131230965;
    public final static int bg_handsfree = 2131230967;
    public final static int bg_mute_mic = 2131230968;
    public final static int bg_search_divider = 2131230973;
    public final static int blue_btn_bg = 2131230974;
    public final static int bottom_action_border = 2131230975;
    /**
     * Eight gap-free ids run from here to 2131230983.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230976;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;
    public final static int btn_checkbox_unchecked_mtrl = 2131230978;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;
    public final static int btn_radio_off_mtrl = 2131230980;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230981;
    public final static int btn_radio_on_mtrl = 2131230982;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230983;
    /**
     * Resumes at 2131230987 after 2131230983, leaving three numbers unnamed.
     */
    public final static int chat_bubble_myself = 2131230987;
    public final static int chat_c2c = 2131230988;
    public final static int chat_et_bg = 2131230989;
    /**
     * The prior chat_ entry holds 2131230989, so the numbers 2131230990 to 2131230993 between
     * these two chat_ fields have no field here.
     */
    public final static int chat_group = 2131230994;
    public final static int chat_left = 2131230995;
    public final static int chat_left_live_group_bg = 2131230996;
    public final static int chat_other_bg = 2131230997;
    public final static int chat_right = 2131230998;
    public final static int chat_right_live_group_bg = 2131230999;
    public final static int chat_send_btn = 2131231000;
    public final static int chat_time_border = 2131231001;
    public final static int chatfrom_bg_normal = 2131231002;
    public final static int chatto_bg_normal = 2131231003;
    public final static int check_box_selected = 2131231004;
    public final static int check_box_unselected = 2131231005;
    public final static int checkbox_selector = 2131231006;
    /**
     * Skips 2131231007 and 2131231008.
     */
    public final static int circle_select_false = 2131231009;
    public final static int circle_select_true = 2131231010;
    public final static int conversation_more = 2131231012;
    public final static int default_head = 2131231013;
    public final static int default_scroll_handle_bottom = 2131231014;
    public final static int default_scroll_handle_left = 2131231015;
    public final static int default_scroll_handle_right = 2131231016;
    public final static int default_scroll_handle_top = 2131231017;
    public final static int default_user_icon = 2131231018;
    /**
     * The next numbered field starts at 2131231024. The gap 2131231021 to 2131231023 is filled by
     * the three fields assigned at the end of the class, whose names sort between these two.
     */
    public final static int del_group_member = 2131231020;
    public final static int design_bottom_navigation_item_background = 2131231024;
    public final static int design_fab_background = 2131231025;
    public final static int design_ic_visibility = 2131231026;
    public final static int design_ic_visibility_off = 2131231027;
    public final static int design_password_eye = 2131231028;
    public final static int design_snackbar_background = 2131231029;
    /**
     * Values 2131231032 and 2131231033, then 2131231040 on the line after the next, so six numbers
     * in between are unnamed.
     */
    public final static int dialog_bg = 2131231032;
    public final static int dialog_not_opened_confirm_bg = 2131231033;
    public final static int doc_number_bg = 2131231040;
    public final static int doc_number_bg_new = 2131231041;
    public final static int drug_guide_page_point_normal = 2131231047;
    public final static int drug_guide_page_point_selected = 2131231048;
    public final static int drug_home_bg = 2131231049;
    public final static int drug_hos_bg = 2131231050;
    /**
     * Skips 2131231051, which lies between this field and the one above.
     */
    public final static int drug_state_btn_bg = 2131231052;
    public final static int editor_border_gray = 2131231053;
    public final static int emoji_default = 2131231054;
    public final static int express_btn_bg = 2131231059;
    public final static int express_check_select = 2131231060;
    public final static int express_pay_btn_bg = 2131231061;
    public final static int face_delete = 2131231062;
    public final static int file_icon = 2131231063;
    public final static int gray_btn_bg = 2131231064;
    public final static int gray_thumb = 2131231065;
    public final static int gray_track = 2131231066;
    public final static int green_4_bg = 2131231067;
    public final static int green_thumb = 2131231068;
    public final static int green_track = 2131231069;
    public final static int ground_overlay = 2131231070;
    public final static int group_black_list = 2131231071;
    public final static int group_common_list = 2131231072;
    public final static int group_icon = 2131231073;
    public final static int group_new_friend = 2131231074;
    /**
     * The largest gap so far: the previous value is 2131231074, so 39 numbers (2131231075 to
     * 2131231113) have no field here.
     */
    public final static int ic_add_contact = 2131231114;
    public final static int ic_avatar = 2131231115;
    public final static int ic_back = 2131231116;
    public final static int ic_camera = 2131231117;
    public final static int ic_chat_play_icon = 2131231118;
    public final static int ic_dialing = 2131231119;
    public final static int ic_handsfree_disable = 2131231120;
    public final static int ic_handsfree_enable = 2131231121;
    public final static int ic_hangup = 2131231122;
    public final static int ic_input_face_normal = 2131231123;
    public final static int ic_input_face_pressed = 2131231124;
    public final static int ic_input_keyboard_normal = 2131231125;
    public final static int ic_input_keyboard_pressed = 2131231126;
    public final static int ic_input_more_normal = 2131231127;
    public final static int ic_input_more_pressed = 2131231128;
    public final static int ic_input_voice_normal = 2131231129;
    public final static int ic_input_voice_pressed = 2131231130;
    public final static int ic_more_audio_call = 2131231133;
    public final static int ic_more_camera = 2131231134;
    public final static int ic_more_file = 2131231135;
    public final static int ic_more_group_live = 2131231136;
    public final static int ic_more_picture = 2131231137;
    public final static int ic_more_video = 2131231138;
    public final static int ic_more_video_call = 2131231139;
    public final static int ic_mtrl_chip_checked_black = 2131231140;
    public final static int ic_mtrl_chip_checked_circle = 2131231141;
    public final static int ic_mtrl_chip_close_circle = 2131231142;
    public final static int ic_mutemic_disable = 2131231143;
    public final static int ic_mutemic_enable = 2131231144;
    public final static int ic_personal_member = 2131231145;
    public final static int ic_photo = 2131231146;
    public final static int ic_select_off = 2131231147;
    public final static int ic_select_on = 2131231148;
    /**
     * Eight gap-free ids. The id for suffix n (1 to 8) equals 2131231148 + n; for n = 5 that gives
     * 2131231153, matching ic_volume_5. The rule breaks if a field is added inside the run.
     */
    public final static int ic_volume_1 = 2131231149;
    public final static int ic_volume_2 = 2131231150;
    public final static int ic_volume_3 = 2131231151;
    public final static int ic_volume_4 = 2131231152;
    public final static int ic_volume_5 = 2131231153;
    public final static int ic_volume_6 = 2131231154;
    public final static int ic_volume_7 = 2131231155;
    public final static int ic_volume_8 = 2131231156;
    /**
     * Sorts after ic_volume_8 because the digit 8 (code 56) is lower than the letter d (code 100).
     */
    public final static int ic_volume_dialog_bg = 2131231157;
    public final static int ic_volume_dialog_cancel = 2131231158;
    public final static int ic_volume_dialog_length_short = 2131231159;
    /**
     * Jumps from 2131231159 to 2131231165. The icon_ names come after every ic_ name because the
     * underscore is lower than the letter o.
     */
    public final static int icon_button_bg = 2131231165;
    public final static int icon_checked_false = 2131231166;
    public final static int icon_checked_true = 2131231167;
    public final static int icon_close_gray = 2131231168;
    /**
     * The next two values are 2131231177 and 2131231178, so 2131231176 has no field even though it
     * lies inside this group.
     */
    public final static int icon_drug_circle2 = 2131231175;
    public final static int icon_drug_circle_green2 = 2131231177;
    public final static int icon_drug_circle_loading = 2131231178;
    public final static int icon_narrow = 2131231188;
    public final static int icon_nurse_add_pic = 2131231189;
    /**
     * Skips 15 numbers after 2131231189. The next two fields skip more again, reaching 2131231223
     * and then 2131231225.
     */
    public final static int icon_nurse_edit_address = 2131231205;
    public final static int icon_nurse_starnormal2 = 2131231223;
    public final static int icon_nurse_starpress2 = 2131231225;
    public final static int icon_physical_examination_list = 2131231232;
    public final static int icon_select_false = 2131231238;
    public final static int icon_select_true = 2131231239;
    public final static int icon_selector = 2131231240;
    public final static int icon_service_call = 2131231241;
    /**
     * 2131231250 and 2131231252, with 2131231251 unnamed between them.
     */
    public final static int img_drug_circle_check2 = 2131231250;
    public final static int img_drug_circle_check_green2 = 2131231252;
    public final static int indicator_point_nomal = 2131231256;
    public final static int indicator_point_select = 2131231257;
    public final static int live_create_room_btn = 2131231263;
    public final static int live_ic_group_live = 2131231264;
    /**
     * Skips 2131231265 to 2131231272.
     */
    public final static int mbase_app_update_bg = 2131231273;
    public final static int mbase_pay_bg = 2131231274;
    public final static int mbase_pay_check_select = 2131231275;
    public final static int mcard_bounds_bg = 2131231276;
    public final static int mcard_btn_bg = 2131231277;
    public final static int mcard_card_rest_bound_bg = 2131231278;
    public final static int mcard_code_btn_false = 2131231279;
    public final static int mcard_code_true = 2131231280;
    /**
     * Follows 2131231280 with 2131231306, leaving 25 numbers unnamed.
     */
    public final static int message_send_border = 2131231306;
    public final static int message_send_fail = 2131231307;
    public final static int mmap_msg_bg = 2131231308;
    public final static int mmap_navigation_bg = 2131231309;
    public final static int mroom_home_et_bg = 2131231311;
    public final static int mroom_home_tab_bg = 2131231312;
    public final static int mroom_home_tab_bg_false = 2131231313;
    public final static int mroom_home_tab_bg_true = 2131231314;
    public final static int mroom_order_btn_bg = 2131231315;
    public final static int mroom_visit_bg = 2131231316;
    public final static int msg_editor_border = 2131231317;
    public final static int mtrl_snackbar_background = 2131231318;
    public final static int mtrl_tabs_default_indicator = 2131231319;
    public final static int my_cursor = 2131231320;
    public final static int navigation_empty_icon = 2131231322;
    /**
     * Twelve gap-free ids from 2131231323 to 2131231334.
     */
    public final static int notification_action_background = 2131231323;
    public final static int notification_bg = 2131231324;
    public final static int notification_bg_low = 2131231325;
    public final static int notification_bg_low_normal = 2131231326;
    public final static int notification_bg_low_pressed = 2131231327;
    public final static int notification_bg_normal = 2131231328;
    public final static int notification_bg_normal_pressed = 2131231329;
    public final static int notification_icon_background = 2131231330;
    public final static int notification_template_icon_bg = 2131231331;
    public final static int notification_template_icon_low_bg = 2131231332;
    public final static int notification_tile_bg = 2131231333;
    public final static int notify_panel_notification_icon_bg = 2131231334;
    public final static int nurse_circle_rating_bar_full2 = 2131231336;
    public final static int option_express_bg = 2131231342;
    public final static int ordet_state_cancel = 2131231348;
    public final static int ordet_state_more = 2131231349;
    public final static int page_selected = 2131231350;
    public final static int page_unselected = 2131231351;
    public final static int play_voice_left = 2131231353;
    public final static int play_voice_message = 2131231354;
    public final static int play_voice_right = 2131231355;
    public final static int popu_dialog_bg = 2131231356;
    /**
     * Six gap-free ids, 2131231357 to 2131231362.
     */
    public final static int prescription_1_bg = 2131231357;
    public final static int prescription_2_bg = 2131231358;
    public final static int prescription_3_bg = 2131231359;
    public final static int prescription_common_bg = 2131231360;
    public final static int prescription_pay_bg = 2131231361;
    public final static int prescription_tag_bg = 2131231362;
    /**
     * Sorts before progress because the underscore (code 95) is lower than s (code 115), giving
     * 2131231363 here and 2131231364 on the next line.
     */
    public final static int progres_circle = 2131231363;
    public final static int progress = 2131231364;
    public final static int progress_indeterminte_layer = 2131231365;
    public final static int progress_indeterminte_layer_refresh = 2131231366;
    public final static int recording_volume = 2131231369;
    public final static int registration_code_bg = 2131231370;
    public final static int registration_confirm_btn_bg = 2131231371;
    public final static int registration_succeed_bg = 2131231372;
    public final static int retry_btn_default = 2131231373;
    public final static int retry_btn_press = 2131231374;
    public final static int retry_btn_selector = 2131231375;
    /**
     * Follows 2131231375 with 2131231395, leaving 19 numbers unnamed. The group then steps
     * unevenly, with jumps such as 2131231395 to 2131231399.
     */
    public final static int selector_background_gray_yellow = 2131231395;
    public final static int selector_background_white_gray = 2131231399;
    public final static int selector_background_white_grayf0 = 2131231400;
    public final static int selector_background_white_yellow = 2131231401;
    public final static int selector_black33_to_yellow_text_color = 2131231402;
    public final static int selector_check_circle_green_white = 2131231403;
    public final static int selector_face_text = 2131231406;
    public final static int selector_focus_bg = 2131231407;
    public final static int selector_gray_blue_cycle = 2131231408;
    public final static int selector_nurse_check_or_not_button = 2131231413;
    public final static int selector_nurse_next_bg = 2131231415;
    public final static int selector_press_white_gray = 2131231422;
    public final static int selector_room_next_bg = 2131231423;
    /**
     * The ordering shows how digits and underscores sort: coner20 (2131231436) comes before coner5
     * (2131231439), which comes before coner_0 (2131231442), since 2 < 5 < underscore by character
     * code.
     */
    public final static int shape_coner20_blue00_content = 2131231436;
    public final static int shape_coner5_green2b = 2131231439;
    public final static int shape_coner_0_blue = 2131231442;
    public final static int shape_coner_10_blue0f = 2131231443;
    public final static int shape_coner_10_blue_top = 2131231444;
    public final static int shape_coner_10_gray_f8 = 2131231449;
    public final static int shape_coner_10_gray_right_down = 2131231450;
    public final static int shape_coner_10_gray_right_down_up = 2131231451;
    public final static int shape_coner_10_gray_right_up = 2131231452;
    public final static int shape_coner_10_green_deep_room = 2131231458;
    public final static int shape_coner_10_green_room = 2131231459;
    public final static int shape_coner_10_white = 2131231466;
    public final static int shape_coner_10_white_content = 2131231467;
    public final static int shape_coner_10_white_content_up = 2131231468;
    public final static int shape_coner_10_white_left = 2131231470;
    public final static int shape_coner_12_white_content = 2131231471;
    public final static int shape_coner_20_blue0f = 2131231473;
    public final static int shape_coner_20_gray_f0 = 2131231479;
    public final static int shape_coner_20_gray_f8 = 2131231480;
    public final static int shape_coner_20_gray_left_radios = 2131231481;
    public final static int shape_coner_20_green00 = 2131231482;
    public final static int shape_coner_20_green_left_radios = 2131231483;
    public final static int shape_coner_20_white = 2131231485;
    public final static int shape_coner_20_white_contents = 2131231486;
    public final static int shape_coner_20_white_stoke = 2131231487;
    public final static int shape_coner_20_white_up = 2131231489;
    public final static int shape_coner_20_yellow_fb = 2131231490;
    public final static int shape_coner_20_yellow_ff = 2131231491;
    public final static int shape_coner_25_blue = 2131231492;
    public final static int shape_coner_25_blue_deep = 2131231493;
    /**
     * Sorts after the coner_25 entries because the digit 2 sorts before 5, so 2131231496 follows
     * 2131231493 despite 5 being the smaller number.
     */
    public final static int shape_coner_5_black33 = 2131231496;
    public final static int shape_coner_5_gray88_content = 2131231502;
    public final static int shape_coner_5_gray_cc_stroke = 2131231503;
    public final static int shape_coner_5_gray_f0 = 2131231505;
    public final static int shape_coner_5_gray_f0_stroke = 2131231506;
    public final static int shape_coner_5_gray_f6 = 2131231507;
    public final static int shape_coner_5_gray_f8 = 2131231508;
    public final static int shape_coner_5_green = 2131231512;
    public final static int shape_coner_5_green1a = 2131231513;
    public final static int shape_coner_5_green1a_stroke = 2131231514;
    public final static int shape_coner_5_red = 2131231517;
    public final static int shape_coner_5_white_content = 2131231519;
    public final static int shape_radius_10_white = 2131231529;
    public final static int shape_side_bar_bg = 2131231532;
    public final static int shape_text_blue_bg = 2131231533;
    public final static int sound_cancel = 2131231534;
    public final static int sound_proceed_bg = 2131231535;
    public final static int sound_proceed_phone = 2131231536;
    /**
     * Seven gap-free ids. The id for suffix n (1 to 7) equals 2131231536 + n; for n = 7 that gives
     * 2131231543.
     */
    public final static int sound_volume_1 = 2131231537;
    public final static int sound_volume_2 = 2131231538;
    public final static int sound_volume_3 = 2131231539;
    public final static int sound_volume_4 = 2131231540;
    public final static int sound_volume_5 = 2131231541;
    public final static int sound_volume_6 = 2131231542;
    public final static int sound_volume_7 = 2131231543;
    /**
     * Six gap-free ids, 2131231550 to 2131231555.
     */
    public final static int switch_thumb = 2131231550;
    public final static int switch_thumb_blue = 2131231551;
    public final static int switch_thumb_gray = 2131231552;
    public final static int switch_track = 2131231553;
    public final static int switch_track_blue = 2131231554;
    public final static int switch_track_gray = 2131231555;
    /**
     * The next value is 2131231563, so seven numbers after this one have no field.
     */
    public final static int tab_circle_red = 2131231556;
    public final static int text_border = 2131231563;
    public final static int thumb = 2131231565;
    public final static int title_bar_back = 2131231566;
    public final static int tooltip_frame_dark = 2131231567;
    public final static int tooltip_frame_light = 2131231568;
    public final static int track = 2131231569;
    public final static int trans_bg = 2131231570;
    /**
     * This prefix covers 57 gap-free ids, 2131231571 to 2131231627. It sorts after trans_bg
     * because t-r-t follows t-r-a.
     */
    public final static int trtcmeeting_bg_edit_meeting_info = 2131231571;
    public final static int trtcmeeting_bg_main_gradient = 2131231572;
    public final static int trtcmeeting_bg_meeting_head_gradient = 2131231573;
    public final static int trtcmeeting_bg_meeting_member_info = 2131231574;
    public final static int trtcmeeting_bg_meeting_name = 2131231575;
    public final static int trtcmeeting_bg_meeting_rb_icon_selector = 2131231576;
    public final static int trtcmeeting_bg_meeting_rb_textcolor = 2131231577;
    public final static int trtcmeeting_bg_meeting_seekbar = 2131231578;
    public final static int trtcmeeting_bg_more_action = 2131231579;
    public final static int trtcmeeting_bg_mute_all_audio = 2131231580;
    public final static int trtcmeeting_bg_mute_all_video = 2131231581;
    public final static int trtcmeeting_bg_tab_layout = 2131231582;
    public final static int trtcmeeting_bg_unmute_all_audio = 2131231583;
    public final static int trtcmeeting_bg_unmute_all_video = 2131231584;
    public final static int trtcmeeting_bottom_dialog = 2131231585;
    public final static int trtcmeeting_bottom_dialog_tip = 2131231586;
    public final static int trtcmeeting_btn_blue = 2131231587;
    public final static int trtcmeeting_btn_border = 2131231588;
    public final static int trtcmeeting_btn_exit = 2131231589;
    public final static int trtcmeeting_btn_text_color = 2131231590;
    public final static int trtcmeeting_confirm_dialog = 2131231591;
    public final static int trtcmeeting_ic_audio = 2131231592;
    public final static int trtcmeeting_ic_back = 2131231593;
    public final static int trtcmeeting_ic_camera_off = 2131231594;
    public final static int trtcmeeting_ic_camera_on = 2131231595;
    public final static int trtcmeeting_ic_camera_switch = 2131231596;
    public final static int trtcmeeting_ic_headset = 2131231597;
    public final static int trtcmeeting_ic_meeting_audio = 2131231598;
    public final static int trtcmeeting_ic_meeting_beauty = 2131231599;
    public final static int trtcmeeting_ic_meeting_camera_off = 2131231600;
    public final static int trtcmeeting_ic_meeting_camera_on = 2131231601;
    public final static int trtcmeeting_ic_meeting_mic_off = 2131231602;
    public final static int trtcmeeting_ic_meeting_mic_on = 2131231603;
    public final static int trtcmeeting_ic_meeting_video = 2131231604;
    public final static int trtcmeeting_ic_member = 2131231605;
    public final static int trtcmeeting_ic_mic_off = 2131231606;
    public final static int trtcmeeting_ic_mic_on = 2131231607;
    public final static int trtcmeeting_ic_more = 2131231608;
    public final static int trtcmeeting_ic_not_speak = 2131231609;
    public final static int trtcmeeting_ic_question_link = 2131231610;
    public final static int trtcmeeting_ic_screen_share = 2131231611;
    public final static int trtcmeeting_ic_seekbar_thumb = 2131231612;
    public final static int trtcmeeting_ic_select_off = 2131231613;
    public final static int trtcmeeting_ic_select_on = 2131231614;
    public final static int trtcmeeting_ic_share_screen = 2131231615;
    /**
     * Three consecutive ids: the id for signal n (1 to 3) equals 2131231615 + n.
     */
    public final static int trtcmeeting_ic_signal_1 = 2131231616;
    public final static int trtcmeeting_ic_signal_2 = 2131231617;
    public final static int trtcmeeting_ic_signal_3 = 2131231618;
    public final static int trtcmeeting_ic_speak = 2131231619;
    public final static int trtcmeeting_ic_speaker = 2131231620;
    public final static int trtcmeeting_ic_switch = 2131231621;
    public final static int trtcmeeting_ic_switch_track = 2131231622;
    public final static int trtcmeeting_ic_switch_track_off = 2131231623;
    public final static int trtcmeeting_ic_switch_track_on = 2131231624;
    public final static int trtcmeeting_ic_video = 2131231625;
    public final static int trtcmeeting_meeting_head = 2131231626;
    public final static int trtcmeeting_right_arrow = 2131231627;
    /**
     * Resumes at 2131231634 after 2131231627.
     */
    public final static int username_border = 2131231634;
    public final static int utils_toast_bg = 2131231635;
    public final static int video_selector = 2131231639;
    public final static int video_stop22 = 2131231640;
    public final static int view_original_image_border = 2131231641;
    public final static int voice_btn_selector = 2131231642;
    /**
     * Three consecutive ids, 2131231643 to 2131231645.
     */
    public final static int voice_msg_playing_1 = 2131231643;
    public final static int voice_msg_playing_2 = 2131231644;
    public final static int voice_msg_playing_3 = 2131231645;
    public final static int wait_background = 2131231646;
    public final static int weibosdk_common_shadow_top = 2131231647;
    public final static int weibosdk_empty_failed = 2131231648;
    public final static int wheel_bg = 2131231649;
    public final static int wheel_val = 2131231650;
    /**
     * Largest value in the table, 2131231651. It still fits in an int, leaving 16251996 below
     * Integer.MAX_VALUE.
     */
    public final static int white_btn = 2131231651;
    /**
     * Declared without an initializer, so this is a blank final. The compiler requires the static
     * initializer below to assign it exactly once. It is not a constant variable, so it cannot be
     * a switch case label, it is not inlined into readers, and reading it triggers initialization
     * of this class.
     */
    public final static int dept_number_false_bg;
    /**
     * Same rules as the field above: one assignment in the static block, read at run time rather
     * than copied into readers.
     */
    public final static int dept_number_true_bg;
    /**
     * Same rules again. Removing its assignment below would fail compilation, because a blank
     * static final must be definitely assigned when class initialization ends.
     */
    public final static int dept_number_true_bg_new;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Value 2131231021 continues right after del_group_member (2131231020). Together the three
        // assignments fill the gap before 2131231024, so ordering by name holds across the whole
        // table.
        dept_number_false_bg = 2131231021;
        // One above the previous assignment. The three statements read nothing from each other, so
        // their order inside this block does not affect the results.
        dept_number_true_bg = 2131231022;
        // Value 2131231023, directly below design_bottom_navigation_item_background at 2131231024.
        dept_number_true_bg_new = 2131231023;
    }

}
