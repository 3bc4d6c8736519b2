/*
 * Shows the user's report-interpretation orders under five tabs: all, pending payment, in service,
 * pending evaluation and my interpretations. Each tab is a PhysicalOrderListPage inside a
 * ViewPagerNotSlide. Tapping a tab runs its select method, which sets the status code, moves the
 * pager, highlights the tab and reloads through loadOrders. One OrderListTask serves every load,
 * and its result goes to OrderListCallback. Orders reload for the current status on every
 * MessageEvent2 and on onRestart.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.OrderListTask;
import consult.event.MessageEvent2;
import app.doc.physical.PhysicalOrderListPage;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import dranodor.net.req.nurse.GetOrderListReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 解读订单
 */
public class PhysicalOrderListActivity extends ActionBarBaseActivity {
    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;
    private TextView tvAll;
    private TextView tvPay;
    private TextView tvService;
    private TextView tvAssess;
    private TextView tvOrder;
    private View viewAll;
    private View viewPay;
    private View viewService;
    private View viewAssess;
    private View viewOrder;
    private OrderListTask orderListTask;
    /**
     * Filled by createFragments and handed to ImagePagerAdapter in onCreate.
     */
    private ArrayList pages;
    /**
     * All five pages are PhysicalOrderListPage instances. They differ only by their position in
     * pages.
     */
    PhysicalOrderListPage allFragment; // 全部
    PhysicalOrderListPage payFragment; // 待付款
    PhysicalOrderListPage orderFragment; // 我的解读
    PhysicalOrderListPage serviceFragment; // 服务中
    PhysicalOrderListPage assessFragment; // 待评价

    /**
     * 加载我的订单
     */
    private void loadOrders() {
        // Sends status as the status, so callers must set status first; "" asks for all orders. One task is
        // reused for every tab.
        if (orderListTask == null) {
            orderListTask = new OrderListTask(this);
        }
        GetOrderListReq req = orderListTask.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        req.setStatus("" + status);
        orderListTask.setListener(new OrderListCallback(this));
        orderListTask.execute();
        showLoadingDialog();
    }

    /**
     * The add order fixes the page indices: 0 all (allFragment), 1 pending payment (payFragment), 2 in service (serviceFragment), 3
     * pending evaluation (assessFragment), 4 my interpretations (orderFragment). The setCurrentItem calls in the select
     * methods depend on this order, not on the field order.
     */
    private ArrayList<BasePage> createFragments() {
        pages = new ArrayList<BasePage>();
        allFragment = new PhysicalOrderListPage(this);
        allFragment.setActivity(this);
        pages.add(allFragment);
        payFragment = new PhysicalOrderListPage(this);
        payFragment.setActivity(this);
        pages.add(payFragment);
        serviceFragment = new PhysicalOrderListPage(this);
        serviceFragment.setActivity(this);
        pages.add(serviceFragment);
        assessFragment = new PhysicalOrderListPage(this);
        assessFragment.setActivity(this);
        pages.add(assessFragment);
        orderFragment = new PhysicalOrderListPage(this);
        orderFragment.setActivity(this);
        pages.add(orderFragment);
        return pages;
    }

    /**
     * Ends with selectAll, which sets page 0 and starts a load. At that point viewPager has no
     * adapter yet, because onCreate sets the adapter after initViews returns.
     */
    private void initViews() {
        viewPager = (ViewPagerNotSlide) findViewById(ViewIds.vp);
        findViewById(ViewIds.rl_all).setOnClickListener(this);
        findViewById(ViewIds.rl_pay).setOnClickListener(this);
        findViewById(ViewIds.rl_service).setOnClickListener(this);
        findViewById(ViewIds.rl_assess).setOnClickListener(this);
        findViewById(ViewIds.rl_order).setOnClickListener(this);
        tvAll = (TextView) findViewById(ViewIds.tv_all);
        tvPay = (TextView) findViewById(ViewIds.tv_pay);
        tvService = (TextView) findViewById(ViewIds.tv_service);
        tvAssess = (TextView) findViewById(ViewIds.tv_assess);
        tvOrder = (TextView) findViewById(ViewIds.tv_order);
        viewAll = findViewById(ViewIds.view_all);
        viewPay = findViewById(ViewIds.view_pay);
        viewService = findViewById(ViewIds.view_service);
        viewAssess = findViewById(ViewIds.view_assess);
        viewOrder = findViewById(ViewIds.view_order);
        selectAll();
    }

