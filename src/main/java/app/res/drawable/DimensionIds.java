/*
 * Holds named integer identifiers for dimension entries as public static final int fields with
 * literal values. There are no methods, no instance state and nothing that runs, so callers only
 * read these fields. Each field is a compile-time constant, so javac copies its number into every
 * class that reads it, and a changed value reaches a caller only after that caller is recompiled.
 * The numbers rise with the character order of the names, not with the order the fields are
 * declared here, so a field's place in the file says nothing about its value.
 */
package app.res.drawable;

/**
 * Resource dimension constants
 *
 */
public final class DimensionIds {
    /**
     * These abc_ fields are spread through the class, at the top, near the middle and on the last
     * line. Their values together fill 2131165219 to 2131165296 with each number used once, 78
     * fields in all. This first one, 2131165221, falls between
     * abc_action_bar_content_inset_with_nav (2131165220) and
     * abc_action_bar_default_padding_end_material (2131165222), which are declared far below.
     */
    public static final int abc_action_bar_default_height_material = 2131165221;
    /**
     * The jump from 2131165221 above to 2131165228 here is filled by fields declared lower down,
     * such as abc_action_bar_overflow_padding_end_material at 2131165226.
     */
    public static final int abc_action_bar_stacked_max_height = 2131165228;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165229;
    /**
     * Values 2131165230 and 2131165231 sit between this line and the one above, belonging to the
     * subtitle margin fields declared further down.
     */
    public static final int abc_action_button_min_height_material = 2131165232;
    public static final int abc_action_button_min_width_material = 2131165233;
    public static final int abc_action_button_min_width_overflow_material = 2131165234;
    /**
     * 2131165299 and 2131165300 follow directly after action_bar_height (2131165297) and
     * action_margin (2131165298), because "action" sorts before "activity".
     */
    public static final int activity_horizontal_margin = 2131165299;
    public static final int activity_vertical_margin = 2131165300;
    /**
     * The btn_ fields take ten consecutive values, 2131165327 to 2131165336. After
     * activity_vertical_margin at 2131165300 the next value in this class is this one, so an
     * identifier cannot be found by adding an offset to another.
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
     * 2131165340 lies between cardview_default_radius (2131165339) and
     * compat_button_inset_horizontal_material (2131165341), both declared far below, matching the
     * order "cardview" < "chat" < "compat".
     */
    public static final int chat_time_margin = 2131165340;
    /**
     * The avatar pairs take 2131165348 to 2131165351, after the compat_ values (2131165341 to
     * 2131165347) and before the design_ values starting at 2131165352. Height precedes width in
     * each pair because "height" sorts before "width".
     */
    public static final int contact_avatar_height = 2131165348;
    public static final int contact_avatar_width = 2131165349;
    public static final int conversation_avatar_height = 2131165350;
    public static final int conversation_avatar_width = 2131165351;
    /**
     * These two follow design_textinput_caption_translate_y (2131165395). They are separate
     * entries from abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light, which
     * hold 2131165258 and 2131165259, so the two pairs cannot be swapped for each other.
     */
    public static final int disabled_alpha_material_dark = 2131165396;
    public static final int disabled_alpha_material_light = 2131165397;
    /**
     * The three fastscroll_ values run from 2131165399 to 2131165401. 2131165398 is not assigned
     * to any field in this class.
     */
    public static final int fastscroll_default_thickness = 2131165399;
    public static final int fastscroll_margin = 2131165400;
    public static final int fastscroll_minimum_range = 2131165401;
    /**
     * highlight_ takes 2131165483 to 2131165485 and hint_ continues at 2131165486 to 2131165489,
     * since "hig" sorts before "hin".
     */
    public static final int highlight_alpha_material_colored = 2131165483;
    public static final int highlight_alpha_material_dark = 2131165484;
    public static final int highlight_alpha_material_light = 2131165485;
    public static final int hint_alpha_material_dark = 2131165486;
    public static final int hint_alpha_material_light = 2131165487;
    public static final int hint_pressed_alpha_material_dark = 2131165488;
    public static final int hint_pressed_alpha_material_light = 2131165489;
    /**
     * item_height (2131165490) and item_width (2131165494) surround the three item_touch_helper_
     * fields declared much lower (2131165491 to 2131165493). Adding a field named between them
     * would shift this run.
     */
    public static final int item_height = 2131165490;
    public static final int item_width = 2131165494;

