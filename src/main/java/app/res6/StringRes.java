/*
 * Declares named int identifiers as public static final fields in a final class with no methods.
 * All but three have a constant initializer and are inlined as compile-time constants wherever
 * used. gravity_center, gravity_left and gravity_right are blank finals assigned in the static
 * block and read from this class at run time. Values rise strictly in declaration order from
 * 2131689472 to 2131690058, so each field holds a distinct number, in runs of consecutive values
 * split by gaps and wholly above DrawableRes, whose top value is 2131558997.
 */
package app.res6;

/**
 * Final with an implicit public constructor; callers use the static fields directly and never need
 * an instance.
 */
public final class StringRes {
    /**
     * Day, Month and Year are separate fields from day, month and year because Java names are
     * case-sensitive: Day holds 2131689472 while day holds 2131689702, so the wrong case picks
     * another id with no compiler error.
     */
    public static final int Day = 2131689472;

    public static final int Month = 2131689473;

    public static final int Year = 2131689474;

    /**
     * The abc_ entries form one unbroken run from 2131689475 to 2131689501, 27 fields with one
     * value each and no holes.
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

    public static final int action_settings = 2131689504;

    public static final int addMeeging = 2131689505;

    public static final int add_group_member = 2131689506;

    public static final int advanced_setting = 2131689507;

    /**
     * app_name jumps to 2131689565 from advanced_setting at 2131689507, a gap of 58.
     */
    public static final int app_name = 2131689565;

    public static final int appbar_scrolling_view_behavior = 2131689566;

    public static final int apply = 2131689567;

    public static final int at_all = 2131689568;

    public static final int audio_call = 2131689569;

    public static final int audiooption_audio_aec_DAE_on = 2131689570;

    public static final int audiooption_audio_aec_on = 2131689571;

    public static final int audiooption_audio_agc_on = 2131689572;

    public static final int avdinitfailed = 2131689573;

    /**
     * avdinitfailed ends at 2131689573 and blacklist resumes at 2131689664, 91 higher.
     */
    public static final int blacklist = 2131689664;

    public static final int bottom_sheet_behavior = 2131689665;

    public static final int camera_hint = 2131689666;

    /**
     * cancel (2131689667) and cancle (2131689668) are distinct fields with adjacent values; either
     * name compiles and each yields its own id.
     */
    public static final int cancel = 2131689667;

    public static final int cancle = 2131689668;

    public static final int character_counter_content_description = 2131689669;

    public static final int character_counter_pattern = 2131689670;

    public static final int chat_to_top = 2131689671;

    public static final int closeAudio = 2131689672;

    public static final int closeSpeaker = 2131689673;

    public static final int closeVideo = 2131689674;

    public static final int closefailed = 2131689675;

    public static final int commit = 2131689676;

    public static final int connectFailure = 2131689677;

    public static final int connectingTip = 2131689678;

    public static final int contact_count = 2131689679;

    public static final int contact_title = 2131689680;

    public static final int conversation_title = 2131689681;

    public static final int createLiveFailed = 2131689682;

    public static final int create_group = 2131689683;

    public static final int createrecordFailed = 2131689684;

    public static final int datachannel_net = 2131689685;

    public static final int datachannel_net_tcp = 2131689686;

    public static final int datachannel_net_udp = 2131689687;

    /**
     * The date_ run is consecutive from 2131689688 to 2131689701, and each _short variant is
     * exactly one above its partner, for example date_hour 2131689690 and date_hour_short
     * 2131689691.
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

    public static final int engineNeedInit = 2131689707;

    public static final int errNum = 2131689708;

    public static final int exit4connectFailedTip = 2131689709;

    public static final int exitTip = 2131689710;

    public static final int exit_group = 2131689711;

    public static final int fab_transformation_scrim_behavior = 2131689712;

    public static final int fab_transformation_sheet_behavior = 2131689713;

    public static final int file = 2131689714;

    public static final int frontCamera = 2131689715;

    /**
     * Blank final with no initializer, so not a compile-time constant: it can be read at run time
     * but cannot be a switch case label or part of another constant expression. The static block
     * sets it to 2131689716.
     */
    public static final int gravity_center;

    /**
     * Assigned 2131689717 in the static block; code compiled against it reads the current value
     * from this class rather than carrying a copy.
     */
    public static final int gravity_left;

    /**
     * Last of the three blank finals, set to 2131689718; group follows at 2131689719, so the
     * static assignments fill the slot between frontCamera (2131689715) and group with no hole.
     */
    public static final int gravity_right;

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

    public static final int handFree = 2131689732;

    public static final int handsTip = 2131689733;

    public static final int handsup = 2131689734;

    public static final int has_read = 2131689735;

    public static final int help = 2131689736;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689737;

    /**
     * hour resumes at 2131689774 after hide_bottom_view_on_scroll_behavior at 2131689737, a gap of
     * 37.
     */
    public static final int hour = 2131689774;

    public static final int image_all = 2131689775;

    public static final int image_loading_error = 2131689776;

    public static final int image_select_max_error = 2131689777;

    public static final int inMeetignNum = 2131689778;

    public static final int inMessge = 2131689779;

    public static final int inPswd = 2131689780;

    public static final int inUsername = 2131689781;

    public static final int in_group_nick_name = 2131689782;

    /**
     * joinError at 2131689785 skips two values after in_group_nick_name at 2131689782.
     */
    public static final int joinError = 2131689785;

    public static final int join_group_type = 2131689786;

    public static final int linkcopyok = 2131689787;

    public static final int live_group_live = 2131689788;

    public static final int live_group_live_end = 2131689789;

    public static final int live_group_live_streaming = 2131689790;

    public static final int live_group_user_live = 2131689791;

