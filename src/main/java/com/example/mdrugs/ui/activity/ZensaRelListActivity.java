/*
 * Shows a buyer's drug orders in five tabs, each backed by its own OrderListFragment page in a
 * pager that does not swipe. Tapping a tab header calls its select method. That method sets the
 * status code, moves the pager to the matching page, resets pageNum to 1, marks the header and
 * reloads through loadOrderList. One DrugGetOrderListPresenter serves every load. A
 * DrugPlaceholder event, which DrugPayActivity posts after a payment, reloads whichever tab is
 * current.
 */
package com.example.mdrugs.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.drugs.mall.R;
import app.drug.order.net.DrugGetOrderListPresenter;
import app.drugs.model.DrugPlaceholder;
import app.drug.category.OrderListFragment;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;

import com.example.mdrugs.net.req.DrugGetOrderListReq;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药品-订单列表
 */
public class ZensaRelListActivity extends ActionBarBaseActivity {


    /**
     * Maps each header container id to its select method; other views go to the base class.
     */
    @Override
    public void onClick(View view) {
        int id2 = view.getId();
        if (id2 == R.id.rl_all) {
            selectAll();
            return;
        }
        if (id2 == R.id.rl_pay) {
            selectPay();
            return;
        }
        if (id2 == R.id.rl_send) {
            selectSend();
            return;
        }
        if (id2 == R.id.rl_receive) {
            selectReceive();
            return;
        }
        if (id2 == R.id.rl_assess) {
            selectAssess();
            return;
        }
        super.onClick(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_order_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "健康商城订单");
        bindViews();
        // The pages must exist before the adapter is set, because selectAll below moves the pager
        // to page 0.
        pagerAdapter = new ImagePagerAdapter(createPages());

        pager.setAdapter(pagerAdapter);
        // Opens on the All tab, which starts the first load before the bus registration below.
        selectAll();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads with the current status and pageNum, so after a payment the open tab refreshes
     * instead of jumping back to All.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugPlaceholder placeholder) {
        loadOrderList();
    }

    private ViewPagerNotSlide pager;
    private ImagePagerAdapter pagerAdapter;

    private TextView allText, payText, receiveText, assessText, sendText;
    private View allLine, payLine, receiveLine, assessLine, sendLine;

    OrderListFragment allPage, payPage, sendPage, receivePage, assessPage;

    /**
     * Page order fixes the pager indices the select methods use: 0 all, 1 pay, 2 send, 3 receive,
     * 4 assess.
     */
    private ArrayList<BasePage> createPages() {
        pages = new ArrayList<>();
        allPage = new OrderListFragment(this);
        pages.add(allPage);
        payPage = new OrderListFragment(this);
        pages.add(payPage);
        sendPage = new OrderListFragment(this);
        pages.add(sendPage);
        receivePage = new OrderListFragment(this);
        pages.add(receivePage);
        assessPage = new OrderListFragment(this);
        pages.add(assessPage);
        return pages;
    }

    private ArrayList<BasePage> pages;

    /**
     * The five header containers registered here are the ids onClick checks.
     */
    private void bindViews() {
        pager = (ViewPagerNotSlide) findViewById(R.id.vp);
        findViewById(R.id.rl_all).setOnClickListener(this);
        findViewById(R.id.rl_pay).setOnClickListener(this);
        findViewById(R.id.rl_send).setOnClickListener(this);
        findViewById(R.id.rl_assess).setOnClickListener(this);
        findViewById(R.id.rl_receive).setOnClickListener(this);
        allText = (TextView) findViewById(R.id.tv_all);
        payText = (TextView) findViewById(R.id.tv_pay);
        receiveText = (TextView) findViewById(R.id.tv_receive);
        assessText = (TextView) findViewById(R.id.tv_assess);
        sendText = (TextView) findViewById(R.id.tv_send);
        allLine = findViewById(R.id.view_all);
        payLine = findViewById(R.id.view_pay);
        receiveLine = findViewById(R.id.view_receive);
        assessLine = findViewById(R.id.view_assess);
        sendLine = findViewById(R.id.view_send);
    }

    /**
     * Status code sent with the list request: "" for All, "0" pay, "1" send, "2" receive, "3"
     * assess. ZensaRelDetailsActivity branches on the same "0", "2" and "3" codes.
     */
    String status;
    /**
     * Page number sent with each request; every tab switch resets it to 1.
     */
    public int pageNum = 1;
    int pageSize = 100;
    ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orders = new ArrayList<>();
    public boolean loading = false;
    DrugGetOrderListPresenter orderListRequest;

