/*
 * Holds int identifiers for image resources as public static final fields, which callers read by
 * name. Every field except ic_launcher is initialised inline, so the compiler copies those values
 * into calling code as constants. ic_launcher is a blank final set in the static initializer
 * below. Reads of it therefore go through the field at run time and trigger initialisation of this
 * class.
 */
package app.res.drawable;

/**
 * 图片资源ID常量
 */
public final class DrawableResources {

  /** 应用警告 */
  public static final int app_warning = 2131558403;

  /** 黑色箭头向右 */
  public static final int arrow_right_black = 2131558405;

  /** 箭头向右箭头 */
  public static final int arrows_right = 2131558408;

  /** 白色箭头向右 */
  public static final int arrows_right_white = 2131558410;

  /** 返回 */
  public static final int back = 2131558411;

  /** 返回关闭 */
  public static final int back_close = 2131558412;

  /** 白色返回 */
  public static final int back_white = 2131558414;

  /** 加载上拉假 */
  public static final int base_loading_up_false = 2131558415;

  /** 加载上拉真 */
  public static final int base_loading_up_true = 2131558416;

  /** 相机 */
  public static final int camera = 2131558422;

  /** 聊天键盘 */
  public static final int chat_keyboard = 2131558427;

  /** 聊天更多 */
  public static final int chat_more = 2131558428;

  /** 聊天录音 */
  public static final int chat_record = 2131558430;

  /** 聊天类型相机 */
  public static final int chat_type_camera = 2131558431;

  /** 聊天类型图片 */
  public static final int chat_type_image = 2131558432;

  /** 默认医生头像 */
  public static final int default_doc_head = 2131558440;

  /** 默认医生头像粉色 */
  public static final int default_doc_head_pink = 2131558441;

  /** 默认医生男人 */
  public static final int default_doc_man = 2131558442;

  /** 默认医生女人 */
  public static final int default_doc_woman = 2131558443;

  /** 默认医院 */
  public static final int default_hos = 2131558446;

  /** 默认图片 */
  public static final int default_image = 2131558448;

  /** 默认图片添加 */
  public static final int default_image_add = 2131558449;

  /** 默认病人头像 */
  public static final int default_pat_head = 2131558450;

  /** 默认病人男人 */
  public static final int default_pat_man = 2131558451;

  /** 默认病人女人 */
  public static final int default_pat_woman = 2131558452;

  /** 对话框失败 */
  public static final int dialog_failed = 2131558457;

  /** 对话框成功 */
  public static final int dialog_succeed = 2131558458;

  /** 应用图标启动器 */
  public static final int ic_launcher;

  /** 应用图标启动器圆 */
  public static final int ic_launcher_round = 2131558549;

  /** 图标箭头向下 */
  public static final int icon_arrow_down = 2131558555;

  /** 图标箭头向左 */
  public static final int icon_arrow_left = 2131558556;

  /** 图标箭头向右新 */
  public static final int icon_arrow_right_new = 2131558558;

  /** 图标白色返回 */
  public static final int icon_back_white = 2131558569;

  /** 图标认证 */
  public static final int icon_certification = 2131558573;

  /** 图标关闭新 */
  public static final int icon_close_new = 2131558579;

  /** 图标默认头像 */
  public static final int icon_default_head = 2131558584;

  /** 图标折叠灰色 */
  public static final int icon_fold_gray = 2131558604;

  /** 图标免费付款 */
  public static final int icon_free_pay = 2131558605;

  /** 图标护士地址删除2 */
  public static final int icon_nurse_addres_delete2 = 2131558664;

  /** 图标护士地址编辑2 */
  public static final int icon_nurse_addres_edit2 = 2131558666;

  /** 图标护士无 */
  public static final int icon_nurse_none = 2131558689;

  /** 图标护士付款阿里 */
  public static final int icon_nurse_pay_ali = 2131558696;

  /** 图标护士付款自有 */
  public static final int icon_nurse_pay_own = 2131558697;

  /** 图标护士付款微信 */
  public static final int icon_nurse_pay_wechat = 2131558699;

  /** 图标护士右箭头蓝色20 */
  public static final int icon_nurse_right_blue20 = 2131558704;

