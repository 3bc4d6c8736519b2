/*
 * Holds int constants, one per drawable name, each a hex literal beginning 0x7f0d; nothing
 * computes them, so adding or changing one means writing its number by hand. Each is static final
 * with a literal initializer, which makes it a compile-time constant that Java copies into every
 * class that reads it; code compiled against an old value keeps that value until it is rebuilt.
 * Entries are listed in name order, which here is also ascending value order.
 */
package app.res.ids;

/**
 * Has only static members; a class naming DrawableIds.back gets 0x7f0d000B built in, with no field
 * read at run time.
 */
public final class DrawableIds {
    public static final  int app_warning=0x7f0d0003;
    public static final  int arrow_right_black=0x7f0d0005;
    public static final  int arrows_right=0x7f0d0008;
    public static final  int arrows_right_white=0x7f0d000A;
    public static final  int back=0x7f0d000B;
    public static final  int back_close=0x7f0d000C;
    public static final  int back_white=0x7f0d000E;
    public static final  int base_loading_up_false=0x7f0d000F;
    public static final  int base_loading_up_true=0x7f0d0010;
    public static final  int camera=0x7f0d0016;
    public static final  int chat_keyboard=0x7f0d001B;
    public static final  int chat_more=0x7f0d001C;
    public static final  int chat_record=0x7f0d001E;
    public static final  int chat_type_camera=0x7f0d001F;
    public static final  int chat_type_image=0x7f0d0020;
    public static final  int default_doc_head=0x7f0d0028;
    public static final  int default_doc_head_pink=0x7f0d0029;
    public static final  int default_doc_man=0x7f0d002A;
    public static final  int default_doc_woman=0x7f0d002B;
    public static final  int default_hos=0x7f0d002E;
    public static final  int default_image=0x7f0d0030;
    public static final  int default_image_add=0x7f0d0031;
    public static final  int default_pat_head=0x7f0d0032;
    public static final  int default_pat_man=0x7f0d0033;
    public static final  int default_pat_woman=0x7f0d0034;
    public static final  int dialog_failed=0x7f0d0039;
    public static final  int dialog_succeed=0x7f0d003A;
    /**
     * Values are not contiguous: after dialog_succeed at 0x7f0d003A the next entry, ic_launcher,
     * is 0x7f0d0093, skipping 89 numbers, so a gap does not correspond to any entry in this class.
     */
    public static final  int ic_launcher=0x7f0d0093;
    public static final  int icon_arrow_right_new=0x7f0d009E;
    public static final  int icon_back_white=0x7f0d00A9;
    public static final  int icon_certification=0x7f0d00AD;
    public static final  int icon_close_new=0x7f0d00B3;
    public static final  int icon_default_head=0x7f0d00B8;
    public static final  int icon_free_pay=0x7f0d00CD;
    public static final  int icon_nurse_none=0x7f0d0121;
    public static final  int icon_nurse_pay_ali=0x7f0d0128;
    public static final  int icon_nurse_pay_own=0x7f0d0129;
    public static final  int icon_nurse_pay_wechat=0x7f0d012B;
    public static final  int icon_nurse_right_blue20=0x7f0d0130;
    public static final  int icon_nurse_upload=0x7f0d013A;
    public static final  int image_select_default=0x7f0d0168;
    public static final  int image_select_false=0x7f0d0169;
    public static final  int image_select_file=0x7f0d016A;
    public static final  int image_select_true=0x7f0d016B;
    public static final  int images_select_camera=0x7f0d016C;
    public static final  int launch=0x7f0d017A;
    public static final  int loading_circle=0x7f0d017C;
    public static final  int loading_failure=0x7f0d017F;
    public static final  int loading_fixation=0x7f0d0180;
    public static final  int loading_tailor=0x7f0d0181;
    public static final  int loagding_empty=0x7f0d0182;
    /**
     * The eleven mbase entries from mbase_pay_alibaba to mbase_switch_unpressed hold consecutive
     * values 0x7f0d018E to 0x7f0d0198.
     */
    public static final  int mbase_pay_alibaba=0x7f0d018E;
    public static final  int mbase_pay_check=0x7f0d018F;
    public static final  int mbase_pay_uncheck=0x7f0d0190;
    public static final  int mbase_pay_wei=0x7f0d0191;
    public static final  int mbase_pay_yibao=0x7f0d0192;
    public static final  int mbase_record=0x7f0d0193;
    public static final  int mbase_switch=0x7f0d0194;
    public static final  int mbase_switch_frame=0x7f0d0195;
    public static final  int mbase_switch_mask=0x7f0d0196;
    public static final  int mbase_switch_pressed=0x7f0d0197;
    public static final  int mbase_switch_unpressed=0x7f0d0198;
    public static final  int pay_type_discount=0x7f0d01F9;
    public static final  int pay_type_integral=0x7f0d01FA;
    public static final  int pay_type_wx=0x7f0d01FB;
    public static final  int pay_type_zfb=0x7f0d01FC;
    /**
     * The six play_voice entries hold consecutive values 0x7f0d01FE to 0x7f0d0203; the low digits
     * roll over from 01FF to 0200 between left_2 and left_3.
     */
    public static final  int play_voice_left_1=0x7f0d01FE;
    public static final  int play_voice_left_2=0x7f0d01FF;
    public static final  int play_voice_left_3=0x7f0d0200;
    public static final  int play_voice_right_1=0x7f0d0201;
    public static final  int play_voice_right_2=0x7f0d0202;
    public static final  int play_voice_right_3=0x7f0d0203;
    public static final  int progress_waiting_bg=0x7f0d0217;
    public static final  int push=0x7f0d0218;
    public static final  int refresh_arrows=0x7f0d0226;
    public static final  int refresh_loading=0x7f0d0227;
    public static final  int video_stop=0x7f0d0250;
    public static final  int wb_share_circle=0x7f0d0251;
    public static final  int wx_circle=0x7f0d0252;
    public static final  int wx_friends=0x7f0d0253;
}
