/*
 * Maps string resource names to int IDs held as static final constants. All fields except app_name
 * are compile-time constants. app_name is a blank final assigned in the static block at the end,
 * so its value is read from the field at run time rather than copied into callers. The values are
 * all distinct and rise in the same order as the names when sorted with capitals first.
 */
package app.resource;

/**
 * Final with only static fields, so it keeps no per-instance state and is used only through its
 * fields.
 */
public final class StringIds {
	/**
	 * Day, Month and Year are separate fields from day, month and year further down, because Java
	 * names are case-sensitive. Each one has its own value: for example, Day is 2131689472 while
	 * day is 2131689702.
	 */
	public static final int Day = 2131689472;
	public static final int Month = 2131689473;
	public static final int Year = 2131689474;
	/**
	 * The abc_ run follows Year directly and takes consecutive values from 2131689475 to
	 * 2131689501, one per field with no gaps.
	 */
	public static final int abc_action_bar_home_description = 2131689475;
	public static final int abc_action_bar_up_description = 2131689476;
	public static final int abc_action_menu_overflow_description = 2131689477;
	public static final int abc_action_mode_done = 2131689478;
	public static final int abc_activity_chooser_view_see_all = 2131689479;
	public static final int abc_activitychooserview_choose_application = 2131689480;
	public static final int abc_capital_off = 2131689481;
	public static final int abc_capital_on = 2131689482;
	public static final int abc_menu_alt_shortcut_label = 2131689483;
	public static final int abc_menu_ctrl_shortcut_label = 2131689484;
	public static final int abc_menu_delete_shortcut_label = 2131689485;
	public static final int abc_menu_enter_shortcut_label = 2131689486;
	public static final int abc_menu_function_shortcut_label = 2131689487;
	public static final int abc_menu_meta_shortcut_label = 2131689488;
	public static final int abc_menu_shift_shortcut_label = 2131689489;
	public static final int abc_menu_space_shortcut_label = 2131689490;
	public static final int abc_menu_sym_shortcut_label = 2131689491;
	public static final int abc_prepend_shortcut_label = 2131689492;
	public static final int abc_search_hint = 2131689493;
	public static final int abc_searchview_description_clear = 2131689494;
	public static final int abc_searchview_description_query = 2131689495;
	public static final int abc_searchview_description_search = 2131689496;
	public static final int abc_searchview_description_submit = 2131689497;
	public static final int abc_searchview_description_voice = 2131689498;
	public static final int abc_shareactionprovider_share_with = 2131689499;
	public static final int abc_shareactionprovider_share_with_application = 2131689500;
	public static final int abc_toolbar_collapse_description = 2131689501;
	public static final int accept = 2131689502;
	public static final int accepted = 2131689503;
	public static final int add_group_member = 2131689506;
	/**
	 * Left without an initializer, so the static block must assign it exactly once. Because it is
	 * not a compile-time constant, it cannot serve as a switch case label or an annotation value.
	 * Its value, 2131689565, still fits the ascending order between add_group_member and
	 * appbar_scrolling_view_behavior.
	 */
	public static final int app_name;
	public static final int appbar_scrolling_view_behavior = 2131689566;
	public static final int at_all = 2131689568;
	public static final int audio_call = 2131689569;
	public static final int blacklist = 2131689664;
	public static final int bottom_sheet_behavior = 2131689665;
	public static final int camera_hint = 2131689666;
	/**
	 * cancel and cancle are two distinct fields whose values differ by one, so choosing one of
	 * them gives a different resource from the other.
	 */
	public static final int cancel = 2131689667;
	public static final int cancle = 2131689668;
	public static final int character_counter_content_description = 2131689669;
	public static final int character_counter_pattern = 2131689670;
	public static final int chat_to_top = 2131689671;
	public static final int commit = 2131689676;
	public static final int contact_count = 2131689679;
	public static final int contact_title = 2131689680;
	public static final int conversation_title = 2131689681;
	public static final int create_group = 2131689683;
	/**
	 * Each date_ unit and its _short form sit on adjacent values, for example date_day at
	 * 2131689688 and date_day_short at 2131689689.
	 */
	public static final int date_day = 2131689688;
	public static final int date_day_short = 2131689689;
	public static final int date_hour = 2131689690;
	public static final int date_hour_short = 2131689691;
	public static final int date_minute = 2131689692;
	public static final int date_minute_short = 2131689693;
	public static final int date_month = 2131689694;
	public static final int date_month_short = 2131689695;
	public static final int date_second = 2131689696;
	public static final int date_second_short = 2131689697;
	public static final int date_tommorow = 2131689698;
	public static final int date_year = 2131689699;
	public static final int date_year_short = 2131689700;
	public static final int date_yesterday = 2131689701;
	public static final int day = 2131689702;
	public static final int dissolve = 2131689703;
	public static final int distance = 2131689704;
	public static final int downloaded = 2131689705;
	public static final int downloading = 2131689706;
	public static final int exit_group = 2131689711;
	public static final int fab_transformation_scrim_behavior = 2131689712;
	public static final int fab_transformation_sheet_behavior = 2131689713;
	public static final int file = 2131689714;
	public static final int gravity_center = 2131689716;
	public static final int gravity_left = 2131689717;
	public static final int gravity_right = 2131689718;
	public static final int group = 2131689719;
	public static final int group_apply_click_handle = 2131689720;
	public static final int group_apply_members = 2131689721;
	public static final int group_apply_tips = 2131689722;
	public static final int group_detail = 2131689723;
	public static final int group_icon = 2131689724;
	public static final int group_id = 2131689725;
	public static final int group_join_type = 2131689726;
	public static final int group_members = 2131689727;
	public static final int group_name = 2131689728;
	public static final int group_notice = 2131689729;
	public static final int group_remove_member = 2131689730;
	public static final int group_type = 2131689731;
	public static final int has_read = 2131689735;
	public static final int hide_bottom_view_on_scroll_behavior = 2131689737;
	public static final int hour = 2131689774;
	public static final int image_all = 2131689775;
	public static final int image_loading_error = 2131689776;
	public static final int image_select_max_error = 2131689777;
	public static final int in_group_nick_name = 2131689782;
	public static final int join_group_type = 2131689786;
	public static final int live_group_live = 2131689788;
	public static final int live_group_live_end = 2131689789;
	public static final int live_group_live_streaming = 2131689790;
	public static final int live_group_user_live = 2131689791;
	public static final int minute = 2131689826;
	public static final int modify_group_name = 2131689827;
	public static final int modify_group_name_success = 2131689828;
	public static final int modify_group_notice = 2131689829;
	public static final int modify_group_notice_success = 2131689830;
	public static final int modify_nick_name_in_goup = 2131689831;
	public static final int modify_nickname_success = 2131689832;
	public static final int month = 2131689833;
	public static final int mtrl_chip_close_icon_content_description = 2131689834;
	public static final int new_friend = 2131689835;
	public static final int password_input = 2131689851;
	public static final int password_toggle_content_description = 2131689852;
	/**
	 * The four path_password_ entries take consecutive values from 2131689853 to 2131689856, in
	 * the same order as their names.
	 */
	public static final int path_password_eye = 2131689853;
	public static final int path_password_eye_mask_strike_through = 2131689854;
	public static final int path_password_eye_mask_visible = 2131689855;
	public static final int path_password_strike_through = 2131689856;
	public static final int photo = 2131689857;
	public static final int pic = 2131689858;
	public static final int profile_add_wording = 2131689867;
	public static final int profile_black = 2131689868;
	public static final int profile_chat = 2131689869;
	public static final int profile_del = 2131689870;
	public static final int profile_detail = 2131689871;
	public static final int profile_id = 2131689872;
	public static final int profile_remark = 2131689873;
	public static final int profile_remark_edit = 2131689874;
	public static final int refuse = 2131689887;
	public static final int refused = 2131689888;
	public static final int remove_group_member = 2131689904;
	public static final int search_call_hint = 2131689916;
	public static final int search_menu_title = 2131689917;
	public static final int send = 2131689919;
	public static final int sended = 2131689920;
	public static final int sending = 2131689921;
	public static final int skill_support = 2131689923;
	public static final int status_bar_notification_info_overflow = 2131689924;
	public static final int sure = 2131689925;
	public static final int title = 2131689931;
	/**
	 * From typing onward, the values continue above 2131690000 after a jump from title's
	 * 2131689931, and the ascending order holds across the break.
	 */
	public static final int typing = 2131690000;
	public static final int ui_at_all = 2131690001;
	public static final int ui_at_all_me = 2131690002;
	public static final int ui_at_me = 2131690003;
	public static final int un_download = 2131690007;
	public static final int unread = 2131690008;
	public static final int video = 2131690037;
	public static final int video_call = 2131690040;
	public static final int view_original_image = 2131690057;
	public static final int year = 2131690058;

	static {
		// Runs once on class initialization. This single assignment is required: removing it, or
		// adding a second one, would fail to compile.
		app_name = 2131689565;
	}
}
