/*
 * Holds int drawable resource IDs as named static constants, so other code can refer to an image
 * by a field name from this class. Most fields are compile-time constants. icon_en, icon_st and
 * icon_tag are blank finals whose values are set in the static block at the end. The class is
 * final and keeps no per-instance state.
 */
package app.resource;

/**
 * 说明： 图片ID集合
 */
public final class DrawableIds {
    /**
     * All values here are distinct. Read from top to bottom, with each static-block value in its
     * field's place, they rise in the same order as the names. Editing a number only changes what
     * this class hands out; nothing here ties it to the image the field is named after.
     */
    public static final int app_warning = 2131558403;

    public static final int arrow_right_black = 2131558405;
    public static final int arrows_right = 2131558408;
    public static final int arrows_right_white = 2131558410;
    public static final int back = 2131558411;
    public static final int back_close = 2131558412;
    public static final int back_white = 2131558414;
    public static final int base_loading_up_false = 2131558415;
    public static final int base_loading_up_true = 2131558416;
    public static final int camera = 2131558422;
    public static final int chat_keyboard = 2131558427;
    public static final int chat_more = 2131558428;
    public static final int chat_record = 2131558430;
    public static final int chat_type_camera = 2131558431;
    public static final int chat_type_image = 2131558432;
    public static final int default_doc_head = 2131558440;
    public static final int default_doc_head_pink = 2131558441;
    public static final int default_doc_man = 2131558442;
    public static final int default_doc_woman = 2131558443;
    public static final int default_hos = 2131558446;
    public static final int default_image = 2131558448;
    public static final int default_image_add = 2131558449;
    public static final int default_pat_head = 2131558450;
    public static final int default_pat_man = 2131558451;
    public static final int default_pat_woman = 2131558452;
    public static final int dialog_failed = 2131558457;
    public static final int dialog_succeed = 2131558458;
    public static final int ic_launcher = 2131558547;
    public static final int icon_arrow_right_new = 2131558558;
    public static final int icon_back_white = 2131558569;
    public static final int icon_certification = 2131558573;
    public static final int icon_close_new = 2131558579;
    public static final int icon_default_head = 2131558584;
    /**
     * Declared without a value, so it must be assigned exactly once in the static block below.
     * Because it is not a compile-time constant, callers read the field at run time instead of
     * copying the number in, and it cannot be used as a switch case label.
     */
    public static final int icon_en;
    public static final int icon_free_pay = 2131558605;
    public static final int icon_geo = 2131558606;
    public static final int icon_nurse_none = 2131558689;
    public static final int icon_nurse_pay_ali = 2131558696;
    public static final int icon_nurse_pay_own = 2131558697;
    public static final int icon_nurse_pay_wechat = 2131558699;
    public static final int icon_nurse_right_blue20 = 2131558704;
    public static final int icon_nurse_upload = 2131558714;
    /**
     * A blank final like icon_en; its value, 2131558740, is set in the static block and falls
     * between icon_nurse_upload and image_select_default in the ascending order.
     */
    public static final int icon_st;
    /**
     * A blank final like icon_en; its value is assigned in the static block, so the same
     * switch-label and run-time read rules apply.
     */
    public static final int icon_tag;
    public static final int image_select_default = 2131558760;
    public static final int image_select_false = 2131558761;
    public static final int image_select_file = 2131558762;
    public static final int image_select_true = 2131558763;
    public static final int images_select_camera = 2131558764;
    public static final int launch = 2131558778;
    public static final int loading_circle = 2131558780;
    public static final int loading_failure = 2131558783;
    public static final int loading_fixation = 2131558784;
    public static final int loading_tailor = 2131558785;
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
    public static final int progress_waiting_bg = 2131558935;
    public static final int push = 2131558936;
    public static final int refresh_arrows = 2131558950;
    public static final int refresh_loading = 2131558951;
    public static final int video_stop = 2131558992;
    public static final int wb_share_circle = 2131558993;
    public static final int wx_circle = 2131558994;
    public static final int wx_friends = 2131558995;

    static {
        // Runs once when the class is initialized. All three assignments must stay here, because
        // the compiler rejects a blank static final that is left unassigned or assigned twice.
        icon_en = 2131558600;
        icon_st = 2131558740;
        icon_tag = 2131558748;
    }
}
