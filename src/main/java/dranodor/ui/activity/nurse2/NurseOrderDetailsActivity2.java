/*
 * Shows one demand order's details in organization mode or the other mode, chosen from the "arg1"
 * extra, and offers refund, delete and pay actions on it. onCreate reads the extras, builds the
 * views and the list adapter, registers with EventBus and then starts the first load.
 * loadOrderDetails runs again on a payment result event, on any MessageEvent and on a retry, each
 * time building a fresh presenter request and a response handler that receives this activity. The
 * click handlers read mainOrderInfo and organizationObj, which nothing in this class assigns, so
 * they return early while those fields are null.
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.util.IntentUtil;
import app.util.Logger;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.DeleteOrderRequester;
import app.home.order.DemandOrderMainPresenter;
import app.nurse.adapter2.OrderListAdapter2;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import dranodor.net.req.nurse2.GetOrderDetailsReq;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse2.team.TeamMainActivity2;
import modulebase.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseOrderDetailsActivity2 extends ActionBarBaseActivity {
    /**
     * Order id from the "arg0" extra. It is sent as demandOrderId on every request and, in
     * organization mode, also as organizationOrderId.
     */
    private String demandOrderId;
    /**
     * Set to 1 when "arg1" is ORGANIZATION in all upper or all lower case, otherwise 2. It picks
     * the presenter endpoint, the adapter's detail limit and whether the pay screen gets an extra
     * argument.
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
    TextView deleteText;
    TextView payText;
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


    OrderListAdapter2 adapter;
    /**
     * Passed by reference to the adapter in initViews, so the adapter shows whatever entries end
     * up in this list.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj> orgServiceList = new ArrayList<>();
    GetNurseOrderListRes.OrganizationObj organizationObj;
    DeleteOrderRequester orderHolder;
    /**
     * Header data for the order. The refund, delete and pay clicks read its id, type, status,
     * actual amount and expiry seconds from it.
     */
    GetNurseOrderListRes.MainOrderInfo mainOrderInfo;

    /**
     * After a payment result is posted, the details reload on the main thread so the status and
     * buttons show the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AlipayResultBean bean) {
        loadOrderDetails();
    }

    /**
     * Any MessageEvent causes the same reload, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent messageEvent) {
        loadOrderDetails();
    }

    @Override

    public void onClick(View v) {
        int id = v.getId();
        //退款
        if (id == ViewIds.tv_reward) {
            // The refund screen receives type "1" and then the main order id as string extras.
            String type = "1";
            if (mainOrderInfo == null) return;
            String orderId = mainOrderInfo.orderId;
            IntentUtil.startActivity(RefundActivity2.class, type, "" + orderId);
        }
        //删除订单
        else if (id == ViewIds.tv_delete) {
            if (mainOrderInfo == null) return;
            // Asks for confirmation first. The delete itself runs only from the dialog's positive
            // button.
            showError(mainOrderInfo.orderId, mainOrderInfo.orderType);


        }
        //去支付
        else if (id == ViewIds.tv_pay) {
            if (organizationObj == null) return;
            String status = mainOrderInfo.status;
            String orderType = mainOrderInfo.orderType;

            Logger.log("orderType " + orderType);

            // Status "0" opens payment for this order. Any other status opens the team screen for
            // ORGANIZATION orders and the nurse service chooser for every other type.
            if (TextUtils.equals(status, "0")) {
                double price = mainOrderInfo.summaryEntity.actuallyAmount;
                String orderNum = mainOrderInfo.orderId;
                // Price and invalidSeconds are passed as strings; for example, 128.5 and 900
                // become "128.5" and "900".
                int invalidTime = mainOrderInfo.invalidSeconds;

                // Organization orders pass a fourth extra, "6666", to the pay screen. The other
                // mode passes only the price, the order id and the remaining seconds.
                if (orderMode == 1) {
                    IntentUtil.startActivity(NursePayActivity22.class, "" + price, orderNum, "" + invalidTime, "6666");
                } else {
                    IntentUtil.startActivity(NursePayActivity22.class, "" + price, orderNum, "" + invalidTime);
                }
            } else {
                if (TextUtils.equals("ORGANIZATION", orderType)) {
                    IntentUtil.startActivity(TeamMainActivity2.class);
                } else {

                    IntentUtil.startActivity(ChooseNurseServiceActivity2.class);
                }
            }

        } else if (id == ViewIds.iv_left) {
            finish();
        } else {
            super.onClick(v);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        demandOrderId = getStringExtra("arg0");
        String mode = getStringExtra("arg1");
        // Both "ORGANIZATION" and "organization" select mode 1. Null, mixed case such as
        // "Organization", or any other value gives mode 2.
        if (TextUtils.equals("ORGANIZATION", mode) || TextUtils.equals("organization", mode)) {
            orderMode = 1;
        } else {
            orderMode = 2;
        }
        // orderMode must be set before this point because initViews passes it to the adapter, and
        // the views must exist before the first load is started.
        setContentView(R.layout.activity_nurse_order_details2);

        setDarkBarStyle();
        initViews();
        // Registered here and unregistered in onDestroy, so the subscriber methods stop getting
        // events once the activity is destroyed.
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
        // A new presenter and request are built on each call, so every reload uses the current
        // field values.
        DemandOrderMainPresenter presenter = new DemandOrderMainPresenter(this);
        GetOrderDetailsReq req = presenter.getRequest();
        req.demandOrderId = demandOrderId;
        req.loginUserId = UserManager.getUser().id;
        // Organization mode switches the presenter and repeats the same id as organizationOrderId.
        if (orderMode == 1) {
            presenter.switchToOrganization();
            req.organizationOrderId = demandOrderId;
        }
        presenter.setListener(new OrderDetailsResponseHandler(this));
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
        // Pull-to-refresh uses the base activity's listener, and the layout is also handed to the
        // base class through setRefreshLayout.
        refreshLayout.setOnRefreshListener(new BaseActivity.RefreshListener());
        setRefreshLayout(refreshLayout);

        findViewById(ViewIds.iv_left).setOnClickListener(this);
        contentLayout = findViewById(ViewIds.ns_content);
        tipsLayout = findViewById(ViewIds.ll_tips);
        stationLayout = findViewById(ViewIds.rl_station);
        deleteText = (TextView) findViewById(ViewIds.tv_delete);
        payText = (TextView) findViewById(ViewIds.tv_pay);
        rewardText = (TextView) findViewById(ViewIds.tv_reward);
        rewardText.setOnClickListener(this);
        payText.setOnClickListener(this);
        deleteText.setOnClickListener(this);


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
        adapter = new OrderListAdapter2(orgServiceList, getResources(), this);
        // The adapter receives orderMode, which is 1 or 2, as its detail limit.
        adapter.setDetailLimit(orderMode);
        adapter.setOnOrderClickListener(new OrderItemClickHandler(this));
        recyclerView.setAdapter(adapter);

    }

    @Override

    protected void onRetry() {
        // The base retry handling runs first, and then the details are requested again.
        super.onRetry();
        loadOrderDetails();
    }


    /**
     * Builds a yes/no dialog asking whether to delete the order. Only "是" acts, through
     * DeleteOrderClickListener2 with this activity, the order id and the type; "否" has no listener
     * and only closes the dialog.
     */
    public void showError(final String orderId, final String businessType) {
        final AlertDialog.Builder buidler = new AlertDialog.Builder(this);
        buidler.setMessage("是否删除此订单？");
        buidler.setPositiveButton("是", new DeleteOrderClickListener2(this, orderId, businessType));
        buidler.setNegativeButton("否", null);
        buidler.show();
    }

    @Override
    public void setTransparentStatusBar(Activity activity) {
        // Below API 19 nothing changes. On API 21 and later the content is laid out under a
        // transparent status bar, and on API 19 and 20 the translucent-status flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();

                // The flag is added with a bitwise OR so that flags already set on the window are
                // kept. The attributes must be written back for the change to take effect.
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

                window.setAttributes(attributes);

            }
        }
    }

}
