/*
 * Shows the logged-in patient's "mine" page: avatar, name, a gender-and-age line, the app version,
 * and a set of entries that each open another screen. initView must run first, because it inflates
 * the layout, routes every entry to onClick, creates the logout and service-phone requests, and
 * registers with EventBus; onDestroy unregisters. The patient data is reread by loadData on onShow
 * and from several EventBus handlers. One shared ConfirmDialog serves dialing, logout and cache
 * clearing, and pendingAction tells onCallbackStrings which of them to run. Network answers come
 * back through onEvent, keyed by event code.
 */
package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.account.request.LogoutRequest;

import app.common.event.AppEvent;

import app.image.ImageLoader2;
import app.msg.MsgNewCount;
import app.msg.MsgNewManager;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.AppInfo;
import app.util.FileUtils;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.ToastUtil;

import maccount.net.res.user.HomeConfig;
import maccount.net.res.user.UserPatDTO;
import maccount.ui.activity.account.MAccountAccountActivity;
import maccount.ui.activity.help.HelpActivity;

import modulebase.net.res.check.CheckIsVipRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.CertificationActivity;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.UserHeadEvent;

import app.UpdateManager;
import app.code.net.CommentPresenter;
import app.ui.base2.BasePage;
import app.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@SuppressWarnings("all")
public class MineFragment2 extends BasePage implements View.OnClickListener {

    ///////数据
    private UserPat userPat;
    ///////数据

    //////////////////界面
    private ImageView userHeadIv;
    /**
     * These views stay null until initView runs; loadData checks userNameTv to avoid touching them
     * before that.
     */
    private TextView userNameTv, userInfoTv, versionTv;

    //////////////////////界面

    TextView consultSizeTv;

    //////////////请求
    private LogoutRequest presenter;


    /**
     * Only read in onClick: when null, the VIP screen opens without an id.
     */
    private CheckIsVipRes.CheckIsVipObj2 vipInfo;
    //////////////工具
    private ConfirmDialog dialog;
    /**
     * Asks for the service phone number; the answer arrives in onEvent as code 6200.
     */
    private CommentPresenter callHelper;
    /**
     * Null until fetched. After a fetch that returns empty it holds "nothing", so later taps skip
     * the fetch and go straight to dialServicePhone, which shows the "not available" toast.
     */
    private String servicePhone;

    /**
     * 对话框确认后要执行的操作
     */
    public int pendingAction = -1;

