/*
 * Holds one static final int per image name, as a table of integer ids that other code reads by
 * field name, with no methods and no instance state. Fields given a value in their declaration are
 * compile-time constants that readers copy in. The 21 blank finals get their values in the static
 * block at the end, and readers fetch them from this class at run time, initializing it on the
 * first read. The values rise strictly in declaration order, from 2131558402 to 2131558995, so
 * none repeats.
 */
package app.resource2;

/**
 * Final with only static members, so no subclass can add or hide entries and no instance is
 * needed.
 */
public final class DrawableRes {
  public static final int addr_add = 2131558402;
  
  public static final int app_warning = 2131558403;
  
  public static final int arrow_right_black = 2131558405;
  
  public static final int arrows_right = 2131558408;
  
  public static final int arrows_right_white = 2131558410;
  
  public static final int back = 2131558411;
  
  public static final int back_close = 2131558412;
  
  public static final int back_room = 2131558413;
  
  public static final int back_white = 2131558414;
  
  public static final int base_loading_up_false = 2131558415;
  
  public static final int base_loading_up_true = 2131558416;
  
  public static final int bg_portrait = 2131558417;
  
  public static final int btn_switch_camera = 2131558419;
  
  public static final int camera = 2131558422;
  
  public static final int card_citing = 2131558424;
  
  public static final int card_scan = 2131558425;
  
  public static final int chat_keyboard = 2131558427;
  
  public static final int chat_more = 2131558428;
  
  public static final int chat_record = 2131558430;
  
  public static final int chat_type_camera = 2131558431;
  
  public static final int chat_type_image = 2131558432;
  
  /**
   * Set to 2131558440 in the static block, just below default_doc_head_pink (2131558441), so the
   * blank finals follow the same rising order as the inline values.
   */
  public static final int default_doc_head;
  
  public static final int default_doc_head_pink = 2131558441;
  
  public static final int default_doc_man = 2131558442;
  
  public static final int default_doc_woman = 2131558443;
  
  public static final int default_hos = 2131558446;
  
  /**
   * Gets 2131558448 in the static block, and default_image_add gets 2131558449. Both fit between
   * default_hos (2131558446) and default_pat_head (2131558450).
   */
  public static final int default_image;
  
  public static final int default_image_add;
  
  public static final int default_pat_head = 2131558450;
  
  public static final int default_pat_man = 2131558451;
  
  public static final int default_pat_woman = 2131558452;
  
  public static final int dept_service;
  
  public static final int dialog_failed = 2131558457;
  
  public static final int dialog_succeed = 2131558458;
  
  public static final int doc_search = 2131558485;
  
  public static final int drug_shop_tag_bg = 2131558496;
  
  public static final int drug_shop_tag_btn = 2131558497;
  
  public static final int express_card_a = 2131558507;
  
  public static final int express_card_b = 2131558508;
  
  public static final int express_card_c = 2131558509;
  
  /**
   * Together with express_uncheck, takes 2131558510 and 2131558511, which follow express_card_c at
   * 2131558509.
   */
  public static final int express_check;
  
  public static final int express_uncheck;
  
  public static final int home_dept = 2131558517;
  
  public static final int home_doc_pipe = 2131558518;
  
  public static final int home_doc_search = 2131558519;
  
  public static final int home_make = 2131558520;
  
  public static final int home_me = 2131558521;
  
  public static final int home_pat_time = 2131558522;
  
  public static final int home_treat = 2131558523;
  
  public static final int hos_arrows_right_black = 2131558525;
  
  public static final int hos_arrows_right_blue2 = 2131558527;
  
  public static final int hos_card_empty = 2131558532;
  
  /**
   * hos_drug, hos_examine and hos_pic are blank finals with 2131558538, 2131558539 and 2131558543.
   * The inline hos_video then continues at 2131558544.
   */
  public static final int hos_drug;
  
  public static final int hos_examine;
  
  public static final int hos_pic;
  
