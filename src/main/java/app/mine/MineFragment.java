/*
 * Builds the personal-center page: initView inflates the layout, finds its views and routes taps
 * through onClick, which mostly starts screens looked up by name from the application. loadData
 * fills the profile, badge counts and invitation code from the current patient, then asks the
 * server for VIP status, which VipCheckCallback writes back into vipInfo and the VIP views. One
 * shared ConfirmDialog serves calling the service line, logout and cache clearing, with
 * dialogAction recording which of them a confirmation belongs to. Network replies arrive in
 * onEvent and EventBus events in the onBack overloads, several of which just rerun loadData.
 */
package app.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorleren.pat.R;
import app.account.request.LogoutRequest;
import app.common.event.AppEvent;

import app.msg.MsgNewCount;
import app.msg.MsgNewManager;
import app.check.net.CheckIsVipApi;
import app.code.net.CommentPresenter;
import app.UpdateManager;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui.base2.BasePage;
import app.ui.dialog.ConfirmDialog;

import maccount.net.res.user.HomeConfig;
import maccount.net.res.user.UserPatDTO;
import maccount.ui.activity.account.MAccountAccountActivity;
import maccount.ui.activity.help.HelpActivity;

import modulebase.net.res.check.CheckIsVipRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.UserHeadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的、个人中心
 */
public class MineFragment extends BasePage implements View.OnClickListener {

	private ImageView avatar;//头像
	private TextView nameView;
	private TextView infoView;
	private TextView versionView;
	private LogoutRequest helper;
	private CommentPresenter helperLoader;
	/**
	 * Empty until the hospital number is fetched; set to "nothing" when the fetch returned empty,
	 * so later taps toast instead of fetching again.
	 */
	private String servicePhone;//客服电话
	/**
	 * Created lazily by the first action that needs it and reused for all three; each use resets
	 * its message, buttons and listener.
	 */
	private ConfirmDialog dialog;//dialog

	TextView plusBadge;//分诊成功消息数
	TextView consultBadge;//咨询未读消息数
	private TextView invitationCodeView; //邀请码。
	/**
	 * Must be set before dialog.show() so onCallbackStrings runs the matching action; it keeps its
	 * last value after the dialog closes.
	 */
	public int dialogAction;//1 拨打电话，2 退出登录，666 清理缓存

	private TextView bankView;
	View vipView;
	View vipQuestionView;
	/**
	 * Set by VipCheckCallback; while null, the VIP question tap opens the screen without an id.
	 */
	CheckIsVipRes.CheckIsVipObj2 vipInfo;

	/**
	 * Used only by the rating branch of onClick, for the package name and to start the market
	 * intent; this class never assigns it.
	 */
	public Activity activity;

	/**
	 * 拨打电话对话框
 	 */
	private void showCallDialog() {
		// An empty number or the "nothing" marker stored by onEvent means no line is available, so
		// only a toast is shown.
		if (TextUtils.isEmpty(servicePhone) || servicePhone.equals("nothing")) {
			ToastUtil.showToast("抱歉，暂未开通");
			return;
		}
		if (dialog == null) {
			dialog = new ConfirmDialog(context);
		}
		// Set before show so a later confirmation in onCallbackStrings dials servicePhone.
		dialogAction = 1;
		dialog.setMessage("拨打客服电话\n\n" + servicePhone);
		dialog.setButtons("取消", "拨打");
		dialog.setGravity(Gravity.CENTER);
		dialog.setListener(this);
		dialog.show();
	}

	/**
	 * Current patient, reread on each loadData; the long-press copy listener reads its invitation
	 * code from here.
	 */
	UserPat user;

	@Override
	public void loadData() {
		// With no patient the method stops here, so the views keep their previous contents and no
		// VIP request is sent.
		user = application.getPat();
		if(user==null){
			return;
		}
		/*
		视图未初始化时不刷新
		 */
		if (nameView == null) {
			return;
		}
		ImageLoader2.loadImage(application, user.patAvatar, GenderUtil.getPatHeadRes(user.patGender), avatar);
		nameView.setText(user.patName);
		infoView.setText(user.getUserInfo()[0] + "  " + AppHelper.getAgeFromIdCard(user.patIdcard) + "岁");
		versionView.setText("v " + AppInfo.getInstance().getVersionName());

		// A type-0 MsgNewEvent tagged with this class is passed straight to onBack so the badges
		// are refreshed from MsgNewManager on each load, not only when such an event is posted.
		MsgNewEvent event = new MsgNewEvent();
		event.type = 0;
		event.setClsName(MineFragment.class);
		onBack(event);
		String invitationCode = user.getInvitationCode(); //邀请码非空才刷新界面
		if (!TextUtils.isEmpty(invitationCode)) {
			// An empty code leaves whatever text the view already had.
			invitationCodeView.setText(invitationCode + "   (长按复制)");
		}
		// The request uses the application's current patient id; its reply updates vipInfo and the
		// VIP views through VipCheckCallback.
		CheckIsVipApi checkIsVipApi = new CheckIsVipApi(this);
		checkIsVipApi.getRequest().loginUserId = application.getPat().id;
		checkIsVipApi.setListener(new VipCheckCallback(this));
		checkIsVipApi.execute();
	}

