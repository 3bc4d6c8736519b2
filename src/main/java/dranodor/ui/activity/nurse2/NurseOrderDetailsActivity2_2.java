/*
 * Shows one sub-order of a demand order, identified by an order id and a detail id from the
 * extras, with pay, repay, reward, refund and evaluate actions. onCreate reads four extras, builds
 * the views and the adapter, registers with EventBus and starts the first load. loadOrderDetails
 * runs again after a payment result event, any MessageEvent or a retry. Each load sends both ids
 * through a new detail presenter whose callback receives this activity. Every action click reads
 * detailObj, which nothing in this class assigns, so these clicks return early while it is null.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.home.order.DemandOrderDetailPresenter;
import app.nurse.adapter2.NurseOrderDetailAdapter;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import dranodor.net.req.nurse2.GetOrderDetailsReq;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.net.res.nurse2.GetOrderDetailsRes2_2;
import dranodor.ui.activity.nurse2.team.TeamMainActivity2;
import modulebase.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseOrderDetailsActivity2_2 extends ActionBarBaseActivity {
    private String demandOrderId;
    /**
     * Set to 1 only for the exact string "ORGANIZATION" in "arg1", otherwise 2. It picks the
     * endpoint and the adapter's layout mode.
     */
    int orderMode;
    private RecyclerView recyclerView;
    TextView actualFeeText;
    TextView reduceFeeText;
    TextView totalFeeText;
    TextView addressFeeText;
    TextView urgentFeeText;
    TextView transportFeeText;
    TextView toolsFeeText;
    TextView personCountText;
    TextView serviceFeeText;
    TextView serviceCountText;
    TextView addressText;
    TextView timeText;
    TextView statusNameText;
    ImageView typeImage;
    TextView statusText;
    SwipeRefreshLayout refreshLayout;
    TextView orderNumberText;
    TextView createTimeText;
    private TextView payText;
    TextView rewardText;
    View stationLayout;
    private TextView integrationFeeText;
    View integrationLayout;
    private TextView couponFeeText;
    View couponLayout;
    View addressFeeLayout;
    View urgentFeeLayout;
    View transportFeeLayout;
    View toolsFeeLayout;
    View contentLayout;
    View tipsLayout;
    TextView rewardMoneyText;
    TextView repayText;
    TextView judgeText;
    /**
     * Detail id from the "arg2" extra. It is sent as demandOrderDetailId and, in organization
     * mode, also as organizationOrderDetailId.
     */
    private String orderDetailId;
    String nurseId;

    NurseOrderDetailAdapter adapter;
    /**
     * Line items shown by the adapter, which holds this list by reference from initViews onward.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> orgServiceList = new ArrayList<>();
    /**
     * Loaded detail. Its mainOrderInfo gives the order type, and its orderDetail supplies the ids,
     * the nurse and the line items used by the clicks.
     */
    GetOrderDetailsRes2_2.GetOrderDetailsRes2_2Obj detailObj;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AlipayResultBean bean) {
        loadOrderDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent messageEvent) {
        loadOrderDetails();
    }

    @Override

    public void onClick(View v) {
        int id = v.getId();

        //去支付
        if (id == ViewIds.tv_pay) {
            if (detailObj == null) return;
            // Pay opens the team screen for ORGANIZATION orders and the nurse service chooser for
            // any other type.
            if (TextUtils.equals("ORGANIZATION", detailObj.mainOrderInfo.orderType)) {
                IntentUtil.startActivity(TeamMainActivity2.class);
            } else {
                IntentUtil.startActivity(ChooseNurseServiceActivity2.class);
            }

        } else if (id == ViewIds.tv_repay) {
            if (detailObj == null) return;
            // Repay opens the reward list with the sub-order id and the marker "666". The
            // reward-money button opens the same screen with "1" and the nurse id instead.
            IntentUtil.startActivity(RewardListActivity2.class, detailObj.orderDetail.orderId, "666");

        } else if (id == ViewIds.tv_reward_money) {
            if (detailObj == null) return;
            IntentUtil.startActivity(RewardListActivity2.class, detailObj.orderDetail.orderId, "1", detailObj.orderDetail.nurseInfo.id);

        } else if (id == ViewIds.tv_reward) {
            if (detailObj == null) return;
            GetNurseOrderListRes.OrganizationServiceObj obj = detailObj.orderDetail;
            // Refund passes type "2", followed by the main order id, the sub-order id, the
            // business type and the order number. The first details screen sends type "1" and the
            // main id only.
            IntentUtil.startActivity(RefundActivity2.class, "2", "" + obj.mainOrderId, obj.orderId, obj.businessType, obj.orderNumber);

        } else if (id == ViewIds.iv_left) {
            finish();
        } else if (id == ViewIds.tv_judge) {
            if (detailObj == null) return;
            GetNurseOrderListRes.OrganizationServiceObj obj = detailObj.orderDetail;
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> list = obj.detailList;
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> judgeList = new ArrayList<>();
            // Keeps only the lines whose evaluatonFlag is exactly "1". For example, flags "1",
            // "0", "1" leave two entries. An empty detailList gives an empty list, which is still
            // passed on.
            for (int i = 0; i < list.size(); i++) {
                GetNurseOrderListRes.OrganizationServiceObj2 detail = list.get(i);
                if (TextUtils.equals("1", detail.evaluatonFlag)) {
                    judgeList.add(detail);
                }
            }

            // The evaluate screen receives the filtered lines in a bundle together with the
            // sub-order id.
            IntentUtil.startActivityWithBundle(JudgeActivity2.class, judgeList, "" + obj.orderId);

        } else {
            super.onClick(v);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        demandOrderId = getStringExtra("arg0");
        String mode = getStringExtra("arg1");
        orderDetailId = getStringExtra("arg2");
        nurseId = getStringExtra("arg3");
        // Unlike the first details screen, lower-case "organization" gives mode 2 here.
        if (TextUtils.equals("ORGANIZATION", mode)) {
            orderMode = 1;
        } else {
            orderMode = 2;
        }
        setContentView(R.layout.activity_nurse_order_details2_2);

        // orderMode must be set before initViews, which uses it for the adapter layout.
        setDarkBarStyle();
        initViews();
        // Paired with the unregister in onDestroy, so events stop arriving after the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        setTransparentStatusBar(this);

        loadOrderDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadOrderDetails() {
        // A new detail presenter is built on each call. The detail id is always sent, and
        // organization mode also switches the endpoint and copies both ids into the organization
        // fields.
        DemandOrderDetailPresenter presenter = new DemandOrderDetailPresenter(this);
        GetOrderDetailsReq req = presenter.getRequest();
        req.demandOrderId = demandOrderId;
        req.loginUserId = UserManager.getUser().id;
        req.demandOrderDetailId = orderDetailId;
        if (orderMode == 1) {
            presenter.switchToOrganization();
            req.organizationOrderId = demandOrderId;
            req.organizationOrderDetailId = orderDetailId;
        }
        presenter.setListener(new NurseOrderDetailsCallback(this));
        presenter.execute();
        // The loading dialog is shown right after the request is started.
        showLoadingDialog();
    }

    private void initViews() {
        integrationLayout = findViewById(ViewIds.rl_integration);
        couponLayout = findViewById(ViewIds.rl_coupon);
        integrationFeeText = (TextView) findViewById(ViewIds.tv_integration_fee);
        couponFeeText = (TextView) findViewById(ViewIds.tv_coupon_fee);

        refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.sr);
        refreshLayout.setOnRefreshListener(new BaseActivity.RefreshListener());
        setRefreshLayout(refreshLayout);

        contentLayout = findViewById(ViewIds.ns_content);
        judgeText = (TextView) findViewById(ViewIds.tv_judge);
        rewardMoneyText = (TextView) findViewById(ViewIds.tv_reward_money);
        // Reward-money, evaluate, back, repay, pay and refund all route to onClick in this
        // activity.
        rewardMoneyText.setOnClickListener(this);
        judgeText.setOnClickListener(this);
        findViewById(ViewIds.iv_left).setOnClickListener(this);
        tipsLayout = findViewById(ViewIds.ll_tips);
        stationLayout = findViewById(ViewIds.rl_station);
        repayText = (TextView) findViewById(ViewIds.tv_repay);
        repayText.setOnClickListener(this);
        rewardText = (TextView) findViewById(ViewIds.tv_reward);
        payText = (TextView) findViewById(ViewIds.tv_pay);
        payText.setOnClickListener(this);
        rewardText.setOnClickListener(this);


        statusText = (TextView) findViewById(ViewIds.tv_status);
        typeImage = (ImageView) findViewById(ViewIds.iv_type);
        statusNameText = (TextView) findViewById(ViewIds.tv_sta_name);
        timeText = (TextView) findViewById(ViewIds.tv_time);
        addressText = (TextView) findViewById(ViewIds.tv_address);

        serviceCountText = (TextView) findViewById(ViewIds.tv_service_count);
        personCountText = (TextView) findViewById(ViewIds.tv_person_count);

        serviceFeeText = (TextView) findViewById(ViewIds.tv_service_fee);
        toolsFeeText = (TextView) findViewById(ViewIds.tv_tools_fee);
        transportFeeText = (TextView) findViewById(ViewIds.tv_transport_fee);
        urgentFeeText = (TextView) findViewById(ViewIds.tv_urgent_fee);
        addressFeeText = (TextView) findViewById(ViewIds.tv_address_fee);

        totalFeeText = (TextView) findViewById(ViewIds.tv_total_fee);
        reduceFeeText = (TextView) findViewById(ViewIds.tv_reduce_fee);
        actualFeeText = (TextView) findViewById(ViewIds.tv_actual_fee);

        orderNumberText = (TextView) findViewById(ViewIds.tv_order_number);
        createTimeText = (TextView) findViewById(ViewIds.tv_create_time);

        addressFeeLayout = findViewById(ViewIds.rl_address_fee);
        urgentFeeLayout = findViewById(ViewIds.rl_urgent_fee);
        transportFeeLayout = findViewById(ViewIds.rl_transport_fee);
        toolsFeeLayout = findViewById(ViewIds.rl_tools_fee);

        recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NurseOrderDetailAdapter(orgServiceList, getResources(), this);
        // The layout mode is orderMode, which is 1 or 2.
        adapter.setLayoutMode(orderMode);
        // When called from onCreate no load has run yet, so detailObj is null and the order number
        // is not applied here.
        if (detailObj != null) {
            adapter.setOrderNumber(detailObj.orderDetail.orderNumber);
        }
        recyclerView.setAdapter(adapter);

    }

    @Override

    protected void onRetry() {
        // The base retry handling runs first, and then the same ids are requested again.
        super.onRetry();
        loadOrderDetails();
    }

    @Override
    public void setTransparentStatusBar(Activity activity) {
        // Below API 19 nothing changes. On API 21 and later the status bar is made transparent
        // over content laid out beneath it, and on API 19 and 20 the translucent-status flag is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();

                // OR-ing keeps the existing window flags, and setAttributes applies the changed
                // copy.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

                window.setAttributes(attributes);

            }
        }
    }

}
