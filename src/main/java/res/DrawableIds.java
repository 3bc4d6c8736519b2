/*
 * Holds drawable identifiers as plain int literals instead of references into a generated R class,
 * some with short notes. Every field is static final with a constant initializer, so each is a
 * compile-time constant that javac copies into every class that reads it. A changed number here
 * reaches those classes only after they are recompiled. No two fields share a value, so any of
 * them can appear together as switch labels.
 */
package res;

/**
 * Final with only static members, so this serves as a namespace for the constants and cannot be
 * subclassed.
 */
public final class DrawableIds {

	/**
	 * Nothing here ties a literal to an actual image, so if the built resources change, these
	 * numbers stay as written until edited.
	 */
	public static final int launch = 2131558778;// 启动图片
	public static final int ic_launcher = 2131558547;

	/**
	 * Any of these can be passed wherever Android takes a drawable resource id, such as
	 * setImageResource or setBackgroundResource, as long as the literal matches the built
	 * resources.
	 */
	public static final int back_close = 2131558412;// 返回关闭 图片
	public static final int back_white = 2131558414;
	public static final int chat_record = 2131558430;// 聊天

	public static final int image_select_true = 2131558763;// 图片
	public static final int image_select_false = 2131558761;// 图片
	public static final int image_select_default = 2131558760;// 图片
	public static final int image_select_file = 2131558762;// 图片
	public static final int images_select_camera = 2131558764;// 图片
	public static final int bg_portrait = 2131558417;// 图片

	public static final int icon_head_me = 2131558609;// 聊天头像
	public static final int icon_head_he = 2131558608; // 聊天头像

	public static final int icon_chats = 2131558574;

	public static final int default_image = 2131558448;// 默认图片
	public static final int default_image_add = 2131558449;// 上传图片

	public static final int wx_friends = 2131558995;
	public static final int wx_circle = 2131558994;
	public static final int wb_share_circle = 2131558993;

	public static final int icon_free_pay = 2131558605;
	public static final int icon_nurse_right_blue20 = 2131558704;
	public static final int icon_nurse_pay_ali = 2131558696;
	public static final int icon_nurse_upload = 2131558714;
	public static final int icon_nurse_pay_wechat = 2131558699;
	public static final int icon_nurse_pay_own = 2131558697;

	public static final int icon_nurse_none = 2131558689;

	public static final int icon_certification = 2131558573;

	public static final int default_hos = 2131558446;// 默认医院
	public static final int default_pat_head = 2131558450;// 默认图片
	public static final int default_doc_head = 2131558440;// 默认图片
	public static final int default_doc_head_pink = 2131558441;// 默认图片
	public static final int default_doc_man = 2131558442;// 默认图片
	public static final int default_doc_woman = 2131558443;// 默认图片
	public static final int default_pat_man = 2131558451;// 默认图片
	public static final int default_pat_woman = 2131558452;// 默认图片

	public static final int loading_fixation = 2131558784;
	public static final int loading_tailor = 2131558785;
	public static final int ic_novideo = 2131558550;// 无视频

	public static final int loading_failure = 2131558783;// 加载失败
	public static final int loagding_empty = 2131558786;// 加载空
	public static final int base_loading_up_false = 2131558415;
	public static final int base_loading_up_true = 2131558416;

	/**
	 * The four pay_type values are consecutive and ascend in the order listed.
	 */
	public static final int pay_type_discount = 2131558905;// 优惠券
	public static final int pay_type_integral = 2131558906;// 积分
	public static final int pay_type_wx = 2131558907;// 微信
	public static final int pay_type_zfb = 2131558908;// 支付宝

	public static final int icon_screen_status = 2131558734;// 切换屏幕
	// ///////////////////////////////////////////////////////////////////////音视频图片
	public static final int btn_switch_camera = 2131558419;
	public static final int icon_arrow_right_new = 2131558558;// 右向箭头
	public static final int icon_hangup = 2131558607; // 挂电话
	public static final int icon_audio_open = 2131558565; // 打开音频
	public static final int icon_audio_close = 2131558561; // 关闭音频
	public static final int icon_video_show = 2131558757; // 显示视频
	public static final int icon_video_hide = 2131558756; // 隐藏视频
	public static final int icon_video_status = 2131558758;
	public static final int icon_video_status_close = 2131558759;
	public static final int icon_audio_status = 2131558566;
	public static final int icon_audio_status_close = 2131558567;
	public static final int icon_users = 2131558752;
	public static final int camera = 2131558422;
	public static final int video = 2131558984;
	public static final int push = 2131558936;
	public static final int video_stop = 2131558992;
	public static final int icon_close_new = 2131558579;
	/**
	 * The three level constants are consecutive values, one apart, in the same order as their
	 * suffixes.
	 */
	public static final int icon_audio_level_1 = 2131558562;
	public static final int icon_audio_level_2 = 2131558563;
	public static final int icon_audio_level_3 = 2131558564;

	public static final int chat_more = 2131558428;
	public static final int chat_type_camera = 2131558431;
	public static final int chat_type_image = 2131558432;
	public static final int chat_keyboard = 2131558427;
	public static final int dialog_failed = 2131558457;
	public static final int dialog_succeed = 2131558458;
	public static final int arrows_right = 2131558408;
	public static final int arrows_right_white = 2131558410;
	public static final int icon_default_head = 2131558584;
	public static final int icon_back_white = 2131558569;
	public static final int refresh_arrows = 2131558950;
	public static final int refresh_loading = 2131558951;
	public static final int app_warning = 2131558403;
	public static final int progress_waiting_bg = 2131558935;
	public static final int back = 2131558411;
	public static final int loading_circle = 2131558780;
	public static final int line1 = 2131558779;
	public static final int radio_off = 2131558941;
	public static final int radio_on = 2131558942;

	/**
	 * The mbase_pay and mbase_switch entries form one unbroken run of values, from
	 * mbase_pay_alibaba through mbase_switch_unpressed.
	 */
	public static final int mbase_pay_alibaba = 2131558798;
	public static final int mbase_pay_check = 2131558799;
	public static final int mbase_pay_uncheck = 2131558800;
	public static final int mbase_pay_wei = 2131558801;
	public static final int mbase_pay_yibao = 2131558802;

	public static final int mbase_record = 2131558803;
	public static final int mbase_switch = 2131558804;
	public static final int mbase_switch_frame = 2131558805;
	public static final int mbase_switch_mask = 2131558806;
	public static final int mbase_switch_pressed = 2131558807;
	public static final int mbase_switch_unpressed = 2131558808;
	public static final int arrow_right_black = 2131558405;

	/**
	 * Each side's three entries are consecutive in suffix order, and the right set directly
	 * follows the left set.
	 */
	public static final int play_voice_left_1 = 2131558910;
	public static final int play_voice_left_2 = 2131558911;
	public static final int play_voice_left_3 = 2131558912;
	public static final int play_voice_right_1 = 2131558913;
	public static final int play_voice_right_2 = 2131558914;
	public static final int play_voice_right_3 = 2131558915;

}
