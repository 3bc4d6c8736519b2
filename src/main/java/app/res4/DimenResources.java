/*
 * Holds 285 named int IDs as public static final fields and nothing else: there are no methods and
 * no instance state, so other code simply reads a field by name. Every value has 0x7f07 as its
 * upper 16 bits, and the lower bits rise in the same order as the names sort by character code,
 * which makes the class a sorted table. The values fall in five unbroken runs:
 * 0x7f07001f–0x7f070074, 0x7f07008f–0x7f0700d5, 0x7f0700d7–0x7f0700d9, 0x7f07012b–0x7f070194 and
 * 0x7f07019e–0x7f0701b0. Every field but text_size_14 is set by a constant expression on its own
 * line, while text_size_14 is assigned in the static initialiser at the end.
 */
package app.res4;

/**
 * Being final, the class cannot be subclassed, so the whole table is defined here. Nothing in it
 * changes at run time, since every field is both static and final.
 */
public final class DimenResources {
    /**
     * This is the lowest value in the class. Names starting with an upper-case letter come before
     * every lower-case name because 'W' (code 0x57) sorts before 'a' (0x61). The four Wheel names
     * then take 0x7f07001f, 0x7f070020, 0x7f070021 and 0x7f070022, in the order Indicator,
     * ItemSpace, ItemTextSize, Margins.
     */
    public static final int WheelIndicatorSize = 0x7f07001f;

    /**
     * Like every field given its value on its own line, this is a compile-time constant that javac
     * copies into each class that reads it. A changed value here therefore reaches those classes
     * only after they are recompiled too.
     */
    public static final int WheelItemSpace = 0x7f070020;

    public static final int WheelItemTextSize = 0x7f070021;

    public static final int WheelMargins = 0x7f070022;

