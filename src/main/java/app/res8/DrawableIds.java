/*
 * Holds named int constants whose values rise in step with the alphabetical order of their names.
 * Every field is public static final with a literal initializer, so each one is a compile-time
 * constant. javac copies the value into every class that reads it, so a change here only reaches
 * those classes once they are recompiled. No field refers to another, and nothing is computed when
 * the class loads.
 */
package app.res8;

/**
 * As compile-time constants, these can serve as case labels in a switch, where the labels must be
 * distinct. Every value here differs from the others, because each is larger than the one before
 * it.
 */
public final class DrawableIds
{
    /**
     * Some paired states sit side by side. Here press is 2131558400 and unpress is 2131558401, so
     * this pair differs by exactly 1.
     */
    public static final int add_data_press=2131558400;
    public static final int add_data_unpress=2131558401;
    public static final int addr_add=2131558402;
    public static final int app_warning=2131558403;
    /**
     * Values are not contiguous. app_warning is 2131558403 and this is 2131558405, so 2131558404
     * has no name in this class. A loop from the first value to the last would meet such unnamed
     * values.
     */
    public static final int arrow_right_black=2131558405;
    public static final int arrows_right=2131558408;
    public static final int arrows_right_white=2131558410;
    public static final int back=2131558411;
    public static final int back_close=2131558412;
    public static final int back_white=2131558414;
    public static final int base_loading_up_false=2131558415;
    public static final int base_loading_up_true=2131558416;
    public static final int bg_portrait=2131558417;
    public static final int btn_switch_camera=2131558419;
    public static final int camera=2131558422;
    public static final int card_citing=2131558424;
    public static final int card_scan=2131558425;
    public static final int chat_keyboard=2131558427;
    public static final int chat_more=2131558428;
    public static final int chat_record=2131558430;
    public static final int chat_type_camera=2131558431;
    public static final int chat_type_image=2131558432;
    public static final int default_doc_circular=2131558439;
    public static final int default_doc_head=2131558440;
    public static final int default_doc_head_pink=2131558441;
    public static final int default_doc_man=2131558442;
    public static final int default_doc_woman=2131558443;
    public static final int default_hos=2131558446;
    public static final int default_image=2131558448;
    public static final int default_image_add=2131558449;
    public static final int default_pat_head=2131558450;
    public static final int default_pat_man=2131558451;
    public static final int default_pat_woman=2131558452;
    public static final int del_press=2131558454;
    public static final int del_unpress=2131558455;
    public static final int dialog_failed=2131558457;
    public static final int dialog_succeed=2131558458;
    public static final int dictionary_select_false=2131558459;
    public static final int dictionary_select_true=2131558460;
    public static final int discount_a=2131558461;
    public static final int discount_b=2131558462;
    public static final int discount_c=2131558463;
    public static final int discount_lose=2131558464;
    public static final int discount_use=2131558465;
    /**
     * The values jump here: discount_use is 2131558465 and express_card_a is 2131558507, a step of
     * 42.
     */
    public static final int express_card_a=2131558507;
    public static final int express_card_b=2131558508;
    public static final int express_card_c=2131558509;
    public static final int express_check=2131558510;
    public static final int express_uncheck=2131558511;
    public static final int hos_card_empty=2131558532;
    public static final int ic_launcher=2131558547;
    public static final int ic_novideo=2131558550;
    public static final int icon_arrow_right_new=2131558558;
    public static final int icon_audio_close=2131558561;
    /**
     * The three level constants are consecutive, from 2131558562 to 2131558564. So level n, for n
     * from 1 to 3, equals icon_audio_level_1 + n - 1, and this holds only while no name sits
     * between them.
     */
    public static final int icon_audio_level_1=2131558562;
    public static final int icon_audio_level_2=2131558563;
    public static final int icon_audio_level_3=2131558564;
    public static final int icon_audio_open=2131558565;
    public static final int icon_audio_status=2131558566;
    public static final int icon_audio_status_close=2131558567;
    public static final int icon_back_white=2131558569;
    public static final int icon_certification=2131558573;
    public static final int icon_chats=2131558574;
    public static final int icon_close_new=2131558579;
    public static final int icon_default_head=2131558584;
    public static final int icon_free_pay=2131558605;
    public static final int icon_hangup=2131558607;
    public static final int icon_head_he=2131558608;
    public static final int icon_head_me=2131558609;
    public static final int icon_nurse_none=2131558689;
    public static final int icon_nurse_pay_ali=2131558696;
    public static final int icon_nurse_pay_own=2131558697;
    public static final int icon_nurse_pay_wechat=2131558699;
    public static final int icon_nurse_right_blue20=2131558704;
    public static final int icon_nurse_upload=2131558714;
    public static final int icon_scan_code_black=2131558733;
    public static final int icon_screen_status=2131558734;
    public static final int icon_users=2131558752;
    public static final int icon_video_hide=2131558756;
    public static final int icon_video_show=2131558757;
    public static final int icon_video_status=2131558758;
    public static final int icon_video_status_close=2131558759;
    public static final int image_select_default=2131558760;
    public static final int image_select_false=2131558761;
    public static final int image_select_file=2131558762;
    public static final int image_select_true=2131558763;
    public static final int images_select_camera=2131558764;
    public static final int integral_update=2131558774;
    public static final int integral_use_consult_img=2131558775;
    public static final int integral_use_consult_video=2131558776;
    public static final int launch=2131558778;
    public static final int line1=2131558779;
    public static final int loading_circle=2131558780;
    public static final int loading_failure=2131558783;
    public static final int loading_fixation=2131558784;
    public static final int loading_tailor=2131558785;
    /**
     * Ordering follows the exact spelling. This name sorts after loading_tailor because d comes
     * before g at the fourth letter, and its value 2131558786 is one above loading_tailor's
     * 2131558785.
     */
    public static final int loagding_empty=2131558786;
    public static final int mbase_pay_alibaba=2131558798;
    public static final int mbase_pay_check=2131558799;
    public static final int mbase_pay_uncheck=2131558800;
    public static final int mbase_pay_wei=2131558801;
    public static final int mbase_pay_yibao=2131558802;
    public static final int mbase_record=2131558803;
    /**
     * The five mbase_switch constants run from 2131558804 to 2131558808 without a gap.
     */
    public static final int mbase_switch=2131558804;
    public static final int mbase_switch_frame=2131558805;
    public static final int mbase_switch_mask=2131558806;
    public static final int mbase_switch_pressed=2131558807;
    public static final int mbase_switch_unpressed=2131558808;
    public static final int mcard_arrows_right=2131558809;
    public static final int mcard_arrows_right_h=2131558810;
    public static final int mcard_arrows_right_more=2131558811;
    public static final int mcard_cancel=2131558812;
    /**
     * mcard_cancel is 2131558812 and this is 2131558905, a step of 93 between neighbouring names.
     */
    public static final int pay_type_discount=2131558905;
    public static final int pay_type_integral=2131558906;
    public static final int pay_type_wx=2131558907;
    public static final int pay_type_zfb=2131558908;
    /**
     * The six voice frames take consecutive values from 2131558910 to 2131558915, with the left
     * three first because their names sort first.
     */
    public static final int play_voice_left_1=2131558910;
    public static final int play_voice_left_2=2131558911;
    public static final int play_voice_left_3=2131558912;
    public static final int play_voice_right_1=2131558913;
    public static final int play_voice_right_2=2131558914;
    public static final int play_voice_right_3=2131558915;
    public static final int plus_agree=2131558916;
    public static final int plus_refuse=2131558917;
    public static final int plus_undeal=2131558918;
    public static final int progress_waiting_bg=2131558935;
    public static final int push=2131558936;
    public static final int radio_off=2131558941;
    public static final int radio_on=2131558942;
    public static final int refresh_arrows=2131558950;
    public static final int refresh_loading=2131558951;
    /**
     * video is 2131558984 and video_stop is 2131558992. Names that are neighbours in this class
     * can still be several values apart.
     */
    public static final int video=2131558984;
    public static final int video_stop=2131558992;
    public static final int wb_share_circle=2131558993;
    public static final int wx_circle=2131558994;
    /**
     * This is the largest value and add_data_press, at 2131558400, is the smallest. The 136
     * constants cover a range of 596 values.
     */
    public static final int wx_friends=2131558995;
}
