/*
 * Shows the user's requirement list, lets the user pick service time, address, points deduction
 * and a coupon, and turns the requirement into an order. onCreate registers on EventBus and calls
 * loadRequirements, whose reply goes to RequirementListCallback; retry and OrderInfo events also
 * reload it. Submitting needs the agreement flag and a loaded requirement, and submitOrder sends
 * the demand id, the selected coupon, points when the switch is on, and any signed consent events.
 * Dialog and adapter results arrive in onCallback, which deletes one patient's entry or clears all
 * of them, applies a coupon, or opens the signature page. SignValuationEvent events gather
 * signatures until each required one is in, and then the order is submitted.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.home.order.DemandDeletePresenter;
import app.home.order.DiscountInfoPresenter;
import app.home.order.RequirementToOrderPresenter;
import app.home.order.ShowPresenter;
import consult.event.EventMessage;
import consult.event.OrderInfo;
import app.nurse.adapter2.RequirementAdapter;
import app.doc.ui.PatientListActivity;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.activity.SignDocNameActivity;
import modulebase.ui.event.SignValuationEvent;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.req.nurse2.RequirementToOrderReq;
import dranodor.net.res.nurse2.GetRequirementCouponListRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.net.res.nurse2.SignValuationPRes;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse.TransportDetailsActivity;
import dranodor.ui.view.nurse2.CouponChooserDialog;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequirementListActivity2 extends PatientListActivity {

    /**
     * Backing list shared with the adapter built in initViews.
     */
    ArrayList<GetRequirementListRes.ServiceObj> services = new ArrayList<>();
    RequirementAdapter adapter;

    /**
     * Null until a requirement is loaded; the next button, the clear action and updatePrice all
     * return early while it is null.
     */
    GetRequirementListRes.GetRequirementListObj requirement;

    View contentView; // 非空内容
    View emptyView; // 内容空

    TextView priceText;//订单金额
    private View nextButton;


    TextView timeText;//服务时间

    TextView addressText;//服务地址

    View integrationRow;//积分扣减行
    TextView integrationText;//积分扣减值

    int integrationPoints; //当前积分
    double integrationAmount; // 积分可抵扣金额
    private CheckBox integrationCheck;//积分抵扣开关

    View couponRow; //优惠卷 布局

    private CouponChooserDialog couponDialog;//优惠卷列表弹窗
    /**
     * Candidate coupons; a chooser position indexes into this list.
     */
    ArrayList<GetRequirementCouponListRes.CouponListObj> coupons = new ArrayList<>();
    private GetRequirementCouponListRes.CouponListObj selectedCoupon; //当前选中优惠卷
    TextView couponText; // 选中优惠卷默认文字
    View couponListRow;
    private RecyclerView serviceList;
    private CheckBox agreeCheck;
    private TextView serviceTipsText;

    OrderInfo orderInfo;
    GetRequirementListRes.PatientInfos patientInfos;

    /**
     * The next button refuses to submit while this is false.
     */
    boolean agreed = false;
    private View allContent;
    SwipeRefreshLayout refreshLayout;
    /**
     * Consents that must be signed; onBack(SignValuationEvent) marks entries signed by serviceId.
     */
    public ArrayList<SignValuationPRes.SignValuationPObj> signValuations = new ArrayList<SignValuationPRes.SignValuationPObj>();
    /**
     * Signatures collected so far; sent with the order when non-empty.
     */
    public ArrayList<SignValuationEvent> signEvents = new ArrayList<>();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.tv_service_tips) {
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, orderInfo, new String[]{"", "1"});
        } else if (id == ViewIds.rl_time) {
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class, orderInfo);
        } else if (id == ViewIds.rl_address) {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class, orderInfo);
        } else if (id == ViewIds.rl_integration) {
            // Tapping the row toggles the checkbox, so the checkbox's own change listener handles
            // both the row and a direct tap.
            boolean checked = this.integrationCheck.isChecked();
            this.integrationCheck.setChecked(!checked);
        } else if (id == ViewIds.rl_coupon) {
            // The dialog is created once and reused; each opening reloads the coupon list and adds
            // back the current selection.
            if (couponDialog == null) {
                couponDialog = new CouponChooserDialog(this);
                couponDialog.setCallback(this);
            }
            couponDialog.setCoupons(coupons);
            if (selectedCoupon != null) {
                couponDialog.addCoupon(selectedCoupon);
            }
            couponDialog.show(Gravity.BOTTOM);
        } else if (id == ViewIds.tv_next) {
            // Agreement is checked before the requirement, so the toast shows even when nothing is
            // loaded.
            if (!agreed) {
                ToastUtil.showToast("请确认已阅读并同意护士上门服务协议");
                return;
            }
            if (requirement == null) {
                return;
            }

            submitOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "我的需求单");
        setBarText(2, "清空");
        initViews();
        // Registering before the first load lets events posted during loading reach this screen.
        EventBus.getDefault().register(this);
        loadRequirements();
    }


    /**
     * The confirmation dialog reports back through onCallback, with this activity as its callback.
     */
    @Override
    protected void onRightClick() {
        if (this.requirement == null) {
            ToastUtil.showToast("需求单已为空");
        } else {
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this);
            deleteConfirmDialog.setCallback(this);
            deleteConfirmDialog.setMessage("确定要清空需求单吗？");
            deleteConfirmDialog.setAlternateRequestCode();
            deleteConfirmDialog.show(Gravity.CENTER);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadRequirements();
    }

    private void initViews() {
        refreshLayout = findViewById(ViewIds.sr);
        refreshLayout.setOnRefreshListener(new BaseActivity.RefreshListener());
        setRefreshLayout(refreshLayout);

        agreeCheck = findViewById(ViewIds.iv_is_checked);
        agreeCheck.setOnCheckedChangeListener(new RequirementCheckListener(this));

        serviceTipsText = findViewById(ViewIds.tv_service_tips);
        serviceTipsText.setOnClickListener(this);
        serviceTipsText.setText("我同意" + AppInfo.getInstance().getAppLabel() + "服务协议");
        allContent = findViewById(ViewIds.rl_all_content);
        contentView = findViewById(ViewIds.rl_content);
        emptyView = findViewById(ViewIds.rL_empty);

        serviceList = findViewById(ViewIds.rc_data);
        serviceList.setLayoutManager(new NoScrollLayoutManager2(this, this));
        serviceList.setHasFixedSize(true);
        serviceList.setNestedScrollingEnabled(false);

        integrationCheck = findViewById(ViewIds.cb);
        integrationCheck.setOnCheckedChangeListener(new CouponSwitchListener(this));

        priceText = findViewById(ViewIds.tv_price);
        nextButton = findViewById(ViewIds.tv_next);
        timeText = findViewById(ViewIds.tv_time);
        addressText = findViewById(ViewIds.tv_address);
        couponText = findViewById(ViewIds.tv_coupon);
        integrationText = findViewById(ViewIds.tv_integration);

        nextButton.setOnClickListener(this);
        findViewById(ViewIds.rl_time).setOnClickListener(this);
        findViewById(ViewIds.rl_address).setOnClickListener(this);

        couponListRow = findViewById(ViewIds.rl_coupons);

        integrationRow = findViewById(ViewIds.rl_integration);
        integrationRow.setOnClickListener(this);

        couponRow = findViewById(ViewIds.rl_coupon);
        couponRow.setOnClickListener(this);

        adapter = new RequirementAdapter(services, getResources(), this);
        serviceList.setAdapter(adapter);

        adapter.setListener(new RequirementPatientListener(this));
    }

    /**
     * Amounts from the server are in cents, and the coupon reduction is also divided by 100. For
     * example, actuallyAmount 5000 gives 50.0; with the points switch on and integrationAmount 3.0
     * it drops to 47.0; a coupon with reductionMoney 1000 brings it to 37.0. Only the coupon
     * branch clamps the result at 0. Nothing is shown when the summary is null.
     */
    final void updatePrice() {
        if (requirement == null) {
            return;
        }
        GetRequirementListRes.RequirementSummaryEntity summary = requirement.summaryEntity;
        if (summary != null) {
            double price = summary.actuallyAmount / 100.;
            if (integrationCheck.isChecked()) {
                price -= integrationAmount;
            }
            if (selectedCoupon != null) {
                price -= selectedCoupon.reductionMoney / 100.;
                if (price < 0) {
                    price = 0;
                }
            }
            priceText.setText(price + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo oo) {
        // needRefresh is cleared on the received object, and the content is hidden until the
        // reload below redraws it.
        this.orderInfo = oo;
        this.orderInfo.needRefresh = false;
        contentView.setVisibility(View.INVISIBLE);
        loadRequirements();
    }

    /**
     * Reads requirement.demandId, so the requirement must already be loaded; the click path checks
     * this, but the event paths that also call this method do not. Points are sent as the whole
     * integrationPoints count, not the amount in yuan.
     */
    private void submitOrder() {
        RequirementToOrderPresenter cdp = new RequirementToOrderPresenter(this);
        RequirementToOrderReq request = cdp.getRequest();
        request.loginUserId = UserManager.getUser().id;
        request.demandId = requirement.demandId;
        /** couponId */
        if (selectedCoupon != null) {
            request.couponId = selectedCoupon.id;
        }
        /** 积分消耗 */
        if (integrationCheck.isChecked()) {
            request.integral = integrationPoints + "";
        }
        if (signEvents != null && signEvents.size() > 0) {
            request.informConsentList = signEvents;
        }
        cdp.setListener(new OrderSubmitCallback(this));
        showLoadingDialog();
        cdp.execute();
    }

    @Override
    public void onCallback(int type, int result, Object data) {

        // 1045 deletes the entry for the last stored patientInfos, 1042 clears the whole
        // requirement, and 1046 opens the signature page. 1241 applies a coupon choice, where
        // position -1 shows the count of usable coupons and any other position selects that coupon
        // and reprices, for example reductionMoney 1000 shows "-￥10.0". Unlike RefundActivity2,
        // every type is passed on to the superclass afterwards.
        if (type == 1045) {
            this.submitOperation(patientInfos, "single");
        } else if (type == 1241) {
            EventMessage em = (EventMessage) data;
            int position = em.position;
            if (position == -1) {
                couponText.setText("共" + coupons.size() + "张可用");
            } else {
                selectedCoupon = coupons.get(position);
                couponText.setText("-￥" + (selectedCoupon.reductionMoney / 100.));
                updatePrice();
            }
        } else if (type == 1042) {
            this.submitOperation(null, "all");
        } else if (type == 1046) {
            IntentUtil.startActivity(SignDocNameActivity.class, new String[]{"2"});
        }
        super.onCallback(type, result, data);
    }

    /**
     * Requests discount information for the current demand; the reply goes to CouponCallback.
     * Requires a loaded requirement.
     */
    final void addRequirement() {
        DiscountInfoPresenter dp = new DiscountInfoPresenter(this);
        AddRequirementReq request = dp.getRequest();
        request.loginUserId = UserManager.getUser().id;
        request.demandId = requirement.demandId;
        dp.setListener(new CouponCallback(this));
        dp.execute();
    }

    /**
     * Any IllPatRes posted on the bus triggers an order submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes oo) {
        submitOrder();
    }


    /**
     * Records the signature and marks the first valuation whose serviceId matches. With 3
     * valuations and 2 events, the counts differ, so the first unsigned valuation's page opens;
     * the third event makes the counts equal, and the order is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SignValuationEvent se) {
        signEvents.add(se);

        for (int i = 0; i < signValuations.size(); i++) {
            SignValuationPRes.SignValuationPObj svp = signValuations.get(i);
            if (TextUtils.equals(se.serviceId, svp.serviceId)) {
                svp.isSigned = true;
                signValuations.set(i, svp);
                break;
            }
        }
        if (signValuations.size() != signEvents.size()) {//没签完
            for (SignValuationPRes.SignValuationPObj svp : signValuations) {
                if (!svp.isSigned) {
                    openSignPage(svp);
                    break;
                }
            }
        } else {
            submitOrder();
        }
    }

    /**
     * Without a logged-in user this shows a toast and sends no request.
     */
    final void loadRequirements() {
        UserPat upd = UserManager.getUser();
        if (upd == null) {
            ToastUtil.showToast("请重新登录");
            return;
        }
        ShowPresenter presenter = new ShowPresenter(this);
        presenter.getRequest().loginUserId = upd.id;
        presenter.setListener(new RequirementListCallback(this));
        presenter.execute();
        showLoadingDialog();
    }

    /**
     * Sends a delete: operType "single" carries the patient's userServiceId, and "all" carries
     * only the demand id. The reply goes to RequirementDeleteCallback.
     */
    private void submitOperation(GetRequirementListRes.PatientInfos pi, String t) {
        DemandDeletePresenter dpp = new DemandDeletePresenter(this);
        AddRequirementReq request = dpp.getRequest();
        request.demandId = requirement.demandId;
        request.loginUserId = UserManager.getUser().id;
        request.operType = t;
        if (pi != null) {
            request.userServiceId = pi.userServiceId;
        }
        dpp.setListener(new RequirementDeleteCallback(this));
        showLoadingDialog();
        dpp.execute();
    }


    private void openSignPage(SignValuationPRes.SignValuationPObj svp) {
        // Posting through runOnUiThread lets the bus handler open the page from the UI thread.
        runOnUiThread(new InformedConsentRunnable(this, svp));
    }
}