  public static final int hos_video = 2131558544;
  
  public static final int hospital_null = 2131558545;
  
  /**
   * Blank final set to 2131558547, which places it between hospital_null (2131558545) and
   * ic_novideo (2131558550).
   */
  public static final int ic_launcher;
  
  public static final int ic_novideo = 2131558550;
  
  public static final int icon_arrow_right_new = 2131558558;
  
  public static final int icon_audio_close = 2131558561;
  
  public static final int icon_audio_level_1 = 2131558562;
  
  public static final int icon_audio_level_2 = 2131558563;
  
  public static final int icon_audio_level_3 = 2131558564;
  
  public static final int icon_audio_open = 2131558565;
  
  public static final int icon_audio_status = 2131558566;
  
  public static final int icon_audio_status_close = 2131558567;
  
  public static final int icon_back_white = 2131558569;
  
  public static final int icon_certification = 2131558573;
  
  public static final int icon_chats = 2131558574;
  
  public static final int icon_close_new = 2131558579;
  
  public static final int icon_close_pre;
  
  public static final int icon_default_head = 2131558584;
  
  public static final int icon_doc_call = 2131558587;
  
  public static final int icon_drug_internet_rx = 2131558591;
  
  public static final int icon_drug_invoice_blue = 2131558592;
  
  public static final int icon_drug_pay_orange = 2131558593;
  
  public static final int icon_drug_prescribe_green = 2131558594;
  
  public static final int icon_drug_record_green = 2131558595;
  
  public static final int icon_drug_register_green = 2131558596;
  
  public static final int icon_en = 2131558600;
  
  public static final int icon_extend_pre;
  
  public static final int icon_free_pay = 2131558605;
  
  public static final int icon_geo = 2131558606;
  
  public static final int icon_hangup = 2131558607;
  
  public static final int icon_head_he = 2131558608;
  
  public static final int icon_head_me = 2131558609;
  
  /**
   * Jumps from icon_head_me's 2131558609 to 2131558689, so about eighty values in between are held
   * by no field here.
   */
  public static final int icon_nurse_none = 2131558689;
  
  public static final int icon_nurse_pay_ali = 2131558696;
  
  public static final int icon_nurse_pay_own = 2131558697;
  
  public static final int icon_nurse_pay_wechat = 2131558699;
  
  public static final int icon_nurse_right_blue20 = 2131558704;
  
  public static final int icon_nurse_upload = 2131558714;
  
  public static final int icon_pay_success_green = 2131558721;
  
  public static final int icon_return_visit_1 = 2131558728;
  
  public static final int icon_return_visit_2 = 2131558729;
  
  public static final int icon_return_visit_3 = 2131558730;
  
  public static final int icon_return_visit_4 = 2131558731;
  
  public static final int icon_return_visit_right = 2131558732;
  
  public static final int icon_scan_code_black = 2131558733;
  
  public static final int icon_screen_status = 2131558734;
  
  public static final int icon_st = 2131558740;
  
  /**
   * Together with icon_star_arrow_up, takes 2131558741 and 2131558742 in the static block, between
   * icon_st (2131558740) and icon_tag (2131558748).
   */
  public static final int icon_star_arrow_down;
  
  public static final int icon_star_arrow_up;
  
  public static final int icon_tag = 2131558748;
  
  public static final int icon_users = 2131558752;
  
  public static final int icon_video_hide = 2131558756;
  
  public static final int icon_video_show = 2131558757;
  
  public static final int icon_video_status = 2131558758;
  
  public static final int icon_video_status_close = 2131558759;
  
  public static final int image_select_default = 2131558760;
  
  public static final int image_select_false = 2131558761;
  
  public static final int image_select_file = 2131558762;
  
  public static final int image_select_true = 2131558763;
  
  public static final int images_select_camera = 2131558764;
  
  public static final int launch = 2131558778;
  
  public static final int line1 = 2131558779;
  
  public static final int loading_circle = 2131558780;
  
