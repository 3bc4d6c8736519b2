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
    private ViewPagerNotSlide C;
    private ImagePagerAdapter D;
    private TextView E;
    private TextView F;
    private TextView G;
    private TextView H;
    private TextView I;
    private View J;
    private View K;
    private View L;
    private View M;
    private View N;
    private OrderListTask O;
    private ArrayList Q;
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
        if (O == null) {
            O = new OrderListTask(this);
        }
        GetOrderListReq req = O.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        req.setStatus("" + status);
        O.setListener(new OrderListCallback(this));
        O.execute();
        showLoadingDialog();
    }

    /**
     * The add order fixes the page indices: 0 all (allFragment), 1 pending payment (payFragment), 2 in service (serviceFragment), 3
     * pending evaluation (assessFragment), 4 my interpretations (orderFragment). The setCurrentItem calls in the select
     * methods depend on this order, not on the field order.
     */
    private ArrayList<BasePage> createFragments() {
        Q = new ArrayList<BasePage>();
        allFragment = new PhysicalOrderListPage(this);
        allFragment.setActivity(this);
        Q.add(allFragment);
        payFragment = new PhysicalOrderListPage(this);
        payFragment.setActivity(this);
        Q.add(payFragment);
        serviceFragment = new PhysicalOrderListPage(this);
        serviceFragment.setActivity(this);
        Q.add(serviceFragment);
        assessFragment = new PhysicalOrderListPage(this);
        assessFragment.setActivity(this);
        Q.add(assessFragment);
        orderFragment = new PhysicalOrderListPage(this);
        orderFragment.setActivity(this);
        Q.add(orderFragment);
        return Q;
    }

    private void initViews() {
        C = (ViewPagerNotSlide) findViewById(ViewIds.vp);
        findViewById(ViewIds.rl_all).setOnClickListener(this);
        findViewById(ViewIds.rl_pay).setOnClickListener(this);
        findViewById(ViewIds.rl_service).setOnClickListener(this);
        findViewById(ViewIds.rl_assess).setOnClickListener(this);
        findViewById(ViewIds.rl_order).setOnClickListener(this);
        E = (TextView) findViewById(ViewIds.tv_all);
        F = (TextView) findViewById(ViewIds.tv_pay);
        G = (TextView) findViewById(ViewIds.tv_service);
        H = (TextView) findViewById(ViewIds.tv_assess);
        I = (TextView) findViewById(ViewIds.tv_order);
        J = findViewById(ViewIds.view_all);
        K = findViewById(ViewIds.view_pay);
        L = findViewById(ViewIds.view_service);
        M = findViewById(ViewIds.view_assess);
        N = findViewById(ViewIds.view_order);
        selectAll();
    }

    /**
     * Status filter sent to the server: "" all, "0" pending payment, "1" in service, "2" pending
     * evaluation, "5" my interpretations.
     */
    String status = ""; // 全部

    /**
     * Each select method sets status, the page index, one visible underline and one highlighted label,
     * then reloads. Adding or changing a tab means updating all five methods.
     */
    private void selectAll() {
        status = "";
        C.setCurrentItem(0);
        J.setVisibility(View.VISIBLE);
        M.setVisibility(View.INVISIBLE);
        K.setVisibility(View.INVISIBLE);
        L.setVisibility(View.INVISIBLE);
        N.setVisibility(View.INVISIBLE);
        // "#FF4081" marks the selected tab label and "#333333" the others.
        E.setTextColor(Color.parseColor("#FF4081"));
        H.setTextColor(Color.parseColor("#333333"));
        G.setTextColor(Color.parseColor("#333333"));
        F.setTextColor(Color.parseColor("#333333"));
        I.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    //          * 0	待支付
    //          * 1	服务中
    //          * 2	待评价
    private void selectPay() {
        status = "0";
        C.setCurrentItem(1);
        J.setVisibility(View.INVISIBLE);
        M.setVisibility(View.INVISIBLE);
        K.setVisibility(View.VISIBLE);
        L.setVisibility(View.INVISIBLE);
        N.setVisibility(View.INVISIBLE);
        E.setTextColor(Color.parseColor("#333333"));
        H.setTextColor(Color.parseColor("#333333"));
        G.setTextColor(Color.parseColor("#333333"));
        I.setTextColor(Color.parseColor("#333333"));
        F.setTextColor(Color.parseColor("#FF4081"));
        loadOrders(); // 加载数据
    }

    /**
     * 我的解读
     */
    private void selectOrder() {
        status = "5";
        C.setCurrentItem(4);
        J.setVisibility(View.INVISIBLE);
        M.setVisibility(View.INVISIBLE);
        N.setVisibility(View.VISIBLE);
        K.setVisibility(View.INVISIBLE);
        L.setVisibility(View.INVISIBLE);
        E.setTextColor(Color.parseColor("#333333"));
        H.setTextColor(Color.parseColor("#333333"));
        G.setTextColor(Color.parseColor("#333333"));
        F.setTextColor(Color.parseColor("#333333"));
        I.setTextColor(Color.parseColor("#FF4081"));
        loadOrders(); // 加载数据
    }

    private void selectService() {
        status = "1";
        C.setCurrentItem(2);
        J.setVisibility(View.INVISIBLE);
        M.setVisibility(View.INVISIBLE);
        K.setVisibility(View.INVISIBLE);
        L.setVisibility(View.VISIBLE);
        N.setVisibility(View.INVISIBLE);
        E.setTextColor(Color.parseColor("#333333"));
        H.setTextColor(Color.parseColor("#333333"));
        G.setTextColor(Color.parseColor("#FF4081"));
        F.setTextColor(Color.parseColor("#333333"));
        I.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    private void selectAssess() {
        status = "2";
        C.setCurrentItem(3);
        J.setVisibility(View.INVISIBLE);
        M.setVisibility(View.VISIBLE);
        K.setVisibility(View.INVISIBLE);
        L.setVisibility(View.INVISIBLE);
        N.setVisibility(View.INVISIBLE);
        E.setTextColor(Color.parseColor("#333333"));
        H.setTextColor(Color.parseColor("#FF4081"));
        G.setTextColor(Color.parseColor("#333333"));
        F.setTextColor(Color.parseColor("#333333"));
        I.setTextColor(Color.parseColor("#333333"));
        loadOrders(); // 加载数据
    }

    /**
     * Here MessageEvent2 reloads the list under the current filter instead of closing the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        loadOrders(); // 加载数据
    }

    @Override
    public void onClick(View v) {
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
        // The pager gets its pages only here, after initViews has already called selectAll. This
        // second call selects page 0 with the pages in place.
        D = new ImagePagerAdapter(createFragments());
        C.setAdapter(D);
        selectAll();
        EventBus.getDefault().register(this);// 注册eventbus
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        // Reloads the current filter when returning to this screen, so order status changes made
        // elsewhere show up.
        super.onRestart();
        loadOrders();
    }
}