	@Override
	protected void initView() {
		// Every lookup below depends on this layout, and onClick branches on these same ids.
		setContentView(R.layout.maccount_page_mine);
		avatar = (ImageView) findView(R.id.user_head_iv);
		nameView = (TextView) findView(R.id.user_name_tv);
		infoView = (TextView) findView(R.id.user_info_tv);
		versionView = (TextView) findView(R.id.version_tv);
		invitationCodeView = (TextView) findView(R.id.tv_invitation_code);

		findView(R.id.user_rl).setOnClickListener(this);
		findView(R.id.mine_report_rl).setOnClickListener(this);//检查报告
		findView(R.id.my_registration_tv).setOnClickListener(this);
		findView(R.id.my_consult_tv).setOnClickListener(this);
		findView(R.id.my_net_outpatient_tv).setOnClickListener(this);//门诊
		findView(R.id.my_recipe_tv).setOnClickListener(this);//处方
		findView(R.id.my_integral_tv).setOnClickListener(this);
		findView(R.id.my_discount_tv).setOnClickListener(this);
		vipQuestionView = findView(R.id.rl_vip_question);
		vipQuestionView.setOnClickListener(this);
		vipView = findView(R.id.view_vip);
		bankView = (TextView) findView(R.id.tv_construction_bank1);
		// The bank entry gets a listener though onClick ignores its taps; onBack(HomeConfig)
		// decides whether it is shown.
		bankView.setOnClickListener(this);
		findView(R.id.pats_rl).setOnClickListener(this);//就诊人
		findView(R.id.health_record_rl).setOnClickListener(this);//健康档案
		findView(R.id.my_plus_rl).setOnClickListener(this);//分诊
		findView(R.id.pay_record_rl).setOnClickListener(this);//缴费记录
		findView(R.id.about_account_rl).setOnClickListener(this);//关于
		findView(R.id.check_version_rl).setOnClickListener(this);//检查版本
		findView(R.id.app_about_rl).setOnClickListener(this);//应用帮助
		findView(R.id.call_helper_rl).setOnClickListener(this);//联系小助手
		findView(R.id.out_login_tv).setOnClickListener(this);//退出登录
		findView(R.id.mine_sign_rl).setOnClickListener(this);//电子签约
		findView(R.id.rl_clear).setOnClickListener(this); //清理缓存按钮
		findView(R.id.rl_judge).setOnClickListener(this); //给个评价
		findView(R.id.rl_support_order).setOnClickListener(this); //运营订单
		findView(R.id.mine_referral_rl).setOnClickListener(this);//转诊记录
		findView(R.id.rl_advice).setOnClickListener(this); //医嘱单
		findView(R.id.my_drugs_tv).setOnClickListener(this);
		findView(R.id.rl_nurse).setOnClickListener(this); //护理订单
		findView(R.id.pats_drug_order_list).setOnClickListener(this); //外带药列表
		findView(R.id.rl_physical).setOnClickListener(this); //体检订单。
		findView(R.id.share_rl).setOnClickListener(this); // 分享应用
		findView(R.id.invitation_rl).setOnClickListener(this); // 邀请码
		// Both the row and the code text open the invitation description; the long-press copy is
		// attached separately below.
		invitationCodeView.setOnClickListener(this); // 邀请码

		plusBadge = (TextView) findView(R.id.plus_size_tv);
		consultBadge = (TextView) findView(R.id.consult_size_tv);
		// helper performs logout after the confirm dialog; helperLoader fetches the hospital phone
		// number while servicePhone is still empty.
		helper = new LogoutRequest(this);
		helperLoader = new CommentPresenter(this);
		// Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
		// twice, so initView must run once per instance.
		EventBus.getDefault().register(this);
		invitationCodeView.setOnLongClickListener(new InvitationCopyListener(this));
	}