  /**
   * The five blank loading_ fields take the consecutive values 2131558781 to 2131558785, which sit
   * between loading_circle at 2131558780 and loagding_empty at 2131558786.
   */
  public static final int loading_empty_express;
  
  public static final int loading_empty_express_complete;
  
  public static final int loading_failure;
  
  public static final int loading_fixation;
  
  public static final int loading_tailor;
  
  public static final int loagding_empty = 2131558786;
  
  public static final int map_me_location = 2131558788;
  
  public static final int map_poi_bank = 2131558789;
  
  public static final int map_poi_dining = 2131558790;
  
  public static final int map_poi_drug = 2131558791;
  
  public static final int map_poi_hotel = 2131558792;
  
  public static final int map_poi_jyz = 2131558793;
  
  public static final int map_trip_big_car = 2131558794;
  
  public static final int map_trip_bike = 2131558795;
  
  public static final int map_trip_small_car = 2131558796;
  
  public static final int map_trip_walk = 2131558797;
  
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
  
  public static final int mroom_arrows_right = 2131558888;
  
  public static final int mrrom_arrows_right_blue = 2131558889;
  
  public static final int mrrom_arrows_right_dept = 2131558890;
  
  public static final int pat_card_add = 2131558900;
  
  public static final int pay_type_discount = 2131558905;
  
  public static final int pay_type_integral = 2131558906;
  
  public static final int pay_type_wx = 2131558907;
  
  public static final int pay_type_zfb = 2131558908;
  
  public static final int play_voice_left_1 = 2131558910;
  
  public static final int play_voice_left_2 = 2131558911;
  
  public static final int play_voice_left_3 = 2131558912;
  
  public static final int play_voice_right_1 = 2131558913;
  
  public static final int play_voice_right_2 = 2131558914;
  
  public static final int play_voice_right_3 = 2131558915;
  
  /**
   * Blank final with 2131558933, and prescription_distribution_record takes 2131558934, just
   * before progress_waiting_bg at 2131558935.
   */
  public static final int prescription_distribution;
  
  public static final int prescription_distribution_record;
  
  public static final int progress_waiting_bg = 2131558935;
  
  public static final int push = 2131558936;
  
  public static final int radio_off = 2131558941;
  
  public static final int radio_on = 2131558942;
  
  public static final int refresh = 2131558949;
  
  public static final int refresh_arrows = 2131558950;
  
  public static final int refresh_loading = 2131558951;
  
  public static final int succeed = 2131558972;
  
  public static final int triangle_bule = 2131558983;
  
  public static final int video = 2131558984;
  
  public static final int video_stop = 2131558992;
  
  public static final int wb_share_circle = 2131558993;
  
  public static final int wx_circle = 2131558994;
  
  /**
   * Highest value in the class, 2131558995. A new entry after it needs a larger value to keep the
   * order.
   */
  public static final int wx_friends = 2131558995;
  
  // Assigned here, so these ids are not compile-time constants.
  static {
    // The block runs once, at class initialization, and assigns each of the 21 blank finals
    // exactly once. Removing a line, or assigning a field twice, stops the class from compiling.
    default_doc_head = 2131558440;
    default_image = 2131558448;
    default_image_add = 2131558449;
    dept_service = 2131558456;
    express_check = 2131558510;
    express_uncheck = 2131558511;
    hos_drug = 2131558538;
    hos_examine = 2131558539;
    hos_pic = 2131558543;
    ic_launcher = 2131558547;
    icon_close_pre = 2131558580;
    icon_extend_pre = 2131558602;
    icon_star_arrow_down = 2131558741;
    icon_star_arrow_up = 2131558742;
    loading_empty_express = 2131558781;
    loading_empty_express_complete = 2131558782;
    loading_failure = 2131558783;
    loading_fixation = 2131558784;
    loading_tailor = 2131558785;
    prescription_distribution = 2131558933;
    prescription_distribution_record = 2131558934;
  }
}