    /**
     * The abc_ names continue the count without a break: WheelMargins ends at 0x7f070022, so this
     * name takes 0x7f070023. Each later name adds one, up to abc_text_size_title_material_toolbar
     * at 0x7f070070, which gives 78 consecutive values.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070023;

    public static final int abc_action_bar_content_inset_with_nav = 0x7f070024;

    public static final int abc_action_bar_default_height_material = 0x7f070025;

    public static final int abc_action_bar_default_padding_end_material = 0x7f070026;

    public static final int abc_action_bar_default_padding_start_material = 0x7f070027;

    public static final int abc_action_bar_elevation_material = 0x7f070028;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070029;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07002a;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07002b;

    public static final int abc_action_bar_stacked_max_height = 0x7f07002c;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07002d;

    /**
     * Within a shared prefix, the next differing character decides the order: "bottom" sorts
     * before "top", so the bottom margin gets 0x7f07002e and the top margin 0x7f07002f.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07002e;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07002f;

    public static final int abc_action_button_min_height_material = 0x7f070030;

    public static final int abc_action_button_min_width_material = 0x7f070031;

    public static final int abc_action_button_min_width_overflow_material = 0x7f070032;

    public static final int abc_alert_dialog_button_bar_height = 0x7f070033;

    public static final int abc_alert_dialog_button_dimen = 0x7f070034;

    public static final int abc_button_inset_horizontal_material = 0x7f070035;

    public static final int abc_button_inset_vertical_material = 0x7f070036;

    public static final int abc_button_padding_horizontal_material = 0x7f070037;

    public static final int abc_button_padding_vertical_material = 0x7f070038;

    public static final int abc_cascading_menus_min_smallest_width = 0x7f070039;

    public static final int abc_config_prefDialogWidth = 0x7f07003a;

    public static final int abc_control_corner_material = 0x7f07003b;

    public static final int abc_control_inset_material = 0x7f07003c;

    public static final int abc_control_padding_material = 0x7f07003d;

    public static final int abc_dialog_corner_radius_material = 0x7f07003e;

    public static final int abc_dialog_fixed_height_major = 0x7f07003f;

    public static final int abc_dialog_fixed_height_minor = 0x7f070040;

    public static final int abc_dialog_fixed_width_major = 0x7f070041;

    public static final int abc_dialog_fixed_width_minor = 0x7f070042;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070043;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f070044;

    public static final int abc_dialog_min_width_major = 0x7f070045;

    public static final int abc_dialog_min_width_minor = 0x7f070046;

    public static final int abc_dialog_padding_material = 0x7f070047;

    public static final int abc_dialog_padding_top_material = 0x7f070048;

    public static final int abc_dialog_title_divider_material = 0x7f070049;

    /**
     * The value differs from that of disabled_alpha_material_dark (0x7f0700d4), even though the
     * name has the same ending. Passing one of these where the other is expected yields a
     * different ID, not the same resource under another name.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07004a;

    public static final int abc_disabled_alpha_material_light = 0x7f07004b;

    public static final int abc_dropdownitem_icon_width = 0x7f07004c;

    public static final int abc_dropdownitem_text_padding_left = 0x7f07004d;

    public static final int abc_dropdownitem_text_padding_right = 0x7f07004e;

    public static final int abc_edit_text_inset_bottom_material = 0x7f07004f;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f070050;

    public static final int abc_edit_text_inset_top_material = 0x7f070051;

    public static final int abc_floating_window_z = 0x7f070052;

    public static final int abc_list_item_height_large_material = 0x7f070053;

    public static final int abc_list_item_height_material = 0x7f070054;

    public static final int abc_list_item_height_small_material = 0x7f070055;

    public static final int abc_list_item_padding_horizontal_material = 0x7f070056;

    public static final int abc_panel_menu_list_width = 0x7f070057;

    public static final int abc_progress_bar_height_material = 0x7f070058;

    public static final int abc_search_view_preferred_height = 0x7f070059;

    public static final int abc_search_view_preferred_width = 0x7f07005a;

    public static final int abc_seekbar_track_background_height_material = 0x7f07005b;

    public static final int abc_seekbar_track_progress_height_material = 0x7f07005c;

    public static final int abc_select_dialog_padding_start_material = 0x7f07005d;

    public static final int abc_switch_padding = 0x7f07005e;

    public static final int abc_text_size_body_1_material = 0x7f07005f;

    public static final int abc_text_size_body_2_material = 0x7f070060;

    public static final int abc_text_size_button_material = 0x7f070061;

    public static final int abc_text_size_caption_material = 0x7f070062;

    public static final int abc_text_size_display_1_material = 0x7f070063;

    public static final int abc_text_size_display_2_material = 0x7f070064;

    public static final int abc_text_size_display_3_material = 0x7f070065;

    public static final int abc_text_size_display_4_material = 0x7f070066;

    public static final int abc_text_size_headline_material = 0x7f070067;

    public static final int abc_text_size_large_material = 0x7f070068;

    public static final int abc_text_size_medium_material = 0x7f070069;

    public static final int abc_text_size_menu_header_material = 0x7f07006a;

    public static final int abc_text_size_menu_material = 0x7f07006b;

    public static final int abc_text_size_small_material = 0x7f07006c;

    public static final int abc_text_size_subhead_material = 0x7f07006d;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006e;

    /**
     * When one name is a prefix of another, the shorter sorts first: abc_text_size_title_material
     * (0x7f07006f) comes before abc_text_size_title_material_toolbar (0x7f070070).
     */
    public static final int abc_text_size_title_material = 0x7f07006f;

    public static final int abc_text_size_title_material_toolbar = 0x7f070070;

    public static final int action_bar_height = 0x7f070071;

    public static final int action_margin = 0x7f070072;

    public static final int activity_horizontal_margin = 0x7f070073;

    public static final int activity_vertical_margin = 0x7f070074;

    /**
     * The sequence jumps here from 0x7f070074 to 0x7f07008f, and no field in this class holds any
     * of the 26 values in between. Never derive an ID by adding an offset to a neighbour's value;
     * refer to each field by name. From this point the count runs unbroken through 71 names to
     * 0x7f0700d5.
     */
    public static final int btn_height = 0x7f07008f;