    /**
     * The padding_ series holds 19 fields on the consecutive values 2131165558 to 2131165576. The
     * numbers follow text order, not numeric order: padding_05 is 2131165558, padding_10 is
     * 2131165559, and padding_100 is 2131165560, placed before padding_12 because "100" sorts
     * before "12".
     */
    public static final int padding_05 = 2131165558;
    public static final int padding_10 = 2131165559;
    public static final int padding_100 = 2131165560;
    public static final int padding_12 = 2131165561;
    public static final int padding_140 = 2131165562;
    public static final int padding_15 = 2131165563;
    public static final int padding_18 = 2131165564;
    public static final int padding_20 = 2131165565;
    /**
     * padding_25 is 2131165567, one above padding_20 (2131165565). The value between them,
     * 2131165566, is padding_240, declared at the end of this group.
     */
    public static final int padding_25 = 2131165567;
    public static final int padding_30 = 2131165568;
    public static final int padding_35 = 2131165569;
    public static final int padding_40 = 2131165570;
    /**
     * padding_5 is 2131165571 and comes after padding_40 (2131165570), because the character "5"
     * sorts after "4". Likewise padding_8 (2131165574) comes after padding_55, so the suffix
     * cannot be used to predict the number.
     */
    public static final int padding_5 = 2131165571;
    public static final int padding_50 = 2131165572;
    public static final int padding_55 = 2131165573;
    public static final int padding_8 = 2131165574;
    public static final int padding_88 = 2131165575;
    public static final int padding_90 = 2131165576;
    /**
     * Declared last in the group but numbered between padding_20 and padding_25, because "240"
     * sorts between "20" and "25". The listing order of this group does not show its numeric
     * order.
     */
    public static final int padding_240 = 2131165566;

    /**
     * These two take 2131165579 and 2131165580, after page_title_height (2131165578, declared
     * further down) and before the subtitle_ fields starting at 2131165581.
     */
    public static final int small_image_left_margin = 2131165579;
    public static final int small_image_size = 2131165580;

    /**
     * text_13, text_15 and text_17 (2131165598 to 2131165600) come before every text_size_ field,
     * because a digit sorts before "s".
     */
    public static final int text_13 = 2131165598;
    public static final int text_15 = 2131165599;
    public static final int text_17 = 2131165600;
    /**
     * The text_size_ fields take 2131165601 to 2131165608, ending with text_size_large and
     * text_size_middle. The tooltip_ fields then continue at 2131165609.
     */
    public static final int text_size_10 = 2131165601;
    public static final int text_size_12 = 2131165602;
    public static final int text_size_14 = 2131165603;
    public static final int text_size_16 = 2131165604;
    public static final int text_size_18 = 2131165605;
    public static final int text_size_20 = 2131165606;

