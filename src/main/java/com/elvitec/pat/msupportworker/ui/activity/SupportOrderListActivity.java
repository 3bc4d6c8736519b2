/*
 * Shows orders in five tabs over a non-swiping pager, each page a SupportOrderListView linked back
 * to this activity. A tab click goes through onClick to a show* method that sets the status
 * filter, resets pageNum to 1, moves the pager and recolors the tabs. That method then calls
 * requestOrderList, which fills one reused OrderListTask request from status and pageNum. onCreate
 * loads the all-orders tab first and registers on the default EventBus. An EmptyEventTwo, which
 * SupportOrderPayActivity posts after a payment, reloads page 1 with the current status until
 * onDestroy unregisters.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.ui.base2.BasePage;
import app.event.EmptyEventTwo;
import app.order.SupportOrderListView;
import com.lorleren.pat.R;
import app.support.api.OrderListTask;
import ui.adapter.ImagePagerAdapter;

import com.library.baseui.view.page.ViewPagerNotSlide;
import com.elvitec.pat.msupportworker.net.req.ServiceListReq;
import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 护工月嫂订单列表 activity_support_order_list
 */
public class SupportOrderListActivity extends ActionBarBaseActivity {

    private ViewPagerNotSlide pager;
    private ImagePagerAdapter pagerAdapter;
    private ArrayList<BasePage> fragments;
    private OrderListTask orderRequest;

    /**
     * Page number sent with the next request; it is public and is reset to 1 on every tab change
     * and on EmptyEventTwo.
     */
    public int pageNum = 1;
    /**
     * Status filter sent with the request: empty for all orders, then "0", "1", "2" and "3" for
     * the pay, order, service and assess tabs.
     */
    String status = "";
    SupportOrderListView payFragment, serviceFragment, assessFragment, allFragment, orderFragment;
    ArrayList<GetOrderListRes.SupportOrderDetails> orders;
    private TextView serviceTab, allTab, assessTab, payTab, orderTab;
    private View serviceView, allView, assessView, payView, orderView;

    /**
     * Initializes orders so the list is never null once the activity exists.
     */
    public SupportOrderListActivity() {
        orders = new ArrayList<>();
    }

    /**
     * Builds the pages in the order all, pay, order, service, assess. The pager indexes 0 to 4
     * used by the show* methods depend on this order, so adding or reordering a page means
     * updating those indexes. setActivity gives each page a reference back to this activity.
     */
    private ArrayList<BasePage> createFragments() {
        fragments = new ArrayList<>();
        allFragment = new SupportOrderListView(this);
        allFragment.setActivity(this);
        fragments.add(allFragment);
        payFragment = new SupportOrderListView(this);
        payFragment.setActivity(this);
        fragments.add(payFragment);
        orderFragment = new SupportOrderListView(this);
        orderFragment.setActivity(this);
        fragments.add(orderFragment);
        serviceFragment = new SupportOrderListView(this);
        serviceFragment.setActivity(this);
        fragments.add(serviceFragment);
        assessFragment = new SupportOrderListView(this);
        assessFragment.setActivity(this);
        fragments.add(assessFragment);

        return fragments;
    }

    /**
     * Must run after setContentView and before the pager adapter is set in onCreate. Each tab's
     * container is the click target, while its text and underline view are recolored or shown by
     * the show* methods.
     */
    private void bindViews() {
        pager = findViewById(R.id.vp);

        findViewById(R.id.rl_all).setOnClickListener(this);
        findViewById(R.id.rl_pay).setOnClickListener(this);
        findViewById(R.id.rl_service).setOnClickListener(this);
        findViewById(R.id.rl_assess).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);

        allTab = findViewById(R.id.tv_all);
        payTab = findViewById(R.id.tv_pay);
        serviceTab = findViewById(R.id.tv_service);
        assessTab = findViewById(R.id.tv_assess);
        orderTab = findViewById(R.id.tv_order);

