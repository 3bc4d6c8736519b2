/*
 * Holds integer ids for drawable images as named static final int fields, so other code can refer
 * to an image by field name instead of by a raw number. Most fields get their value in their
 * declaration and are constant variables, whose numbers the Java compiler copies into every class
 * that reads them. The rest are declared blank and filled in the static block at the end, so reads
 * of those go through this class at run time. The class declares no methods and only carries data.
 */
package app.res9;

// Drawable resource ids.
public final class DrawableIds {
	/**
	 * A field with a literal initializer like this one is a constant variable under Java's rules.
	 * A caller's compiled code holds the number itself, not a reference to the field, so a changed
	 * value here reaches another class only after that class is recompiled. Such fields can also
	 * serve as case labels in a switch.
	 */
	public static final int addr_add = 2131558402;
	public static final int app_warning = 2131558403;
	public static final int arrow_right = 2131558404;
	public static final int arrow_right_black = 2131558405;
	public static final int arrows_right = 2131558408;
	public static final int arrows_right_black = 2131558409;
	public static final int arrows_right_white = 2131558410;
	/**
	 * back has no initializer, so the compiler requires exactly one assignment to it in the static
	 * block below; removing that line or adding a second one fails compilation. Its value there,
	 * 2131558411, falls between arrows_right_white at 2131558410 and back_close at 2131558412, so
	 * it fits the surrounding run of ids.
	 */
	public static final int back;
	public static final int back_close = 2131558412;
	public static final int back_white = 2131558414;
	public static final int base_loading_up_false = 2131558415;
	public static final int base_loading_up_true = 2131558416;
	public static final int bg_portrait = 2131558417;
	public static final int btn_switch_camera = 2131558419;
	public static final int call_phone = 2131558420;
	public static final int call_phone_close = 2131558421;
	public static final int camera = 2131558422;
	public static final int card_citing = 2131558424;
	public static final int card_scan = 2131558425;
	public static final int card_share_icon = 2131558426;
	public static final int chat_keyboard = 2131558427;
	public static final int chat_more = 2131558428;
	public static final int chat_record = 2131558430;
	public static final int chat_type_camera = 2131558431;
	public static final int chat_type_image = 2131558432;
	public static final int consult_select = 2131558436;
	public static final int consult_unselect = 2131558437;
	/**
	 * default_doc_head and default_doc_head_pink are blank finals, not constants, so a switch
	 * cannot use them as case labels. Code that branches on them has to compare with == in if
	 * statements instead.
	 */
	public static final int default_doc_head;
	public static final int default_doc_head_pink;
	public static final int default_doc_man = 2131558442;
	public static final int default_doc_woman = 2131558443;
	public static final int default_hos = 2131558446;
	public static final int default_hot_dept;
	public static final int default_image;
	public static final int default_image_add = 2131558449;
	public static final int default_pat_head = 2131558450;
	public static final int default_pat_man = 2131558451;
	public static final int default_pat_woman = 2131558452;
	public static final int dialog_failed = 2131558457;
	public static final int dialog_succeed = 2131558458;
	/**
	 * The doc_card false and true pairs here get ids one apart in the static block. For example,
	 * doc_card_plus_false is 2131558466 and doc_card_plus_true is 2131558467. The constant
	 * doc_card_report_false, at 2131558470, sits between doc_card_registration_true (2131558469)
	 * and doc_card_sign_false (2131558471).
	 */
	public static final int doc_card_plus_false;
	public static final int doc_card_plus_true;
	public static final int doc_card_registration_false;
	public static final int doc_card_registration_true;
	public static final int doc_card_report_false = 2131558470;
	public static final int doc_card_sign_false;
	public static final int doc_card_sign_true;
	public static final int doc_consult_consultation;
	public static final int doc_consult_image;
	public static final int doc_consult_phone;
	public static final int doc_consult_plus;
	/**
	 * doc_consult_team keeps a constant value, 2131558477, while its neighbours doc_consult_plus
	 * (2131558476) and doc_consult_video (2131558478) are set in the static block. The two kinds
	 * can sit side by side because they differ only in how callers bind to the number, not in the
	 * number itself.
	 */
	public static final int doc_consult_team = 2131558477;
	public static final int doc_consult_video;
	public static final int doc_history_del = 2131558479;
	public static final int doc_history_empty = 2131558480;
	public static final int doc_home_buymedical = 2131558481;
	public static final int doc_home_guide_doc = 2131558482;
	public static final int doc_home_guide_doc1 = 2131558483;
	public static final int doc_score;
	public static final int doc_search = 2131558485;
	public static final int doc_serve_phone;
	public static final int doc_serve_pic;
	public static final int doc_serve_plus;
	public static final int doc_tag_grade = 2131558489;
	public static final int drag_handle = 2131558490;
	public static final int drag_pic = 2131558491;
	public static final int drag_text = 2131558492;
	public static final int drag_video = 2131558493;
	public static final int drag_voice = 2131558494;
	public static final int empty_video = 2131558498;
	public static final int express_card_a = 2131558507;
	public static final int express_card_b = 2131558508;
	public static final int express_card_c = 2131558509;
	public static final int express_check = 2131558510;
	public static final int express_uncheck = 2131558511;
	public static final int home_banner_default = 2131558514;
	public static final int home_blue_bar = 2131558515;
	public static final int home_consult_fast = 2131558516;
	public static final int hos_arrows_right_blue = 2131558526;
	public static final int hos_card_empty = 2131558532;
	public static final int hos_floor = 2131558540;
	public static final int hos_helper;
	public static final int hos_map = 2131558542;
	public static final int hos_pic;
	public static final int hot_query = 2131558546;
	/**
	 * Reading ic_launcher from another class initializes DrawableIds first if that has not yet
	 * happened, which runs the whole static block once. Reading one of the constant fields does
	 * not trigger that, because the number is already inside the caller's code.
	 */
	public static final int ic_launcher;
	public static final int ic_novideo = 2131558550;
	public static final int icon_adress_gary = 2131558553;
	public static final int icon_arrow_right = 2131558557;
	public static final int icon_arrow_right_new = 2131558558;
	public static final int icon_article_share_black = 2131558559;
	/**
	 * icon_article_shore_black is assigned 2131558560 below, one above icon_article_share_black at
	 * 2131558559. The two names differ by one letter but hold different ids.
	 */
	public static final int icon_article_shore_black;
	public static final int icon_audio_close = 2131558561;
	public static final int icon_audio_level_1 = 2131558562;
	public static final int icon_audio_level_2 = 2131558563;
	public static final int icon_audio_level_3 = 2131558564;
	public static final int icon_audio_open = 2131558565;
	public static final int icon_audio_status = 2131558566;
	public static final int icon_audio_status_close = 2131558567;
	public static final int icon_baby = 2131558568;
	public static final int icon_back_white = 2131558569;
	public static final int icon_bg_consult_left = 2131558570;
	public static final int icon_bg_find_doctor_left = 2131558571;
	public static final int icon_bk_find_doc = 2131558572;
	public static final int icon_certification = 2131558573;
	public static final int icon_chats = 2131558574;
	public static final int icon_check_order = 2131558575;
	public static final int icon_check_out_summary3 = 2131558577;
	public static final int icon_checks = 2131558578;
	public static final int icon_close_new = 2131558579;
	public static final int icon_consult_online = 2131558582;
	public static final int icon_consulte_order = 2131558583;
	public static final int icon_default_head = 2131558584;
	public static final int icon_disease_check = 2131558585;
	public static final int icon_disease_history = 2131558586;
	public static final int icon_doc_right = 2131558588;
	public static final int icon_drug_guide = 2131558590;
	public static final int icon_drug_search = 2131558597;
	public static final int icon_drug_small;
	public static final int icon_durg_consult_left = 2131558599;
	public static final int icon_exam_order = 2131558601;
	public static final int icon_flashlight = 2131558603;
	public static final int icon_free_pay = 2131558605;
	public static final int icon_hangup = 2131558607;
	public static final int icon_head_he = 2131558608;
	public static final int icon_head_me = 2131558609;
	public static final int icon_health = 2131558610;
	public static final int icon_heart_consult = 2131558617;
	public static final int icon_home_famous_doc = 2131558620;
	public static final int icon_home_find_doc = 2131558621;
	public static final int icon_home_find_nurse = 2131558622;
	public static final int icon_home_health_title = 2131558623;
	public static final int icon_home_medical = 2131558624;
	public static final int icon_home_msg_new = 2131558625;
	public static final int icon_home_new_crown = 2131558626;
	public static final int icon_home_nursing = 2131558627;
	public static final int icon_home_scan_new = 2131558628;
	public static final int icon_home_search_new = 2131558629;
	public static final int icon_home_shopping = 2131558630;
	public static final int icon_home_supporter = 2131558631;
	public static final int icon_home_team = 2131558632;
	public static final int icon_home_vaccines = 2131558633;
	public static final int icon_home_yuesao = 2131558634;
	public static final int icon_hospital_pay = 2131558635;
	public static final int icon_invoice = 2131558636;
	public static final int icon_multiple_choose_no = 2131558659;
	public static final int icon_nurse1 = 2131558660;
	public static final int icon_nurse2 = 2131558661;
	public static final int icon_nurse3 = 2131558662;
	public static final int icon_nurse_addres_delete = 2131558663;
	public static final int icon_nurse_addres_edit = 2131558665;
	public static final int icon_nurse_address = 2131558667;
	public static final int icon_nurse_address222 = 2131558668;
	/**
	 * Constant and blank fields interleave in this icon_nurse run. The value sequence is
	 * icon_nurse_address222 at 2131558668 (constant), then icon_nurse_address_default 2131558669,
	 * icon_nurse_address_normal 2131558670, icon_nurse_all_free 2131558671 and
	 * icon_nurse_arrow_down 2131558672 (all set in the static block), then icon_nurse_arrow_r at
	 * 2131558673 (constant) again.
	 */
	public static final int icon_nurse_address_default;
	public static final int icon_nurse_address_normal;
	public static final int icon_nurse_all_free;
	public static final int icon_nurse_arrow_down;
	public static final int icon_nurse_arrow_r = 2131558673;
	public static final int icon_nurse_arrow_r_blue = 2131558674;
	public static final int icon_nurse_arrow_up;
	public static final int icon_nurse_checked2 = 2131558676;
	public static final int icon_nurse_consult = 2131558677;
	public static final int icon_nurse_default = 2131558678;
	public static final int icon_nurse_details_cancel;
	public static final int icon_nurse_details_finish;
	public static final int icon_nurse_details_order;
	public static final int icon_nurse_details_pay;
	public static final int icon_nurse_details_send;
	public static final int icon_nurse_details_service;
	public static final int icon_nurse_imediately = 2131558685;
	public static final int icon_nurse_institution = 2131558686;
	public static final int icon_nurse_integration = 2131558687;
	public static final int icon_nurse_multiple_choose_yes = 2131558688;
	public static final int icon_nurse_none;
	public static final int icon_nurse_order_mix;
	public static final int icon_nurse_order_person;
	public static final int icon_nurse_order_person_small = 2131558692;
	public static final int icon_nurse_order_team;
	public static final int icon_nurse_part_free;
	public static final int icon_nurse_part_free2;
	public static final int icon_nurse_pay_ali = 2131558696;
	public static final int icon_nurse_pay_own = 2131558697;
	public static final int icon_nurse_pay_success = 2131558698;
	public static final int icon_nurse_pay_wechat = 2131558699;
	public static final int icon_nurse_person = 2131558700;
	public static final int icon_nurse_req_empty;
	public static final int icon_nurse_requirement = 2131558702;
	public static final int icon_nurse_right;
	public static final int icon_nurse_right_blue20 = 2131558704;
	public static final int icon_nurse_right_white20 = 2131558705;
	public static final int icon_nurse_star = 2131558706;
	public static final int icon_nurse_time = 2131558707;
	public static final int icon_nurse_time222 = 2131558708;
	public static final int icon_nurse_time_blue = 2131558709;
	public static final int icon_nurse_tips_star = 2131558710;
	public static final int icon_nurse_to_door2 = 2131558712;
	public static final int icon_nurse_unchecked = 2131558713;
	public static final int icon_nurse_upload = 2131558714;
	public static final int icon_nurseto_door = 2131558715;
	public static final int icon_order_nurse = 2131558717;
	public static final int icon_order_send = 2131558719;
	public static final int icon_order_vaccines = 2131558720;
	public static final int icon_phone_consult = 2131558722;
	public static final int icon_physical_examination = 2131558723;
	public static final int icon_pink_bg;
	public static final int icon_qr_code_black = 2131558725;
	public static final int icon_register_order = 2131558727;
	public static final int icon_scan_code_black = 2131558733;
	public static final int icon_screen_status = 2131558734;
	public static final int icon_shopping_order = 2131558738;
	public static final int icon_stars_little = 2131558743;
	public static final int icon_station_gary = 2131558744;
	public static final int icon_support = 2131558746;
	public static final int icon_support_order = 2131558747;
	public static final int icon_time_gary = 2131558749;
	public static final int icon_tr_right = 2131558750;
	public static final int icon_users = 2131558752;
	public static final int icon_vaccine = 2131558755;
	public static final int icon_video_hide = 2131558756;
	public static final int icon_video_show = 2131558757;
	public static final int icon_video_status = 2131558758;
	public static final int icon_video_status_close = 2131558759;
	public static final int image_select_default = 2131558760;
	public static final int image_select_false = 2131558761;
	public static final int image_select_file = 2131558762;
	public static final int image_select_true = 2131558763;
	public static final int images_select_camera = 2131558764;
	/**
	 * img_code_pay_fail and img_code_pay_success are set to 2131558765 and 2131558766 in the
	 * static block. They sit just above image_select_camera at 2131558764 and just below
	 * img_hospital_orange at 2131558768.
	 */
	public static final int img_code_pay_fail;
	public static final int img_code_pay_success;
	public static final int img_hospital_orange = 2131558768;
	public static final int img_scan_code = 2131558769;
	public static final int img_timel_orange = 2131558771;
	public static final int img_vaccins = 2131558773;
	public static final int launch = 2131558778;
	public static final int line1 = 2131558779;
	public static final int loading_circle = 2131558780;
	public static final int loading_failure = 2131558783;
	public static final int loading_fixation = 2131558784;
	public static final int loading_tailor = 2131558785;
	/**
	 * loagding_empty is spelled as it stands, and callers must use that exact name. Its value,
	 * 2131558786, is one above loading_tailor at 2131558785.
	 */
	public static final int loagding_empty;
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
	public static final int mcard_arrows_right = 2131558809;
	public static final int mcard_arrows_right_h = 2131558810;
	public static final int mcard_arrows_right_more = 2131558811;
	public static final int mcard_cancel = 2131558812;
	public static final int mdoc_ack_white = 2131558813;
	public static final int mdoc_arrows_right_home = 2131558814;
	public static final int mdoc_bk = 2131558815;
	public static final int mdoc_card_grade_more = 2131558816;
	public static final int mdoc_card_head_bg = 2131558817;
	public static final int mdoc_card_report = 2131558818;
	public static final int mdoc_card_time = 2131558819;
	public static final int mdoc_default_man;
	public static final int mdoc_hint = 2131558821;
	/**
	 * Fields here follow the character order of their names, so mdoc_home_10_fun through
	 * mdoc_home_18_fun (2131558822 to 2131558830) come before mdoc_home_1_fun (2131558831). The
	 * digit 0 sorts before the underscore, so "10_" precedes "1_". A new entry placed by that
	 * order keeps the listing readable next to its value.
	 */
	public static final int mdoc_home_10_fun = 2131558822;
	public static final int mdoc_home_11_fun = 2131558823;
	public static final int mdoc_home_12_fun = 2131558824;
	public static final int mdoc_home_13_fun = 2131558825;
	public static final int mdoc_home_14_fun = 2131558826;
	public static final int mdoc_home_15_fun = 2131558827;
	public static final int mdoc_home_16_fun = 2131558828;
	public static final int mdoc_home_17_fun = 2131558829;
	public static final int mdoc_home_18_fun = 2131558830;
	public static final int mdoc_home_1_fun = 2131558831;
	public static final int mdoc_home_2_fun = 2131558832;
	public static final int mdoc_home_3_fun = 2131558833;
	public static final int mdoc_home_4_fun = 2131558834;
	public static final int mdoc_home_5_fun = 2131558835;
	public static final int mdoc_home_6_fun = 2131558836;
	public static final int mdoc_home_7_fun = 2131558837;
	public static final int mdoc_home_8_fun = 2131558838;
	public static final int mdoc_home_9_fun = 2131558839;
	public static final int mdoc_home_doc = 2131558840;
	public static final int mdoc_home_msg = 2131558841;
	public static final int mdoc_home_network = 2131558842;
	public static final int mdoc_home_news = 2131558843;
	public static final int mdoc_home_nj = 2131558844;
	public static final int mdoc_home_quick_consult = 2131558845;
	public static final int mdoc_home_scan = 2131558846;
	public static final int mdoc_home_search = 2131558847;
	public static final int mdoc_home_tag_left = 2131558848;
	public static final int mdoc_home_tag_right = 2131558849;
	public static final int mdoc_home_tj;
	public static final int mdoc_home_video_consult = 2131558851;
	public static final int mdoc_jk = 2131558852;
	public static final int mdoc_know_more = 2131558853;
	public static final int mdoc_know_voice_bg = 2131558854;
	public static final int mdoc_know_voice_pro_bg;
	public static final int mdoc_play_know_1 = 2131558856;
	public static final int mdoc_play_know_2 = 2131558857;
	public static final int mdoc_play_know_3;
	public static final int mdoc_zan_false = 2131558859;
	public static final int mdoc_zan_true = 2131558860;
	public static final int mpat_chat_msg_line = 2131558887;
	public static final int option_false = 2131558892;
	public static final int option_true = 2131558895;
	public static final int pay_type_discount = 2131558905;
	public static final int pay_type_integral = 2131558906;
	public static final int pay_type_wx = 2131558907;
	public static final int pay_type_zfb = 2131558908;
	public static final int phone_to;
	public static final int play_voice_left_1 = 2131558910;
	public static final int play_voice_left_2 = 2131558911;
	public static final int play_voice_left_3;
	public static final int play_voice_right_1 = 2131558913;
	public static final int play_voice_right_2 = 2131558914;
	public static final int play_voice_right_3;
	public static final int popup_card_consult = 2131558919;
	/**
	 * Most popup_card fields in this run are blank finals set in the static block.
	 * popup_card_video_consult_select is a constant at 2131558928, between popup_card_phone_white
	 * at 2131558927 and popup_card_video_green at 2131558929.
	 */
	public static final int popup_card_consult_green;
	public static final int popup_card_consult_unable;
	public static final int popup_card_consult_white;
	public static final int popup_card_drug_consult_green;
	public static final int popup_card_drug_consult_white;
	public static final int popup_card_phone_green;
	public static final int popup_card_phone_unable;
	public static final int popup_card_phone_white;
	public static final int popup_card_video_consult_select = 2131558928;
	public static final int popup_card_video_green;
	public static final int popup_card_video_unable;
	public static final int popup_card_video_white;
	public static final int progress_waiting_bg = 2131558935;
	public static final int push = 2131558936;
	public static final int qrcode_default_grid_scan_line = 2131558939;
	public static final int qrcode_default_scan_line = 2131558940;
	public static final int radio_off = 2131558941;
	public static final int radio_on = 2131558942;
	/**
	 * The rating_bar ids run in one block of six values, 2131558943 to 2131558948. The big set
	 * comes first, ordered empty, full, half, followed by the small set in the same order.
	 */
	public static final int rating_bar_big_empty = 2131558943;
	public static final int rating_bar_big_full = 2131558944;
	public static final int rating_bar_big_half = 2131558945;
	public static final int rating_bar_small_empty = 2131558946;
	public static final int rating_bar_small_full = 2131558947;
	public static final int rating_bar_small_half = 2131558948;
	public static final int refresh_arrows = 2131558950;
	public static final int refresh_loading = 2131558951;
	public static final int share_save = 2131558965;
	public static final int share_scan = 2131558966;
	public static final int share_wx_friend = 2131558967;
	public static final int share_wx_friend_circle = 2131558968;
	public static final int tab_condition_false = 2131558973;
	public static final int tab_condition_true = 2131558974;
	public static final int video = 2131558984;
	/**
	 * video_back is assigned 2131558985, one above video at 2131558984. video_stop gets
	 * 2131558992, one above the constant video_play at 2131558991.
	 */
	public static final int video_back;
	public static final int video_play = 2131558991;
	public static final int video_stop;
	public static final int wb_share_circle = 2131558993;
	public static final int wx_circle = 2131558994;
	public static final int wx_friends = 2131558995;
	public static final int zan_false = 2131558996;
	public static final int zan_true = 2131558997;