	protected MineFragment() {
		super(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this the bus keeps a reference to the page and keeps calling its handlers after
		// it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		// Each resume rereads the patient and reruns the VIP request.
		loadData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(MsgNewEvent event) {
		// Events tagged for other pages are ignored.
		if (!event.toCompareTag(this)) {
			return;
		}
		// When logged out both badges are hidden whatever the counts.
		if (!isLogin()) {
			consultBadge.setVisibility(View.GONE);
			plusBadge.setVisibility(View.GONE);
			return;
		}
		// Only type 0 reads counts; e.g. a consult count of 3 shows "3" and a count of 0 hides the
		// badge, and plusBadge follows the outpatient count the same way.
		if (event.type == 0) {
			MsgNewCount count = MsgNewManager.getRecord();
			int consultNewCount = count.getConsultCount();
			consultBadge.setText(String.valueOf(consultNewCount));
			consultBadge.setVisibility(consultNewCount == 0 ? View.GONE : View.VISIBLE);

			int outPatientNewCount = count.getOutpatientCount();
			plusBadge.setText(String.valueOf(outPatientNewCount));
			plusBadge.setVisibility(outPatientNewCount == 0 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Most branches start an activity resolved by class name from the application, some with a
		// string extra such as "3" or "2"; ids not matched below do nothing.
		int id = v.getId();
		if (id == R.id.tv_construction_bank1) {
			//点击不做处理
		} else if (id == R.id.rl_vip_question) {
			// With a VIP record the screen gets its id as a string extra, e.g. id 12 is passed as
			// "12".
			if (vipInfo != null) {
				IntentUtil.startActivity(application.getActivityClass("HealthQuestionVipActivity"), vipInfo.id + "");
			} else {
				IntentUtil.startActivity(application.getActivityClass("HealthQuestionVipActivity"));
			}
		} else if (id == R.id.my_integral_tv) {
			IntentUtil.startActivity(application.getActivityClass("MMineIntegralActivity"));
		} else if (id == R.id.my_discount_tv) {
			IntentUtil.startActivity(application.getActivityClass("MMineDiscountsActivity"));
		} else if (id == R.id.my_drugs_tv) {
			IntentUtil.startActivity(application.getActivityClass("DrugPresActivity"));
		} else if (id == R.id.mine_report_rl) {
			IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "3");
		} else if (id == R.id.user_rl) {
			IntentUtil.startActivity(application.getActivityClass("MAccountUserDataActivity"));
		} else if (id == R.id.my_registration_tv) {
			IntentUtil.startActivity(application.getActivityClass("RegisteredOrderActivity"));
		} else if (id == R.id.my_consult_tv) {
			IntentUtil.startActivity(application.getActivityClass("MDocQueryActivity"), "2");
		} else if (id == R.id.my_net_outpatient_tv) {
			IntentUtil.startActivity(application.getActivityClass("MRoomOrderActivity"));
		} else if (id == R.id.my_recipe_tv) {
			IntentUtil.startActivity(application.getActivityClass("PrescriptionPatActivity"));

		} else if (id == R.id.pats_rl) {
			IntentUtil.startActivity(application.getActivityClass("CardsActivity"));
		} else if (id == R.id.health_record_rl) {
			IntentUtil.startActivity(application.getActivityClass("MMineRecordsActivity"));
		} else if (id == R.id.mine_referral_rl) {
			IntentUtil.startActivity(application.getActivityClass("MHosReferralListActivity"));

		} else if (id == R.id.my_plus_rl) {
			IntentUtil.startActivity(application.getActivityClass("MMinePlusActivity"));
		} else if (id == R.id.mine_sign_rl) {
			IntentUtil.startActivity(application.getActivityClass("MServiceContractListActivity"));

		} else if (id == R.id.pay_record_rl) {
			IntentUtil.startActivity(application.getActivityClass("MMinePayRecordActivity"));
		} else if (id == R.id.about_account_rl) {
			IntentUtil.startActivity(MAccountAccountActivity.class);
		} else if (id == R.id.check_version_rl) {//检查更新
			// Casts context to Activity, so the page's context must be an Activity for this tap to
			// work.
			UpdateManager.getInstance().setActivity((Activity) context).setMode(2).execute();

		} else if (id == R.id.app_about_rl) {
			IntentUtil.startActivity(HelpActivity.class, "1");
		} else if (id == R.id.call_helper_rl) {
			// The first tap fetches the number: loading shows, then onEvent case 6200 stores it
			// and opens the call dialog or toasts; later taps go straight to showCallDialog.
			if (TextUtils.isEmpty(servicePhone)) {
				showLoadingDialog();
				helperLoader.useHosTelNumber();
				helperLoader.execute();
			} else {
				showCallDialog();
			}
		} else if (id == R.id.out_login_tv) {
			if (dialog == null) {
				dialog = new ConfirmDialog(context);
			}
			// Marks the dialog for logout so a confirmation runs helper.execute.
			dialogAction = 2;
			dialog.setButtons("取消", "退出");
			dialog.setMessage("确定退出登录");
			dialog.setGravity(Gravity.CENTER);
			dialog.setButtonColors(0xff999999, 0xffff4859);
			dialog.setListener(this);
			dialog.show();

		} else if (id == R.id.rl_support_order) {
			IntentUtil.startActivity(application.getActivityClass("SupportOrderListActivity"));
		} else if (id == R.id.rl_nurse) {
			IntentUtil.startActivity(application.getActivityClass("NurseOrderActivity"));

		} else if (id == R.id.share_rl) {
			IntentUtil.startActivity(application.getActivityClass("ShareAppActivity"));
		} else if (id == R.id.invitation_rl || id == R.id.tv_invitation_code) {
			IntentUtil.startActivity(application.getActivityClass("InvitationPersonDesActivity"));
		} else if (id == R.id.pats_drug_order_list) {
			IntentUtil.startActivity(application.getActivityClass("ZensaRelListActivity"));
		} else if (id == R.id.rl_physical) {
			IntentUtil.startActivity(application.getActivityClass("PhysicalOrderListActivity"));

		} else if (id == R.id.rl_advice) {
			IntentUtil.startActivity(application.getActivityClass("AdviceListActivity"));

		} else if (id == R.id.rl_judge) {
			try {
				// Opens this app's listing through the market scheme; if no app handles it,
				// startActivity throws and the catch shows a toast instead.
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(activity, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else if (id == R.id.rl_clear) {
			if (dialog == null) {
				dialog = new ConfirmDialog(context);
			}
			// Marks the dialog for cache clearing, handled in onCallbackStrings.
			dialogAction = 666;
			dialog.setButtons("取消", "确定");
			dialog.setMessage("确定清理缓存？");
			dialog.setGravity(Gravity.CENTER);
			dialog.setButtonColors(0xff999999, 0xffff4859);
			dialog.setListener(this);
			dialog.show();
		}
	}

	@Override
	public void onCallbackStrings(int resultCode, int requestCode, String... strings) {
		// Only requestCode 2 from the dialog acts, and dialogAction picks which of the three
		// actions runs; other codes do nothing here.
		if (dialogAction == 1 && requestCode == 2) {
			IntentUtil.dialPhone(servicePhone);
		}
		if (dialogAction == 2 && requestCode == 2) {
			// Loading stays up until onEvent receives the reply and dismisses it.
			showLoadingDialog();
			helper.execute();
		}
		if (dialogAction == 666 && requestCode == 2) {
			FileUtils.registerListener();
			ToastUtil.showToast("清理完毕");
		}
	}

	@Override
	public void onEvent(int resultCode, Object res, String msg, String otherMsg) {
		// Unlisted codes skip the switch and only reach BasePage through the super call at the
		// end.
		switch (resultCode) {
			case 30012:
				dismissLoading();
				// Dismisses loading and opens MainActivity with the extra "1".
				IntentUtil.startActivity(application.getActivityClass("MainActivity"), "1");
				break;

			case 30013:
			case 6301:
				// Both codes only close the loading dialog.
				dismissLoading();
				break;
			case 6200://客服电话
				dismissLoading();
				// res is cast to String; an empty reply is replaced by "nothing" so the next tap
				// shows the toast in showCallDialog without another request.
				servicePhone = (String) res;
				if (TextUtils.isEmpty(servicePhone)) {
					servicePhone = "nothing";
					ToastUtil.showToast("抱歉，暂未开通");
				} else {
					showCallDialog();
				}
				break;

			case 10203:
				UserPatDTO dto = (UserPatDTO) res;
				HomeConfig config = dto.config;
				// The reply's config is reposted on EventBus so it reaches onBack(HomeConfig) on
				// the main thread, the same way as a config posted elsewhere.
				EventBus.getDefault().post(config);
				break;
		}
		// Every code, handled here or not, is also passed on to BasePage.
		super.onEvent(resultCode, res, msg, otherMsg);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(HomeConfig config) {
		if (config == null) {
			return;
		}
		// ccbSwitch "1" shows and enables the bank entry, "0" hides it but keeps its space; any
		// other value, null included, leaves it as it is.
		if (TextUtils.equals("1", config.ccbSwitch)) {
			bankView.setVisibility(View.VISIBLE);
			bankView.setClickable(true);
			bankView.setOnClickListener(this);
		} else if (TextUtils.equals("0", config.ccbSwitch)) {
			bankView.setVisibility(View.INVISIBLE);
			bankView.setClickable(false);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(PatCardEvent event) {
		if (!event.toCompareTag(MineFragment.class.getName())) {
			return;
		}
		// Types 8 and 10 both reload the page; other types are ignored.
		switch (event.type) {
			case 8: {
				loadData();
				break;
			}
			case 10: {
				loadData();
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(AppEvent event) {
		// Reloads only for events tagged with this class name.
		if (!event.toCompareTag(MineFragment.class.getName())) {
			return;
		}
		loadData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(UserHeadEvent event) {
		// Any avatar event reloads, with no tag check.
		loadData();
	}

	@Override
	public void onProgress(int action, String resultCode, String resultMsg, long current, long total) {

	}

}
