/*
 * Shows the team requirement sheet (services, address, time, station and price) and converts it
 * into an order. On start, on retry and after each OrderInfo event, it loads the organization
 * through OrganizationShowTask into TeamRequirementCallback2. The next button requires the
 * agreement flag and loaded team data before RequirementToOrderPresenter submits. A
 * consent-signing loop can also end in submission: each SignValuationEvent marks a service signed,
 * then either opens the next unsigned service or submits once the event count matches. Dialog
 * callbacks remove one service or the whole sheet through DemandDeletePresenter.
 */
package dranodor.ui.activity.nurse2.team;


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

import app.R;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter2.TeamRequirementAdapter;
import consult.event.OrderInfo;
import app.home.order.DemandDeletePresenter;
import app.home.order.RequirementToOrderPresenter;
import app.nurse.station.OrganizationShowTask;
import app.util.AppInfo;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.BaseActivity;
import modulebase.ui.activity.SignDocNameActivity;
import modulebase.ui.event.SignValuationEvent;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.req.nurse2.RequirementToOrderReq;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import dranodor.net.res.nurse2.SignValuationPRes;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse.TransportDetailsActivity;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamRequirementListActivity2 extends PatientListActivity {

    private RecyclerView requirementList;
    /**
     * Backing list for TeamRequirementAdapter, handed over once in initAdapter.
     */
    ArrayList<GetTeamRequirementListRes.ServiceObj> services = new ArrayList<>();
    View emptyView;
    TextView tvAddress,
            tvTime, tvStaName;
    View contentView;
    SwipeRefreshLayout refreshLayout;
    View rlCoupons;
    private CheckBox integrationCheckBox;
    private View rlIntegration;
    private TextView tvIntegration;
    /**
     * Loaded team sheet. While it is null, the price update, the submission and the clear dialog
     * all stop early.
     */
    GetTeamRequirementListRes.GetTeamRequirementListObj teamObj;
    /**
     * Service that the single-operation callback sends to operateService.
     */
    GetTeamRequirementListRes.ServiceDetailsObj serviceObj;
    private TeamRequirementAdapter adapter;
    TextView tvPrice;
    private View nextButton;
    private TextView tvCoupon;
    private CheckBox agreeCheckBox;
    private TextView tvServiceTips;
    /**
     * Order context taken from the launching intent or the latest OrderInfo event, and passed on
     * to the time, address and agreement screens.
     */
    OrderInfo bean;
    /**
     * Must be true before the next button submits; it starts false.
     */
    boolean agreed = false;
    private View rlCoupon;


    /**
     * Services that need consent signing. Each entry's isSigned flag is set when a
     * SignValuationEvent with its serviceId arrives.
     */
    public ArrayList<SignValuationPRes.SignValuationPObj> signValuations = new ArrayList<>();
    /**
     * Signing events collected so far. Their count is compared with signValuations to decide when
     * to submit, and they are sent as informConsentList.
     */
    public ArrayList<SignValuationEvent> signedEvents = new ArrayList<>();

    /**
     * Builds the submission from the user and teamObj.organizationId, attaching the collected
     * consent events only when at least one exists. Results go to OrderSubmitCallback, and the
     * progress view is shown before execute.
     */
    private void convertToOrder() {
        RequirementToOrderPresenter presenter = new RequirementToOrderPresenter(this);
        RequirementToOrderReq req = presenter.getRequest();
        req.loginUserId = UserManager.getUser().id;
        req.organizationId = teamObj.organizationId;
        presenter.initRequest();
        if (signedEvents != null && signedEvents.size() > 0) {
            req.informConsentList = signedEvents;
        }
        presenter.setListener(new OrderSubmitCallback(this));
        showLoading();
        presenter.execute();
    }

    /**
     * Reloads the team sheet for the current user while a progress view is shown.
     */
    final void loadOrganization() {
        OrganizationShowTask organiationShowPresenter = new OrganizationShowTask(this);
        organiationShowPresenter.getRequest().loginUserId = UserManager.getUser().id;
        organiationShowPresenter.setListener(new TeamRequirementCallback2(this));
        organiationShowPresenter.execute();
        showLoading();
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr);
        // Pull-to-refresh uses the base class listener, and setRefreshLayout hands the layout to
        // the base class.
        refreshLayout.setOnRefreshListener(new BaseActivity.RefreshListener());
        setRefreshLayout(refreshLayout);

        agreeCheckBox = (CheckBox) findViewById(R.id.iv_is_checked);
        agreeCheckBox.setOnCheckedChangeListener(new TeamCheckedChangeListener(this));

        tvServiceTips = (TextView) findViewById(R.id.tv_service_tips);
        tvServiceTips.setOnClickListener(this);
        // The agreement label embeds the app label read from AppInfo.
        tvServiceTips.setText("我同意" + AppInfo.getInstance().getAppLabel() + "服务协议");

        contentView = findViewById(R.id.rl_content);
        emptyView = findViewById(R.id.rL_empty);

        requirementList = (RecyclerView) findViewById(R.id.rc_data);
        requirementList.setLayoutManager(new TeamLayoutManager(this, this));
        // setHasFixedSize tells RecyclerView that adapter changes don't alter the list's own size,
        // and nested scrolling is turned off for it.
        requirementList.setHasFixedSize(true);
        requirementList.setNestedScrollingEnabled(false);


        integrationCheckBox = (CheckBox) findViewById(R.id.cb);
        integrationCheckBox.setOnCheckedChangeListener(new TeamCheckedListener(this));

        tvStaName = (TextView) findViewById(R.id.tv_sta_name);


        tvPrice = (TextView) findViewById(R.id.tv_price);
        nextButton = (TextView) findViewById(R.id.tv_next);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvAddress = (TextView) findViewById(R.id.tv_address);

        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvIntegration = (TextView) findViewById(R.id.tv_integration);

        nextButton.setOnClickListener(this);
        findViewById(R.id.rl_time).setOnClickListener(this);
        findViewById(R.id.rl_address).setOnClickListener(this);


        rlCoupons = findViewById(R.id.rl_coupons);
        rlIntegration = findViewById(R.id.rl_integration);
        rlIntegration.setOnClickListener(this);

        rlCoupon = findViewById(R.id.rl_coupon);
        rlCoupon.setOnClickListener(this);
        // initAdapter runs last because it sets the adapter on requirementList, which must already
        // be looked up.
        initAdapter();
    }

    final void initAdapter() {
        adapter = new TeamRequirementAdapter(services, getResources(), this);

        requirementList.setAdapter(adapter);

        adapter.setListener(new RequirementItemCallback(this));
    }

    /**
     * Shows summaryEntity.actuallyAmount divided by 100. For example, 12345 becomes "123.45", and
     * 100 becomes "1.0" because the double is concatenated as it stands. A missing summary leaves
     * the label unchanged.
     */
    final void updatePrice() {
        if (teamObj == null)
            return;

        GetRequirementListRes.RequirementSummaryEntity summary = teamObj.summaryEntity;
        if (summary != null) {
            double price = summary.actuallyAmount;
            price /= 100;
            tvPrice.setText("" + price);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderInfo addressInfo) {
        // The event object replaces bean, and the content stays hidden until the organization is
        // fetched again with the new context.
        bean = addressInfo;
        bean.isSelecting = false;
        contentView.setVisibility(View.INVISIBLE);
        loadOrganization();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_service_tips) {
            // TransportDetailsActivity receives bean plus these two fixed values.
            String[] values = {"", "1"};
            IntentUtil.startActivityWithBundle(TransportDetailsActivity.class, bean, values);
        } else if (id == R.id.rl_time) {
            IntentUtil.startActivityWithBundle(ChooseServiceTimeActivity.class, bean);
        } else if (id == R.id.rl_address) {
            IntentUtil.startActivityWithBundle(ServiceAddressListActivity.class, bean);
        } else if (id == R.id.rl_integration) {
            // Tapping the row flips the checkbox; setChecked fires its change listener whenever
            // the state actually changes.
            boolean isChecked = integrationCheckBox.isChecked();
            integrationCheckBox.setChecked(!isChecked);
        } else if (id == R.id.tv_next) {
            // Agreement is checked before teamObj, so the toast appears even when nothing is
            // loaded.
            if (!agreed) {
                ToastUtil.showToast("请确认已阅读并同意护士上门服务协议");
                return;
            }
            if (teamObj == null)
                return;
            convertToOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_requirement_list);
        // A missing "bean" extra falls back to an empty OrderInfo, so the click handlers always
        // have an object to pass on.
        bean = (OrderInfo) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new OrderInfo();
        }

        setDarkBarStyle();
        showBackButton();

        setBarText(1, "我的需求单");
        // The right-hand bar text is the clear action handled in onRightClick.
        setBarText(2, "清空");

        initViews();

        // Registration comes before the first load.
        EventBus.getDefault().register(this);

        loadOrganization();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        // With nothing loaded, a toast is shown instead of the confirm dialog.
        if (teamObj == null) {
            ToastUtil.showToast("需求单已为空");
            return;
        }

        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this);
        deleteConfirmDialog.setCallback(this);
        deleteConfirmDialog.setMessage("确定要清空需求单吗？");
        deleteConfirmDialog.setAlternateRequestCode();
        deleteConfirmDialog.show(Gravity.CENTER);

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry repeats the organization load after the base class handling.
        loadOrganization();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SignValuationEvent event) {

        // Records the event, marks the first valuation with the same serviceId as signed, then
        // compares the list sizes. With three valuations, the first and second events each open
        // the next unsigned service and the third submits. Because the test counts events, every
        // event moves toward submission whether or not its serviceId matched.
        signedEvents.add(event);
        //修改已签名状态
        for (int i = 0; i < signValuations.size(); i++) {
            SignValuationPRes.SignValuationPObj signValuationPObj = signValuations.get(i);
            if (TextUtils.equals(event.serviceId, signValuationPObj.serviceId)) {
                signValuationPObj.isSigned = true;
                signValuations.set(i, signValuationPObj);
                break;
            }
        }
        //签名完成。如果全部签名了，则提交订单
        if (signValuations.size() != signedEvents.size()) {
            //前往下一个签名
            for (SignValuationPRes.SignValuationPObj valuationPObj : signValuations) {
                if (!valuationPObj.isSigned) {
                    signNextService(valuationPObj);
                    break;
                }
            }
        } else {
            //提交订单
            convertToOrder();
        }

    }

    private void signNextService(SignValuationPRes.SignValuationPObj pObj) {
        // The consent screen for the next service is opened by posting InformedConsentRunnable
        // through runOnUiThread.
        runOnUiThread(new InformedConsentRunnable(this, pObj));
    }

    /**
     * Sends operType with the organization and user. The service id is added only for a non-null
     * service, so the "all" operation leaves it out. Results go to DiseaseSubmitCallback.
     */
    private void operateService(GetTeamRequirementListRes.ServiceDetailsObj obj, String operType) {
        DemandDeletePresenter presenter = new DemandDeletePresenter(this);

        AddRequirementReq req = presenter.getRequest();

        req.organizationId = teamObj.organizationId;
        req.loginUserId = UserManager.getUser().id;
        req.operType = operType;
        if (obj != null) {
            req.organizationServiceId = obj.organizationServiceId;
        }
        presenter.initRequest();
        presenter.setListener(new DiseaseSubmitCallback(this));
        showLoading();
        presenter.execute();
    }

    @Override
    public void onCallback(int type, int index, Object object) {
        // Callback types lead to the single operation on serviceObj, the "all" operation with no
        // service, or the signing screen with value "2". super runs for every type afterwards.
        if (type == 1045) {
            operateService(serviceObj, "single");
        } else if (type == 1042) {
            operateService(null, "all");
        }
        else if (type == 1046) {
            String[] values = {"2"};
            IntentUtil.startActivity(SignDocNameActivity.class, values);
        }
        super.onCallback(type, index, object);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes illPatRes) {
        // An IllPatRes event submits the order directly, without checking the agreement or consent
        // state.
        convertToOrder();
    }
}
