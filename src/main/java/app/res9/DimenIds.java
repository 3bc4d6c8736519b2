/*
 * Holds a flat table of public int constants, one per name, whose values rise by one from each
 * field to the next in the order the names are listed, apart from three skipped stretches. Nearly
 * every field is a compile-time constant, so any class that reads one gets the number copied into
 * its own bytecode. The exceptions are padding_18 and text_size_14, which are blank finals filled
 * by the static initializer at the end. No methods are declared, and the one ordering need is that
 * class initialization runs that block before those two fields are read.
 */
package app.res9;

/**
 * Declared final so it can't be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but every member is static, so an instance would carry nothing.
 */
public final class DimenIds {
    /**
     * TextSize01 through TextSize30 take thirty consecutive values starting here: TextSizeNN
     * equals 2131165184 + (NN - 1), so TextSize30 = 2131165184 + 29 = 2131165213. Because these
     * are constant variables, editing a number here changes nothing in classes already compiled
     * against it until they are recompiled too.
     */
    public static final int TextSize01 = 2131165184;
    public static final int TextSize02 = 2131165185;
    public static final int TextSize03 = 2131165186;
    public static final int TextSize04 = 2131165187;
    public static final int TextSize05 = 2131165188;
    public static final int TextSize06 = 2131165189;
    public static final int TextSize07 = 2131165190;
    public static final int TextSize08 = 2131165191;
    public static final int TextSize09 = 2131165192;
    public static final int TextSize10 = 2131165193;
    public static final int TextSize11 = 2131165194;
    public static final int TextSize12 = 2131165195;
    public static final int TextSize13 = 2131165196;
    public static final int TextSize14 = 2131165197;
    public static final int TextSize15 = 2131165198;
    public static final int TextSize16 = 2131165199;
    public static final int TextSize17 = 2131165200;
    public static final int TextSize18 = 2131165201;
    public static final int TextSize19 = 2131165202;
    public static final int TextSize20 = 2131165203;
    public static final int TextSize21 = 2131165204;
    public static final int TextSize22 = 2131165205;
    public static final int TextSize23 = 2131165206;
    public static final int TextSize24 = 2131165207;
    public static final int TextSize25 = 2131165208;
    public static final int TextSize26 = 2131165209;
    public static final int TextSize27 = 2131165210;
    public static final int TextSize28 = 2131165211;
    public static final int TextSize29 = 2131165212;
    public static final int TextSize30 = 2131165213;
    /**
     * Sits right after TextSize30 at 2131165214. The values follow the names in plain
     * character-code order, so names starting with an upper-case letter come before all the
     * lower-case ones; grouping by meaning plays no part.
     */
    public static final int TextSizeLoginOut = 2131165214;
    /**
     * The Wheel fields continue the run from 2131165215 to 2131165218, with WheelItemTextSize
     * before WheelMargins because "WheelI" sorts before "WheelM".
     */
    public static final int WheelIndicatorSize = 2131165215;
    public static final int WheelItemSpace = 2131165216;
    public static final int WheelItemTextSize = 2131165217;
    public static final int WheelMargins = 2131165218;
    /**
     * The abc_ block begins here at 2131165219 and runs unbroken to
     * abc_text_size_title_material_toolbar at 2131165296, 78 values in all (2131165296 -
     * 2131165219 + 1). It follows the Wheel fields because 'a' has a higher character code than
     * 'W'.
     */
    public static final int abc_action_bar_content_inset_material = 2131165219;
    public static final int abc_action_bar_content_inset_with_nav = 2131165220;
    public static final int abc_action_bar_default_height_material = 2131165221;
    public static final int abc_action_bar_default_padding_end_material = 2131165222;
    public static final int abc_action_bar_default_padding_start_material = 2131165223;
    public static final int abc_action_bar_elevation_material = 2131165224;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165225;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165226;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165227;
    public static final int abc_action_bar_stacked_max_height = 2131165228;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165229;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165230;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165231;
    public static final int abc_action_button_min_height_material = 2131165232;
    public static final int abc_action_button_min_width_material = 2131165233;
    public static final int abc_action_button_min_width_overflow_material = 2131165234;
    public static final int abc_alert_dialog_button_bar_height = 2131165235;
    public static final int abc_alert_dialog_button_dimen = 2131165236;
    public static final int abc_button_inset_horizontal_material = 2131165237;
    public static final int abc_button_inset_vertical_material = 2131165238;
    public static final int abc_button_padding_horizontal_material = 2131165239;
    public static final int abc_button_padding_vertical_material = 2131165240;
    public static final int abc_cascading_menus_min_smallest_width = 2131165241;
    public static final int abc_config_prefDialogWidth = 2131165242;
    public static final int abc_control_corner_material = 2131165243;
    public static final int abc_control_inset_material = 2131165244;
    public static final int abc_control_padding_material = 2131165245;
    public static final int abc_dialog_corner_radius_material = 2131165246;
    public static final int abc_dialog_fixed_height_major = 2131165247;
    public static final int abc_dialog_fixed_height_minor = 2131165248;
    public static final int abc_dialog_fixed_width_major = 2131165249;
    public static final int abc_dialog_fixed_width_minor = 2131165250;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165251;
    public static final int abc_dialog_list_padding_top_no_title = 2131165252;
    public static final int abc_dialog_min_width_major = 2131165253;
    public static final int abc_dialog_min_width_minor = 2131165254;
    public static final int abc_dialog_padding_material = 2131165255;
    public static final int abc_dialog_padding_top_material = 2131165256;
    public static final int abc_dialog_title_divider_material = 2131165257;
    /**
     * These two names differ only in the _dark/_light suffix and get adjacent values, 2131165258
     * and 2131165259. The same pattern recurs in later pairs, where 'd' sorting before 'l' decides
     * which name takes the lower number.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165258;
    public static final int abc_disabled_alpha_material_light = 2131165259;
    public static final int abc_dropdownitem_icon_width = 2131165260;
    public static final int abc_dropdownitem_text_padding_left = 2131165261;
    public static final int abc_dropdownitem_text_padding_right = 2131165262;
    public static final int abc_edit_text_inset_bottom_material = 2131165263;
    public static final int abc_edit_text_inset_horizontal_material = 2131165264;
    public static final int abc_edit_text_inset_top_material = 2131165265;
    public static final int abc_floating_window_z = 2131165266;
    public static final int abc_list_item_height_large_material = 2131165267;
    public static final int abc_list_item_height_material = 2131165268;
    public static final int abc_list_item_height_small_material = 2131165269;
    public static final int abc_list_item_padding_horizontal_material = 2131165270;
    public static final int abc_panel_menu_list_width = 2131165271;
    public static final int abc_progress_bar_height_material = 2131165272;
    public static final int abc_search_view_preferred_height = 2131165273;
    public static final int abc_search_view_preferred_width = 2131165274;
    public static final int abc_seekbar_track_background_height_material = 2131165275;
    public static final int abc_seekbar_track_progress_height_material = 2131165276;
    public static final int abc_select_dialog_padding_start_material = 2131165277;
    public static final int abc_switch_padding = 2131165278;
    public static final int abc_text_size_body_1_material = 2131165279;
    public static final int abc_text_size_body_2_material = 2131165280;
    public static final int abc_text_size_button_material = 2131165281;
    public static final int abc_text_size_caption_material = 2131165282;
    public static final int abc_text_size_display_1_material = 2131165283;
    public static final int abc_text_size_display_2_material = 2131165284;
    public static final int abc_text_size_display_3_material = 2131165285;
    public static final int abc_text_size_display_4_material = 2131165286;
    public static final int abc_text_size_headline_material = 2131165287;
    public static final int abc_text_size_large_material = 2131165288;
    public static final int abc_text_size_medium_material = 2131165289;
    public static final int abc_text_size_menu_header_material = 2131165290;
    public static final int abc_text_size_menu_material = 2131165291;
    public static final int abc_text_size_small_material = 2131165292;
    public static final int abc_text_size_subhead_material = 2131165293;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165294;
    public static final int abc_text_size_title_material = 2131165295;
    public static final int abc_text_size_title_material_toolbar = 2131165296;
    /**
     * The fields from action_bar_height (2131165297) to activity_vertical_margin (2131165300) end
     * a consecutive run; no field in this class holds any of the 26 numbers from 2131165301
     * through 2131165326.
     */
    public static final int action_bar_height = 2131165297;
    public static final int action_margin = 2131165298;
    public static final int activity_horizontal_margin = 2131165299;
    public static final int activity_vertical_margin = 2131165300;
    /**
     * btn_height resumes the sequence at 2131165327 after that skipped stretch. Subtracting two
     * values to count the names between them therefore works only inside one unbroken run:
     * btn_height minus activity_vertical_margin is 27, although the two fields are adjacent.
     */
    public static final int btn_height = 2131165327;
    public static final int btn_height_large = 2131165328;
    public static final int btn_margin_bottom = 2131165329;
    public static final int btn_margin_left = 2131165330;
    public static final int btn_margin_middle = 2131165331;
    public static final int btn_margin_right = 2131165332;
    public static final int btn_margin_top = 2131165333;
    public static final int btn_padding_left = 2131165334;
    public static final int btn_padding_right = 2131165335;
    public static final int btn_text_size = 2131165336;
    /**
     * The three cardview fields take 2131165337 to 2131165339, directly after btn_text_size at
     * 2131165336, and chat_time_margin follows at 2131165340.
     */
    public static final int cardview_compat_inset_shadow = 2131165337;
    public static final int cardview_default_elevation = 2131165338;
    public static final int cardview_default_radius = 2131165339;
    public static final int chat_time_margin = 2131165340;
    /**
     * Within the compat_ names, "compat_b" sorts before "compat_c", which sorts before "compat_n",
     * so the button, control and notification fields take 2131165341 through 2131165347 in that
     * order.
     */
    public static final int compat_button_inset_horizontal_material = 2131165341;
    public static final int compat_button_inset_vertical_material = 2131165342;
    public static final int compat_button_padding_horizontal_material = 2131165343;
    public static final int compat_button_padding_vertical_material = 2131165344;
    public static final int compat_control_corner_material = 2131165345;
    public static final int compat_notification_large_icon_max_height = 2131165346;
    public static final int compat_notification_large_icon_max_width = 2131165347;
    /**
     * contact_ sorts before conversation_ because 't' precedes 'v' after the shared "con". The
     * pairs take 2131165348/2131165349 and 2131165350/2131165351, and in each pair _height comes
     * before _width.
     */
    public static final int contact_avatar_height = 2131165348;
    public static final int contact_avatar_width = 2131165349;
    public static final int conversation_avatar_height = 2131165350;
    public static final int conversation_avatar_width = 2131165351;
    /**
     * The design_ block starts at 2131165352 and runs without gaps to
     * design_textinput_caption_translate_y at 2131165395, 44 values in all.
     */
    public static final int design_appbar_elevation = 2131165352;
    public static final int design_bottom_navigation_active_item_max_width = 2131165353;
    public static final int design_bottom_navigation_active_item_min_width = 2131165354;
    public static final int design_bottom_navigation_active_text_size = 2131165355;
    public static final int design_bottom_navigation_elevation = 2131165356;
    public static final int design_bottom_navigation_height = 2131165357;
    public static final int design_bottom_navigation_icon_size = 2131165358;
    public static final int design_bottom_navigation_item_max_width = 2131165359;
    public static final int design_bottom_navigation_item_min_width = 2131165360;
    public static final int design_bottom_navigation_margin = 2131165361;
    public static final int design_bottom_navigation_shadow_height = 2131165362;
    public static final int design_bottom_navigation_text_size = 2131165363;
    public static final int design_bottom_sheet_modal_elevation = 2131165364;
    public static final int design_bottom_sheet_peek_height_min = 2131165365;
    public static final int design_fab_border_width = 2131165366;
    public static final int design_fab_elevation = 2131165367;
    public static final int design_fab_image_size = 2131165368;
    public static final int design_fab_size_mini = 2131165369;
    public static final int design_fab_size_normal = 2131165370;
    public static final int design_fab_translation_z_hovered_focused = 2131165371;
    public static final int design_fab_translation_z_pressed = 2131165372;
    public static final int design_navigation_elevation = 2131165373;
    public static final int design_navigation_icon_padding = 2131165374;
    public static final int design_navigation_icon_size = 2131165375;
    public static final int design_navigation_item_horizontal_padding = 2131165376;
    public static final int design_navigation_item_icon_padding = 2131165377;
    public static final int design_navigation_max_width = 2131165378;
    public static final int design_navigation_padding_bottom = 2131165379;
    public static final int design_navigation_separator_vertical_padding = 2131165380;
    public static final int design_snackbar_action_inline_max_width = 2131165381;
    public static final int design_snackbar_background_corner_radius = 2131165382;
    public static final int design_snackbar_elevation = 2131165383;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165384;
    public static final int design_snackbar_max_width = 2131165385;
    public static final int design_snackbar_min_width = 2131165386;
    public static final int design_snackbar_padding_horizontal = 2131165387;
    public static final int design_snackbar_padding_vertical = 2131165388;
    public static final int design_snackbar_padding_vertical_2lines = 2131165389;
    public static final int design_snackbar_text_size = 2131165390;
    public static final int design_tab_max_width = 2131165391;
    public static final int design_tab_scrollable_min_width = 2131165392;
    public static final int design_tab_text_size = 2131165393;
    public static final int design_tab_text_size_2line = 2131165394;
    public static final int design_textinput_caption_translate_y = 2131165395;
    /**
     * The two disabled_alpha fields hold 2131165396 and 2131165397, and the next field,
     * fastscroll_default_thickness, holds 2131165399. So 2131165398 is skipped and no field here
     * equals it.
     */
    public static final int disabled_alpha_material_dark = 2131165396;
    public static final int disabled_alpha_material_light = 2131165397;
    public static final int fastscroll_default_thickness = 2131165399;
    public static final int fastscroll_margin = 2131165400;
    public static final int fastscroll_minimum_range = 2131165401;
    /**
     * The height_N_80 family has 81 fields, with N from 0 to 80, but their values follow the
     * string order of the names, not the numeric order of N. height_0_80 = 2131165402, then
     * height_10_80 through height_19_80 take 2131165403 to 2131165412, and only then comes
     * height_1_80 = 2131165413. Adding N to height_0_80 gives the wrong field for every N above 0;
     * for example, height_9_80 is 2131165482, the last value in the family.
     */
    public static final int height_0_80 = 2131165402;
    public static final int height_10_80 = 2131165403;
    public static final int height_11_80 = 2131165404;
    public static final int height_12_80 = 2131165405;
    public static final int height_13_80 = 2131165406;
    public static final int height_14_80 = 2131165407;
    public static final int height_15_80 = 2131165408;
    public static final int height_16_80 = 2131165409;
    public static final int height_17_80 = 2131165410;
    public static final int height_18_80 = 2131165411;
    public static final int height_19_80 = 2131165412;
    /**
     * height_1_80 (2131165413) lands after height_19_80 because "1_" sorts after "19": the
     * underscore has a higher character code than any digit.
     */
    public static final int height_1_80 = 2131165413;
    public static final int height_20_80 = 2131165414;
    public static final int height_21_80 = 2131165415;
    public static final int height_22_80 = 2131165416;
    public static final int height_23_80 = 2131165417;
    public static final int height_24_80 = 2131165418;
    public static final int height_25_80 = 2131165419;
    public static final int height_26_80 = 2131165420;
    public static final int height_27_80 = 2131165421;
    public static final int height_28_80 = 2131165422;
    public static final int height_29_80 = 2131165423;
    /**
     * The same rule puts height_2_80 (2131165424) after height_29_80 and before height_30_80. Each
     * single-digit N from 1 to 7 sits right after the ten names that begin with its digit.
     */
    public static final int height_2_80 = 2131165424;
    public static final int height_30_80 = 2131165425;
    public static final int height_31_80 = 2131165426;
    public static final int height_32_80 = 2131165427;
    public static final int height_33_80 = 2131165428;
    public static final int height_34_80 = 2131165429;
    public static final int height_35_80 = 2131165430;
    public static final int height_36_80 = 2131165431;
    public static final int height_37_80 = 2131165432;
    public static final int height_38_80 = 2131165433;
    public static final int height_39_80 = 2131165434;
    public static final int height_3_80 = 2131165435;
    public static final int height_40_80 = 2131165436;
    public static final int height_41_80 = 2131165437;
    public static final int height_42_80 = 2131165438;
    public static final int height_43_80 = 2131165439;
    public static final int height_44_80 = 2131165440;
    public static final int height_45_80 = 2131165441;
    public static final int height_46_80 = 2131165442;
    public static final int height_47_80 = 2131165443;
    public static final int height_48_80 = 2131165444;
    public static final int height_49_80 = 2131165445;
    public static final int height_4_80 = 2131165446;
    public static final int height_50_80 = 2131165447;
    public static final int height_51_80 = 2131165448;
    public static final int height_52_80 = 2131165449;
    public static final int height_53_80 = 2131165450;
    public static final int height_54_80 = 2131165451;
    public static final int height_55_80 = 2131165452;
    public static final int height_56_80 = 2131165453;
    public static final int height_57_80 = 2131165454;
    public static final int height_58_80 = 2131165455;
    public static final int height_59_80 = 2131165456;
    public static final int height_5_80 = 2131165457;
    public static final int height_60_80 = 2131165458;
    public static final int height_61_80 = 2131165459;
    public static final int height_62_80 = 2131165460;
    public static final int height_63_80 = 2131165461;
    public static final int height_64_80 = 2131165462;
    public static final int height_65_80 = 2131165463;
    public static final int height_66_80 = 2131165464;
    public static final int height_67_80 = 2131165465;
    public static final int height_68_80 = 2131165466;
    public static final int height_69_80 = 2131165467;
    public static final int height_6_80 = 2131165468;
    public static final int height_70_80 = 2131165469;
    public static final int height_71_80 = 2131165470;
    public static final int height_72_80 = 2131165471;
    public static final int height_73_80 = 2131165472;
    public static final int height_74_80 = 2131165473;
    public static final int height_75_80 = 2131165474;
    public static final int height_76_80 = 2131165475;
    public static final int height_77_80 = 2131165476;
    public static final int height_78_80 = 2131165477;
    public static final int height_79_80 = 2131165478;
    public static final int height_7_80 = 2131165479;
    /**
     * height_80_80 is the only two-digit name starting with 8, so height_8_80 and height_9_80
     * follow at once and close the family at 2131165482. Across all 81 names the values are
     * contiguous, from 2131165402 to 2131165402 + 80.
     */
    public static final int height_80_80 = 2131165480;
    public static final int height_8_80 = 2131165481;
    public static final int height_9_80 = 2131165482;
    /**
     * The run continues without a break after the height family. The highlight_ and hint_ fields
     * take 2131165483 to 2131165489, with "highlight" first because 'g' precedes 'n'.
     */
    public static final int highlight_alpha_material_colored = 2131165483;
    public static final int highlight_alpha_material_dark = 2131165484;
    public static final int highlight_alpha_material_light = 2131165485;
    public static final int hint_alpha_material_dark = 2131165486;
    public static final int hint_alpha_material_light = 2131165487;
    public static final int hint_pressed_alpha_material_dark = 2131165488;
    public static final int hint_pressed_alpha_material_light = 2131165489;
    /**
     * item_height (2131165490) and item_width (2131165494) bracket three item_touch_helper_
     * fields, because "item_t" sorts between "item_h" and "item_w".
     */
    public static final int item_height = 2131165490;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165491;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165492;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165493;
    public static final int item_width = 2131165494;
    /**
     * The mtrl_ block runs from 2131165495 to mtrl_toolbar_default_height at 2131165542, 48
     * consecutive values. Within it, fabOffsetEndMode precedes fab_cradle_margin because 'O' has a
     * lower character code than '_'.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165495;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165496;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165497;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165498;
    public static final int mtrl_bottomappbar_height = 2131165499;
    public static final int mtrl_btn_corner_radius = 2131165500;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165501;
    public static final int mtrl_btn_disabled_elevation = 2131165502;
    public static final int mtrl_btn_disabled_z = 2131165503;
    public static final int mtrl_btn_elevation = 2131165504;
    public static final int mtrl_btn_focused_z = 2131165505;
    public static final int mtrl_btn_hovered_z = 2131165506;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165507;
    public static final int mtrl_btn_icon_padding = 2131165508;
    public static final int mtrl_btn_inset = 2131165509;
    public static final int mtrl_btn_letter_spacing = 2131165510;
    public static final int mtrl_btn_padding_bottom = 2131165511;
    public static final int mtrl_btn_padding_left = 2131165512;
    public static final int mtrl_btn_padding_right = 2131165513;
    public static final int mtrl_btn_padding_top = 2131165514;
    public static final int mtrl_btn_pressed_z = 2131165515;
    public static final int mtrl_btn_stroke_size = 2131165516;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165517;
    public static final int mtrl_btn_text_btn_padding_left = 2131165518;
    public static final int mtrl_btn_text_btn_padding_right = 2131165519;
    public static final int mtrl_btn_text_size = 2131165520;
    public static final int mtrl_btn_z = 2131165521;
    public static final int mtrl_card_elevation = 2131165522;
    public static final int mtrl_card_spacing = 2131165523;
    public static final int mtrl_chip_pressed_translation_z = 2131165524;
    public static final int mtrl_chip_text_size = 2131165525;
    public static final int mtrl_fab_elevation = 2131165526;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165527;
    public static final int mtrl_fab_translation_z_pressed = 2131165528;
    public static final int mtrl_navigation_elevation = 2131165529;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165530;
    public static final int mtrl_navigation_item_icon_padding = 2131165531;
    public static final int mtrl_snackbar_background_corner_radius = 2131165532;
    public static final int mtrl_snackbar_margin = 2131165533;
    public static final int mtrl_textinput_box_bottom_offset = 2131165534;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165535;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165536;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165537;
    public static final int mtrl_textinput_box_padding_end = 2131165538;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165539;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165540;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165541;
    public static final int mtrl_toolbar_default_height = 2131165542;
    /**
     * The notification_ fields take fifteen consecutive values, 2131165543 through 2131165557.
     */
    public static final int notification_action_icon_size = 2131165543;
    public static final int notification_action_text_size = 2131165544;
    public static final int notification_big_circle_margin = 2131165545;
    public static final int notification_content_margin_start = 2131165546;
    public static final int notification_large_icon_height = 2131165547;
    public static final int notification_large_icon_width = 2131165548;
    public static final int notification_main_column_padding_top = 2131165549;
    public static final int notification_media_narrow_margin = 2131165550;
    public static final int notification_right_icon_size = 2131165551;
    public static final int notification_right_side_padding_top = 2131165552;
    public static final int notification_small_icon_background_padding = 2131165553;
    public static final int notification_small_icon_size_as_large = 2131165554;
    public static final int notification_subtext_size = 2131165555;
    public static final int notification_top_pad = 2131165556;
    public static final int notification_top_pad_large_text = 2131165557;
    /**
     * The padding_ names also order as strings: padding_05, padding_10, padding_100, padding_12,
     * and so on. padding_05 and padding_5 are separate fields with different values, 2131165558
     * and 2131165571, so a leading zero picks a different field.
     */
    public static final int padding_05 = 2131165558;
    public static final int padding_10 = 2131165559;
    public static final int padding_100 = 2131165560;
    public static final int padding_12 = 2131165561;
    public static final int padding_140 = 2131165562;
    public static final int padding_15 = 2131165563;
    /**
     * padding_18 has no initializer here. The static block sets it to 2131165564, which fills the
     * slot between padding_15 (2131165563) and padding_20 (2131165565) and keeps the run unbroken.
     * Because it is not a constant variable, it cannot be used as a switch case label or an
     * annotation element value.
     */
    public static final int padding_18;
    public static final int padding_20 = 2131165565;
    public static final int padding_240 = 2131165566;
    public static final int padding_25 = 2131165567;
    public static final int padding_30 = 2131165568;
    public static final int padding_35 = 2131165569;
    public static final int padding_40 = 2131165570;
    /**
     * padding_5 comes after padding_40 because its first character, '5', sorts after '4'.
     * padding_50 and padding_55 follow it because they extend "5", and padding_8 sits between
     * padding_55 and padding_88.
     */
    public static final int padding_5 = 2131165571;
    public static final int padding_50 = 2131165572;
    public static final int padding_55 = 2131165573;
    public static final int padding_8 = 2131165574;
    public static final int padding_88 = 2131165575;
    public static final int padding_90 = 2131165576;
    /**
     * page_margin continues at 2131165577, right after padding_90 at 2131165576, because "pag"
     * sorts after "pad".
     */
    public static final int page_margin = 2131165577;
    public static final int page_title_height = 2131165578;
    public static final int small_image_left_margin = 2131165579;
    public static final int small_image_size = 2131165580;
    /**
     * The subtitle_ and switch_thumb_ fields hold 2131165581 through 2131165588, with "sub" first
     * because 'u' precedes 'w'.
     */
    public static final int subtitle_corner_radius = 2131165581;
    public static final int subtitle_outline_width = 2131165582;
    public static final int subtitle_shadow_offset = 2131165583;
    public static final int subtitle_shadow_radius = 2131165584;
    public static final int switch_thumb_height = 2131165585;
    public static final int switch_thumb_padding = 2131165586;
    public static final int switch_thumb_radius = 2131165587;
    public static final int switch_thumb_width = 2131165588;
    /**
     * textSize_01 to textSize_09 take 2131165589 to 2131165597. Java names are case sensitive, so
     * these are fields distinct from TextSize01 and its siblings. They come before text_13 because
     * 'S' has a lower character code than '_'.
     */
    public static final int textSize_01 = 2131165589;
    public static final int textSize_02 = 2131165590;
    public static final int textSize_03 = 2131165591;
    public static final int textSize_04 = 2131165592;
    public static final int textSize_05 = 2131165593;
    public static final int textSize_06 = 2131165594;
    public static final int textSize_07 = 2131165595;
    public static final int textSize_08 = 2131165596;
    public static final int textSize_09 = 2131165597;
    /**
     * text_13, text_15 and text_17 take 2131165598 to 2131165600, ahead of every text_size_ name
     * because digits sort before 's'.
     */
    public static final int text_13 = 2131165598;
    public static final int text_15 = 2131165599;
    public static final int text_17 = 2131165600;
    /**
     * text_size_10 through text_size_20 occupy six consecutive slots, from 2131165601 to
     * 2131165606. One of them, text_size_14, is filled by the static block.
     */
    public static final int text_size_10 = 2131165601;
    public static final int text_size_12 = 2131165602;
    /**
     * The second blank final: the static block sets it to 2131165603, between text_size_12
     * (2131165602) and text_size_16 (2131165604). Reading it from another class triggers this
     * class's initialization if that has not already run, which reading a constant variable never
     * does.
     */
    public static final int text_size_14;
    public static final int text_size_16 = 2131165604;
    public static final int text_size_18 = 2131165605;
    public static final int text_size_20 = 2131165606;
    /**
     * text_size_large and text_size_middle take 2131165607 and 2131165608, after the numbered
     * text_size_ names, because letters sort after digits.
     */
    public static final int text_size_large = 2131165607;
    public static final int text_size_middle = 2131165608;
    /**
     * The tooltip_ fields run from 2131165609 to 2131165616, eight consecutive values.
     */
    public static final int tooltip_corner_radius = 2131165609;
    public static final int tooltip_horizontal_padding = 2131165610;
    public static final int tooltip_margin = 2131165611;
    public static final int tooltip_precise_anchor_extra_offset = 2131165612;
    public static final int tooltip_precise_anchor_threshold = 2131165613;
    public static final int tooltip_vertical_padding = 2131165614;
    public static final int tooltip_y_offset_non_touch = 2131165615;
    public static final int tooltip_y_offset_touch = 2131165616;
    /**
     * verifyCode jumps to 2131165623, so no field here holds any of the six numbers from
     * 2131165617 through 2131165622.
     */
    public static final int verifyCode = 2131165623;
    /**
     * The width_N_80 family mirrors the height family: 81 names in the same string order, from
     * 2131165624 for width_0_80 to 2131165704 for width_9_80. For every N, width_N_80 minus
     * height_N_80 is 222; for example, 2131165624 - 2131165402 = 222.
     */
    public static final int width_0_80 = 2131165624;
    public static final int width_10_80 = 2131165625;
    public static final int width_11_80 = 2131165626;
    public static final int width_12_80 = 2131165627;
    public static final int width_13_80 = 2131165628;
    public static final int width_14_80 = 2131165629;
    public static final int width_15_80 = 2131165630;
    public static final int width_16_80 = 2131165631;
    public static final int width_17_80 = 2131165632;
    public static final int width_18_80 = 2131165633;
    public static final int width_19_80 = 2131165634;
    /**
     * width_1_80 (2131165635) sits after width_19_80, just as height_1_80 does, so width_0_80 + 1
     * is the value of width_10_80, not width_1_80.
     */
    public static final int width_1_80 = 2131165635;
    public static final int width_20_80 = 2131165636;
    public static final int width_21_80 = 2131165637;
    public static final int width_22_80 = 2131165638;
    public static final int width_23_80 = 2131165639;
    public static final int width_24_80 = 2131165640;
    public static final int width_25_80 = 2131165641;
    public static final int width_26_80 = 2131165642;
    public static final int width_27_80 = 2131165643;
    public static final int width_28_80 = 2131165644;
    public static final int width_29_80 = 2131165645;
    public static final int width_2_80 = 2131165646;
    public static final int width_30_80 = 2131165647;
    public static final int width_31_80 = 2131165648;
    public static final int width_32_80 = 2131165649;
    public static final int width_33_80 = 2131165650;
    public static final int width_34_80 = 2131165651;
    public static final int width_35_80 = 2131165652;
    public static final int width_36_80 = 2131165653;
    public static final int width_37_80 = 2131165654;
    public static final int width_38_80 = 2131165655;
    public static final int width_39_80 = 2131165656;
    public static final int width_3_80 = 2131165657;
    public static final int width_40_80 = 2131165658;
    public static final int width_41_80 = 2131165659;
    public static final int width_42_80 = 2131165660;
    public static final int width_43_80 = 2131165661;
    public static final int width_44_80 = 2131165662;
    public static final int width_45_80 = 2131165663;
    public static final int width_46_80 = 2131165664;
    public static final int width_47_80 = 2131165665;
    public static final int width_48_80 = 2131165666;
    public static final int width_49_80 = 2131165667;
    public static final int width_4_80 = 2131165668;
    public static final int width_50_80 = 2131165669;
    public static final int width_51_80 = 2131165670;
    public static final int width_52_80 = 2131165671;
    public static final int width_53_80 = 2131165672;
    public static final int width_54_80 = 2131165673;
    public static final int width_55_80 = 2131165674;
    public static final int width_56_80 = 2131165675;
    public static final int width_57_80 = 2131165676;
    public static final int width_58_80 = 2131165677;
    public static final int width_59_80 = 2131165678;
    public static final int width_5_80 = 2131165679;
    public static final int width_60_80 = 2131165680;
    public static final int width_61_80 = 2131165681;
    public static final int width_62_80 = 2131165682;
    public static final int width_63_80 = 2131165683;
    public static final int width_64_80 = 2131165684;
    public static final int width_65_80 = 2131165685;
    public static final int width_66_80 = 2131165686;
    public static final int width_67_80 = 2131165687;
    public static final int width_68_80 = 2131165688;
    public static final int width_69_80 = 2131165689;
    public static final int width_6_80 = 2131165690;
    public static final int width_70_80 = 2131165691;
    public static final int width_71_80 = 2131165692;
    public static final int width_72_80 = 2131165693;
    public static final int width_73_80 = 2131165694;
    public static final int width_74_80 = 2131165695;
    public static final int width_75_80 = 2131165696;
    public static final int width_76_80 = 2131165697;
    public static final int width_77_80 = 2131165698;
    public static final int width_78_80 = 2131165699;
    public static final int width_79_80 = 2131165700;
    public static final int width_7_80 = 2131165701;
    /**
     * width_80_80 (2131165702) is followed by width_8_80 and width_9_80, which end the field list
     * at 2131165704, the highest value in the class.
     */
    public static final int width_80_80 = 2131165702;
    public static final int width_8_80 = 2131165703;
    public static final int width_9_80 = 2131165704;

    // Assigned at class init, so these two are not inlined as compile-time constants
    static {
        // Each blank final must be definitely assigned exactly once in the static initializer, or
        // compilation fails. This assignment runs during class initialization, and from then on
        // padding_18 reads as 2131165564.
        padding_18 = 2131165564;
        // This statement and the one above are independent, so their order has no effect on either
        // value. Moving the value into the declaration would make text_size_14 a constant variable
        // again.
        text_size_14 = 2131165603;
    }
}