    public static final int btn_height_large = 0x7f070090;

    public static final int btn_margin_bottom = 0x7f070091;

    public static final int btn_margin_left = 0x7f070092;

    public static final int btn_margin_middle = 0x7f070093;

    public static final int btn_margin_right = 0x7f070094;

    public static final int btn_margin_top = 0x7f070095;

    public static final int btn_padding_left = 0x7f070096;

    public static final int btn_padding_right = 0x7f070097;

    public static final int btn_text_size = 0x7f070098;

    public static final int cardview_compat_inset_shadow = 0x7f070099;

    public static final int cardview_default_elevation = 0x7f07009a;

    public static final int cardview_default_radius = 0x7f07009b;

    public static final int chat_time_margin = 0x7f07009c;

    public static final int compat_button_inset_horizontal_material = 0x7f07009d;

    public static final int compat_button_inset_vertical_material = 0x7f07009e;

    public static final int compat_button_padding_horizontal_material = 0x7f07009f;

    public static final int compat_button_padding_vertical_material = 0x7f0700a0;

    public static final int compat_control_corner_material = 0x7f0700a1;

    public static final int compat_notification_large_icon_max_height = 0x7f0700a2;

    public static final int compat_notification_large_icon_max_width = 0x7f0700a3;

    public static final int contact_avatar_height = 0x7f0700a4;

    public static final int contact_avatar_width = 0x7f0700a5;

    public static final int conversation_avatar_height = 0x7f0700a6;

    public static final int conversation_avatar_width = 0x7f0700a7;

    /**
     * The design_ names form a block of 44 consecutive values, 0x7f0700a8 to 0x7f0700d3, sorted by
     * the text after the prefix: appbar, then bottom_navigation, bottom_sheet, fab, navigation,
     * snackbar, tab and textinput.
     */
    public static final int design_appbar_elevation = 0x7f0700a8;

    public static final int design_bottom_navigation_active_item_max_width = 0x7f0700a9;

    public static final int design_bottom_navigation_active_item_min_width = 0x7f0700aa;

    public static final int design_bottom_navigation_active_text_size = 0x7f0700ab;

    public static final int design_bottom_navigation_elevation = 0x7f0700ac;

    public static final int design_bottom_navigation_height = 0x7f0700ad;

    public static final int design_bottom_navigation_icon_size = 0x7f0700ae;

    public static final int design_bottom_navigation_item_max_width = 0x7f0700af;

    public static final int design_bottom_navigation_item_min_width = 0x7f0700b0;

    public static final int design_bottom_navigation_margin = 0x7f0700b1;

    public static final int design_bottom_navigation_shadow_height = 0x7f0700b2;

    public static final int design_bottom_navigation_text_size = 0x7f0700b3;

    public static final int design_bottom_sheet_modal_elevation = 0x7f0700b4;

    public static final int design_bottom_sheet_peek_height_min = 0x7f0700b5;

    public static final int design_fab_border_width = 0x7f0700b6;

    public static final int design_fab_elevation = 0x7f0700b7;

    public static final int design_fab_image_size = 0x7f0700b8;

    public static final int design_fab_size_mini = 0x7f0700b9;

    public static final int design_fab_size_normal = 0x7f0700ba;

    public static final int design_fab_translation_z_hovered_focused = 0x7f0700bb;

    public static final int design_fab_translation_z_pressed = 0x7f0700bc;

    public static final int design_navigation_elevation = 0x7f0700bd;

    public static final int design_navigation_icon_padding = 0x7f0700be;

    public static final int design_navigation_icon_size = 0x7f0700bf;

    public static final int design_navigation_item_horizontal_padding = 0x7f0700c0;

    public static final int design_navigation_item_icon_padding = 0x7f0700c1;

    public static final int design_navigation_max_width = 0x7f0700c2;

    public static final int design_navigation_padding_bottom = 0x7f0700c3;

    public static final int design_navigation_separator_vertical_padding = 0x7f0700c4;

