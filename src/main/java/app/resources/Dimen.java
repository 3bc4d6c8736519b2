/*
 * Holds named int identifiers for sizes and spacings, all sharing the high bits 0x7f07. Most are
 * compile-time constants set in their declarations. Twelve are blank finals filled in by the
 * static block at the end. Callers read them only as numbers to pass elsewhere. No method here
 * uses them, and the class keeps no mutable state.
 */
package app.resources;

/**
 * All members are static and final, so a value never changes after class initialization. Final
 * stops subclassing, but no constructor is declared, so the implicit public one still exists.
 */
public final class Dimen {
	/**
	 * Declarations with a literal initializer are constant variables, so other classes compile the
	 * number into their own code; editing one of these values has no effect on callers until they
	 * are recompiled.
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
	/**
	 * Blank final with no initializer, assigned at the static block below (0x7f07002c). It is not
	 * a constant variable, so callers read it at run time, it cannot appear as a switch case
	 * label, and reading it first initializes this class.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * The inline and static-block values interleave into one unbroken run: 0x7f07002b just above,
	 * 0x7f07002c and 0x7f07002d from the block, then 0x7f07002e here. Keep that in mind before
	 * reusing a number.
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
	/**
	 * This field and the next get 0x7f070039 and 0x7f07003a in the static block, filling the gap
	 * between 0x7f070038 above and 0x7f07003b below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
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
	public static final int abc_disabled_alpha_material_dark = 0x7f07004a;
	public static final int abc_disabled_alpha_material_light = 0x7f07004b;
	/**
	 * Assigned 0x7f07004c and 0x7f07004d in the static block along with the next field, continuing
	 * the sequence after 0x7f07004b.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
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
	/**
	 * Also blank finals, set to 0x7f070059 and 0x7f07005a. The run from 0x7f070023 through
	 * 0x7f070070 therefore has no missing number once the block has run.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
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
	public static final int abc_text_size_title_material = 0x7f07006f;
	public static final int abc_text_size_title_material_toolbar = 0x7f070070;
	/**
	 * The numbers jump here from 0x7f070070 to 0x7f07009d. Any identifier between them matches no
	 * field in this class, so a reverse lookup by value over these fields would find nothing
	 * there.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f07009d;
	public static final int compat_button_inset_vertical_material = 0x7f07009e;
	public static final int compat_button_padding_horizontal_material = 0x7f07009f;
	public static final int compat_button_padding_vertical_material = 0x7f0700a0;
	public static final int compat_control_corner_material = 0x7f0700a1;
	public static final int compat_notification_large_icon_max_height = 0x7f0700a2;
	public static final int compat_notification_large_icon_max_width = 0x7f0700a3;
	/**
	 * Another jump, from 0x7f0700a3 to 0x7f0700d4. The groups below likewise start at 0x7f07012b,
	 * 0x7f070167 and 0x7f0701a9.
	 */
	public static final int disabled_alpha_material_dark = 0x7f0700d4;
	public static final int disabled_alpha_material_light = 0x7f0700d5;
	public static final int highlight_alpha_material_colored = 0x7f07012b;
	public static final int highlight_alpha_material_dark = 0x7f07012c;
	public static final int highlight_alpha_material_light = 0x7f07012d;
	public static final int hint_alpha_material_dark = 0x7f07012e;
	public static final int hint_alpha_material_light = 0x7f07012f;
	public static final int hint_pressed_alpha_material_dark = 0x7f070130;
	public static final int hint_pressed_alpha_material_light = 0x7f070131;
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
	public static final int tooltip_corner_radius = 0x7f0701a9;
	public static final int tooltip_horizontal_padding = 0x7f0701aa;
	public static final int tooltip_margin = 0x7f0701ab;
	/**
	 * Blank finals again: this field and the next take 0x7f0701ac and 0x7f0701ad, between
	 * 0x7f0701ab above and 0x7f0701ae below.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7f0701ae;
	/**
	 * The last two fields are assigned 0x7f0701af and 0x7f0701b0, the highest values in the class.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// The same number in a declaration initializer would make the field a compile-time
		// constant again and change how callers bind to it.
		abc_action_bar_stacked_max_height = 0x7f07002c;
		abc_action_bar_stacked_tab_max_width = 0x7f07002d;
		abc_cascading_menus_min_smallest_width = 0x7f070039;
		abc_config_prefDialogWidth = 0x7f07003a;
		abc_dropdownitem_icon_width = 0x7f07004c;
		abc_dropdownitem_text_padding_left = 0x7f07004d;
		abc_search_view_preferred_height = 0x7f070059;
		abc_search_view_preferred_width = 0x7f07005a;
		tooltip_precise_anchor_extra_offset = 0x7f0701ac;
		tooltip_precise_anchor_threshold = 0x7f0701ad;
		tooltip_y_offset_non_touch = 0x7f0701af;
		tooltip_y_offset_touch = 0x7f0701b0;
	}
}