    /**
     * All five select methods follow the same steps. They differ only in the status code, the
     * pager index and which header gets the visible underline and #1A9B89 text; the other four get
     * #333333 and an invisible line.
     */
    private void selectAll() {
        status = "";
        pager.setCurrentItem(0);
        pageNum = 1;
        allLine.setVisibility(View.VISIBLE);
        assessLine.setVisibility(View.INVISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        receiveLine.setVisibility(View.INVISIBLE);
        sendLine.setVisibility(View.INVISIBLE);
        allText.setTextColor(Color.parseColor("#1A9B89"));
        assessText.setTextColor(Color.parseColor("#333333"));
        receiveText.setTextColor(Color.parseColor("#333333"));
        payText.setTextColor(Color.parseColor("#333333"));
        sendText.setTextColor(Color.parseColor("#333333"));
        loadOrderList();
    }

    /**
     * Code "0" at index 1; on the details screen this code opens DrugPayActivity.
     */
    private void selectPay() {
        status = "0";
        pager.setCurrentItem(1);
        pageNum = 1;
        allLine.setVisibility(View.INVISIBLE);
        assessLine.setVisibility(View.INVISIBLE);
        payLine.setVisibility(View.VISIBLE);
        receiveLine.setVisibility(View.INVISIBLE);
        sendLine.setVisibility(View.INVISIBLE);
        allText.setTextColor(Color.parseColor("#333333"));
        assessText.setTextColor(Color.parseColor("#333333"));
        receiveText.setTextColor(Color.parseColor("#333333"));
        sendText.setTextColor(Color.parseColor("#333333"));
        payText.setTextColor(Color.parseColor("#1A9B89"));
        loadOrderList();
    }

    /**
     * Code "1" at index 2; the details screen's pay button takes no action for it.
     */
    private void selectSend() {
        status = "1";
        pager.setCurrentItem(2);
        pageNum = 1;
        allLine.setVisibility(View.INVISIBLE);
        assessLine.setVisibility(View.INVISIBLE);
        sendLine.setVisibility(View.VISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        receiveLine.setVisibility(View.INVISIBLE);
        allText.setTextColor(Color.parseColor("#333333"));
        assessText.setTextColor(Color.parseColor("#333333"));
        receiveText.setTextColor(Color.parseColor("#333333"));
        payText.setTextColor(Color.parseColor("#333333"));
        sendText.setTextColor(Color.parseColor("#1A9B89"));
        loadOrderList();
    }

    /**
     * Code "2" at index 3; on the details screen this code sends the add-to-cart request.
     */
    private void selectReceive() {
        status = "2";
        pager.setCurrentItem(3);
        pageNum = 1;
        allLine.setVisibility(View.INVISIBLE);
        assessLine.setVisibility(View.INVISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        receiveLine.setVisibility(View.VISIBLE);
        sendLine.setVisibility(View.INVISIBLE);
        allText.setTextColor(Color.parseColor("#333333"));
        assessText.setTextColor(Color.parseColor("#333333"));
        receiveText.setTextColor(Color.parseColor("#1A9B89"));
        payText.setTextColor(Color.parseColor("#333333"));
        sendText.setTextColor(Color.parseColor("#333333"));
        loadOrderList();
    }

    /**
     * Code "3" at index 4; on the details screen this code opens the evaluate screen.
     */
    private void selectAssess() {
        status = "3";
        pager.setCurrentItem(4);
        pageNum = 1;
        allLine.setVisibility(View.INVISIBLE);
        assessLine.setVisibility(View.VISIBLE);
        payLine.setVisibility(View.INVISIBLE);
        receiveLine.setVisibility(View.INVISIBLE);
        sendLine.setVisibility(View.INVISIBLE);
        allText.setTextColor(Color.parseColor("#333333"));
        assessText.setTextColor(Color.parseColor("#1A9B89"));
        receiveText.setTextColor(Color.parseColor("#333333"));
        payText.setTextColor(Color.parseColor("#333333"));
        sendText.setTextColor(Color.parseColor("#333333"));
        loadOrderList();
    }

    /**
     * Also called from onBack. It refills the one request with user id, status and pageNum,
     * attaches a new OrderListListener each time, and shows the loading dialog before execute.
     */
    public void loadOrderList() {
        if (orderListRequest == null) {
            orderListRequest = new DrugGetOrderListPresenter(this);
        }
        DrugGetOrderListReq request = orderListRequest.getRequest();
        request.setLoginUserId(appInstance.getPat().id);
        request.setStatus(status);
        request.setPageNum(pageNum);
        orderListRequest.setListener(new OrderListListener(this));
        showLoadingDialog();
        orderListRequest.execute();
    }
}