    public static final int design_snackbar_action_inline_max_width = 0x7f0700c5;

    public static final int design_snackbar_background_corner_radius = 0x7f0700c6;

    public static final int design_snackbar_elevation = 0x7f0700c7;

    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700c8;

    public static final int design_snackbar_max_width = 0x7f0700c9;

    public static final int design_snackbar_min_width = 0x7f0700ca;

    public static final int design_snackbar_padding_horizontal = 0x7f0700cb;

    public static final int design_snackbar_padding_vertical = 0x7f0700cc;

    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700cd;

    public static final int design_snackbar_text_size = 0x7f0700ce;

    public static final int design_tab_max_width = 0x7f0700cf;

    public static final int design_tab_scrollable_min_width = 0x7f0700d0;

    public static final int design_tab_text_size = 0x7f0700d1;

    public static final int design_tab_text_size_2line = 0x7f0700d2;

    public static final int design_textinput_caption_translate_y = 0x7f0700d3;

    /**
     * This is a separate field from abc_disabled_alpha_material_dark, with its own value
     * 0x7f0700d4. Its "light" counterpart follows at 0x7f0700d5 because "dark" sorts before
     * "light".
     */
    public static final int disabled_alpha_material_dark = 0x7f0700d4;

    public static final int disabled_alpha_material_light = 0x7f0700d5;

    /**
     * The count skips one value here: disabled_alpha_material_light ends at 0x7f0700d5, and this
     * run of three fastscroll names starts at 0x7f0700d7.
     */
    public static final int fastscroll_default_thickness = 0x7f0700d7;

    public static final int fastscroll_margin = 0x7f0700d8;

    public static final int fastscroll_minimum_range = 0x7f0700d9;

    /**
     * A large jump occurs here, from 0x7f0700d9 to 0x7f07012b, so 81 values in between belong to
     * no field of this class. From here the count runs unbroken for 106 names to
     * switch_thumb_width at 0x7f070194.
     */
    public static final int highlight_alpha_material_colored = 0x7f07012b;

    public static final int highlight_alpha_material_dark = 0x7f07012c;

    public static final int highlight_alpha_material_light = 0x7f07012d;

    public static final int hint_alpha_material_dark = 0x7f07012e;

    public static final int hint_alpha_material_light = 0x7f07012f;

    public static final int hint_pressed_alpha_material_dark = 0x7f070130;

    public static final int hint_pressed_alpha_material_light = 0x7f070131;

    /**
     * The three item_ names sort on the character after "item_": 'h' (height, 0x7f070132) comes
     * before 't' (touch_helper, 0x7f070133 to 0x7f070135), which comes before 'w' (width,
     * 0x7f070136).
     */
    public static final int item_height = 0x7f070132;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070133;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070134;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070135;

    public static final int item_width = 0x7f070136;

    /**
     * Case affects the order inside a name: in fabOffsetEndMode the capital 'O' (0x4F) sorts
     * before the '_' (0x5F) of fab_cradle_margin. This field therefore gets 0x7f070137, ahead of
     * the cradle names at 0x7f070138 to 0x7f07013a.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070137;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070138;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070139;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07013a;

    public static final int mtrl_bottomappbar_height = 0x7f07013b;

    public static final int mtrl_btn_corner_radius = 0x7f07013c;

    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07013d;

    public static final int mtrl_btn_disabled_elevation = 0x7f07013e;

    public static final int mtrl_btn_disabled_z = 0x7f07013f;

    public static final int mtrl_btn_elevation = 0x7f070140;

    public static final int mtrl_btn_focused_z = 0x7f070141;

    public static final int mtrl_btn_hovered_z = 0x7f070142;

    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070143;

    public static final int mtrl_btn_icon_padding = 0x7f070144;

    public static final int mtrl_btn_inset = 0x7f070145;

    public static final int mtrl_btn_letter_spacing = 0x7f070146;

    public static final int mtrl_btn_padding_bottom = 0x7f070147;

    public static final int mtrl_btn_padding_left = 0x7f070148;

    public static final int mtrl_btn_padding_right = 0x7f070149;

    public static final int mtrl_btn_padding_top = 0x7f07014a;

    public static final int mtrl_btn_pressed_z = 0x7f07014b;

    public static final int mtrl_btn_stroke_size = 0x7f07014c;

    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07014d;

    public static final int mtrl_btn_text_btn_padding_left = 0x7f07014e;

    public static final int mtrl_btn_text_btn_padding_right = 0x7f07014f;

    public static final int mtrl_btn_text_size = 0x7f070150;

    /**
     * The single-letter suffix still follows the sort rule: "z" comes after "text_size", so
     * mtrl_btn_z takes 0x7f070151, the last of the mtrl_btn_ values.
     */
    public static final int mtrl_btn_z = 0x7f070151;

