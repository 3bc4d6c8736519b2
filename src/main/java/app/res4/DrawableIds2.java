/*
 * Holds named int constants whose hexadecimal values all share the upper half 0x7f0d, declared in
 * ascending numeric order with gaps between many neighbours. Every field but ic_launcher is a
 * compile-time constant, which javac copies into any class that reads it, so changing a value here
 * means recompiling those readers. ic_launcher is a blank final set in the static initializer, so
 * readers fetch its value at run time once the class has loaded.
 */
package app.res4;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the compiler adds a public
 * no-argument one, but every field is static and needs no instance.
 */
public final class DrawableIds2 {
  public static final int app_warning = 0x7f0d0003;

  public static final int arrow_right_black = 0x7f0d0005;

  public static final int arrows_right = 0x7f0d0008;

  public static final int arrows_right_white = 0x7f0d000a;

  public static final int back = 0x7f0d000b;

  public static final int back_close = 0x7f0d000c;

  public static final int back_white = 0x7f0d000e;

  /**
   * base_loading_up_false and base_loading_up_true take consecutive values, 0x7f0d000f then
   * 0x7f0d0010, so the pair differs by exactly one.
   */
  public static final int base_loading_up_false = 0x7f0d000f;

  public static final int base_loading_up_true = 0x7f0d0010;

  public static final int camera = 0x7f0d0016;

  public static final int chat_keyboard = 0x7f0d001b;

  public static final int chat_more = 0x7f0d001c;

  public static final int chat_record = 0x7f0d001e;

  public static final int chat_type_camera = 0x7f0d001f;

  public static final int chat_type_image = 0x7f0d0020;

  public static final int default_doc_head = 0x7f0d0028;

  public static final int default_doc_head_pink = 0x7f0d0029;

  public static final int default_doc_man = 0x7f0d002a;

  public static final int default_doc_woman = 0x7f0d002b;

  public static final int default_hos = 0x7f0d002e;

  public static final int default_image = 0x7f0d0030;

  public static final int default_image_add = 0x7f0d0031;

  public static final int default_pat_head = 0x7f0d0032;

  public static final int default_pat_man = 0x7f0d0033;

  public static final int default_pat_woman = 0x7f0d0034;

  public static final int dialog_failed = 0x7f0d0039;

  public static final int dialog_succeed = 0x7f0d003a;

  /**
   * Declared without an initializer, so it is a blank final that the static block must assign
   * exactly once. Because of that it is not a compile-time constant and cannot serve as a switch
   * case label, unlike its neighbours.
   */
  public static final int ic_launcher;

  public static final int icon_arrow_right_new = 0x7f0d009e;

  public static final int icon_back_white = 0x7f0d00a9;

  public static final int icon_certification = 0x7f0d00ad;

  public static final int icon_close_new = 0x7f0d00b3;

  public static final int icon_default_head = 0x7f0d00b8;

  public static final int icon_free_pay = 0x7f0d00cd;

  public static final int icon_nurse_none = 0x7f0d0121;

  public static final int icon_nurse_pay_ali = 0x7f0d0128;

  public static final int icon_nurse_pay_own = 0x7f0d0129;

  public static final int icon_nurse_pay_wechat = 0x7f0d012b;

  public static final int icon_nurse_right_blue20 = 0x7f0d0130;

  public static final int icon_nurse_upload = 0x7f0d013a;

  public static final int icon_succeed = 0x7f0d0159;

  public static final int image_select_default = 0x7f0d0168;

  public static final int image_select_false = 0x7f0d0169;

  public static final int image_select_file = 0x7f0d016a;

  public static final int image_select_true = 0x7f0d016b;

  public static final int images_select_camera = 0x7f0d016c;

  public static final int launch = 0x7f0d017a;

  public static final int loading_circle = 0x7f0d017c;

  public static final int loading_failure = 0x7f0d017f;

  public static final int loading_fixation = 0x7f0d0180;

  public static final int loading_tailor = 0x7f0d0181;

  public static final int loagding_empty = 0x7f0d0182;

  public static final int mbase_pay_alibaba = 0x7f0d018e;

  public static final int mbase_pay_check = 0x7f0d018f;

  public static final int mbase_pay_uncheck = 0x7f0d0190;

  public static final int mbase_pay_wei = 0x7f0d0191;

  public static final int mbase_pay_yibao = 0x7f0d0192;

  public static final int mbase_record = 0x7f0d0193;

  /**
   * The five mbase_switch entries run without gaps from 0x7f0d0194 to 0x7f0d0198, one apart each.
   */
  public static final int mbase_switch = 0x7f0d0194;

  public static final int mbase_switch_frame = 0x7f0d0195;

  public static final int mbase_switch_mask = 0x7f0d0196;

  public static final int mbase_switch_pressed = 0x7f0d0197;

  public static final int mbase_switch_unpressed = 0x7f0d0198;

  public static final int pay_type_discount = 0x7f0d01f9;

  public static final int pay_type_integral = 0x7f0d01fa;

  public static final int pay_type_wx = 0x7f0d01fb;

  public static final int pay_type_zfb = 0x7f0d01fc;

  /**
   * The six play_voice values form one unbroken run, 0x7f0d01fe through 0x7f0d0203, with left 1 to
   * 3 coming before right 1 to 3.
   */
  public static final int play_voice_left_1 = 0x7f0d01fe;

  public static final int play_voice_left_2 = 0x7f0d01ff;

  public static final int play_voice_left_3 = 0x7f0d0200;

  public static final int play_voice_right_1 = 0x7f0d0201;

  public static final int play_voice_right_2 = 0x7f0d0202;

  public static final int play_voice_right_3 = 0x7f0d0203;

  public static final int progress_waiting_bg = 0x7f0d0217;

  public static final int push = 0x7f0d0218;

  public static final int refresh_arrows = 0x7f0d0226;

  public static final int refresh_loading = 0x7f0d0227;

  public static final int video_stop = 0x7f0d0250;

  public static final int wb_share_circle = 0x7f0d0251;

  public static final int wx_circle = 0x7f0d0252;

  public static final int wx_friends = 0x7f0d0253;

  static {
    // The value 0x7f0d0093 falls between dialog_succeed (0x7f0d003a) and icon_arrow_right_new
    // (0x7f0d009e), so the ascending order of the declared list still holds. The assignment runs
    // once during class initialization, before any static read of ic_launcher returns.
    ic_launcher = 0x7f0d0093;
  }
}