    public static final int text_size_large = 2131165607;
    public static final int text_size_middle = 2131165608;
    /**
     * The Wheel fields hold the lowest values in the class, 2131165215 to 2131165218, just below
     * the first abc_ value (2131165219). Their capital "W" sorts before every lowercase letter.
     * WheelIndicatorSize, declared last, has the smallest value, since "I" sorts before "M".
     */
    public static final int WheelItemSpace = 2131165216;
    public static final int WheelItemTextSize = 2131165217;
    public static final int WheelMargins = 2131165218;
    public static final int WheelIndicatorSize = 2131165215;

/**
 * The notification_ fields take the 15 consecutive values 2131165543 to 2131165557. They sit
 * directly after mtrl_toolbar_default_height (2131165542) and directly before padding_05
 * (2131165558).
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
     * The tooltip_ fields take 2131165609 to 2131165616. They are split into two runs here, with
     * page_margin and page_title_height declared between them. Those two hold 2131165577 and
     * 2131165578, far below the tooltip range.
     */
    public static final int tooltip_corner_radius = 2131165609;
    public static final int tooltip_horizontal_padding = 2131165610;
    public static final int tooltip_margin = 2131165611;
    public static final int tooltip_precise_anchor_extra_offset = 2131165612;
    public static final int tooltip_precise_anchor_threshold = 2131165613;
    public static final int tooltip_vertical_padding = 2131165614;
    public static final int page_margin = 2131165577;
    public static final int page_title_height = 2131165578;
    /**
     * These two close the tooltip_ range at 2131165615 and 2131165616, the highest values in the
     * class.
     */
    public static final int tooltip_y_offset_non_touch = 2131165615;
    public static final int tooltip_y_offset_touch = 2131165616;
    /**
     * 2131165297 and 2131165298 come right after the last abc_ value (2131165296), so with the
     * abc_ group they form one unbroken run up to activity_vertical_margin.
     */
    public static final int action_bar_height = 2131165297;
    public static final int action_margin = 2131165298;
    /**
     * 2131165357 falls in the middle of the design_bottom_navigation_ run declared further down,
     * between design_bottom_navigation_elevation (2131165356) and
     * design_bottom_navigation_icon_size (2131165358).
     */
    public static final int design_bottom_navigation_height = 2131165357;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165230;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165231;
    /**
     * 2131165274 belongs between abc_search_view_preferred_height (2131165273) and
     * abc_seekbar_track_background_height_material (2131165275), both declared lower down, because
     * "preferred_height" sorts before "preferred_width".
     */
    public static final int abc_search_view_preferred_width = 2131165274;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165226;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165227;
    /**
     * 2131165241 sits between abc_button_padding_vertical_material (2131165240) and
     * abc_config_prefDialogWidth (2131165242).
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165241;
    /**
     * The subtitle_ fields take four consecutive values, 2131165581 to 2131165584. switch_thumb_
     * follows at 2131165585.
     */
    public static final int subtitle_corner_radius = 2131165581;
    public static final int subtitle_outline_width = 2131165582;
    public static final int subtitle_shadow_offset = 2131165583;
    public static final int subtitle_shadow_radius = 2131165584;
    /**
     * These three fill the values between item_height (2131165490) and item_width (2131165494),
     * because "touch" sorts between "height" and "width".
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame=2131165491;
    public static final int item_touch_helper_swipe_escape_max_velocity=2131165492;
    public static final int item_touch_helper_swipe_escape_velocity=2131165493;
    /**
     * 2131165220 is one above abc_action_bar_content_inset_material, declared on the last line at
     * 2131165219, since "material" sorts before "with_nav".
     */
    public static final int abc_action_bar_content_inset_with_nav= 2131165220;
    public static final int abc_action_bar_default_padding_end_material= 2131165222;
    public static final int abc_action_bar_default_padding_start_material= 2131165223;
    public static final int abc_action_bar_elevation_material=2131165224;
    public static final int abc_action_bar_icon_vertical_padding_material=2131165225;
    /**
     * From here, the abc_ values mostly rise one per line to 2131165296. The run skips 2131165241
     * and 2131165274, whose fields are declared further up.
     */
    public static final int abc_alert_dialog_button_bar_height=2131165235;
    public static final int abc_alert_dialog_button_dimen=2131165236;
    public static final int abc_button_inset_horizontal_material=2131165237;
    public static final int abc_button_inset_vertical_material=2131165238;
    public static final int abc_button_padding_horizontal_material=2131165239;
    public static final int abc_button_padding_vertical_material=2131165240;
    public static final int abc_config_prefDialogWidth=2131165242;
    public static final int abc_control_corner_material=2131165243;
    public static final int abc_control_inset_material=2131165244;
    public static final int abc_control_padding_material=2131165245;
    public static final int abc_dialog_corner_radius_material=2131165246;
    public static final int abc_dialog_fixed_height_major=2131165247;
    public static final int abc_dialog_fixed_height_minor=2131165248;
    public static final int abc_dialog_fixed_width_major=2131165249;
    public static final int abc_dialog_fixed_width_minor=2131165250;
    public static final int abc_dialog_list_padding_bottom_no_buttons=2131165251;
    public static final int abc_dialog_list_padding_top_no_title=2131165252;
    public static final int abc_dialog_min_width_major=2131165253;
    public static final int abc_dialog_min_width_minor=2131165254;
    public static final int abc_dialog_padding_material=2131165255;
    public static final int abc_dialog_padding_top_material=2131165256;
    public static final int abc_dialog_title_divider_material=2131165257;
    /**
     * These two are distinct from disabled_alpha_material_dark and disabled_alpha_material_light
     * (2131165396 and 2131165397). Reading one pair in place of the other yields a different
     * entry.
     */
    public static final int abc_disabled_alpha_material_dark=2131165258;
    public static final int abc_disabled_alpha_material_light=2131165259;
    public static final int abc_dropdownitem_icon_width=2131165260;
    public static final int abc_dropdownitem_text_padding_left=2131165261;
    public static final int abc_dropdownitem_text_padding_right=2131165262;
    public static final int abc_edit_text_inset_bottom_material=2131165263;
    public static final int abc_edit_text_inset_horizontal_material=2131165264;
    public static final int abc_edit_text_inset_top_material=2131165265;
    public static final int abc_floating_window_z=2131165266;
    public static final int abc_list_item_height_large_material=2131165267;
    public static final int abc_list_item_height_material=2131165268;
    public static final int abc_list_item_height_small_material=2131165269;
    public static final int abc_list_item_padding_horizontal_material=2131165270;
    public static final int abc_panel_menu_list_width=2131165271;
    public static final int abc_progress_bar_height_material=2131165272;
    public static final int abc_search_view_preferred_height=2131165273;
    public static final int abc_seekbar_track_background_height_material=2131165275;
    public static final int abc_seekbar_track_progress_height_material=2131165276;
    public static final int abc_select_dialog_padding_start_material=2131165277;
    public static final int abc_switch_padding=2131165278;
    /**
     * The abc_text_size_ fields take 2131165279 to 2131165296. The last of them,
     * abc_text_size_title_material_toolbar, ends the abc_ range.
     */
    public static final int abc_text_size_body_1_material=2131165279;
    public static final int abc_text_size_body_2_material=2131165280;
    public static final int abc_text_size_button_material=2131165281;
    public static final int abc_text_size_caption_material=2131165282;
    public static final int abc_text_size_display_1_material=2131165283;
    public static final int abc_text_size_display_2_material=2131165284;
    public static final int abc_text_size_display_3_material=2131165285;
    public static final int abc_text_size_display_4_material=2131165286;
    public static final int abc_text_size_headline_material=2131165287;
    public static final int abc_text_size_large_material=2131165288;
    public static final int abc_text_size_medium_material=2131165289;
    public static final int abc_text_size_menu_header_material=2131165290;
    public static final int abc_text_size_menu_material=2131165291;
    public static final int abc_text_size_small_material=2131165292;
    public static final int abc_text_size_subhead_material=2131165293;
    public static final int abc_text_size_subtitle_material_toolbar=2131165294;
    public static final int abc_text_size_title_material=2131165295;
    public static final int abc_text_size_title_material_toolbar=2131165296;
    /**
     * cardview_ (2131165337 to 2131165339) follows the last btn_ value, btn_text_size
     * (2131165336). Together with chat_time_margin and the compat_ fields it continues the run
     * toward the avatar fields.
     */
    public static final int cardview_compat_inset_shadow=2131165337;
    public static final int cardview_default_elevation=2131165338;
    public static final int cardview_default_radius=2131165339;
    /**
     * The compat_ fields take 2131165341 to 2131165347 and are separate entries from the similarly
     * named abc_button_ and abc_control_ fields above.
     */
    public static final int compat_button_inset_horizontal_material=2131165341;
    public static final int compat_button_inset_vertical_material=2131165342;
    public static final int compat_button_padding_horizontal_material=2131165343;
    public static final int compat_button_padding_vertical_material=2131165344;
    public static final int compat_control_corner_material=2131165345;
    public static final int compat_notification_large_icon_max_height=2131165346;
    public static final int compat_notification_large_icon_max_width=2131165347;
    /**
     * The design_ fields fill 2131165352 to 2131165395, 44 in all, one per value. This includes
     * design_bottom_navigation_height, which is declared much higher up.
     */
    public static final int design_appbar_elevation=2131165352;
    public static final int design_bottom_navigation_active_item_max_width=2131165353;
    public static final int design_bottom_navigation_active_item_min_width=2131165354;
    public static final int design_bottom_navigation_active_text_size=2131165355;
    public static final int design_bottom_navigation_elevation=2131165356;
    public static final int design_bottom_navigation_icon_size=2131165358;
    public static final int design_bottom_navigation_item_max_width=2131165359;
    public static final int design_bottom_navigation_item_min_width=2131165360;
    public static final int design_bottom_navigation_margin=2131165361;
    public static final int design_bottom_navigation_shadow_height=2131165362;
    public static final int design_bottom_navigation_text_size=2131165363;
    public static final int design_bottom_sheet_modal_elevation=2131165364;
    public static final int design_bottom_sheet_peek_height_min=2131165365;
    public static final int design_fab_border_width=2131165366;
    public static final int design_fab_elevation=2131165367;
    public static final int design_fab_image_size=2131165368;
    public static final int design_fab_size_mini=2131165369;
    public static final int design_fab_size_normal=2131165370;
    public static final int design_fab_translation_z_hovered_focused=2131165371;
    public static final int design_fab_translation_z_pressed=2131165372;
    public static final int design_navigation_elevation=2131165373;
    public static final int design_navigation_icon_padding=2131165374;
    public static final int design_navigation_icon_size=2131165375;
    public static final int design_navigation_item_horizontal_padding=2131165376;
    public static final int design_navigation_item_icon_padding=2131165377;
    public static final int design_navigation_max_width=2131165378;
    public static final int design_navigation_padding_bottom=2131165379;
    public static final int design_navigation_separator_vertical_padding=2131165380;
    /**
     * The design_snackbar_ values run 2131165381 to 2131165390. The "_2lines" field (2131165389)
     * follows its shorter-named neighbour because a name sorts after any name that is its prefix.
     */
    public static final int design_snackbar_action_inline_max_width=2131165381;
    public static final int design_snackbar_background_corner_radius=2131165382;
    public static final int design_snackbar_elevation=2131165383;
    public static final int design_snackbar_extra_spacing_horizontal=2131165384;
    public static final int design_snackbar_max_width=2131165385;
    public static final int design_snackbar_min_width=2131165386;
    public static final int design_snackbar_padding_horizontal=2131165387;
    public static final int design_snackbar_padding_vertical=2131165388;
    public static final int design_snackbar_padding_vertical_2lines=2131165389;
    public static final int design_snackbar_text_size=2131165390;
    public static final int design_tab_max_width=2131165391;
    public static final int design_tab_scrollable_min_width=2131165392;
    public static final int design_tab_text_size=2131165393;
    public static final int design_tab_text_size_2line=2131165394;
    public static final int design_textinput_caption_translate_y=2131165395;
    /**
     * The mtrl_ fields take the 48 consecutive values 2131165495 to 2131165542. This first one
     * comes before mtrl_bottomappbar_fab_cradle_margin because capital "O" sorts before "_".
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=2131165495;
    public static final int mtrl_bottomappbar_fab_cradle_margin=2131165496;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=2131165497;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=2131165498;
    public static final int mtrl_bottomappbar_height=2131165499;
    public static final int mtrl_btn_corner_radius=2131165500;
    public static final int mtrl_btn_dialog_btn_min_width=2131165501;
    public static final int mtrl_btn_disabled_elevation=2131165502;
    public static final int mtrl_btn_disabled_z=2131165503;
    public static final int mtrl_btn_elevation=2131165504;
    public static final int mtrl_btn_focused_z=2131165505;
    public static final int mtrl_btn_hovered_z=2131165506;
    public static final int mtrl_btn_icon_btn_padding_left=2131165507;
    public static final int mtrl_btn_icon_padding=2131165508;
    public static final int mtrl_btn_inset=2131165509;
    public static final int mtrl_btn_letter_spacing=2131165510;
    public static final int mtrl_btn_padding_bottom=2131165511;
    public static final int mtrl_btn_padding_left=2131165512;
    public static final int mtrl_btn_padding_right=2131165513;
    public static final int mtrl_btn_padding_top=2131165514;
    public static final int mtrl_btn_pressed_z=2131165515;
    public static final int mtrl_btn_stroke_size=2131165516;
    public static final int mtrl_btn_text_btn_icon_padding=2131165517;
    public static final int mtrl_btn_text_btn_padding_left=2131165518;
    public static final int mtrl_btn_text_btn_padding_right=2131165519;
    public static final int mtrl_btn_text_size=2131165520;
    public static final int mtrl_btn_z=2131165521;
    public static final int mtrl_card_elevation=2131165522;
    public static final int mtrl_card_spacing=2131165523;
    public static final int mtrl_chip_pressed_translation_z=2131165524;
    public static final int mtrl_chip_text_size=2131165525;
    public static final int mtrl_fab_elevation=2131165526;
    public static final int mtrl_fab_translation_z_hovered_focused=2131165527;
    public static final int mtrl_fab_translation_z_pressed=2131165528;
    public static final int mtrl_navigation_elevation=2131165529;
    public static final int mtrl_navigation_item_horizontal_padding=2131165530;
    public static final int mtrl_navigation_item_icon_padding=2131165531;
    public static final int mtrl_snackbar_background_corner_radius=2131165532;
    public static final int mtrl_snackbar_margin=2131165533;
    public static final int mtrl_textinput_box_bottom_offset=2131165534;
    public static final int mtrl_textinput_box_corner_radius_medium=2131165535;
    public static final int mtrl_textinput_box_corner_radius_small=2131165536;
    public static final int mtrl_textinput_box_label_cutout_padding=2131165537;
    public static final int mtrl_textinput_box_padding_end=2131165538;
    public static final int mtrl_textinput_box_stroke_width_default=2131165539;
    public static final int mtrl_textinput_box_stroke_width_focused=2131165540;
    public static final int mtrl_textinput_outline_box_expanded_padding=2131165541;
    public static final int mtrl_toolbar_default_height=2131165542;
    /**
     * The switch_thumb_ fields take 2131165585 to 2131165588. The next value in this class is
     * text_13 at 2131165598.
     */
    public static final int switch_thumb_height=2131165585;
    public static final int switch_thumb_padding=2131165586;
    public static final int switch_thumb_radius=2131165587;
    public static final int switch_thumb_width=2131165588;
    /**
     * 2131165219 is the lowest abc_ value even though it is declared last. It sits just above
     * WheelMargins (2131165218) and just below abc_action_bar_content_inset_with_nav (2131165220).
     */
    public static final int abc_action_bar_content_inset_material = 2131165219;

}
