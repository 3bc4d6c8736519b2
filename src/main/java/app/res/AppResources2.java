/*
 * Holds named int constants in one final class with no methods. Most fields get literal values
 * where they are declared, which makes them compile-time constants that javac copies into any
 * class that reads them. The rest are blank finals filled in by the static initializer at the end,
 * so their values are read at run time once the class is initialized. Callers can use the first
 * kind as switch case labels, but not the second.
 */
package app.res;

/**
 * Final, so the field table cannot be extended by subclassing; it has no instance state, and every
 * member is a static final int.
 */
public final class AppResources2 {
    /**
     * A literal initializer makes this a constant expression: code compiled against it keeps its
     * own copy of the value, so changing the number here only reaches callers that are recompiled.
     */
    public static final int app_warning=2131558403;
    /**
     * Blank final with no initializer here; Java requires it to be assigned exactly once in the
     * static block below, and since it is not a constant expression it cannot be a case label and
     * is read from this class at run time.
     */
    public static final int back;
    public static final int back_close;
    public static final int back_white;
    public static final int base_loading_up_false=2131558415;
    public static final int base_loading_up_true=2131558416;
    public static final int camera=2131558422;
    public static final int chat_keyboard;
    public static final int chat_more=2131558428;
    public static final int chat_record;
    public static final int chat_type_camera=2131558431;
    public static final int chat_type_image=2131558432;
    public static final int default_doc_head;
    public static final int default_doc_head_pink=2131558441;
    public static final int default_doc_man;
    public static final int default_doc_woman;
    public static final int default_hos=2131558446;
    public static final int default_image;
    public static final int default_image_add;
    public static final int default_pat_head;
    public static final int default_pat_man;
    public static final int default_pat_woman;
    public static final int dialog_failed;
    public static final int dialog_succeed;
    public static final int ic_launcher;
    public static final int image_select_default;
    public static final int image_select_false=2131558761;
    public static final int image_select_file=2131558762;
    public static final int image_select_true=2131558763;
    public static final int images_select_camera=2131558764;
    public static final int launch=2131558778;
    public static final int loading_circle=2131558780;
    public static final int loading_failure;
    public static final int loading_fixation;
    public static final int loading_tailor;
    public static final int loagding_empty;
    public static final int mbase_pay_alibaba=2131558798;
    public static final int mbase_pay_check=2131558799;
    public static final int mbase_pay_uncheck=2131558800;
    public static final int mbase_pay_wei=2131558801;
    public static final int mbase_pay_yibao=2131558802;
    public static final int mbase_record=2131558803;
    public static final int mbase_switch;
    public static final int mbase_switch_frame;
    public static final int mbase_switch_mask;
    public static final int mbase_switch_pressed;
    public static final int mbase_switch_unpressed;
    /**
     * Declaration order carries no meaning for these constants; this entry sits before the
     * play_voice group although its name sorts after it, and moving it changes no value.
     */
    public static final int progress_waiting_bg=2131558935;
    public static final int play_voice_left_1=2131558910;
    public static final int play_voice_left_2=2131558911;
    public static final int play_voice_left_3=2131558912;
    public static final int play_voice_right_1=2131558913;
    public static final int play_voice_right_2=2131558914;
    public static final int play_voice_right_3=2131558915;
    public static final int pay_type_discount=2131558905;
    public static final int pay_type_integral=2131558906;
    public static final int pay_type_wx=2131558907;
    public static final int pay_type_zfb=2131558908;
    public static final int push=2131558936;
    public static final int refresh_arrows=2131558950;
    public static final int refresh_loading=2131558951;
    public static final int video_stop=2131558992;
    public static final int wb_share_circle=2131558993;
    public static final int wx_circle=2131558994;
    public static final int wx_friends=2131558995;
    public static final int arrow_right_black=2131558405;
    public static final int arrows_right=2131558408;
    public static final int arrows_right_white=2131558410;
    public static final int icon_default_head=2131558584;
    public static final int icon_back_white=2131558569;
    public static final int icon_arrow_right_new=2131558558;
    public static final int icon_close_new=2131558579;
    public static final int icon_free_pay=2131558605;
    public static final int icon_nurse_pay_ali=2131558696;
    public static final int icon_nurse_pay_wechat=2131558699;
    public static final int icon_nurse_pay_own=2131558697;
    public static final int icon_nurse_right_blue20=2131558704;
    public static final int icon_nurse_upload=2131558714;
    public static final int icon_nurse_none=2131558689;
    public static final int icon_certification=2131558573;

    static {
        // Runs once when the class is initialized and assigns each of the blank finals declared
        // above; removing an assignment or assigning one twice is a compile error, and any new
        // blank final added above needs its own line here.
        back=2131558411;
        back_close=2131558412;
        back_white=2131558414;
        chat_keyboard=2131558427;
        chat_record=2131558430;
        default_doc_head=2131558440;
        default_doc_man=2131558442;
        default_doc_woman=2131558443;
        default_image=2131558448;
        default_image_add=2131558449;
        default_pat_head=2131558450;
        default_pat_man=2131558451;
        default_pat_woman=2131558452;
        dialog_failed=2131558457;
        dialog_succeed=2131558458;
        ic_launcher=2131558547;
        image_select_default=2131558760;
        loading_failure=2131558783;
        loading_fixation=2131558784;
        loading_tailor=2131558785;
        loagding_empty=2131558786;
        mbase_switch=2131558804;
        mbase_switch_frame=2131558805;
        mbase_switch_mask=2131558806;
        mbase_switch_pressed=2131558807;
        mbase_switch_unpressed=2131558808;
    }
}