  /** 图标护士上传 */
  public static final int icon_nurse_upload = 2131558714;

  /** 图标搜索灰色 */
  public static final int icon_search_gray = 2131558737;

  /** 图标展开灰色 */
  public static final int icon_unfold_gary = 2131558751;

  /** 图标疫苗HPV */
  public static final int icon_vaccin_hpv = 2131558753;

  /** 图像选择默认 */
  public static final int image_select_default = 2131558760;

  /** 图像选择假 */
  public static final int image_select_false = 2131558761;

  /** 图像选择文件 */
  public static final int image_select_file = 2131558762;

  /** 图像选择真 */
  public static final int image_select_true = 2131558763;

  /** 图像选择相机 */
  public static final int images_select_camera = 2131558764;

  /** 图像评分橙色 */
  public static final int img_score_orange = 2131558770;

  /** 图像提示灰色 */
  public static final int img_tips_gary = 2131558772;

  /** 图标预约 */
  public static final int iocn_appoint = 2131558777;

  /** 启动 */
  public static final int launch = 2131558778;

  /** 加载圆圈 */
  public static final int loading_circle = 2131558780;

  /** 加载失败 */
  public static final int loading_failure = 2131558783;

  /** 加载固定 */
  public static final int loading_fixation = 2131558784;

  /** 加载裁剪 */
  public static final int loading_tailor = 2131558785;

  /** 加载空 */
  public static final int loagding_empty = 2131558786;

  /** MBase支付阿里巴巴 */
  public static final int mbase_pay_alibaba = 2131558798;

  /** MBase支付选中 */
  public static final int mbase_pay_check = 2131558799;

  /** MBase支付未选中 */
  public static final int mbase_pay_uncheck = 2131558800;

  /** MBase支付微信 */
  public static final int mbase_pay_wei = 2131558801;

  /** MBase支付yibao */
  public static final int mbase_pay_yibao = 2131558802;

  /** MBase记录 */
  public static final int mbase_record = 2131558803;

  /** MBase开关 */
  public static final int mbase_switch = 2131558804;

  /** MBase开关框架 */
  public static final int mbase_switch_frame = 2131558805;

  /** MBase开关遮罩 */
  public static final int mbase_switch_mask = 2131558806;

  /** MBase开关按下 */
  public static final int mbase_switch_pressed = 2131558807;

  /** MBase开关未按下 */
  public static final int mbase_switch_unpressed = 2131558808;

  /** 支付类型折扣 */
  public static final int pay_type_discount = 2131558905;

  /** 支付类型积分 */
  public static final int pay_type_integral = 2131558906;

  /** 支付类型微信 */
  public static final int pay_type_wx = 2131558907;

  /** 支付类型支付宝 */
  public static final int pay_type_zfb = 2131558908;

  /** 播放语音左1 */
  public static final int play_voice_left_1 = 2131558910;

  /** 播放语音左2 */
  public static final int play_voice_left_2 = 2131558911;

  /** 播放语音左3 */
  public static final int play_voice_left_3 = 2131558912;

  /** 播放语音右1 */
  public static final int play_voice_right_1 = 2131558913;

  /** 播放语音右2 */
  public static final int play_voice_right_2 = 2131558914;

  /** 播放语音右3 */
  public static final int play_voice_right_3 = 2131558915;

  /** 进度等待背景 */
  public static final int progress_waiting_bg = 2131558935;

  /** 推送 */
  public static final int push = 2131558936;

  /** 刷新箭头 */
  public static final int refresh_arrows = 2131558950;

  /** 刷新加载 */
  public static final int refresh_loading = 2131558951;

  /** 视频停止 */
  public static final int video_stop = 2131558992;

  /** 微博分享圈 */
  public static final int wb_share_circle = 2131558993;

  /** 微信朋友圈 */
  public static final int wx_circle = 2131558994;

  /** 微信朋友 */
  public static final int wx_friends = 2131558995;

  static {
    // The blank final ic_launcher must be assigned exactly once here or compilation fails. Because
    // its value comes from this block rather than from its declaration, it is not a constant
    // expression, so unlike the other fields it cannot serve as a switch case label.
    ic_launcher = 2131558547;
  }

}
