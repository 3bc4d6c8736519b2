/*
 * Lists the logged-in patient's nurse-service orders on a five-page pager switched only by a row
 * of tabs. Each tab method moves the pager, shows that tab's marker view, colors its label, stores
 * a status string in currentStatus, and then calls loadOrders. loadOrders sends that status with
 * the patient id through one reused PatientListPresenter. Orders reload on onRestart and on every
 * MessageEvent received through EventBus, which is registered in onCreate and unregistered in
 * onDestroy. The activity also builds a confirmation dialog for deleting an order.
 */
package dranodor.ui.activity.nurse;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.DeleteOrderRequester;
import app.nurse.request.PatientListPresenter;
import consult.event.MessageEvent;
import app.nurse.order.NurseOrderView;
import modulebase.ui.activity.AppApplication;
import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.GetOrderListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for all five tab rows, so onClick must map each row id to its tab
 * method.
 */
public class NurseOrderActivity extends ActionBarBaseActivity {

    /**
     * The page index used by setCurrentItem follows the order that createFragments adds the pages.
     */
    private ViewPagerNotSlide viewPager;


    private ImagePagerAdapter pagerAdapter;

    /**
     * The selected tab's label is drawn in #1CC5A2 and all the others in #333333, and each tab
     * method resets all five.
     */
    private TextView
            tabAll,tabPay,tabService,tabAssess;

    /**
     * These marker views sit one per tab; only the selected tab's view is VISIBLE, and the others
     * are INVISIBLE, so they keep their layout space.
     */
    private View viewAll;

    private View viewAssess;

    private View viewService;

    private View viewPay;

    /**
     * Filled by createFragments in the fixed order all, pay, order, service, assess, which gives
     * page indices 0 to 4.
     */
    private ArrayList<BasePage> fragments;