    /**
     * Status codes sent by loadOrders: "" for all, "0" pending payment, "1" in service, "2"
     * pending evaluation and "5" my interpretations. Each code is set by the matching select
     * method.
     */
    String status = ""; // 全部

    /**
     * Each select method sets status, the page index, one visible underline and one highlighted label,
     * then reloads. Adding or changing a tab means updating all five methods.
     */
    private void selectAll() {
        status = "";
        viewPager.setCurrentItem(0);
        viewAll.setVisibility(View.VISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        // The selected tab's label is "#FF4081" and every other label is "#333333".
        tvAll.setTextColor(Color.parseColor("#FF4081"));
        tvAssess.setTextColor(Color.parseColor("#333333"));
        tvService.setTextColor(Color.parseColor("#333333"));
        tvPay.setTextColor(Color.parseColor("#333333"));
        tvOrder.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    //          * 0	待支付
    //          * 1	服务中
    //          * 2	待评价
    private void selectPay() {
        status = "0";
        // Pending payment is page 1 and sends status "0".
        viewPager.setCurrentItem(1);
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.VISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        tvAll.setTextColor(Color.parseColor("#333333"));
        tvAssess.setTextColor(Color.parseColor("#333333"));
        tvService.setTextColor(Color.parseColor("#333333"));
        tvOrder.setTextColor(Color.parseColor("#333333"));
        tvPay.setTextColor(Color.parseColor("#FF4081"));
        loadOrders(); // 加载数据
    }

    /**
     * 我的解读
     */
    private void selectOrder() {
        // The status code does not follow the page index: page 4 sends "5".
        status = "5";
        viewPager.setCurrentItem(4);
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        tvAll.setTextColor(Color.parseColor("#333333"));
        tvAssess.setTextColor(Color.parseColor("#333333"));
        tvService.setTextColor(Color.parseColor("#333333"));
        tvPay.setTextColor(Color.parseColor("#333333"));
        tvOrder.setTextColor(Color.parseColor("#FF4081"));
        loadOrders(); // 加载数据
    }

    private void selectService() {
        // In service is page 2 and sends status "1".
        status = "1";
        viewPager.setCurrentItem(2);
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.VISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        tvAll.setTextColor(Color.parseColor("#333333"));
        tvAssess.setTextColor(Color.parseColor("#333333"));
        tvService.setTextColor(Color.parseColor("#FF4081"));
        tvPay.setTextColor(Color.parseColor("#333333"));
        tvOrder.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    private void selectAssess() {
        // Pending evaluation is page 3 and sends status "2".
        status = "2";
        viewPager.setCurrentItem(3);
        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        tvAll.setTextColor(Color.parseColor("#333333"));
        tvAssess.setTextColor(Color.parseColor("#FF4081"));
        tvService.setTextColor(Color.parseColor("#333333"));
        tvPay.setTextColor(Color.parseColor("#333333"));
        tvOrder.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    /**
     * Any MessageEvent2 reloads orders for the tab that is currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        loadOrders(); // 加载数据
    }

    @Override
    public void onClick(View v) {
        // Each tab row maps to its select method. Other view ids go to the base activity.
        if (v.getId() == ViewIds.rl_all) {// 全部
            selectAll();
        } else if (v.getId() == ViewIds.rl_pay) {// 待付款
            selectPay();
        } else if (v.getId() == ViewIds.rl_order) {//我的解读
            selectOrder();
        } else if (v.getId() == ViewIds.rl_service) {// 服务中
            selectService();
        } else if (v.getId() == ViewIds.rl_assess) {// 待评价
            selectAssess();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_order_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "体检报告解读订单");
        initViews();
        // This must run after initViews, which finds viewPager.
        pagerAdapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(pagerAdapter);
        // selectAll runs again now that the adapter is set, so page 0 is applied to a populated
        // pager. It also starts another load.
        selectAll();
        EventBus.getDefault().register(this);// 注册eventbus
        // This starts another load with status "", following the loads already started by both
        // selectAll calls.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        // Returning to this screen reloads orders with the last selected status.
        super.onRestart();
        loadOrders();
    }
}