    public static final int mtrl_card_elevation = 0x7f070152;

    public static final int mtrl_card_spacing = 0x7f070153;

    public static final int mtrl_chip_pressed_translation_z = 0x7f070154;

    public static final int mtrl_chip_text_size = 0x7f070155;

    public static final int mtrl_fab_elevation = 0x7f070156;

    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070157;

    public static final int mtrl_fab_translation_z_pressed = 0x7f070158;

    public static final int mtrl_navigation_elevation = 0x7f070159;

    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07015a;

    public static final int mtrl_navigation_item_icon_padding = 0x7f07015b;

    public static final int mtrl_snackbar_background_corner_radius = 0x7f07015c;

    public static final int mtrl_snackbar_margin = 0x7f07015d;

    public static final int mtrl_textinput_box_bottom_offset = 0x7f07015e;

    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07015f;

    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070160;

    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070161;

    public static final int mtrl_textinput_box_padding_end = 0x7f070162;

    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070163;

    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070164;

    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070165;

    public static final int mtrl_toolbar_default_height = 0x7f070166;

    public static final int notification_action_icon_size = 0x7f070167;

    public static final int notification_action_text_size = 0x7f070168;

    public static final int notification_big_circle_margin = 0x7f070169;

    public static final int notification_content_margin_start = 0x7f07016a;

    public static final int notification_large_icon_height = 0x7f07016b;

    public static final int notification_large_icon_width = 0x7f07016c;

    public static final int notification_main_column_padding_top = 0x7f07016d;

    public static final int notification_media_narrow_margin = 0x7f07016e;

    public static final int notification_right_icon_size = 0x7f07016f;

    public static final int notification_right_side_padding_top = 0x7f070170;

    public static final int notification_small_icon_background_padding = 0x7f070171;

    public static final int notification_small_icon_size_as_large = 0x7f070172;

    public static final int notification_subtext_size = 0x7f070173;

    public static final int notification_top_pad = 0x7f070174;

    public static final int notification_top_pad_large_text = 0x7f070175;

    /**
     * The padding_ suffixes sort as text, not as numbers. padding_05 (0x7f070176) comes first,
     * padding_10 (0x7f070177) is followed by padding_100 (0x7f070178), and only then comes
     * padding_12 (0x7f070179). Someone looking for a field by numeric size will not find it at the
     * expected position.
     */
    public static final int padding_05 = 0x7f070176;

    public static final int padding_10 = 0x7f070177;

    public static final int padding_100 = 0x7f070178;

    public static final int padding_12 = 0x7f070179;

    public static final int padding_140 = 0x7f07017a;

    public static final int padding_15 = 0x7f07017b;

    public static final int padding_18 = 0x7f07017c;

    public static final int padding_20 = 0x7f07017d;

    public static final int padding_240 = 0x7f07017e;

    public static final int padding_25 = 0x7f07017f;

    public static final int padding_30 = 0x7f070180;

    public static final int padding_35 = 0x7f070181;

    public static final int padding_40 = 0x7f070182;