        allView = findViewById(R.id.view_all);
        payView = findViewById(R.id.view_pay);
        serviceView = findViewById(R.id.view_service);
        assessView = findViewById(R.id.view_assess);
        orderView = findViewById(R.id.view_order);
    }

    /**
     * Each show* method sets status and pageNum before calling requestOrderList, which reads
     * both to build the request.
     */
    private void showAllOrders() {
        status = "";
        pager.setCurrentItem(0);
        pageNum = 1;
        allView.setVisibility(View.VISIBLE);
        assessView.setVisibility(View.INVISIBLE);
        payView.setVisibility(View.INVISIBLE);
        serviceView.setVisibility(View.INVISIBLE);
        orderView.setVisibility(View.INVISIBLE);
        // The selected tab's text turns #1CC5A2 and the others turn #333333; every show* method
        // uses the same pair.
        allTab.setTextColor(Color.parseColor("#1CC5A2"));
        assessTab.setTextColor(Color.parseColor("#333333"));
        serviceTab.setTextColor(Color.parseColor("#333333"));
        payTab.setTextColor(Color.parseColor("#333333"));
        orderTab.setTextColor(Color.parseColor("#333333"));

        requestOrderList();
    }

    private void showPayOrders() {
        status = "0";
        pager.setCurrentItem(1);
        pageNum = 1;
        allView.setVisibility(View.INVISIBLE);
        assessView.setVisibility(View.INVISIBLE);
        payView.setVisibility(View.VISIBLE);
        serviceView.setVisibility(View.INVISIBLE);
        orderView.setVisibility(View.INVISIBLE);
        allTab.setTextColor(Color.parseColor("#333333"));
        assessTab.setTextColor(Color.parseColor("#333333"));
        serviceTab.setTextColor(Color.parseColor("#333333"));
        orderTab.setTextColor(Color.parseColor("#333333"));
        payTab.setTextColor(Color.parseColor("#1CC5A2"));
        requestOrderList();
    }

    /**
     * Selects the order tab: status "1" and pager index 2, which is the third page built by
     * createFragments.
     */
    private void showPendingOrders() {
        status = "1";
        pager.setCurrentItem(2);
        pageNum = 1;
        allView.setVisibility(View.INVISIBLE);
        assessView.setVisibility(View.INVISIBLE);
        orderView.setVisibility(View.VISIBLE);
        payView.setVisibility(View.INVISIBLE);
        serviceView.setVisibility(View.INVISIBLE);
        allTab.setTextColor(Color.parseColor("#333333"));
        assessTab.setTextColor(Color.parseColor("#333333"));
        serviceTab.setTextColor(Color.parseColor("#333333"));
        payTab.setTextColor(Color.parseColor("#333333"));
        orderTab.setTextColor(Color.parseColor("#1CC5A2"));
        requestOrderList();
    }

    private void showServiceOrders() {
        status = "2";
        pager.setCurrentItem(3);
        pageNum = 1;
        allView.setVisibility(View.INVISIBLE);
        assessView.setVisibility(View.INVISIBLE);
        payView.setVisibility(View.INVISIBLE);
        serviceView.setVisibility(View.VISIBLE);
        orderView.setVisibility(View.INVISIBLE);
        allTab.setTextColor(Color.parseColor("#333333"));
        assessTab.setTextColor(Color.parseColor("#333333"));
        serviceTab.setTextColor(Color.parseColor("#1CC5A2"));
        payTab.setTextColor(Color.parseColor("#333333"));
        orderTab.setTextColor(Color.parseColor("#333333"));
        requestOrderList();
    }

    /**
     * Same steps as the other show* methods with pageNum reset first. The order of the field
     * writes does not matter, because requestOrderList reads them only at the end.
     */
    private void showAssessOrders() {
        pageNum = 1;
        status = "3";
        pager.setCurrentItem(4);

        allView.setVisibility(View.INVISIBLE);
        assessView.setVisibility(View.VISIBLE);
        payView.setVisibility(View.INVISIBLE);
        serviceView.setVisibility(View.INVISIBLE);
        orderView.setVisibility(View.INVISIBLE);

        allTab.setTextColor(Color.parseColor("#333333"));
        assessTab.setTextColor(Color.parseColor("#1CC5A2"));
        serviceTab.setTextColor(Color.parseColor("#333333"));
        payTab.setTextColor(Color.parseColor("#333333"));
        orderTab.setTextColor(Color.parseColor("#333333"));
        requestOrderList();
    }

    /**
     * Sends the order-list request. A single OrderListTask is reused, and
     * the current user id, page and status are written in just before execute(). It needs
     * appInstance.getUser() to be non-null.
     */
    public void requestOrderList() {
        if (orderRequest == null) {
            orderRequest = new OrderListTask(this);
        }

        ServiceListReq getOrderListReq = orderRequest.getRequest();
        // The login id comes from appInstance.getPat() and is read fresh on each call.
        getOrderListReq.setLoginUserId(appInstance.getPat().id);
        getOrderListReq.setPageNum(pageNum);
        getOrderListReq.setStatus(status);
        // A new OrderListCallback is attached on every call before execute().
        orderRequest.setListener(new OrderListCallback(this));
        orderRequest.execute();
        this.showLoadingDialog();
    }

    /**
     * Runs on the main thread because it drives the task and the loading dialog. It resets to page
     * 1 but keeps status, so the current tab's list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EmptyEventTwo event) {
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_all) {
            showAllOrders();
        } else if (id == R.id.rl_pay) {
            showPayOrders();
        } else if (id == R.id.rl_order) {
            showPendingOrders();
        } else if (id == R.id.rl_service) {
            showServiceOrders();
        } else if (id == R.id.rl_assess) {
            showAssessOrders();
        } else {
            super.onClick(v);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_order_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "\u62a4\u5de5\u3001\u6708\u5ac2\u8ba2\u5355\u5217\u8868");

        bindViews();

        // createFragments relies on the pager already being bound, which bindViews has just done.
        pagerAdapter = new ImagePagerAdapter(createFragments());
        pager.setAdapter(pagerAdapter);

        // Fires the first request, with status empty and page 1, before subscribing.
        showAllOrders();
        // Registered last; from here until onDestroy, an EmptyEventTwo triggers onBack.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
