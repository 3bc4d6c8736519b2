/*
 * Holds 488 int constants that name dimension entries by resource id, so code can pass a symbol
 * instead of a raw number to a resource lookup. Every value shares the top two bytes 0x7f07 and
 * differs only in its low 16 bits, which run from 0x0000 to 0x0208. Fields appear in
 * case-sensitive string order of their names, and ids rise with that order, so uppercase names
 * come first and numeric suffixes sort as text. The class has no state or behavior: each field is
 * a compile-time constant that javac copies into every class that reads it, so a changed value
 * reaches callers only when they are recompiled.
 */
package app.res.drawable2;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
    /**
     * TextSize01 through TextSize30 take entries 0x0000 to 0x001d in step with their two-digit
     * suffix, so TextSize01 is 0x7f070000, which is 2131165184 in decimal and stays positive
     * because the top byte 0x7f leaves the sign bit clear. The zero-padded suffix is what keeps
     * string order and numeric order in line here: TextSize10 sorts after TextSize09 instead of
     * right after TextSize01.
     */
    public static final int TextSize01=0x7f070000;
    /**
     * Because each value is a constant expression, these fields can label switch cases. No two
     * fields in the class share a value, so any mix of them can appear in one switch without a
     * duplicate-label compile error.
     */
    public static final int TextSize02=0x7f070001;
    public static final int TextSize03=0x7f070002;
    public static final int TextSize04=0x7f070003;
    public static final int TextSize05=0x7f070004;
    public static final int TextSize06=0x7f070005;
    public static final int TextSize07=0x7f070006;
    public static final int TextSize08=0x7f070007;
    public static final int TextSize09=0x7f070008;
    public static final int TextSize10=0x7f070009;
    public static final int TextSize11=0x7f07000a;
    public static final int TextSize12=0x7f07000b;
    public static final int TextSize13=0x7f07000c;
    public static final int TextSize14=0x7f07000d;
    public static final int TextSize15=0x7f07000e;
    public static final int TextSize16=0x7f07000f;
    public static final int TextSize17=0x7f070010;
    public static final int TextSize18=0x7f070011;
    public static final int TextSize19=0x7f070012;
    public static final int TextSize20=0x7f070013;
    public static final int TextSize21=0x7f070014;
    public static final int TextSize22=0x7f070015;
    public static final int TextSize23=0x7f070016;
    public static final int TextSize24=0x7f070017;
    public static final int TextSize25=0x7f070018;
    public static final int TextSize26=0x7f070019;
    public static final int TextSize27=0x7f07001a;
    public static final int TextSize28=0x7f07001b;
    public static final int TextSize29=0x7f07001c;
    public static final int TextSize30=0x7f07001d;
    /**
     * TextSizeLoginOut comes after TextSize30 because, at the ninth character, the digit '3'
     * (0x33) sorts before 'L' (0x4c). That places it at entry 0x001e, directly after the numbered
     * run.
     */
    public static final int TextSizeLoginOut=0x7f07001e;
    /**
     * The four Wheel names take 0x001f to 0x0022 and are the last names that start with an
     * uppercase letter. Every lowercase-initial name below therefore gets a higher id.
     */
    public static final int WheelIndicatorSize=0x7f07001f;
    public static final int WheelItemSpace=0x7f070020;
    public static final int WheelItemTextSize=0x7f070021;
    public static final int WheelMargins=0x7f070022;
    /**
     * The abc_ names fill 78 consecutive entries, 0x0023 through 0x0070, with no id skipped.
     * Stepping by one from abc_action_bar_content_inset_material to
     * abc_text_size_title_material_toolbar meets only ids declared in this block.
     */
    public static final int abc_action_bar_content_inset_material=0x7f070023;
    public static final int abc_action_bar_content_inset_with_nav=0x7f070024;
    public static final int abc_action_bar_default_height_material=0x7f070025;
    public static final int abc_action_bar_default_padding_end_material=0x7f070026;
    public static final int abc_action_bar_default_padding_start_material=0x7f070027;
    public static final int abc_action_bar_elevation_material=0x7f070028;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f070029;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f07002a;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f07002b;
    public static final int abc_action_bar_stacked_max_height=0x7f07002c;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f07002d;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07002e;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f07002f;
    public static final int abc_action_button_min_height_material=0x7f070030;
    public static final int abc_action_button_min_width_material=0x7f070031;
    public static final int abc_action_button_min_width_overflow_material=0x7f070032;
    public static final int abc_alert_dialog_button_bar_height=0x7f070033;
    public static final int abc_alert_dialog_button_dimen=0x7f070034;
    public static final int abc_button_inset_horizontal_material=0x7f070035;
    public static final int abc_button_inset_vertical_material=0x7f070036;
    public static final int abc_button_padding_horizontal_material=0x7f070037;
    public static final int abc_button_padding_vertical_material=0x7f070038;
    public static final int abc_cascading_menus_min_smallest_width=0x7f070039;
    public static final int abc_config_prefDialogWidth=0x7f07003a;
    public static final int abc_control_corner_material=0x7f07003b;
    public static final int abc_control_inset_material=0x7f07003c;
    public static final int abc_control_padding_material=0x7f07003d;
    public static final int abc_dialog_corner_radius_material=0x7f07003e;
    public static final int abc_dialog_fixed_height_major=0x7f07003f;
    public static final int abc_dialog_fixed_height_minor=0x7f070040;
    public static final int abc_dialog_fixed_width_major=0x7f070041;
    public static final int abc_dialog_fixed_width_minor=0x7f070042;
    public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070043;
    public static final int abc_dialog_list_padding_top_no_title=0x7f070044;
    public static final int abc_dialog_min_width_major=0x7f070045;
    public static final int abc_dialog_min_width_minor=0x7f070046;
    public static final int abc_dialog_padding_material=0x7f070047;
    public static final int abc_dialog_padding_top_material=0x7f070048;
    public static final int abc_dialog_title_divider_material=0x7f070049;
    public static final int abc_disabled_alpha_material_dark=0x7f07004a;
    public static final int abc_disabled_alpha_material_light=0x7f07004b;
    public static final int abc_dropdownitem_icon_width=0x7f07004c;
    public static final int abc_dropdownitem_text_padding_left=0x7f07004d;
    public static final int abc_dropdownitem_text_padding_right=0x7f07004e;
    public static final int abc_edit_text_inset_bottom_material=0x7f07004f;
    public static final int abc_edit_text_inset_horizontal_material=0x7f070050;
    public static final int abc_edit_text_inset_top_material=0x7f070051;
    public static final int abc_floating_window_z=0x7f070052;
    public static final int abc_list_item_height_large_material=0x7f070053;
    public static final int abc_list_item_height_material=0x7f070054;
    public static final int abc_list_item_height_small_material=0x7f070055;
    public static final int abc_list_item_padding_horizontal_material=0x7f070056;
    public static final int abc_panel_menu_list_width=0x7f070057;
    public static final int abc_progress_bar_height_material=0x7f070058;
    public static final int abc_search_view_preferred_height=0x7f070059;
    public static final int abc_search_view_preferred_width=0x7f07005a;
    public static final int abc_seekbar_track_background_height_material=0x7f07005b;
    public static final int abc_seekbar_track_progress_height_material=0x7f07005c;
    public static final int abc_select_dialog_padding_start_material=0x7f07005d;
    public static final int abc_switch_padding=0x7f07005e;
    /**
     * Within the abc_text_size_ run, names with digits such as body_1 and display_1 to display_4
     * sort character by character. subtitle_material_toolbar comes before title_material because
     * 's' precedes 't', so the two toolbar sizes end up two entries apart, at 0x006e and 0x0070.
     */
    public static final int abc_text_size_body_1_material=0x7f07005f;
    public static final int abc_text_size_body_2_material=0x7f070060;
    public static final int abc_text_size_button_material=0x7f070061;
    public static final int abc_text_size_caption_material=0x7f070062;
    public static final int abc_text_size_display_1_material=0x7f070063;
    public static final int abc_text_size_display_2_material=0x7f070064;
    public static final int abc_text_size_display_3_material=0x7f070065;
    public static final int abc_text_size_display_4_material=0x7f070066;
    public static final int abc_text_size_headline_material=0x7f070067;
    public static final int abc_text_size_large_material=0x7f070068;
    public static final int abc_text_size_medium_material=0x7f070069;
    public static final int abc_text_size_menu_header_material=0x7f07006a;
    public static final int abc_text_size_menu_material=0x7f07006b;
    public static final int abc_text_size_small_material=0x7f07006c;
    public static final int abc_text_size_subhead_material=0x7f07006d;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f07006e;
    public static final int abc_text_size_title_material=0x7f07006f;
    public static final int abc_text_size_title_material_toolbar=0x7f070070;
    /**
     * action_bar_height through activity_vertical_margin take 0x0071 to 0x0074.
     * activity_vertical_margin is the last entry before the first jump in the sequence.
     */
    public static final int action_bar_height=0x7f070071;
    public static final int action_margin=0x7f070072;
    public static final int activity_horizontal_margin=0x7f070073;
    public static final int activity_vertical_margin=0x7f070074;
    /**
     * btn_height is 0x008f, not 0x0075, because entries 0x0075 through 0x008e have no constant in
     * this class. Id arithmetic across this boundary, such as activity_vertical_margin + 1, gives
     * a number that no field here names.
     */
    public static final int btn_height=0x7f07008f;
    public static final int btn_height_large=0x7f070090;
    public static final int btn_margin_bottom=0x7f070091;
    public static final int btn_margin_left=0x7f070092;
    public static final int btn_margin_middle=0x7f070093;
    public static final int btn_margin_right=0x7f070094;
    public static final int btn_margin_top=0x7f070095;
    public static final int btn_padding_left=0x7f070096;
    public static final int btn_padding_right=0x7f070097;
    public static final int btn_text_size=0x7f070098;
    /**
     * From cardview_compat_inset_shadow at 0x0099 to conversation_avatar_width at 0x00a7 the ids
     * are consecutive again. contact_ comes before conversation_ because, after the shared "con",
     * 't' precedes 'v'.
     */
    public static final int cardview_compat_inset_shadow=0x7f070099;
    public static final int cardview_default_elevation=0x7f07009a;
    public static final int cardview_default_radius=0x7f07009b;
    public static final int chat_time_margin=0x7f07009c;
    public static final int compat_button_inset_horizontal_material=0x7f07009d;
    public static final int compat_button_inset_vertical_material=0x7f07009e;
    public static final int compat_button_padding_horizontal_material=0x7f07009f;
    public static final int compat_button_padding_vertical_material=0x7f0700a0;
    public static final int compat_control_corner_material=0x7f0700a1;
    public static final int compat_notification_large_icon_max_height=0x7f0700a2;
    public static final int compat_notification_large_icon_max_width=0x7f0700a3;
    public static final int contact_avatar_height=0x7f0700a4;
    public static final int contact_avatar_width=0x7f0700a5;
    public static final int conversation_avatar_height=0x7f0700a6;
    public static final int conversation_avatar_width=0x7f0700a7;
    /**
     * The design_ names form a block of 44 consecutive entries, 0x00a8 to 0x00d3, ordered by full
     * name. Related items under different prefixes therefore sit far apart: design_fab_elevation
     * is 0x00b7, while mtrl_fab_elevation is 0x0156.
     */
    public static final int design_appbar_elevation=0x7f0700a8;
    public static final int design_bottom_navigation_active_item_max_width=0x7f0700a9;
    public static final int design_bottom_navigation_active_item_min_width=0x7f0700aa;
    public static final int design_bottom_navigation_active_text_size=0x7f0700ab;
    public static final int design_bottom_navigation_elevation=0x7f0700ac;
    public static final int design_bottom_navigation_height=0x7f0700ad;
    public static final int design_bottom_navigation_icon_size=0x7f0700ae;
    public static final int design_bottom_navigation_item_max_width=0x7f0700af;
    public static final int design_bottom_navigation_item_min_width=0x7f0700b0;
    public static final int design_bottom_navigation_margin=0x7f0700b1;
    public static final int design_bottom_navigation_shadow_height=0x7f0700b2;
    public static final int design_bottom_navigation_text_size=0x7f0700b3;
    public static final int design_bottom_sheet_modal_elevation=0x7f0700b4;
    public static final int design_bottom_sheet_peek_height_min=0x7f0700b5;
    public static final int design_fab_border_width=0x7f0700b6;
    public static final int design_fab_elevation=0x7f0700b7;
    public static final int design_fab_image_size=0x7f0700b8;
    public static final int design_fab_size_mini=0x7f0700b9;
    public static final int design_fab_size_normal=0x7f0700ba;
    public static final int design_fab_translation_z_hovered_focused=0x7f0700bb;
    public static final int design_fab_translation_z_pressed=0x7f0700bc;
    public static final int design_navigation_elevation=0x7f0700bd;
    public static final int design_navigation_icon_padding=0x7f0700be;
    public static final int design_navigation_icon_size=0x7f0700bf;
    public static final int design_navigation_item_horizontal_padding=0x7f0700c0;
    public static final int design_navigation_item_icon_padding=0x7f0700c1;
    public static final int design_navigation_max_width=0x7f0700c2;
    public static final int design_navigation_padding_bottom=0x7f0700c3;
    public static final int design_navigation_separator_vertical_padding=0x7f0700c4;
    public static final int design_snackbar_action_inline_max_width=0x7f0700c5;
    public static final int design_snackbar_background_corner_radius=0x7f0700c6;
    public static final int design_snackbar_elevation=0x7f0700c7;
    public static final int design_snackbar_extra_spacing_horizontal=0x7f0700c8;
    public static final int design_snackbar_max_width=0x7f0700c9;
    public static final int design_snackbar_min_width=0x7f0700ca;
    public static final int design_snackbar_padding_horizontal=0x7f0700cb;
    public static final int design_snackbar_padding_vertical=0x7f0700cc;
    public static final int design_snackbar_padding_vertical_2lines=0x7f0700cd;
    public static final int design_snackbar_text_size=0x7f0700ce;
    public static final int design_tab_max_width=0x7f0700cf;
    public static final int design_tab_scrollable_min_width=0x7f0700d0;
    public static final int design_tab_text_size=0x7f0700d1;
    public static final int design_tab_text_size_2line=0x7f0700d2;
    public static final int design_textinput_caption_translate_y=0x7f0700d3;
    /**
     * The two disabled_alpha entries take 0x00d4 and 0x00d5. The next field,
     * fastscroll_default_thickness, is 0x00d7, so 0x00d6 has no name in this class.
     */
    public static final int disabled_alpha_material_dark=0x7f0700d4;
    public static final int disabled_alpha_material_light=0x7f0700d5;
    public static final int fastscroll_default_thickness=0x7f0700d7;
    public static final int fastscroll_margin=0x7f0700d8;
    public static final int fastscroll_minimum_range=0x7f0700d9;
    /**
     * height_0_80 through height_80_80 are 81 names filling 0x00da to 0x012a, but they are ordered
     * as strings, not by the middle number. Tracing the start: height_0_80 is 0x00da, height_10_80
     * is 0x00db, and height_1_80 only appears at 0x00e5, after height_19_80. An index n therefore
     * cannot be turned into an id as 0x7f0700da + n, so a caller that picks one of these by number
     * needs an explicit table.
     */
    public static final int height_0_80=0x7f0700da;
    public static final int height_10_80=0x7f0700db;
    public static final int height_11_80=0x7f0700dc;
    public static final int height_12_80=0x7f0700dd;
    public static final int height_13_80=0x7f0700de;
    public static final int height_14_80=0x7f0700df;
    public static final int height_15_80=0x7f0700e0;
    public static final int height_16_80=0x7f0700e1;
    public static final int height_17_80=0x7f0700e2;
    public static final int height_18_80=0x7f0700e3;
    public static final int height_19_80=0x7f0700e4;
    public static final int height_1_80=0x7f0700e5;
    public static final int height_20_80=0x7f0700e6;
    public static final int height_21_80=0x7f0700e7;
    public static final int height_22_80=0x7f0700e8;
    public static final int height_23_80=0x7f0700e9;
    public static final int height_24_80=0x7f0700ea;
    public static final int height_25_80=0x7f0700eb;
    public static final int height_26_80=0x7f0700ec;
    public static final int height_27_80=0x7f0700ed;
    public static final int height_28_80=0x7f0700ee;
    public static final int height_29_80=0x7f0700ef;
    /**
     * height_2_80 is 0x00f0, eleven entries after height_1_80 at 0x00e5, because the ten names
     * height_20_80 through height_29_80 sort between them.
     */
    public static final int height_2_80=0x7f0700f0;
    public static final int height_30_80=0x7f0700f1;
    public static final int height_31_80=0x7f0700f2;
    public static final int height_32_80=0x7f0700f3;
    public static final int height_33_80=0x7f0700f4;
    public static final int height_34_80=0x7f0700f5;
    public static final int height_35_80=0x7f0700f6;
    public static final int height_36_80=0x7f0700f7;
    public static final int height_37_80=0x7f0700f8;
    public static final int height_38_80=0x7f0700f9;
    public static final int height_39_80=0x7f0700fa;
    public static final int height_3_80=0x7f0700fb;
    public static final int height_40_80=0x7f0700fc;
    public static final int height_41_80=0x7f0700fd;
    public static final int height_42_80=0x7f0700fe;
    public static final int height_43_80=0x7f0700ff;
    public static final int height_44_80=0x7f070100;
    public static final int height_45_80=0x7f070101;
    public static final int height_46_80=0x7f070102;
    public static final int height_47_80=0x7f070103;
    public static final int height_48_80=0x7f070104;
    public static final int height_49_80=0x7f070105;
    public static final int height_4_80=0x7f070106;
    public static final int height_50_80=0x7f070107;
    public static final int height_51_80=0x7f070108;
    public static final int height_52_80=0x7f070109;
    public static final int height_53_80=0x7f07010a;
    public static final int height_54_80=0x7f07010b;
    public static final int height_55_80=0x7f07010c;
    public static final int height_56_80=0x7f07010d;
    public static final int height_57_80=0x7f07010e;
    public static final int height_58_80=0x7f07010f;
    public static final int height_59_80=0x7f070110;
    public static final int height_5_80=0x7f070111;
    public static final int height_60_80=0x7f070112;
    public static final int height_61_80=0x7f070113;
    public static final int height_62_80=0x7f070114;
    public static final int height_63_80=0x7f070115;
    public static final int height_64_80=0x7f070116;
    public static final int height_65_80=0x7f070117;
    public static final int height_66_80=0x7f070118;
    public static final int height_67_80=0x7f070119;
    public static final int height_68_80=0x7f07011a;
    public static final int height_69_80=0x7f07011b;
    public static final int height_6_80=0x7f07011c;
    public static final int height_70_80=0x7f07011d;
    public static final int height_71_80=0x7f07011e;
    public static final int height_72_80=0x7f07011f;
    public static final int height_73_80=0x7f070120;
    public static final int height_74_80=0x7f070121;
    public static final int height_75_80=0x7f070122;
    public static final int height_76_80=0x7f070123;
    public static final int height_77_80=0x7f070124;
    public static final int height_78_80=0x7f070125;
    public static final int height_79_80=0x7f070126;
    public static final int height_7_80=0x7f070127;
    /**
     * height_80_80, at 0x0128, sits between height_7_80 and height_8_80. At the position after
     * "height_8", the digit '0' (0x30) sorts before '_' (0x5f).
     */
    public static final int height_80_80=0x7f070128;
    public static final int height_8_80=0x7f070129;
    /**
     * height_9_80 closes the block at 0x012a. It holds the highest height id even though 9 is not
     * the largest suffix.
     */
    public static final int height_9_80=0x7f07012a;
    /**
     * The seven alpha-named entries run from 0x012b to 0x0131, ordered highlight_, then hint_,
     * then hint_pressed_. Within each group the variants go colored, dark, light, since 'c'
     * precedes 'd' and 'd' precedes 'l'.
     */
    public static final int highlight_alpha_material_colored=0x7f07012b;
    public static final int highlight_alpha_material_dark=0x7f07012c;
    public static final int highlight_alpha_material_light=0x7f07012d;
    public static final int hint_alpha_material_dark=0x7f07012e;
    public static final int hint_alpha_material_light=0x7f07012f;
    public static final int hint_pressed_alpha_material_dark=0x7f070130;
    public static final int hint_pressed_alpha_material_light=0x7f070131;
    /**
     * item_height (0x0132) and item_width (0x0136) are separated by the three item_touch_helper_
     * names, because 't' sorts between 'h' and 'w'.
     */
    public static final int item_height=0x7f070132;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070133;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070134;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f070135;
    public static final int item_width=0x7f070136;
    /**
     * The mtrl_ names fill 48 consecutive entries, 0x0137 to 0x0166.
     * mtrl_bottomappbar_fabOffsetEndMode comes first because, after the shared prefix
     * mtrl_bottomappbar_fab, uppercase 'O' (0x4f) sorts before '_' (0x5f).
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f070137;
    public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f070138;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f070139;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f07013a;
    public static final int mtrl_bottomappbar_height=0x7f07013b;
    public static final int mtrl_btn_corner_radius=0x7f07013c;
    public static final int mtrl_btn_dialog_btn_min_width=0x7f07013d;
    public static final int mtrl_btn_disabled_elevation=0x7f07013e;
    public static final int mtrl_btn_disabled_z=0x7f07013f;
    public static final int mtrl_btn_elevation=0x7f070140;
    public static final int mtrl_btn_focused_z=0x7f070141;
    public static final int mtrl_btn_hovered_z=0x7f070142;
    public static final int mtrl_btn_icon_btn_padding_left=0x7f070143;
    public static final int mtrl_btn_icon_padding=0x7f070144;
    public static final int mtrl_btn_inset=0x7f070145;
    public static final int mtrl_btn_letter_spacing=0x7f070146;
    public static final int mtrl_btn_padding_bottom=0x7f070147;
    public static final int mtrl_btn_padding_left=0x7f070148;
    public static final int mtrl_btn_padding_right=0x7f070149;
    public static final int mtrl_btn_padding_top=0x7f07014a;
    public static final int mtrl_btn_pressed_z=0x7f07014b;
    public static final int mtrl_btn_stroke_size=0x7f07014c;
    public static final int mtrl_btn_text_btn_icon_padding=0x7f07014d;
    public static final int mtrl_btn_text_btn_padding_left=0x7f07014e;
    public static final int mtrl_btn_text_btn_padding_right=0x7f07014f;
    /**
     * mtrl_btn_text_size (0x0150) follows mtrl_btn_text_btn_padding_right because 'b' precedes
     * 's'. mtrl_btn_z closes the mtrl_btn_ run at 0x0151 because 'z' sorts after every other
     * letter used there.
     */
    public static final int mtrl_btn_text_size=0x7f070150;
    public static final int mtrl_btn_z=0x7f070151;
    public static final int mtrl_card_elevation=0x7f070152;
    public static final int mtrl_card_spacing=0x7f070153;
    public static final int mtrl_chip_pressed_translation_z=0x7f070154;
    public static final int mtrl_chip_text_size=0x7f070155;
    public static final int mtrl_fab_elevation=0x7f070156;
    public static final int mtrl_fab_translation_z_hovered_focused=0x7f070157;
    public static final int mtrl_fab_translation_z_pressed=0x7f070158;
    public static final int mtrl_navigation_elevation=0x7f070159;
    public static final int mtrl_navigation_item_horizontal_padding=0x7f07015a;
    public static final int mtrl_navigation_item_icon_padding=0x7f07015b;
    public static final int mtrl_snackbar_background_corner_radius=0x7f07015c;
    public static final int mtrl_snackbar_margin=0x7f07015d;
    public static final int mtrl_textinput_box_bottom_offset=0x7f07015e;
    public static final int mtrl_textinput_box_corner_radius_medium=0x7f07015f;
    public static final int mtrl_textinput_box_corner_radius_small=0x7f070160;
    public static final int mtrl_textinput_box_label_cutout_padding=0x7f070161;
    public static final int mtrl_textinput_box_padding_end=0x7f070162;
    public static final int mtrl_textinput_box_stroke_width_default=0x7f070163;
    public static final int mtrl_textinput_box_stroke_width_focused=0x7f070164;
    public static final int mtrl_textinput_outline_box_expanded_padding=0x7f070165;
    public static final int mtrl_toolbar_default_height=0x7f070166;
    /**
     * The notification_ names occupy 0x0167 to 0x0175. notification_top_pad_large_text follows
     * notification_top_pad because a name sorts before any longer name that it prefixes.
     */
    public static final int notification_action_icon_size=0x7f070167;
    public static final int notification_action_text_size=0x7f070168;
    public static final int notification_big_circle_margin=0x7f070169;
    public static final int notification_content_margin_start=0x7f07016a;
    public static final int notification_large_icon_height=0x7f07016b;
    public static final int notification_large_icon_width=0x7f07016c;
    public static final int notification_main_column_padding_top=0x7f07016d;
    public static final int notification_media_narrow_margin=0x7f07016e;
    public static final int notification_right_icon_size=0x7f07016f;
    public static final int notification_right_side_padding_top=0x7f070170;
    public static final int notification_small_icon_background_padding=0x7f070171;
    public static final int notification_small_icon_size_as_large=0x7f070172;
    public static final int notification_subtext_size=0x7f070173;
    public static final int notification_top_pad=0x7f070174;
    public static final int notification_top_pad_large_text=0x7f070175;
    /**
     * The padding_ entries run from 0x0176 to 0x0188 in text order, so the suffix does not predict
     * position. padding_100 (0x0178) sits between padding_10 and padding_12, and padding_5
     * (0x0183) comes after padding_40. padding_05 and padding_5 are separate fields with different
     * ids even though they carry the same number.
     */
    public static final int padding_05=0x7f070176;
    public static final int padding_10=0x7f070177;
    public static final int padding_100=0x7f070178;
    public static final int padding_12=0x7f070179;
    public static final int padding_140=0x7f07017a;
    public static final int padding_15=0x7f07017b;
    public static final int padding_18=0x7f07017c;
    public static final int padding_20=0x7f07017d;
    public static final int padding_240=0x7f07017e;
    public static final int padding_25=0x7f07017f;
    public static final int padding_30=0x7f070180;
    public static final int padding_35=0x7f070181;
    public static final int padding_40=0x7f070182;
    public static final int padding_5=0x7f070183;
    public static final int padding_50=0x7f070184;
    public static final int padding_55=0x7f070185;
    public static final int padding_8=0x7f070186;
    public static final int padding_88=0x7f070187;
    public static final int padding_90=0x7f070188;
    /**
     * page_margin through switch_thumb_width take 0x0189 to 0x0194 with no gap.
     */
    public static final int page_margin=0x7f070189;
    public static final int page_title_height=0x7f07018a;
    public static final int small_image_left_margin=0x7f07018b;
    public static final int small_image_size=0x7f07018c;
    public static final int subtitle_corner_radius=0x7f07018d;
    public static final int subtitle_outline_width=0x7f07018e;
    public static final int subtitle_shadow_offset=0x7f07018f;
    public static final int subtitle_shadow_radius=0x7f070190;
    public static final int switch_thumb_height=0x7f070191;
    public static final int switch_thumb_padding=0x7f070192;
    public static final int switch_thumb_radius=0x7f070193;
    public static final int switch_thumb_width=0x7f070194;
    /**
     * textSize_01 to textSize_09 take 0x0195 to 0x019d. Java names are case-sensitive, so
     * textSize_01 and TextSize01 are unrelated fields whose ids differ by 0x0195. Using one in
     * place of the other compiles but names a different entry.
     */
    public static final int textSize_01=0x7f070195;
    public static final int textSize_02=0x7f070196;
    public static final int textSize_03=0x7f070197;
    public static final int textSize_04=0x7f070198;
    public static final int textSize_05=0x7f070199;
    public static final int textSize_06=0x7f07019a;
    public static final int textSize_07=0x7f07019b;
    public static final int textSize_08=0x7f07019c;
    public static final int textSize_09=0x7f07019d;
    /**
     * text_13, text_15 and text_17 (0x019e to 0x01a0) sort before text_size_10 because a digit
     * precedes 's'. For the same reason, inside text_size_ the word suffixes large and middle
     * follow every numeric suffix, and the run ends at 0x01a8.
     */
    public static final int text_13=0x7f07019e;
    public static final int text_15=0x7f07019f;
    public static final int text_17=0x7f0701a0;
    public static final int text_size_10=0x7f0701a1;
    public static final int text_size_12=0x7f0701a2;
    public static final int text_size_14=0x7f0701a3;
    public static final int text_size_16=0x7f0701a4;
    public static final int text_size_18=0x7f0701a5;
    public static final int text_size_20=0x7f0701a6;
    public static final int text_size_large=0x7f0701a7;
    public static final int text_size_middle=0x7f0701a8;
    /**
     * The tooltip_ entries run from 0x01a9 to 0x01b0. y_offset_non_touch precedes y_offset_touch
     * because 'n' precedes 't'.
     */
    public static final int tooltip_corner_radius=0x7f0701a9;
    public static final int tooltip_horizontal_padding=0x7f0701aa;
    public static final int tooltip_margin=0x7f0701ab;
    public static final int tooltip_precise_anchor_extra_offset=0x7f0701ac;
    public static final int tooltip_precise_anchor_threshold=0x7f0701ad;
    public static final int tooltip_vertical_padding=0x7f0701ae;
    public static final int tooltip_y_offset_non_touch=0x7f0701af;
    public static final int tooltip_y_offset_touch=0x7f0701b0;
    /**
     * verifyCode is 0x01b7, so entries 0x01b1 through 0x01b6 have no field here. This is the third
     * place where neighboring fields do not hold neighboring ids. Together with 0x00d6 and the run
     * 0x0075 to 0x008e, it accounts for 33 unnamed entries between 0 and 0x0208.
     */
    public static final int verifyCode=0x7f0701b7;
    /**
     * width_0_80 through width_80_80 mirror the height block name for name: 81 entries, from
     * 0x01b8 to 0x0208, in the same string order. Because both blocks are contiguous and ordered
     * the same way, each width id equals its height counterpart plus 0xde. For example, width_0_80
     * is 0x00da + 0xde = 0x01b8, and width_9_80 is 0x012a + 0xde = 0x0208. This relation holds
     * only for these values and breaks if either block gains, loses or reorders a name.
     */
    public static final int width_0_80=0x7f0701b8;
    public static final int width_10_80=0x7f0701b9;
    public static final int width_11_80=0x7f0701ba;
    public static final int width_12_80=0x7f0701bb;
    public static final int width_13_80=0x7f0701bc;
    public static final int width_14_80=0x7f0701bd;
    public static final int width_15_80=0x7f0701be;
    public static final int width_16_80=0x7f0701bf;
    public static final int width_17_80=0x7f0701c0;
    public static final int width_18_80=0x7f0701c1;
    public static final int width_19_80=0x7f0701c2;
    /**
     * width_1_80 is 0x01c3, eleven entries past width_0_80, after the ten names width_10_80 to
     * width_19_80. This matches height_1_80 at 0x00e5 plus 0xde.
     */
    public static final int width_1_80=0x7f0701c3;
    public static final int width_20_80=0x7f0701c4;
    public static final int width_21_80=0x7f0701c5;
    public static final int width_22_80=0x7f0701c6;
    public static final int width_23_80=0x7f0701c7;
    public static final int width_24_80=0x7f0701c8;
    public static final int width_25_80=0x7f0701c9;
    public static final int width_26_80=0x7f0701ca;
    public static final int width_27_80=0x7f0701cb;
    public static final int width_28_80=0x7f0701cc;
    public static final int width_29_80=0x7f0701cd;
    public static final int width_2_80=0x7f0701ce;
    public static final int width_30_80=0x7f0701cf;
    public static final int width_31_80=0x7f0701d0;
    public static final int width_32_80=0x7f0701d1;
    public static final int width_33_80=0x7f0701d2;
    public static final int width_34_80=0x7f0701d3;
    public static final int width_35_80=0x7f0701d4;
    public static final int width_36_80=0x7f0701d5;
    public static final int width_37_80=0x7f0701d6;
    public static final int width_38_80=0x7f0701d7;
    public static final int width_39_80=0x7f0701d8;
    public static final int width_3_80=0x7f0701d9;
    public static final int width_40_80=0x7f0701da;
    public static final int width_41_80=0x7f0701db;
    public static final int width_42_80=0x7f0701dc;
    public static final int width_43_80=0x7f0701dd;
    public static final int width_44_80=0x7f0701de;
    public static final int width_45_80=0x7f0701df;
    public static final int width_46_80=0x7f0701e0;
    public static final int width_47_80=0x7f0701e1;
    public static final int width_48_80=0x7f0701e2;
    public static final int width_49_80=0x7f0701e3;
    public static final int width_4_80=0x7f0701e4;
    public static final int width_50_80=0x7f0701e5;
    public static final int width_51_80=0x7f0701e6;
    public static final int width_52_80=0x7f0701e7;
    public static final int width_53_80=0x7f0701e8;
    public static final int width_54_80=0x7f0701e9;
    public static final int width_55_80=0x7f0701ea;
    public static final int width_56_80=0x7f0701eb;
    public static final int width_57_80=0x7f0701ec;
    public static final int width_58_80=0x7f0701ed;
    public static final int width_59_80=0x7f0701ee;
    public static final int width_5_80=0x7f0701ef;
    public static final int width_60_80=0x7f0701f0;
    public static final int width_61_80=0x7f0701f1;
    public static final int width_62_80=0x7f0701f2;
    public static final int width_63_80=0x7f0701f3;
    public static final int width_64_80=0x7f0701f4;
    public static final int width_65_80=0x7f0701f5;
    public static final int width_66_80=0x7f0701f6;
    public static final int width_67_80=0x7f0701f7;
    public static final int width_68_80=0x7f0701f8;
    public static final int width_69_80=0x7f0701f9;
    public static final int width_6_80=0x7f0701fa;
    public static final int width_70_80=0x7f0701fb;
    public static final int width_71_80=0x7f0701fc;
    public static final int width_72_80=0x7f0701fd;
    public static final int width_73_80=0x7f0701fe;
    public static final int width_74_80=0x7f0701ff;
    public static final int width_75_80=0x7f070200;
    public static final int width_76_80=0x7f070201;
    public static final int width_77_80=0x7f070202;
    public static final int width_78_80=0x7f070203;
    public static final int width_79_80=0x7f070204;
    public static final int width_7_80=0x7f070205;
    /**
     * width_80_80, at 0x0206, precedes width_8_80 because '0' (0x30) sorts before '_' (0x5f) at
     * the same position.
     */
    public static final int width_80_80=0x7f070206;
    public static final int width_8_80=0x7f070207;
    /**
     * width_9_80 is the last field and, at 0x7f070208, the largest id in the class. Its low 16
     * bits give entry 520, and with 488 fields that leaves 33 entries in the range 0 to 520
     * without a name.
     */
    public static final int width_9_80=0x7f070208;
}
