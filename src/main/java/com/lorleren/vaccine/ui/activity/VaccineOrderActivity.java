/*
 * Hosts two order lists in a ViewPagerNotSlide: vaccine orders at index 0 and registration orders
 * at index 1. Tapping a tab header switches the page and recolors the headers. showError records
 * an order id and opens a ChooseDatePopup whose results come back through onCallback. That method
 * then cancels the order or moves it to a new date, using the stored orderId. So showError has to
 * run before those callbacks for the request to name the right order.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import app.res.drawable.Color2;
import com.lorleren.pat.R;
import app.vaccine.order.CancelOrderTask;
import app.vaccine.order.UpdateOrderDateTask;
import app.popup.ChooseDatePopup;

import butterknife.ButterKnife;

import com.library.baseui.view.page.ViewPagerNotSlide;
import com.lorleren.vaccine.net.req.CancelOrderReq;
import com.lorleren.vaccine.ui.page.MRegisterOrderListPage;
import com.lorleren.vaccine.ui.page.MVaccineOrderListPage;

import java.util.ArrayList;


public class VaccineOrderActivity extends ActionBarBaseActivity {


    ImageView ivBack;
    TextView tvOrder;
    View viewOrder;
    RelativeLayout rlOrder;
    TextView tvRegister;
    View viewRegister;
    RelativeLayout rlRegister;
    ViewPagerNotSlide vp;
    MVaccineOrderListPage orderPage;
    private MRegisterOrderListPage registerPage;
    private ImagePagerAdapter pageAdapter;
    ArrayList<BasePage> pages;
    /**
     * The list order fixes the page indexes used by setCurrentItem: 0 for the order page, 1 for
     * the register page.
     */
    private ArrayList<BasePage> createPages() {
        pages = new ArrayList<>();
        orderPage = new MVaccineOrderListPage(this);
        orderPage.setActivity(this);
        pages.add(orderPage);
        registerPage = new MRegisterOrderListPage(this);
        registerPage.setActivity(this);
        pages.add(registerPage);
        return pages;
    }

    /**
     * Highlights the order tab, underlines it and shows page 0.
     */
    private void selectOrderTab() {
        tvOrder.setTextColor(getResources().getColor(Color2.green_1a));
        viewOrder.setVisibility(View.VISIBLE);
        viewRegister.setVisibility(View.GONE);
        tvRegister.setTextColor(getResources().getColor(Color2.black88));
        vp.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_order);
        setDarkBarStyle();
        showBackButton();
        // Both pages get this activity as their owner.
        setDarkBarStyle();
        setTransparentStatusBar(this);
        setLightStatusBar(this, true);
        ButterKnife.bind(this);
        pageAdapter = new ImagePagerAdapter(createPages());
        vp.setAdapter(pageAdapter);
        selectOrderTab();
    }


    /**
     * The ids are distinct, so at most one of these separate if blocks runs per tap.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.rl_order) {
            selectOrderTab();
        }
        if (id == R.id.rl_register) {
            tvOrder.setTextColor(getResources().getColor(Color2.black88));
            viewOrder.setVisibility(View.GONE);
            viewRegister.setVisibility(View.VISIBLE);
            tvRegister.setTextColor(getResources().getColor(Color2.green_1a));
            vp.setCurrentItem(1);
        }
    }

    @Override
    public void onCallback(int stateCode, int type, Object data) {
        // 1242 means cancel; data must be the reason String, or the cast throws
        // ClassCastException.
        if(stateCode==1242){
            //取消
            String reason = (String) data;
            CancelOrderTask task=new CancelOrderTask(this);
            CancelOrderReq req = task.getRequest();
            req.orderId = orderId;
            req.reason = reason;
            task.setListener(new OrderEventCallback(this));
            task.execute();
            showLoadingDialog();
        }else if (stateCode ==1244){
            String date = (String) data;
            UpdateOrderDateTask task=new UpdateOrderDateTask(this);
            // This task's request type is CancelOrderReq, filled here with the new date and the
            // order id.
            CancelOrderReq req = task.getRequest();
            req.appointmentDate = date;
            req.orderId = orderId;
            task.setListener(new OrderPayCallback(this,date));
            task.execute();
            showLoadingDialog();
        }
        // The base class also sees every callback, including the two handled above.
        super.onCallback(stateCode, type, data);
    }


    /**
     * Empty until showError records the order that the popup acts on.
     */
    String orderId ="";

    public void showError(String message, String orderId) {
        this.orderId = orderId;
        ChooseDatePopup popup = new ChooseDatePopup(this,message);
        popup.setCallback(this);
        // The message string is passed both to the constructor and as the popup's detail id.
        popup.setDetailId(message);
        popup.show(Gravity.BOTTOM);
    }
}