    /**
     * Because '5' sorts after '4', padding_5 (0x7f070183) follows padding_40 (0x7f070182) and
     * precedes padding_50 (0x7f070184). In the same way, padding_8, padding_88 and padding_90 take
     * the last three values of this group, 0x7f070186 to 0x7f070188.
     */
    public static final int padding_5 = 0x7f070183;

    public static final int padding_50 = 0x7f070184;

    public static final int padding_55 = 0x7f070185;

    public static final int padding_8 = 0x7f070186;

    public static final int padding_88 = 0x7f070187;

    public static final int padding_90 = 0x7f070188;

    public static final int page_margin = 0x7f070189;

    public static final int page_title_height = 0x7f07018a;

    public static final int small_image_left_margin = 0x7f07018b;

    public static final int small_image_size = 0x7f07018c;

    public static final int subtitle_corner_radius = 0x7f07018d;

    public static final int subtitle_outline_width = 0x7f07018e;

    public static final int subtitle_shadow_offset = 0x7f07018f;

    public static final int subtitle_shadow_radius = 0x7f070190;

    public static final int switch_thumb_height = 0x7f070191;

    public static final int switch_thumb_padding = 0x7f070192;

    public static final int switch_thumb_radius = 0x7f070193;

    public static final int switch_thumb_width = 0x7f070194;

    /**
     * The count jumps from switch_thumb_width (0x7f070194) to 0x7f07019e, leaving nine values
     * without a field. The final run of 19 names then continues unbroken to 0x7f0701b0. text_13
     * through text_17 come before text_size_ because a digit (0x31 for '1') sorts before 's'
     * (0x73).
     */
    public static final int text_13 = 0x7f07019e;

    public static final int text_15 = 0x7f07019f;

    public static final int text_17 = 0x7f0701a0;

    public static final int text_size_10 = 0x7f0701a1;

    public static final int text_size_12 = 0x7f0701a2;

    /**
     * This is declared without an initializer, so Java requires the static block below to assign
     * it exactly once; otherwise the class does not compile. Because the field is not a constant
     * expression, it cannot be used as a switch case label or an annotation value, and other
     * classes read it at run time rather than having 0x7f0701a3 copied in. Its value still fits
     * the sorted sequence, between text_size_12 (0x7f0701a2) and text_size_16 (0x7f0701a4).
     */
    public static final int text_size_14;

    public static final int text_size_16 = 0x7f0701a4;

    public static final int text_size_18 = 0x7f0701a5;

    public static final int text_size_20 = 0x7f0701a6;

    /**
     * Digits sort before letters, so text_size_20 (0x7f0701a6) precedes text_size_large
     * (0x7f0701a7). Likewise 'l' sorts before 'm', so text_size_middle comes next at 0x7f0701a8.
     */
    public static final int text_size_large = 0x7f0701a7;

    public static final int text_size_middle = 0x7f0701a8;

    /**
     * The tooltip_ names carry on directly from text_size_middle, at 0x7f0701a9 through 0x7f0701b0
     * without a gap, sorted by the text after the prefix.
     */
    public static final int tooltip_corner_radius = 0x7f0701a9;

    public static final int tooltip_horizontal_padding = 0x7f0701aa;

    public static final int tooltip_margin = 0x7f0701ab;

    public static final int tooltip_precise_anchor_extra_offset = 0x7f0701ac;

    public static final int tooltip_precise_anchor_threshold = 0x7f0701ad;

    public static final int tooltip_vertical_padding = 0x7f0701ae;

    public static final int tooltip_y_offset_non_touch = 0x7f0701af;

    /**
     * This is the highest value in the class. Keep every value unique when adding a name, because
     * two fields sharing a value could not be told apart by that value.
     */
    public static final int tooltip_y_offset_touch = 0x7f0701b0;

    static {
        // The initializer runs once, when the class is initialised. The first read of text_size_14
        // from another class triggers that step, whereas reading any of the other fields does not,
        // because their values are inlined at compile time. Assigning text_size_14 anywhere else
        // would fail to compile, since a final field may be assigned only once.
        text_size_14 = 0x7f0701a3;
    }
}