    public static final int localAudio = 2131689792;

    public static final int localVideo = 2131689793;

    public static final int login_service_phone = 2131689794;

    public static final int login_service_phone_short = 2131689795;

    public static final int login_service_phone_short_hint = 2131689796;

    public static final int login_service_time = 2131689797;

    public static final int login_service_time_1 = 2131689798;

    public static final int login_service_time_2 = 2131689799;

    public static final int loglevel = 2131689800;

    public static final int loglevel_info = 2131689801;

    public static final int loglevel_verbose = 2131689802;

    public static final int loglevel_warning = 2131689803;

    public static final int lvrec_live_status = 2131689804;

    public static final int lvrec_operate = 2131689805;

    public static final int lvrec_record_status = 2131689806;

    public static final int lvrec_title = 2131689807;

    /**
     * minute resumes at 2131689826, 19 above lvrec_title at 2131689807.
     */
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

    public static final int noMeetNum = 2131689836;

    public static final int noPswd = 2131689837;

    public static final int noSendMessage = 2131689838;

    public static final int noUser = 2131689839;

    public static final int off = 2131689840;

    public static final int on = 2131689841;

    public static final int openAudio = 2131689842;

    public static final int openSpeaker = 2131689843;

    public static final int openVideo = 2131689844;

    /**
     * otheroption through pic run from 2131689847 to 2131689858 after openVideo at 2131689844.
     */
    public static final int otheroption = 2131689847;

    public static final int otheroption_auto_audio = 2131689848;

    public static final int otheroption_auto_video = 2131689849;

    public static final int otheroption_rtmp_pusher = 2131689850;

    public static final int password_input = 2131689851;

    public static final int password_toggle_content_description = 2131689852;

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

    /**
     * refuse and refused (2131689887, 2131689888) follow profile_remark_edit at 2131689874, a gap
     * of 13.
     */
    public static final int refuse = 2131689887;

    public static final int refused = 2131689888;

    public static final int remove_group_member = 2131689904;

    public static final int responseNull = 2131689905;

    public static final int roomoption = 2131689906;

    /**
     * sdkversion resumes at 2131689915 after roomoption at 2131689906.
     */
    public static final int sdkversion = 2131689915;

    public static final int search_call_hint = 2131689916;

    public static final int search_menu_title = 2131689917;

    public static final int selectVideo = 2131689918;

    public static final int send = 2131689919;

    public static final int sended = 2131689920;

    public static final int sending = 2131689921;

    public static final int serverurl = 2131689922;

    public static final int skill_support = 2131689923;

    public static final int status_bar_notification_info_overflow = 2131689924;

    public static final int sure = 2131689925;

    public static final int switchCamera = 2131689926;

    public static final int switchVideo = 2131689927;

    public static final int switchVideo2 = 2131689928;

    public static final int tip = 2131689930;

    public static final int title = 2131689931;

    /**
     * typing starts a new run at 2131690000, 69 above title at 2131689931.
     */
    public static final int typing = 2131690000;

    public static final int ui_at_all = 2131690001;

    public static final int ui_at_all_me = 2131690002;

    public static final int ui_at_me = 2131690003;

    public static final int uistyle = 2131690004;

    public static final int uistyle_landscape = 2131690005;

    public static final int uistyle_portrait = 2131690006;

    public static final int un_download = 2131690007;

    public static final int unread = 2131690008;

    /**
     * useBackCamera opens another run at 2131690034; the one from typing stopped at unread,
     * 2131690008.
     */
    public static final int useBackCamera = 2131690034;

    public static final int useFrontCamera = 2131690035;

    public static final int users_title = 2131690036;

    /**
     * Shares its name with DrawableRes.video but holds 2131690037, not 2131558984; the class
     * qualifier decides which number a caller gets.
     */
    public static final int video = 2131690037;

    public static final int videoSelect = 2131690038;

    public static final int videoSelect_confirm = 2131690039;

    public static final int video_call = 2131690040;

    public static final int videocodec = 2131690041;

    /**
     * The h264, h265 and vp8 variants take 2131690042 to 2131690046, directly after videocodec at
     * 2131690041.
     */
    public static final int videocodec_h264_hw = 2131690042;

    public static final int videocodec_h264_sw = 2131690043;

    public static final int videocodec_h265_hw = 2131690044;

    public static final int videocodec_h265_sw = 2131690045;

    public static final int videocodec_vp8 = 2131690046;

    public static final int videooption_autorotation = 2131690047;

    public static final int videooption_scalefull = 2131690048;

    public static final int videopubfailed = 2131690049;

    public static final int videoresolution = 2131690050;

    /**
     * Values follow the character order of the names, not the numbers in them:
     * videoresolution_1280 is 2131690051, ahead of videoresolution_320 at 2131690052 and
     * videoresolution_640 at 2131690053.
     */
    public static final int videoresolution_1280 = 2131690051;

    public static final int videoresolution_320 = 2131690052;

    public static final int videoresolution_640 = 2131690053;

    public static final int videoshow = 2131690054;

    public static final int videoshow_fullimage = 2131690055;

    public static final int videoshow_fullscreen = 2131690056;

    public static final int view_original_image = 2131690057;

    /**
     * Highest value; from Day at 2131689472 to here the range spans 587 numbers inclusive, while
     * the class declares 245 fields, so most numbers in the range belong to no field.
     */
    public static final int year = 2131690058;

    static {
        // Executed once during class initialization, which reading any gravity field triggers;
        // Java requires each blank final to be assigned exactly once here, so removing a line
        // stops the class from compiling.
        gravity_center = 2131689716;
        gravity_left = 2131689717;
        gravity_right = 2131689718;
    }

}
