/*
 * Gathers drawable resource ids into one table of static int constants, so other code can name
 * them through DrawableIds2 fields instead of reaching into a generated R class directly. Each
 * field takes the R.drawable entry with the same name. All but one read from the R class of this
 * package; back reads from app.res7.R instead. Nothing here is a method: the values are fixed when
 * the class is initialized, there is no shared mutable state, and no order of calls matters.
 */
package app.res5;

/**
 * Final and holding only static fields, the class serves as a namespace, and nothing needs an
 * instance. A Java int carries no resource type, so the compiler will not catch a drawable id from
 * here being passed where a string or layout id is expected. Callers must pair these fields with
 * drawable-loading calls themselves.
 */
public final class DrawableIds2 {
	/**
	 * Unqualified R resolves to the R class in package app.res5, because a simple type name is
	 * looked up in the current package when no import shadows it. Each field below that writes
	 * plain R therefore reads from that class.
	 */
	public static final int app_warning = R.drawable.app_warning;
	public static final int arrow_right_black = R.drawable.arrow_right_black;
	public static final int arrow_right_white = R.drawable.arrow_right_white;
	public static final int arrows_right = R.drawable.arrows_right;
	public static final int arrows_right_white = R.drawable.arrows_right_white;
	/**
	 * back is the one drawable taken from app.res7.R instead of the local R. The fully qualified
	 * name is needed here because a bare R would resolve to app.res5.R. If the resource's owning
	 * package changes, only this right-hand side needs editing, and callers keep using
	 * DrawableIds2.back as before.
	 */
	public static final int back = app.res7.R.drawable.back;
	public static final int back_close = R.drawable.back_close;
	public static final int back_white = R.drawable.back_white;
	/**
	 * The _up_false and _up_true pair, like the option_protocol and image_select pairs further
	 * down, are independent ids with no numeric relation. A boolean state cannot be turned into
	 * either by arithmetic, so each must be referenced by name.
	 */
	public static final int base_loading_up_false = R.drawable.base_loading_up_false;
	public static final int base_loading_up_true = R.drawable.base_loading_up_true;
	public static final int camera = R.drawable.camera;
	public static final int cancel_import = R.drawable.cancel_import;
	public static final int chat_keyboard = R.drawable.chat_keyboard;
	public static final int chat_more = R.drawable.chat_more;
	public static final int chat_record = R.drawable.chat_record;
	public static final int chat_type_camera = R.drawable.chat_type_camera;
	public static final int chat_type_image = R.drawable.chat_type_image;
	public static final int default_doc_head = R.drawable.default_doc_head;
	public static final int default_doc_head_pink = R.drawable.default_doc_head_pink;
	public static final int default_doc_man = R.drawable.default_doc_man;
	public static final int default_doc_woman = R.drawable.default_doc_woman;
	public static final int default_head_pat_man = R.drawable.default_head_pat_man;
	public static final int default_head_pat_woman = R.drawable.default_head_pat_woman;
	public static final int default_hos = R.drawable.default_hos;
	public static final int default_image = R.drawable.default_image;
	public static final int default_image_add = R.drawable.default_image_add;
	public static final int default_pat_head = R.drawable.default_pat_head;
	public static final int default_pat_man = R.drawable.default_pat_man;
	public static final int default_pat_woman = R.drawable.default_pat_woman;
	public static final int dialog_failed = R.drawable.dialog_failed;
	public static final int dialog_succeed = R.drawable.dialog_succeed;
	public static final int error_layout_code = R.drawable.error_layout_code;
	public static final int error_layout_et_delete = R.drawable.error_layout_et_delete;
	public static final int error_layout_et_error = R.drawable.error_layout_et_error;
	public static final int error_layout_eye = R.drawable.error_layout_eye;
	public static final int error_layout_name = R.drawable.error_layout_name;
	public static final int error_layout_number = R.drawable.error_layout_number;
	public static final int error_layout_phone = R.drawable.error_layout_phone;
	public static final int error_layout_pwd = R.drawable.error_layout_pwd;
	public static final int ic_launcher = R.drawable.ic_launcher;
	public static final int icon_arrow_right_new = R.drawable.icon_arrow_right_new;
	public static final int icon_back_white = R.drawable.icon_back_white;
	public static final int icon_certification = R.drawable.icon_certification;
	public static final int icon_close_new = R.drawable.icon_close_new;
	public static final int icon_construccion_bank = R.drawable.icon_construccion_bank;
	public static final int icon_default_head = R.drawable.icon_default_head;
	public static final int icon_free_pay = R.drawable.icon_free_pay;
	public static final int icon_mine_about = R.drawable.icon_mine_about;
	public static final int icon_mine_account = R.drawable.icon_mine_account;
	public static final int icon_mine_advice = R.drawable.icon_mine_advice;
	public static final int icon_mine_bill = R.drawable.icon_mine_bill;
	public static final int icon_mine_check = R.drawable.icon_mine_check;
	public static final int icon_mine_check_new = R.drawable.icon_mine_check_new;
	public static final int icon_mine_clear = R.drawable.icon_mine_clear;
	public static final int icon_mine_consult = R.drawable.icon_mine_consult;
	public static final int icon_mine_health = R.drawable.icon_mine_health;
	public static final int icon_mine_nurse = R.drawable.icon_mine_nurse;
	public static final int icon_mine_out = R.drawable.icon_mine_out;
	public static final int icon_mine_person = R.drawable.icon_mine_person;
	public static final int icon_mine_phone = R.drawable.icon_mine_phone;
	public static final int icon_mine_physical = R.drawable.icon_mine_physical;
	public static final int icon_mine_reporter = R.drawable.icon_mine_reporter;
	public static final int icon_mine_share = R.drawable.icon_mine_share;
	public static final int icon_mine_sign = R.drawable.icon_mine_sign;
	public static final int icon_mine_supporter = R.drawable.icon_mine_supporter;
	public static final int icon_mine_vaccines = R.drawable.icon_mine_vaccines;
	public static final int icon_mine_vedio = R.drawable.icon_mine_vedio;
	public static final int icon_nurse_none = R.drawable.icon_nurse_none;
	public static final int icon_nurse_pay_ali = R.drawable.icon_nurse_pay_ali;
	public static final int icon_nurse_pay_own = R.drawable.icon_nurse_pay_own;
	public static final int icon_nurse_pay_wechat = R.drawable.icon_nurse_pay_wechat;
	public static final int icon_nurse_right_blue20 = R.drawable.icon_nurse_right_blue20;
	public static final int icon_nurse_upload = R.drawable.icon_nurse_upload;
	public static final int image_select_default = R.drawable.image_select_default;
	public static final int image_select_false = R.drawable.image_select_false;
	public static final int image_select_file = R.drawable.image_select_file;
	public static final int image_select_true = R.drawable.image_select_true;
	public static final int images_select_camera = R.drawable.images_select_camera;
	public static final int launch = R.drawable.launch;
	public static final int loading_circle = R.drawable.loading_circle;
	public static final int loading_failure = R.drawable.loading_failure;
	public static final int loading_fixation = R.drawable.loading_fixation;
	public static final int loading_tailor = R.drawable.loading_tailor;
	/**
	 * Every right-hand side must name an existing R.drawable field letter for letter. Renaming a
	 * resource therefore requires editing that line, or compilation fails. Callers that use the
	 * left-hand name are unaffected as long as the left-hand name is kept.
	 */
	public static final int loagding_empty = R.drawable.loagding_empty;
	public static final int maccount_back = R.drawable.maccount_back;
	public static final int mbase_pay_alibaba = R.drawable.mbase_pay_alibaba;
	public static final int mbase_pay_check = R.drawable.mbase_pay_check;
	public static final int mbase_pay_uncheck = R.drawable.mbase_pay_uncheck;
	public static final int mbase_pay_wei = R.drawable.mbase_pay_wei;
	public static final int mbase_pay_yibao = R.drawable.mbase_pay_yibao;
	public static final int mbase_record = R.drawable.mbase_record;
	public static final int mbase_switch = R.drawable.mbase_switch;
	/**
	 * The five mbase_switch ids, from mbase_switch down to mbase_switch_unpressed, are distinct
	 * constants. Nothing here ties them together, so any code that combines them must reference
	 * each one by its own field.
	 */
	public static final int mbase_switch_frame = R.drawable.mbase_switch_frame;
	public static final int mbase_switch_mask = R.drawable.mbase_switch_mask;
	public static final int mbase_switch_pressed = R.drawable.mbase_switch_pressed;
	public static final int mbase_switch_unpressed = R.drawable.mbase_switch_unpressed;
	public static final int mine_about_account = R.drawable.mine_about_account;
	public static final int mine_app_about = R.drawable.mine_app_about;
	public static final int mine_call_helper = R.drawable.mine_call_helper;
	public static final int mine_check_version = R.drawable.mine_check_version;
	public static final int mine_discount = R.drawable.mine_discount;
	public static final int mine_drug_pre = R.drawable.mine_drug_pre;
	public static final int mine_health_record = R.drawable.mine_health_record;
	public static final int mine_integral = R.drawable.mine_integral;
	public static final int mine_my_consult = R.drawable.mine_my_consult;
	public static final int mine_my_net_outpatient = R.drawable.mine_my_net_outpatient;
	public static final int mine_my_plus = R.drawable.mine_my_plus;
	public static final int mine_my_recipe = R.drawable.mine_my_recipe;
	public static final int mine_my_registration = R.drawable.mine_my_registration;
	public static final int mine_my_sign = R.drawable.mine_my_sign;
	public static final int mine_page_head_info_bg = R.drawable.mine_page_head_info_bg;
	public static final int mine_page_head_title_bg = R.drawable.mine_page_head_title_bg;
	public static final int mine_pats = R.drawable.mine_pats;
	public static final int mine_pay_record = R.drawable.mine_pay_record;
	public static final int mine_report = R.drawable.mine_report;
	public static final int mmine_health_record_icon = R.drawable.mmine_health_record_icon;
	public static final int mmine_referral_icon = R.drawable.mmine_referral_icon;
	public static final int option_protocol_false = R.drawable.option_protocol_false;
	public static final int option_protocol_true = R.drawable.option_protocol_true;
	public static final int pay_type_discount = R.drawable.pay_type_discount;
	public static final int pay_type_integral = R.drawable.pay_type_integral;
	public static final int pay_type_wx = R.drawable.pay_type_wx;
	public static final int pay_type_zfb = R.drawable.pay_type_zfb;
	/**
	 * play_voice_left_1 to _3 and play_voice_right_1 to _3 are six separate ints, and nothing here
	 * guarantees they are consecutive. Stepping through the frames should index an array built
	 * from these names rather than add 1 to the first id.
	 */
	public static final int play_voice_left_1 = R.drawable.play_voice_left_1;
	public static final int play_voice_left_2 = R.drawable.play_voice_left_2;
	public static final int play_voice_left_3 = R.drawable.play_voice_left_3;
	public static final int play_voice_right_1 = R.drawable.play_voice_right_1;
	public static final int play_voice_right_2 = R.drawable.play_voice_right_2;
	public static final int play_voice_right_3 = R.drawable.play_voice_right_3;
	public static final int progress_waiting_bg = R.drawable.progress_waiting_bg;
	public static final int push = R.drawable.push;
	public static final int refresh_arrows = R.drawable.refresh_arrows;
	public static final int refresh_loading = R.drawable.refresh_loading;
	public static final int register_success = R.drawable.register_success;
	public static final int video_stop = R.drawable.video_stop;
	public static final int wb_share_circle = R.drawable.wb_share_circle;
	public static final int wx_circle = R.drawable.wx_circle;
	public static final int wx_friends = R.drawable.wx_friends;
	/**
	 * pwd_hide and pwd_show sit after the alphabetical run. Each field is set only from its own R
	 * entry and none reads another field, so their position has no effect on any value and entries
	 * can be reordered freely.
	 */
	public static final int pwd_hide = R.drawable.pwd_hide;
	public static final int pwd_show = R.drawable.pwd_show;
}
