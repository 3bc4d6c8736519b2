/*
 * Shows one order, fetched by the number in the arg0 extra, and routes its pay button by the
 * order's state. onCreate binds the views, registers on EventBus and starts loadOrder, whose reply
 * goes to OrderDetailsListener. onClick then reads order and status, so it relies on that loaded
 * data. Depending on the refund flag and status code, the button opens the refund, pay or evaluate
 * screen, or sends an add-to-cart request. A DrugPlaceholder event closes the screen.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drugs.mall.R;
import app.drug.order.net.DrugAddToCenterPresenter;
import app.drug.order.net.ZensaRelDetailsPresenter;
import app.drug.adapter.ShoppingCartAdapter;
import app.drugs.model.DrugPlaceholder;
import app.util.IntentUtil;
import app.base.FullActionBarActivity;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class ZensaRelDetailsActivity extends FullActionBarActivity {


    @Override
    public void onClick(View view) {
        int id2 = view.getId();
        if (id2 == R.id.tv_pay) {
            // The refund flag is checked before any status code.
            if (order.isRefund()) {
                IntentUtil.startActivity(DrugRefunActivity.class, "" + orderNumber);
                return;
            }
            // Status "0": the extras match DrugPayActivity's arg0 amount, arg1 order number and
            // arg2 countdown seconds. Orders with post station info add arg3 "6666", which shows
            // the own-account row there, but only to post station admins.
            if (TextUtils.equals("0", status)) {
                if (order.postStationInfo != null) {
                    IntentUtil.startActivity(DrugPayActivity.class, "" + order.getOrderSummary().getStrTotalPayable(), orderNumber, "" + order.getInvalidSeconds(), "6666");
                } else {
                    IntentUtil.startActivity(DrugPayActivity.class, "" + order.getOrderSummary().getStrTotalPayable(), orderNumber, "" + order.getInvalidSeconds());
                }
                return;
            }

            // Status "3" opens the evaluate screen with the whole order object, which that screen
            // needs to list the order's drugs.
            if (TextUtils.equals("3", status)) {
                IntentUtil.startActivityWithBundle(DrugEvaluateActivity.class, order, "" + orderNumber);
                return;
            }
            // Status "2" sends a request rather than opening a screen; the presenter is created
            // once and its request is refilled on each tap.
            if (TextUtils.equals("2", status)) {
                if (payTask == null) {
                    payTask = new DrugAddToCenterPresenter(this);
                }
                DrugDetailsReq request = payTask.getRequest();
                request.setLoginUserId(appInstance.getPat().id);
                request.setOrderNumber(orderNumber);
                payTask.setListener(new AddToCartListener(this));
                payTask.execute();
                showLoadingDialog();
            }
            // Any other status consumes the tap with no action, so super.onClick never sees
            // tv_pay.
            return;
        }
        if (id2 == R.id.tv_query_logistics) {
            IntentUtil.startActivity(DrugQueryLogisticsActivity.class, "" + orderNumber);
            return;
        }
        // Clicks on views other than these two buttons go to the base class.
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_order_details);
        setTransparentBar();
        showBackButton();
        setBarText(1, "订单详情");
        bindViews();
        // orderNumber must be read before loadOrder, which sends it.
        orderNumber = getStringExtra("arg0");
        // Paired with the unregister in onDestroy, so onBack only fires while the screen exists.
        EventBus.getDefault().register(this);
        loadOrder();
        setTransparentStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ZensaRelDetailsPresenter detailsTask;
    DrugDetailsReq detailsReq;

    /**
     * Reuses one presenter, refills its request with the user id and orderNumber, and shows the
     * loading dialog before execute.
     */
    final void loadOrder() {
        if (detailsTask == null) {
            detailsTask = new ZensaRelDetailsPresenter(this);
        }
        detailsReq = detailsTask.getRequest();
        detailsReq.setLoginUserId(appInstance.getPat().id);
        detailsReq.setOrderNumber(orderNumber);
        detailsTask.setListener(new OrderDetailsListener(this));
        showLoadingDialog();
        detailsTask.execute();
    }

    /**
     * DrugPayActivity posts this after a successful payment; delivery is on the main thread and
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder placeholder) {
        finish();
    }

    View hospitalLayout, stationLayout, bottomLayout;
    View bill2Layout, bill3Layout, emailLayout, billStatusLayout;
    private View messageLayout;
    TextView statusText, statusDescText;
    TextView hospitalText, stationText;
    TextView payStyleText, transportFeeText;
    TextView payButton, logisticsButton;
    TextView nameText, phoneText, addressText;
    private TextView messageText;
    TextView money1Text, money2Text, money3Text;
    TextView bill1Text, bill2Text, bill3Text;
    TextView emailText, billStatusText, orderNumberText, dateText;
    /** The envelope of this app's requests: its source is the sales channel a drug must be listed for. */
    final modulebase.net.req.MBaseReq appInfo = new modulebase.net.req.MBaseReq();
    String orderNumber;
    ShoppingCartAdapter drugAdapter;
    /**
     * Status code compared in onClick: "0" pay, "2" add to cart, "3" evaluate.
     */
    String status;
    RecyclerView drugList;
    DrugSubmitOrderRes.DrugSubmitOrderDetails order;
    String stationId;

    private void bindViews() {
        hospitalLayout = findViewById(R.id.rl_hos);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusDescText = (TextView) findViewById(R.id.tv_status_des);
        hospitalText = (TextView) findViewById(R.id.tv_hos);
        stationLayout = findViewById(R.id.rl_station);
        stationText = (TextView) findViewById(R.id.tv_station);
        transportFeeText = (TextView) findViewById(R.id.tv_transport_fee_style);
        payStyleText = (TextView) findViewById(R.id.tv_pay_style);
        payButton = (TextView) findViewById(R.id.tv_pay);
        logisticsButton = (TextView) findViewById(R.id.tv_query_logistics);
        nameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        addressText = (TextView) findViewById(R.id.tv_address);
        messageText = (TextView) findViewById(R.id.tv_message);

        money1Text = (TextView) findViewById(R.id.tv_money1);
        money2Text = (TextView) findViewById(R.id.tv_money2);
        money3Text = (TextView) findViewById(R.id.tv_money3);
        bill1Text = (TextView) findViewById(R.id.tv_bill1);
        bill3Text = (TextView) findViewById(R.id.tv_bill3);
        bill2Text = (TextView) findViewById(R.id.tv_bill2);
        emailText = (TextView) findViewById(R.id.tv_email);
        billStatusText = (TextView) findViewById(R.id.tv_bill_status);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        dateText = (TextView) findViewById(R.id.tv_date);
        bottomLayout = findViewById(R.id.rl_bottom);

        bill2Layout = findViewById(R.id.rl_bill2);
        bill3Layout = findViewById(R.id.rl_bill3);
        emailLayout = findViewById(R.id.rl_email);
        billStatusLayout = findViewById(R.id.rl_bill_status);

        messageLayout = findViewById(R.id.rl_message);


        drugList = (RecyclerView) findViewById(R.id.rc_drug);
        drugList.setLayoutManager(new NonScrollingLayoutManager(this, this));
        // Both action buttons route their clicks to this activity's onClick.
        payButton.setOnClickListener(this);
        logisticsButton.setOnClickListener(this);
    }

    private ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> shoppingCartInfos = new ArrayList<>();

    private DrugAddToCenterPresenter payTask;

}
