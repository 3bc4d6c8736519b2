/*
 * Collects string resource ids as static int constants, so code can name them through StringIds
 * rather than a generated R class. Each field takes the R.string entry of the same name. All come
 * from the R class of this package except toast_password_length_error, which comes from
 * app.res7.R. Values are settled when the class is initialized, no field depends on another, and
 * there are no methods, shared mutable state or call-order requirements.
 */
package app.res5;

/**
 * Only static constants live here, so the class acts as a namespace. The ids are plain ints, so
 * the compiler will not stop a caller from passing one to an API that expects a drawable or color
 * id. Pass these to string-loading calls such as Context.getString.
 */
public final class StringIds {
	/**
	 * Day, Month and Year are distinct from the lower-case day, month and year further down. Java
	 * field names are case-sensitive, so StringIds.Day and StringIds.day are two constants bound
	 * to two separate R.string entries. Editing one leaves the other untouched.
	 */
	public static final int Day = R.string.Day;
	public static final int Month = R.string.Month;
	public static final int Year = R.string.Year;
	/**
	 * The abc_ block copies ids one for one. Listing them here only aliases resources that already
	 * exist and creates or overrides no text. Changing the wording must be done in the string
	 * resources themselves, not in this class.
	 */
	public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
	public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
	public static final int abc_action_mode_done = R.string.abc_action_mode_done;
	public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
	public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
	public static final int abc_capital_off = R.string.abc_capital_off;
	public static final int abc_capital_on = R.string.abc_capital_on;
	public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
	public static final int abc_search_hint = R.string.abc_search_hint;
	public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
	public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
	public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
	public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
	public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
	public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
	public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
	public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
	public static final int accept = R.string.accept;
	public static final int accepted = R.string.accepted;
	public static final int add_group_member = R.string.add_group_member;
	public static final int app_name = R.string.app_name;
	/**
	 * appbar_scrolling_view_behavior, bottom_sheet_behavior and the other _behavior entries are
	 * copied like any other string id. This class only exposes their ids and adds no logic of its
	 * own around them.
	 */
	public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
	public static final int at_all = R.string.at_all;
	public static final int audio_call = R.string.audio_call;
	public static final int blacklist = R.string.blacklist;
	public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
	public static final int camera_hint = R.string.camera_hint;
	/**
	 * cancel and cancle are two fields with two separate R.string sources. A caller using one gets
	 * whatever text that resource holds, and nothing in this class keeps the two in step.
	 */
	public static final int cancel = R.string.cancel;
	public static final int cancle = R.string.cancle;
	public static final int character_counter_content_description = R.string.character_counter_content_description;
	public static final int character_counter_pattern = R.string.character_counter_pattern;
	public static final int chat_to_top = R.string.chat_to_top;
	public static final int commit = R.string.commit;
	public static final int contact_count = R.string.contact_count;
	public static final int contact_title = R.string.contact_title;
	public static final int conversation_title = R.string.conversation_title;
	public static final int create_group = R.string.create_group;
	/**
	 * Each date unit appears in a full and a _short form, for example date_day and date_day_short.
	 * The table holds both forms for all six units from year down to second, which makes twelve
	 * fields. date_tommorow and date_yesterday have no short form, and choosing between forms is
	 * left to the caller.
	 */
	public static final int date_day = R.string.date_day;
	public static final int date_day_short = R.string.date_day_short;
	public static final int date_hour = R.string.date_hour;
	public static final int date_hour_short = R.string.date_hour_short;
	public static final int date_minute = R.string.date_minute;
	public static final int date_minute_short = R.string.date_minute_short;
	public static final int date_month = R.string.date_month;
	public static final int date_month_short = R.string.date_month_short;
	public static final int date_second = R.string.date_second;
	public static final int date_second_short = R.string.date_second_short;
	public static final int date_tommorow = R.string.date_tommorow;
	public static final int date_year = R.string.date_year;
	public static final int date_year_short = R.string.date_year_short;
	public static final int date_yesterday = R.string.date_yesterday;
	public static final int day = R.string.day;
	public static final int dissolve = R.string.dissolve;
	public static final int distance = R.string.distance;
	public static final int downloaded = R.string.downloaded;
	public static final int downloading = R.string.downloading;
	public static final int exit_group = R.string.exit_group;
	public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
	public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
	public static final int file = R.string.file;
	public static final int gravity_center = R.string.gravity_center;
	public static final int gravity_left = R.string.gravity_left;
	public static final int gravity_right = R.string.gravity_right;
	public static final int group = R.string.group;
	public static final int group_apply_click_handle = R.string.group_apply_click_handle;
	public static final int group_apply_members = R.string.group_apply_members;
	public static final int group_apply_tips = R.string.group_apply_tips;
	public static final int group_detail = R.string.group_detail;
	public static final int group_icon = R.string.group_icon;
	public static final int group_id = R.string.group_id;
	public static final int group_join_type = R.string.group_join_type;
	public static final int group_members = R.string.group_members;
	public static final int group_name = R.string.group_name;
	public static final int group_notice = R.string.group_notice;
	public static final int group_remove_member = R.string.group_remove_member;
	public static final int group_type = R.string.group_type;
	/**
	 * has_read and unread, like sending, sended and un_download, are separate resources. Code that
	 * maps a state to text must pick the field itself, since the ids give no ordering or relation
	 * between states.
	 */
	public static final int has_read = R.string.has_read;
	public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
	public static final int hour = R.string.hour;
	public static final int image_all = R.string.image_all;
	public static final int image_loading_error = R.string.image_loading_error;
	public static final int image_select_max_error = R.string.image_select_max_error;
	public static final int in_group_nick_name = R.string.in_group_nick_name;
	public static final int invitation_code = R.string.invitation_code;
	public static final int join_group_type = R.string.join_group_type;
	public static final int live_group_live = R.string.live_group_live;
	public static final int live_group_live_end = R.string.live_group_live_end;
	public static final int live_group_live_streaming = R.string.live_group_live_streaming;
	public static final int live_group_user_live = R.string.live_group_user_live;
	public static final int minute = R.string.minute;
	public static final int modify_group_name = R.string.modify_group_name;
	public static final int modify_group_name_success = R.string.modify_group_name_success;
	public static final int modify_group_notice = R.string.modify_group_notice;
	public static final int modify_group_notice_success = R.string.modify_group_notice_success;
	public static final int modify_nick_name_in_goup = R.string.modify_nick_name_in_goup;
	public static final int modify_nickname_success = R.string.modify_nickname_success;
	public static final int month = R.string.month;
	public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
	public static final int new_friend = R.string.new_friend;
	public static final int password_input = R.string.password_input;
	public static final int password_toggle_content_description = R.string.password_toggle_content_description;
	public static final int path_password_eye = R.string.path_password_eye;
	public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
	public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
	public static final int path_password_strike_through = R.string.path_password_strike_through;
	public static final int photo = R.string.photo;
	public static final int pic = R.string.pic;
	public static final int profile_add_wording = R.string.profile_add_wording;
	public static final int profile_black = R.string.profile_black;
	public static final int profile_chat = R.string.profile_chat;
	public static final int profile_del = R.string.profile_del;
	public static final int profile_detail = R.string.profile_detail;
	public static final int profile_id = R.string.profile_id;
	public static final int profile_remark = R.string.profile_remark;
	public static final int profile_remark_edit = R.string.profile_remark_edit;
	public static final int refuse = R.string.refuse;
	public static final int refused = R.string.refused;
	public static final int register_agree_text = R.string.register_agree_text;
	public static final int register_code = R.string.register_code;
	public static final int register_login = R.string.register_login;
	public static final int register_next = R.string.register_next;
	public static final int register_prompt = R.string.register_prompt;
	public static final int register_prompt_code = R.string.register_prompt_code;
	public static final int register_prompt_text_one = R.string.register_prompt_text_one;
	public static final int register_prompt_text_two = R.string.register_prompt_text_two;
	public static final int register_psw = R.string.register_psw;
	/**
	 * register_success here is a string id. DrawableIds2 has a namesake bound to
	 * R.drawable.register_success, and the two ints come from different resource types.
	 * StringIds.register_success belongs with text-loading calls, while
	 * DrawableIds2.register_success belongs with image-loading calls.
	 */
	public static final int register_success = R.string.register_success;
	public static final int register_sure = R.string.register_sure;
	public static final int register_user_id = R.string.register_user_id;
	public static final int register_user_name = R.string.register_user_name;
	public static final int register_user_old = R.string.register_user_old;
	public static final int register_user_sex = R.string.register_user_sex;
	public static final int remove_group_member = R.string.remove_group_member;
	public static final int search_call_hint = R.string.search_call_hint;
	public static final int search_menu_title = R.string.search_menu_title;
	public static final int send = R.string.send;
	public static final int sended = R.string.sended;
	public static final int sending = R.string.sending;
	public static final int skill_support = R.string.skill_support;
	public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
	public static final int sure = R.string.sure;
	public static final int title = R.string.title;
	/**
	 * toast_password_length_error is the one entry read from app.res7.R. The full package name is
	 * required because a bare R resolves to app.res5.R in this file. If the resource's owning
	 * package changes, only this line needs editing, and callers keep using
	 * StringIds.toast_password_length_error.
	 */
	public static final int toast_password_length_error = app.res7.R.string.toast_password_length_error;
	public static final int typing = R.string.typing;
	/**
	 * ui_at_all, ui_at_all_me and ui_at_me are separate entries from at_all, each with its own
	 * resource. Sharing a word in the name does not make their texts equal, so replacing one with
	 * another changes what the user sees.
	 */
	public static final int ui_at_all = R.string.ui_at_all;
	public static final int ui_at_all_me = R.string.ui_at_all_me;
	public static final int ui_at_me = R.string.ui_at_me;
	public static final int un_download = R.string.un_download;
	public static final int unread = R.string.unread;
	public static final int video = R.string.video;
	public static final int video_call = R.string.video_call;
	public static final int view_original_image = R.string.view_original_image;
	/**
	 * year closes the alphabetical run, and every field reads only its own R entry. A new id can
	 * therefore be added at any position without affecting the others, though keeping alphabetical
	 * placement makes the table easier to search.
	 */
	public static final int year = R.string.year;
}
