/*
 * Shows the user's nursing orders under five status tabs, with paging, pull-to-refresh and
 * deletion. Every tab click, refresh or EventBus event sets pageNum to 1 and calls loadOrders.
 * OrderListCallback then replaces the list on page 1 or appends later pages, and
 * OrderScrollListener asks for the next page when the list comes to rest at its end. pageNum,
 * lastPage, requesting and orders are state shared with those helpers, and requesting keeps a page
 * request from starting while one is out. initViews must run before any select method, because
 * those methods touch the tab views.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import modulebase.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.R;
import app.home.order.NextOrderListPresenter;
import app.nurse.request.DeleteOrderRequester;
import app.nurse.adapter2.NurseOrderAdapter;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import app.base.ActionBarBaseActivity;

public class NurseOrderActivityDemind2 extends ActionBarBaseActivity {

    /**
     * Each tab has a title and an underline view. The selected tab shows its underline and dark
     * text, and the others hide the underline and use grey.
     */
    private TextView tabAll, tabPay, tabService, tabAssess;
    private View viewAll,viewAssess, viewService, viewPay,viewOrder;
    private TextView tabOrder;

    /**
     * Status filter sent with each request: the empty string for the all tab, and "0", "8", "2"
     * and "3" for the other tabs.
     */
    private String orderStatus = "";

    private RecyclerView recyclerView;
    NurseOrderAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;

    /**
     * Backing list handed to NurseOrderAdapter; it is cleared and filled in place so the adapter
     * keeps seeing the same list.
     */
    ArrayList<GetNurseOrderListRes.OrderTimeListObj> orders = new ArrayList<>();

    /**
     * Taken from each successful reply; while it is true, OrderScrollListener stops asking for
     * pages.
     */
    boolean lastPage = false; // 是否是最后一页
    /**
     * The 1-based page to request. OrderScrollListener raises it, and OrderListCallback lowers it
     * again when that page fails.
     */
    int pageNum = 1;
    /**
     * True from a list request until its reply or failure arrives.
     */
    boolean requesting;

    /**
     * Sends one list request for the current tab and page. requesting stays true until
     * OrderListCallback clears it on reply or error, which also dismisses the loading dialog.
     * Until then, scrolling cannot start another page load.
     */
    final void loadOrders() {
        NextOrderListPresenter orderDetailsPresenter = new NextOrderListPresenter(this);
        AddRequirementReq req = orderDetailsPresenter.getRequest();
        req.loginUserId = UserManager.getUser().id;
        req.status = orderStatus;
        req.pageNum = pageNum;
        orderDetailsPresenter.switchToOrganization();

        orderDetailsPresenter.setListener(new OrderListCallback(this));
        orderDetailsPresenter.execute();
        requesting = true;
        showLoadingDialog();
    }

    /**
     * Wires pull-to-refresh through BaseActivity.RefreshListener, the list with its adapter, item
     * listener and paging scroll listener, and sends the five tab containers to onClick.
     */
    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr);
        refreshLayout.setOnRefreshListener(new BaseActivity.RefreshListener());
        setRefreshLayout(refreshLayout);

        this.recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager); // 布局管理器。
        adapter = new NurseOrderAdapter(orders, getResources(), this);
        adapter.setListener(new OrderListListener(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new OrderScrollListener(this));

        findViewById(R.id.rl_all).setOnClickListener(this);
        findViewById(R.id.rl_pay).setOnClickListener(this);
        findViewById(R.id.rl_service).setOnClickListener(this);
        findViewById(R.id.rl_assess).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);

        tabAll = (TextView) findViewById(R.id.tv_all);
        tabPay = (TextView) findViewById(R.id.tv_pay);
        tabService = (TextView) findViewById(R.id.tv_service);
        tabAssess = (TextView) findViewById(R.id.tv_assess);
        tabOrder = (TextView) findViewById(R.id.tv_order);

        viewAll = findViewById(R.id.view_all);
        viewPay = findViewById(R.id.view_pay);
        viewService = findViewById(R.id.view_service);
        viewAssess = findViewById(R.id.view_assess);
        viewOrder = findViewById(R.id.view_order);
    }

    /**
     * Switches to the all tab: empty status, page 1, its own tab highlighted, then a fresh load.
     * The other four select methods follow the same steps with their own status and tab.
     */
    private void selectAll() {
        pageNum = 1;

        orderStatus = "";

        viewAll.setVisibility(View.VISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#333333"));
        tabAssess.setTextColor(Color.parseColor("#888888"));
        tabService.setTextColor(Color.parseColor("#888888"));
        tabPay.setTextColor(Color.parseColor("#888888"));
        tabOrder.setTextColor(Color.parseColor("#888888"));

//刷新
        loadOrders();
    }

    private void selectPay() {
        pageNum = 1;

        orderStatus = "0";

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.VISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#888888"));
        tabAssess.setTextColor(Color.parseColor("#888888"));
        tabService.setTextColor(Color.parseColor("#888888"));
        tabOrder.setTextColor(Color.parseColor("#888888"));
        tabPay.setTextColor(Color.parseColor("#333333"));
//刷新
        loadOrders();
    }

    private void selectOrder() {
        pageNum = 1;

        orderStatus = "8";

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#888888"));
        tabAssess.setTextColor(Color.parseColor("#888888"));
        tabService.setTextColor(Color.parseColor("#888888"));
        tabPay.setTextColor(Color.parseColor("#888888"));
        tabOrder.setTextColor(Color.parseColor("#333333"));

//刷新
        loadOrders();
    }

    /**
     * Status is set before pageNum here, unlike the tabs above; the order has no effect, since
     * both are set before loadOrders reads them.
     */
    private void selectService() {
        orderStatus = "2";
        pageNum = 1;

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.VISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#888888"));
        tabAssess.setTextColor(Color.parseColor("#888888"));
        tabService.setTextColor(Color.parseColor("#333333"));
        tabPay.setTextColor(Color.parseColor("#888888"));
        tabOrder.setTextColor(Color.parseColor("#888888"));

//刷新

        loadOrders();
    }

    private void selectAssess() {
        orderStatus = "3";
        pageNum = 1;

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);


        tabAll.setTextColor(Color.parseColor("#888888"));
        tabAssess.setTextColor(Color.parseColor("#333333"));
        tabService.setTextColor(Color.parseColor("#888888"));
        tabPay.setTextColor(Color.parseColor("#888888"));
        tabOrder.setTextColor(Color.parseColor("#888888"));

//刷新
        loadOrders();
    }


    /**
     * Receives the MessageEvent posted by DeleteOrderCallback and JudgeCallback, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent message) {

        // Reloads the current tab from page 1, so the response replaces the list.
        pageNum = 1;
        loadOrders();
    }

    /**
     * The five tab containers are handled here; any other view id falls through to the base class.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_all) {
            selectAll();
        } else if (i == R.id.rl_pay) {
            selectPay();
        } else if (i == R.id.rl_order) {
            selectOrder();
        } else if (i == R.id.rl_service) {
            selectService();
        } else if (i == R.id.rl_assess) {
            selectAssess();
        } else {
            super.onClick(v);
        }
    }

    /**
     * initViews runs before selectAll so the tab views exist, and selectAll makes the first
     * request. EventBus registration comes last, so events arrive only after that first load has
     * started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_order2);
        setDarkBarStyle();
        this.showBackButton();
        this.setBarText(1, "我的护理订单");

        initViews();

        selectAll();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // 刷新
    @Override
    protected void reload() {
        // Resets to page 1 after the base reload so the reply replaces the list instead of being
        // appended.
        super.reload();
        // 刷新

        pageNum = 1;
        loadOrders();
    }


    /**
     * A payment result event reloads the current tab from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AlipayResultBean info) {
        //刷新
        pageNum = 1;
        loadOrders();
    }

    DeleteOrderRequester orderPresenter;



    /**
     * Asks for confirmation before deleting. Only "是" runs DeleteOrderClickListener with the order
     * id and type; "否" just closes the dialog.
     */
    public void showError(String id, String type) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("是否删除此订单？");
        alert.setPositiveButton("是", new DeleteOrderClickListener(this, id, type));
        alert.setNegativeButton("否", null);
        alert.show();
    }



}
