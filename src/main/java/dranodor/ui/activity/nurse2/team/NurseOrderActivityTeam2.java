/*
 * Shows the signed-in user's nurse orders in a list filtered by five tabs. Each tab handler resets
 * the page to 1, stores its status filter, highlights its own indicator and label, then calls
 * loadOrderList. loadOrderList sends the user id, status and page through NextOrderListPresenter,
 * with NurseOrderListCallback as the listener. The orders list is handed to NurseOrderAdapter, and
 * item-click and scroll listeners are built around this activity. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package dranodor.ui.activity.nurse2.team;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.R;
import app.nurse.adapter2.NurseOrderAdapter;
import consult.event.MessageEvent;
import app.home.order.NextOrderListPresenter;
import app.base.ActionBarBaseActivity;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseOrderActivityTeam2 extends ActionBarBaseActivity {

    /**
     * Status filter sent with each list request. The All tab uses the empty string, and each other
     * tab sets its own fixed value.
     */
    private String status = "";
    /**
     * Backing list handed to NurseOrderAdapter in initViews, where the adapter is created.
     */
    ArrayList<GetNurseOrderListRes.OrderTimeListObj> orders = new ArrayList<>();
    NurseOrderAdapter adapter;
    LinearLayoutManager layoutManager;
    private TextView tvPay;
    private TextView tvAll;
    private TextView tvAssess;
    private View viewAll;
    private View viewPay;
    private View viewAssess;
    private RecyclerView recyclerView;
    private View viewService;
    private TextView tvService;
    private View viewOrder;
    private TextView tvOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_order2);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "我的护理订单");

        // initViews must run before selectAll, because selectAll writes to the indicator views and
        // labels that initViews looks up; in the other order those fields would still be null.
        initViews();
        // Opens on the All tab, which also sends the first page request.
        selectAll();

        // Registration comes after the views, adapter and first request are set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    /**
     * Page number sent with each request. Every tab switch and every event reload puts it back to
     * 1.
     */
    int pageNum = 1;
    boolean loading = false;

    /**
     * Builds a fresh presenter on each call and fills its request from the current user, status
     * and pageNum, so callers must set those fields first. For example, selectPay sets status "0"
     * and pageNum 1, so this sends the user id, "0" and 1. The progress view is shown after
     * execute starts, and NurseOrderListCallback receives the result.
     */
    final void loadOrderList() {
        NextOrderListPresenter presenter = new NextOrderListPresenter(this);
        AddRequirementReq req = presenter.getRequest();

        req.loginUserId = UserManager.getUser().id;
        req.status = status;
        req.pageNum = pageNum;

        presenter.initRequest();
        presenter.setListener(new NurseOrderListCallback(this));
        presenter.execute();
        showLoading();
    }

    /**
     * Looks up the list and tab views and wires the listeners; the five tab containers send their
     * clicks to this activity's onClick.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the orders field's list object together with the resources and this
        // activity.
        adapter = new NurseOrderAdapter(orders, getResources(), this);

        adapter.setListener(new NurseOrderItemClickListener(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new OrderListScrollListener(this));

        findViewById(R.id.rl_all).setOnClickListener(this);
        findViewById(R.id.rl_pay).setOnClickListener(this);
        findViewById(R.id.rl_service).setOnClickListener(this);
        findViewById(R.id.rl_assess).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);

        tvAll = (TextView) findViewById(R.id.tv_all);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvService = (TextView) findViewById(R.id.tv_service);
        tvAssess = (TextView) findViewById(R.id.tv_assess);
        tvOrder = (TextView) findViewById(R.id.tv_order);

        viewAll = findViewById(R.id.view_all);
        viewPay = findViewById(R.id.view_pay);
        viewService = findViewById(R.id.view_service);
        viewAssess = findViewById(R.id.view_assess);
        viewOrder = findViewById(R.id.view_order);
    }

    /**
     * Every select method follows the same pattern: reset pageNum to 1, set status, make only its
     * own indicator visible, colour its label #333333 and the other four #888888, then reload.
     * INVISIBLE rather than GONE keeps the hidden indicators' space in the layout.
     */
    private void selectAll() {
        pageNum = 1;
        status = "";
        viewAll.setVisibility(View.VISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tvAll.setTextColor(Color.parseColor("#333333"));
        tvAssess.setTextColor(Color.parseColor("#888888"));
        tvService.setTextColor(Color.parseColor("#888888"));
        tvPay.setTextColor(Color.parseColor("#888888"));
        tvOrder.setTextColor(Color.parseColor("#888888"));

        loadOrderList();
    }

    /**
     * Pay tab with status "0". After this call only viewPay is visible and tvPay has the dark
     * label.
     */
    private void selectPay() {
        pageNum = 1;
        status = "0";
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.VISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tvAll.setTextColor(Color.parseColor("#888888"));
        tvAssess.setTextColor(Color.parseColor("#888888"));
        tvService.setTextColor(Color.parseColor("#888888"));
        tvOrder.setTextColor(Color.parseColor("#888888"));

        tvPay.setTextColor(Color.parseColor("#333333"));

        loadOrderList();
    }
    /**
     * Order tab with status "8", using the same reset, highlight and load sequence as the other
     * tabs.
     */
    private void selectOrder() {
        pageNum = 1;
        status = "8";
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);

        tvAll.setTextColor(Color.parseColor("#888888"));
        tvAssess.setTextColor(Color.parseColor("#888888"));
        tvService.setTextColor(Color.parseColor("#888888"));
        tvPay.setTextColor(Color.parseColor("#888888"));

        tvOrder.setTextColor(Color.parseColor("#333333"));

        loadOrderList();
    }
    /**
     * Service tab with status "2". Status is set before pageNum here, which makes no difference
     * because both are set before loadOrderList reads them.
     */
    private void selectService() {
        status = "2";
        pageNum = 1;

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.VISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tvAll.setTextColor(Color.parseColor("#888888"));
        tvAssess.setTextColor(Color.parseColor("#888888"));
        tvService.setTextColor(Color.parseColor("#333333"));
        tvPay.setTextColor(Color.parseColor("#888888"));
        tvOrder.setTextColor(Color.parseColor("#888888"));

        loadOrderList();
    }

    /**
     * Assess tab with status "3", otherwise the same as the other tab handlers.
     */
    private void selectAssess() {
        status = "3";
        pageNum = 1;
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tvAll.setTextColor(Color.parseColor("#888888"));
        tvAssess.setTextColor(Color.parseColor("#333333"));
        tvService.setTextColor(Color.parseColor("#888888"));
        tvPay.setTextColor(Color.parseColor("#888888"));
        tvOrder.setTextColor(Color.parseColor("#888888"));


        loadOrderList();
    }

    /**
     * Any MessageEvent reloads the current tab from page 1, so the response replaces the list, on
     * the main thread because loading shows a progress view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent messageEvent) {
        pageNum = 1;
        loadOrderList();
    }

    @Override
    public void onClick(View view) {
        // Sends each of the five tab containers to its select method and returns early; any other
        // view id falls through to the base class handler.
        int id = view.getId();
        if (id == R.id.rl_all) {
            selectAll();
            return;
        }
        if (id == R.id.rl_pay) {
            selectPay();
            return;
        }
        if (id == R.id.rl_order) {
            selectOrder();
            return;
        }
        if (id == R.id.rl_service) {
            selectService();
            return;
        }
        if (id == R.id.rl_assess) {
            selectAssess();
            return;
        }
        super.onClick(view);

    }
}