    /**
     * 呼叫客服
     */
    private void dialServicePhone() {
        // An empty value and the "nothing" marker both mean no number is configured, so no dialog
        // is shown.
        if (TextUtils.isEmpty(servicePhone) || servicePhone.equals("nothing")) {
            ToastUtil.showToast("抱歉，暂未开通");
            return;
        }
        // The dialog is created once and reused by dialing, logout and cache clearing, so each
        // caller sets its own message, buttons and listener again before show.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        // Set before show so that onCallbackStrings knows this confirmation means "dial".
        pendingAction = 1;
        dialog.setMessage("拨打客服电话\n\n" + servicePhone);
        dialog.setButtons("取消", "拨打");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onCallbackStrings(int requestCode, int resultCode, String... filePaths) {
        // Result code 2 counts as confirmation for all three actions, and any other code does
        // nothing. pendingAction is not reset here, so it keeps its value until the next dialog
        // sets it.
        if (pendingAction == 1 && resultCode == 2) {
            IntentUtil.dialPhone(servicePhone);
        }

        if (pendingAction == 2 && resultCode == 2) {
            // The loading dialog opened here is closed in onEvent on 30012 or 30013.
            super.showLoadingDialog();
            presenter.execute();

        }

        // 666 is the cache-clear action set in onClick for rl_clear.
        if (pendingAction == 666 && resultCode == 2) {
            FileUtils.registerListener();
            ToastUtil.showToast("清理完毕");
        }

    }

    /**
     * Set from the constructor and used to launch the app-market intent in onClick.
     */
    public Activity activity;

    /**
     * The context must be an Activity, because the cast below throws ClassCastException for any
     * other Context.
     */
    public MineFragment2(Context context) {
        super(context);

        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no handlers run after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 新的东西请刷新
     */
    @Override
    public void loadData() {
        // Rereads the cached patient each time, so every refresh path shows the current data; with
        // no patient, nothing is updated.
        userPat = application.getPat();

        if (userPat == null) {
            return;
        }
        // A null userNameTv means initView has not run yet, so there are no views to fill.
        if (userNameTv == null) {
            return;
        }
        ImageLoader2.loadImage(application, userPat.patAvatar, GenderUtil.getPatHeadRes(userPat.patGender), userHeadIv);

        userNameTv.setText(userPat.patName);

        // The first element of getUserInfo is joined by two spaces to the age taken from the id
        // card; for example, an age of 30 gives "…  30岁".
        userInfoTv.setText(userPat.getUserInfo()[0] + "  " + AppHelper.getAgeFromIdCard(userPat.patIdcard) + "岁");

        versionTv.setText("v " + AppInfo.getInstance().getVersionName());

        // Builds a type-0 event tagged with this class and calls onBack directly, reusing the
        // red-dot refresh without posting through EventBus.
        MsgNewEvent event = new MsgNewEvent();
        event.type = 0;
        event.setClsName(MineFragment2.class);
        onBack(event);

        TextUtils.isEmpty(userPat.getInvitationCode());

    }

    @Override
    protected void initView() {
        // Every findView below depends on this layout being set first.
        this.setContentView(R.layout.maccount_page_mine_new);

        userHeadIv = (ImageView) this.findView(R.id.user_head_iv);

        userNameTv = (TextView) this.findView(R.id.user_name_tv);

        userInfoTv = (TextView) this.findView(R.id.user_info_tv);

        versionTv = (TextView) this.findView(R.id.version_tv);
        this.findView(R.id.rl_vaccine).setOnClickListener(this);
        this.findView(R.id.user_rl).setOnClickListener(this);
        this.findView(R.id.mine_report_rl).setOnClickListener(this);
        this.findView(R.id.my_consult_tv).setOnClickListener(this);
        this.findView(R.id.my_net_outpatient_tv).setOnClickListener(this);
        this.findView(R.id.my_recipe_tv).setOnClickListener(this);
        this.findView(R.id.pats_rl).setOnClickListener(this);
        this.findView(R.id.health_record_rl).setOnClickListener(this);
        this.findView(R.id.pay_record_rl).setOnClickListener(this);
        this.findView(R.id.about_account_rl).setOnClickListener(this);
        this.findView(R.id.check_version_rl).setOnClickListener(this);
        this.findView(R.id.app_about_rl).setOnClickListener(this);
        this.findView(R.id.call_helper_rl).setOnClickListener(this);
        this.findView(R.id.out_login_tv).setOnClickListener(this);

        this.findView(R.id.mine_sign_rl).setOnClickListener(this);


        this.findView(R.id.rl_clear).setOnClickListener(this);

        this.findView(R.id.rl_support_order).setOnClickListener(this);

        this.findView(R.id.rl_advice).setOnClickListener(this);

        this.findView(R.id.my_drugs_tv).setOnClickListener(this);

        this.findView(R.id.rl_nurse).setOnClickListener(this);
        this.findView(R.id.rl_certification).setOnClickListener(this);
        this.findView(R.id.rl_physical).setOnClickListener(this);
        this.findView(R.id.share_rl).setOnClickListener(this);
        // The remaining entries are wired in a loop, and like the ones above they all land in
        // onClick.
        for (int clickId : new int[]{R.id.invitation_rl, R.id.mine_referral_rl, R.id.my_discount_tv, R.id.my_integral_tv,
                R.id.my_plus_rl, R.id.my_registration_tv, R.id.pats_drug_order_list, R.id.rl_judge, R.id.rl_vip_question,
                R.id.tv_construction_bank1, R.id.tv_invitation_code}) {
            this.findView(clickId).setOnClickListener(this);
        }
        consultSizeTv = (TextView) this.findView(R.id.consult_size_tv);

        // Both requests take this page as their callback, so their results arrive in onEvent.
        presenter = new LogoutRequest(this);

        callHelper = new CommentPresenter(this);

        // Registration happens here, so the EventBus subscribers receive nothing before the views
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onShow() {
        this.loadData();
    }

    /**
     * 来自消息的请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MsgNewEvent event) {
        // Events tagged for another page are dropped, and so is a refresh while the page is not
        // showing.
        if (!event.toCompareTag(this)) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (event.type == 0) {//刷新红点信息
            MsgNewCount msgCount = MsgNewManager.getRecord();
            //////////////////////////////////////////////
            int consultNewCount = msgCount.getConsultCount();
            // A count of 0 hides the badge, while 3, for example, shows "3".
            consultSizeTv.setText(String.valueOf(consultNewCount));
            consultSizeTv.setVisibility(consultNewCount == 0 ? View.GONE:View.VISIBLE);
            //处方信息
            msgCount.getOutpatientCount();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The login check comes before every entry, so a logged-out user only gets the toast and
        // the login screen.
        if (!application.isLoggedIn()) {
            ToastUtil.showToast("请登录");
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
            return;
        }

        // For a logged-in user this entry deliberately does nothing.
        if (id == R.id.tv_construction_bank1) {
            return;

        } else if (id == R.id.rl_certification) {

            // The certification screen gets a single extra, "subject".
            String[] datas = new String[1];
            datas[0] = "subject";
            IntentUtil.startActivity(CertificationActivity.class, datas);

        } else if (id == R.id.rl_vip_question) {  //vip医生信件

            // The VIP id is converted to a string and passed as the extra.
            if (vipInfo != null) {
                IntentUtil.startActivity(application.getActivityClass("HealthQuestionVipActivity"), vipInfo.id + "");

            } else {
                IntentUtil.startActivity(application.getActivityClass("HealthQuestionVipActivity"));

            }

        } else if (id == R.id.my_integral_tv) {
            ///////////////////////////我的积分
            IntentUtil.startActivity(application.getActivityClass("MMineIntegralActivity"));
        } else if (id == R.id.my_discount_tv) {
            ///////////////////////////我的优惠
            IntentUtil.startActivity(application.getActivityClass("MMineDiscountsActivity"));
        } else if (id == R.id.my_drugs_tv) {
            ///////////////////////////我的药品
            IntentUtil.startActivity(application.getActivityClass("DrugPresActivityNew"));
        } else if (id == R.id.mine_report_rl) {
            ///////////////////////////我的报告
            IntentUtil.startActivity(application.getActivityClass("HospitaliPatQueryActivity"), "3");
        } else if (id == R.id.rl_vaccine) {
            //////////////////////////////疫苗订单
            IntentUtil.startActivity(application.getActivityClass("VaccineOrderActivity"));
        } else if (id == R.id.user_rl) {
            ////////////////////////////////////信息
            IntentUtil.startActivity(application.getActivityClass("MAccountUserDataActivity"));
        } else if (id == R.id.my_registration_tv) {
            ///////////////////////////////////////我的挂号
            IntentUtil.startActivity(application.getActivityClass("RegisteredOrderActivity"));
        } else if (id == R.id.my_consult_tv) {
            // Opens the consultation list with the extra "2".
            IntentUtil.startActivity(application.getActivityClass("MDocQueryActivity"), "2");
            ///////////////////////////////////////////////////我的问诊， 图文
        } else if (id == R.id.my_net_outpatient_tv) {
            ///////////////////////////////////////////////////我的网络门诊
            IntentUtil.startActivity(application.getActivityClass("MRoomOrderActivity"));
        } else if (id == R.id.my_recipe_tv) {
            ///////////////////////////////////////////////////我的处方
            IntentUtil.startActivity(application.getActivityClass("PrescriptionPatActivity"));
        } else if (id == R.id.pats_rl) {
            ///////////////////////////////////////////////////我的就诊人
            IntentUtil.startActivity(application.getActivityClass("CardsActivity"));
        } else if (id == R.id.health_record_rl) {
            ///////////////////////////////////////////////////我的档案
            IntentUtil.startActivity(application.getActivityClass("MMineRecordsActivity"));
        } else if (id == R.id.mine_referral_rl) {
            IntentUtil.startActivity(application.getActivityClass("MHosReferralListActivity"));
        } else if (id == R.id.my_plus_rl) {
            IntentUtil.startActivity(application.getActivityClass("MMinePlusActivity"));
        } else if (id == R.id.mine_sign_rl) {
            ///////////////////////////////////////////////////签约服务
            IntentUtil.startActivity(application.getActivityClass("MServiceContractListActivity"));
        } else if (id == R.id.pay_record_rl) {
            ///////////////////////////////////////////////////支付记录
            IntentUtil.startActivity(application.getActivityClass("MMinePayRecordActivity"));
        } else if (id == R.id.about_account_rl) {
            /////////////////////////////////////////////////主账户详情
            IntentUtil.startActivity(MAccountAccountActivity.class);
        } else if (id == R.id.check_version_rl) {
            ///////////////////////////////////////////////////检查版本
            UpdateManager.getInstance().setActivity((Activity) context).setMode(2).execute();
        } else if (id == R.id.app_about_rl) {
            ///////////////////////////////////////////////////帮助
            String[] datas = new String[1];
            // The help screen gets a single extra, "1".
            datas[0] = "1";

            IntentUtil.startActivity(HelpActivity.class, datas);
        } else if (id == R.id.call_helper_rl) {//////////////////////////////////////呼叫客服
            // The first tap fetches the number behind a loading indicator, and dialing follows
            // once code 6200 arrives. Later taps use the stored value directly.
            if (TextUtils.isEmpty(servicePhone)) {
                super.showLoading();
                //获取电话
                callHelper.useHosTelNumber();
                callHelper.execute();
            } else {
                this.dialServicePhone();
            }
        } else if (id == R.id.out_login_tv) {//////////////////////////////////////退出登录
            // Same shared dialog, but pendingAction 2 makes confirmation send the logout request.
            if (dialog == null) {
                dialog = new ConfirmDialog(context);

            }
            pendingAction = 2;
            dialog.setButtons("取消", "退出");
            dialog.setMessage("确定退出登录");
            dialog.setContentGravity(Gravity.CENTER);
            // ARGB colours, gray and red, given in the same order as the button labels.
            dialog.setButtonColors(0xFF999999, 0xFFFF4859);
            dialog.setListener(this);
            dialog.show();
        } else if (id == R.id.rl_support_order) {
            IntentUtil.startActivity(application.getActivityClass("SupportOrderListActivity"));
        } else if (id == R.id.rl_nurse) {//////////////////////////////////////护士上门
            IntentUtil.startActivity(application.getActivityClass("NurseOrderActivity"));
        } else if (id == R.id.share_rl) {//////////////////////////////////////分享给朋友
            IntentUtil.startActivity(application.getActivityClass("ShareAppActivity"));
        } else if (id == R.id.invitation_rl || id == R.id.tv_invitation_code) {//////////////////////////////////////邀请
            IntentUtil.startActivity(application.getActivityClass("InvitationPersonDesActivity"));
        } else if (id == R.id.pats_drug_order_list) {//////////////////////////////////////购药订单列表
            IntentUtil.startActivity(application.getActivityClass("ZensaRelListActivity"));
        } else if (id == R.id.rl_physical) {//////////////////////////////////////体检列表
            IntentUtil.startActivity(application.getActivityClass("PhysicalOrderListActivity"));
        } else if (id == R.id.rl_advice) {//////////////////////////////////////咨询列表list
            IntentUtil.startActivity(application.getActivityClass("AdviceListActivity"));
        } else if (id == R.id.rl_judge) {//////////////////////////////////////去评价
            try {
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the market app open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();

                e.printStackTrace();
            }
        } else if (id == R.id.rl_clear) {//////////////////////////////////////清理缓存
            // Same shared dialog; pendingAction 666 makes confirmation run the cache clearing in
            // onCallbackStrings.
            if (dialog == null) {
                dialog = new ConfirmDialog(context);

            }
            pendingAction = 666;
            dialog.setButtons("取消", "确定");
            dialog.setMessage("确定清理缓存？");
            dialog.setContentGravity(Gravity.CENTER);
            dialog.setButtonColors(0xFF999999, 0xFFFF4859);
            dialog.setListener(this);
            dialog.show();
        }
    }

    @Override
    public void onProgress(int eventcode, String id, String date, long loaded, long total) {

    }

    @Override
    public void onEvent(int eventcode, Object data, String id, String date) {
        // Answer to the service-phone request started from call_helper_rl.
        if (eventcode == 6200) {//获取客服电话
            super.dismissLoading();

            servicePhone = (String) data;

            if (TextUtils.isEmpty(servicePhone)) {
                // Stores the "nothing" marker so the next tap does not fetch again.
                servicePhone = "nothing";
                ToastUtil.showToast("抱歉，暂未开通");
            } else {
                this.dialServicePhone();
            }

        } else if (eventcode == 6301) {
            // For 6301 the only action is closing the loading indicator.
            super.dismissLoading();

        } else if (eventcode == 10203) {

            // The HomeConfig carried by the 10203 result is reposted on EventBus for any
            // subscriber.
            UserPatDTO dto = (UserPatDTO) data;

            HomeConfig config = dto.config;

            EventBus.getDefault().post(config);

        } else if (eventcode == 30012) {
            // 30012 answers the logout request sent on confirming the dialog, and sends the user
            // to MainActivity with "1".
            super.dismissLoading();
            IntentUtil.startActivity(application.getActivityClass("MainActivity"), "1");
        } else if (eventcode == 30013) {
            // For 30013 the loading indicator closes without navigating.
            super.dismissLoading();
        }

        // The base class also receives every event code, including those handled above.
        super.onEvent(eventcode, data, id, date);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HomeConfig dto) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Only events tagged with this class name count, and of those only types 8 and 10 reload
        // the page; other types are ignored.
        if (!event.toCompareTag(MineFragment2.class.getName())) {
            return;
        }

        switch (event.type) {
            case 8:
                this.loadData();
                break;
            case 10:
                this.loadData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AppEvent appEvent) { //只是刷新  UI界面
        // Like PatCardEvent, an AppEvent only refreshes when it is tagged with this class name.
        if (!appEvent.toCompareTag(MineFragment2.class.getName())) {
            return;
        }
        loadData();
    }

    /**
     * 刷新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(UserHeadEvent merEvent) {
        // No tag check here, so every UserHeadEvent reloads the page, for example after the avatar
        // changes.
        this.loadData();
    }
}