    NurseOrderView allFragment,payFragment,serviceFragment,assessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_order);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"护士预约");
        // The views must be looked up before showAllTab below touches them.
        initViews();
        pagerAdapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(pagerAdapter);
        // Starting on the all tab also triggers the first order load.
        showAllTab();
        // From here, onBack reloads on any MessageEvent, such as the ones NursePayActivity posts
        // after a payment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current tab's status when the user returns to this screen.
        loadOrders();
    }

    /**
     * Each page gets setActivity(this) and is also kept in its own field; the add order fixes the
     * indices: all 0, pay 1, order 2, service 3, assess 4.
     */
    private ArrayList<BasePage> createFragments() {
        fragments = new ArrayList<>();
        allFragment = new NurseOrderView(this);
        allFragment.setActivity(this);
        fragments.add(allFragment);
        payFragment = new NurseOrderView(this);
        payFragment.setActivity(this);
        fragments.add(payFragment);
        orderFragment = new NurseOrderView(this);
        orderFragment.setActivity(this);
        fragments.add(orderFragment);
        serviceFragment = new NurseOrderView(this);
        serviceFragment.setActivity(this);
        fragments.add(serviceFragment);
        assessFragment = new NurseOrderView(this);
        assessFragment.setActivity(this);
        fragments.add(assessFragment);
        return fragments;
    }


    private void initViews(){
        viewPager = (ViewPagerNotSlide) findViewById(ViewIds.vp);
        findViewById(ViewIds.rl_all).setOnClickListener(this);
        findViewById(ViewIds.rl_pay).setOnClickListener(this);
        findViewById(ViewIds.rl_service).setOnClickListener(this);
        findViewById(ViewIds.rl_assess).setOnClickListener(this);
        findViewById(ViewIds.rl_order).setOnClickListener(this);

        tabAll = (TextView) findViewById(ViewIds.tv_all);
        tabPay = (TextView) findViewById(ViewIds.tv_pay);
        tabService = (TextView)findViewById(ViewIds.tv_service);
        tabAssess = (TextView)findViewById(ViewIds.tv_assess);
        tabOrder = (TextView)findViewById(ViewIds.tv_order);

        viewAll = findViewById(ViewIds.view_all);
        viewPay = findViewById(ViewIds.view_pay);
        viewService = (View)findViewById(ViewIds.view_service);
        viewAssess = (View)findViewById(ViewIds.view_assess);
        viewOrder = findViewById(ViewIds.view_order);
    }


    /**
     * Every show*Tab method follows this pattern and differs only in status, page and highlight:
     * all "" to 0, pay "0" to 1, order "8" to 2, service "2" to 3, assess "3" to 4.
     */
    private void showAllTab(){
        currentStatus = "";

        viewPager.setCurrentItem(0);

        viewAll.setVisibility(View.VISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#1CC5A2"));
        tabAssess.setTextColor(Color.parseColor("#333333"));
        tabService.setTextColor(Color.parseColor("#333333"));
        tabPay.setTextColor(Color.parseColor("#333333"));
        tabOrder.setTextColor(Color.parseColor("#333333"));
        // Runs last because loadOrders reads the currentStatus set above.
        loadOrders();
    }

    private void showPayTab(){
        currentStatus = "0";

        viewPager.setCurrentItem(1);

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.VISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);

        tabAll.setTextColor(Color.parseColor("#333333"));
        tabAssess.setTextColor(Color.parseColor("#333333"));
        tabService.setTextColor(Color.parseColor("#333333"));
        tabOrder.setTextColor(Color.parseColor("#333333"));
        tabPay.setTextColor(Color.parseColor("#1CC5A2"));
        loadOrders();
    }

    ArrayList<GetOrderListRes.OrderList> orderOrders = new ArrayList<>();
    /**
     * This is the third page, at index 2, and it is created in createFragments with the others.
     */
    NurseOrderView orderFragment;
    private View viewOrder;
    private TextView tabOrder;
    private void showOrderTab(){
        currentStatus = "8";
        viewPager.setCurrentItem(2);

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        tabAll.setTextColor(Color.parseColor("#333333"));
        tabAssess.setTextColor(Color.parseColor("#333333"));
        tabService.setTextColor(Color.parseColor("#333333"));
        tabPay.setTextColor(Color.parseColor("#333333"));
        tabOrder.setTextColor(Color.parseColor("#1CC5A2"));
        loadOrders();
    }

    private void showServiceTab(){
        currentStatus = "2";
        viewPager.setCurrentItem(3);

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.INVISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.VISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        tabAll.setTextColor(Color.parseColor("#333333"));
        tabAssess.setTextColor(Color.parseColor("#333333"));
        tabService.setTextColor(Color.parseColor("#1CC5A2"));
        tabPay.setTextColor(Color.parseColor("#333333"));
        tabOrder.setTextColor(Color.parseColor("#333333"));
        loadOrders();
    }

    private void showAssessTab(){
        currentStatus = "3";

        viewPager.setCurrentItem(4);

        viewAll.setVisibility(View.INVISIBLE);
        viewAssess.setVisibility(View.VISIBLE);
        viewPay.setVisibility(View.INVISIBLE);
        viewService.setVisibility(View.INVISIBLE);
        viewOrder.setVisibility(View.INVISIBLE);
        tabAll.setTextColor(Color.parseColor("#333333"));
        tabAssess.setTextColor(Color.parseColor("#1CC5A2"));
        tabService.setTextColor(Color.parseColor("#333333"));
        tabPay.setTextColor(Color.parseColor("#333333"));
        tabOrder.setTextColor(Color.parseColor("#333333"));
        loadOrders();
    }

    /**
     * Any MessageEvent delivered on the main thread refetches the orders for whichever tab is
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent event) {
        loadOrders();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.rl_all) {
            showAllTab();

        } else if (id == ViewIds.rl_pay) {
            showPayTab();

        } else if (id == ViewIds.rl_order) {
            showOrderTab();

        } else if (id == ViewIds.rl_service) {
            showServiceTab();

        } else if (id == ViewIds.rl_assess) {
            showAssessTab();

        } else {
            super.onClick(v);
        }
    }

    ArrayList<GetOrderListRes.OrderList> allOrders = new ArrayList<>();
    ArrayList<GetOrderListRes.OrderList> payOrders = new ArrayList<>();
    ArrayList<GetOrderListRes.OrderList> serviceOrders = new ArrayList<>();
    ArrayList<GetOrderListRes.OrderList> assessOrders = new ArrayList<>();

    /**
     * Holds the status string sent by loadOrders; each tab method sets it before loading, and the
     * empty string belongs to the all tab.
     */
    String currentStatus = "";

    /**
     * 加载订单列表
     */
    private void loadOrders(){
            // The presenter is created on first use and reused, with its request refilled on each
            // load.
            if (orderListRequest == null) {
                orderListRequest = new PatientListPresenter(this);
            }
            // A patient must be logged in, because a null getPat() throws a NullPointerException
            // on the next line.
            appInstance = (AppApplication) getApplication();
            String loginUserId = appInstance.getPat().id;
            GetOrderListReq req=orderListRequest.getRequest();
            req.setLoginUserId(loginUserId);
            req.setStatus(currentStatus+"");
            // A new callback is attached on every load before execute runs.
            orderListRequest.setListener(new OrderListCallback(this));
            Log.e("req ",req.toString());
            orderListRequest.execute();
            showLoading();
    }
    private PatientListPresenter orderListRequest;


    DeleteOrderRequester orderAdapterRequest;
    /**
     * 删除订单
     * @param orderId
     * 订单id
     */
    public void showDeleteDialog(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除此订单？");
        builder.setPositiveButton("是", new DeleteOrderClickListener(this, orderId));
        builder.setNegativeButton("否", null);
        builder.show();
    }


}