	// These ids are assigned here, so they are not compile-time constants.
	static {
		// This block runs once, when the class is first initialized. Until it finishes, every
		// field assigned here reads as 0, and only code reached during that same initialization
		// could see that. No assignment here reads another field, so the order of the lines does
		// not change any result.
		back = 2131558411;
		default_doc_head = 2131558440;
		default_doc_head_pink = 2131558441;
		default_hot_dept = 2131558447;
		default_image = 2131558448;
		doc_card_plus_false = 2131558466;
		doc_card_plus_true = 2131558467;
		doc_card_registration_false = 2131558468;
		doc_card_registration_true = 2131558469;
		doc_card_sign_false = 2131558471;
		doc_card_sign_true = 2131558472;
		doc_consult_consultation = 2131558473;
		doc_consult_image = 2131558474;
		doc_consult_phone = 2131558475;
		doc_consult_plus = 2131558476;
		doc_consult_video = 2131558478;
		doc_score = 2131558484;
		doc_serve_phone = 2131558486;
		doc_serve_pic = 2131558487;
		doc_serve_plus = 2131558488;
		hos_helper = 2131558541;
		hos_pic = 2131558543;
		// ic_launcher gets 2131558547, which falls between hot_query at 2131558546 and ic_novideo
		// at 2131558550. Like every field in this block, it cannot be used as a case label in a
		// switch.
		ic_launcher = 2131558547;
		icon_article_shore_black = 2131558560;
		icon_drug_small = 2131558598;
		icon_nurse_address_default = 2131558669;
		icon_nurse_address_normal = 2131558670;
		icon_nurse_all_free = 2131558671;
		icon_nurse_arrow_down = 2131558672;
		icon_nurse_arrow_up = 2131558675;
		icon_nurse_details_cancel = 2131558679;
		icon_nurse_details_finish = 2131558680;
		icon_nurse_details_order = 2131558681;
		icon_nurse_details_pay = 2131558682;
		icon_nurse_details_send = 2131558683;
		icon_nurse_details_service = 2131558684;
		icon_nurse_none = 2131558689;
		icon_nurse_order_mix = 2131558690;
		icon_nurse_order_person = 2131558691;
		icon_nurse_order_team = 2131558693;
		icon_nurse_part_free = 2131558694;
		icon_nurse_part_free2 = 2131558695;
		icon_nurse_req_empty = 2131558701;
		icon_nurse_right = 2131558703;
		icon_pink_bg = 2131558724;
		img_code_pay_fail = 2131558765;
		img_code_pay_success = 2131558766;
		loagding_empty = 2131558786;
		mdoc_default_man = 2131558820;
		mdoc_home_tj = 2131558850;
		mdoc_know_voice_pro_bg = 2131558855;
		mdoc_play_know_3 = 2131558858;
		// phone_to gets 2131558909, one below play_voice_left_1 at 2131558910. The play_voice left
		// and right sets each end in a field assigned here: play_voice_left_3 is 2131558912 and
		// play_voice_right_3 is 2131558915.
		phone_to = 2131558909;
		play_voice_left_3 = 2131558912;
		play_voice_right_3 = 2131558915;
		popup_card_consult_green = 2131558920;
		popup_card_consult_unable = 2131558921;
		popup_card_consult_white = 2131558922;
		popup_card_drug_consult_green = 2131558923;
		popup_card_drug_consult_white = 2131558924;
		popup_card_phone_green = 2131558925;
		popup_card_phone_unable = 2131558926;
		popup_card_phone_white = 2131558927;
		popup_card_video_green = 2131558929;
		popup_card_video_unable = 2131558930;
		popup_card_video_white = 2131558931;
		video_back = 2131558985;
		// Any new blank final declared above needs its own assignment in this block, once, or
		// compilation fails because the field might be unassigned. A field with an initializer in
		// its declaration must not also be assigned here, since a final field cannot be assigned
		// twice.
		video_stop = 2131558992;
	}
}
