/*
 * Shows a paged, filterable list of the logged-in user's vaccine orders, with six tabs that each
 * set a status filter. initView binds the views, wraps orderList in an OrderListAdapter and
 * attaches VaccineOrderItemListener and VaccineOrderScrollListener. It then calls resetFilter to
 * trigger the first request. loadOrders sends the request through PatientOrderListPresenter with
 * VaccineOrderListCallback as its listener, and loadOrderDetail runs CompleteReceiveTask for one
 * order id. Changes to single orders come back through updateAppointmentDate, which targets the
 * row at clickedPosition, and through the EventBus subscriber onBack, which matches rows by id.
 */
package com.lorleren.vaccine.ui.page;


import mroom.ui.activity.UserManager;
import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;
import com.lorleren.vaccine.net.res.VaccineOrdersRes;
import com.lorleren.vaccine.ui.activity.VaccineOrderActivity;

import app.vaccine.core.R;
import app.vaccine.order.CompleteReceiveTask;
import app.vaccine.order.PatientOrderListPresenter;
import app.vaccine.adapter.OrderListAdapter;

import app.ui.base2.BasePage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MVaccineOrderListPage extends BasePage implements View.OnClickListener {

    TextView tvAll;
    RelativeLayout rlAll;
    TextView tvPay;
    RelativeLayout rlPay;
    TextView tvVaccine;
    RelativeLayout rlVaccine;
    TextView tvFinish;
    RelativeLayout rlFinish;
    TextView tvCancel;
    RelativeLayout rlCancer;
    TextView tvRefund;
    RelativeLayout rlRefund;
    RecyclerView rcData;
    RelativeLayout rvNurseNone;

    /**
     * Status code sent with each request. It is empty for All; otherwise it holds one of the codes
     * set in onViewClicked.
     */
    private String status="";
    /**
     * Next page to request; every filter change resets it to 1.
     */
    public int pageNum = 1;
    boolean isLoading = false;
    OrderListAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so changes made here followed by a notify
     * call are what the adapter shows.
     */
    ArrayList<VaccineOrdersRes.VaccineOrdersObj> orderList=new ArrayList<>();
    LinearLayoutManager layoutManager;
    public VaccineOrderActivity activity;
    /**
     * Row index that updateAppointmentDate reads from orderList. The value -1 means no row has
     * been chosen yet.
     */
    public int clickedPosition=-1;

    public MVaccineOrderListPage(Context context) {
        super(context);
    }

    public void onRefreshData() {

    }

    public void setActivity(VaccineOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new presenter on each call and fills its request from the current user, pageNum
     * and status. Here execute runs before showLoading. status+"" yields the same text for any
     * non-null status.
     */
    final void loadOrders(){
        PatientOrderListPresenter presenter=new PatientOrderListPresenter(this);
        GetVaccineOrdersReq req=presenter.getRequest();

        //当前登录用户
        req.loginUserId = UserManager.getUser().id;
        req.pageNum=pageNum+"";
        req.status=status+"";

        presenter.setListener(new VaccineOrderListCallback(this));

        presenter.execute();
        showLoading();
    }


    /**
     * Bolds only the All tab, clears status and reloads from page 1.
     */
    private void resetFilter(){
        tvAll.setTypeface(Typeface.defaultFromStyle(BOLD));
        tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvPay.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvRefund.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvVaccine.setTypeface(Typeface.defaultFromStyle(NORMAL));
        status="";
        pageNum=1;
        loadOrders();
    }

    @Override
    protected void initView() {

        setContentView(R.layout.pager_vaccine_orders);
        ButterKnife.bind(this, contentView);

        layoutManager = new LinearLayoutManager(context);
        rcData.setLayoutManager(layoutManager);
        // Uses activity both for resources and as the adapter's own argument, so setActivity has
        // to precede initView.
        adapter = new OrderListAdapter(orderList, activity.getResources(), activity);
        rcData.setAdapter(adapter);
        adapter.setOnOrderActionListener(new VaccineOrderItemListener(this));

        rcData.addOnScrollListener(new VaccineOrderScrollListener(this));

        // The first load starts only once the adapter and listeners exist, and EventBus
        // registration follows it.
        resetFilter();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; onBack is the @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        onRefreshData();

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

    }

    public void onDataEvent(int key, String strValue1, String strValue2, long longValue1, long longValue2) {

    }

    /**
     * Each matching branch bolds its tab, sets the other five to normal, resets pageNum to 1,
     * stores its status and reloads. rl_pay sends "0", rl_vaccine "1", rl_finish "3", rl_cancer
     * "5" and rl_refund "7", while rl_all goes through resetFilter. Since an id matches at most
     * one branch, one click sends at most one request.
     */
    public void onViewClicked(View view) {
        int id=view.getId();

        if(id==R.id.rl_all){
            resetFilter();
        }

        if(id==R.id.rl_pay){
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvPay.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvRefund.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvVaccine.setTypeface(Typeface.defaultFromStyle(NORMAL));
            pageNum=1;
            status="0";
            loadOrders();
        }

        if(id==R.id.rl_vaccine){
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvPay.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvRefund.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvVaccine.setTypeface(Typeface.defaultFromStyle(BOLD));
            pageNum=1;
            status="1";
            loadOrders();
        }

        if(id==R.id.rl_finish){
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvPay.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvRefund.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvVaccine.setTypeface(Typeface.defaultFromStyle(NORMAL));
            pageNum=1;
            status="3";
            loadOrders();
        }

        if(id==R.id.rl_cancer){
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvPay.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvRefund.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvVaccine.setTypeface(Typeface.defaultFromStyle(NORMAL));
            pageNum=1;
            status="5";
            loadOrders();
        }

        if(id==R.id.rl_refund){
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvPay.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvRefund.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvVaccine.setTypeface(Typeface.defaultFromStyle(NORMAL));
            pageNum=1;
            status="7";
            loadOrders();
        }
    }


    /**
     * Runs CompleteReceiveTask for the given order id with VaccineDetailsCallback as its listener,
     * then shows the loading indicator.
     */
    void loadOrderDetail(String mMasterId){
        final CompleteReceiveTask task = new CompleteReceiveTask(this);
        task.getRequest().orderId = mMasterId;

        task.setListener(new VaccineDetailsCallback(this));

        task.execute();
        showLoading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so onBack is no longer delivered to this page.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Changes the order at clickedPosition in place and redraws only that row. clickedPosition
     * must be a valid index into orderList when this is called.
     */
    public void updateAppointmentDate(String appointmentDate) {
        VaccineOrdersRes.VaccineOrdersObj obj=orderList.get(clickedPosition);
        obj.appointmentDate=appointmentDate;
        // The object was changed in place, so this set stores the same reference; the visible
        // change comes from notifyItemChanged.
        orderList.set(clickedPosition, obj);
        adapter.notifyItemChanged(clickedPosition);
    }


    /**
     * Runs on the main thread, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VaccineOrdersRes.VaccineOrdersObj order) {

        if(order==null){
            return;
        }

        // Every row whose id equals the event's id gets changeStatus, status and appointmentDate
        // copied over and is redrawn, so rows with duplicate ids are all updated. TextUtils.equals
        // also treats two null ids as equal.
        for(int i=0;i<orderList.size();i++){
            VaccineOrdersRes.VaccineOrdersObj obj=orderList.get(i);
            if(TextUtils.equals(order.id, obj.id)){
                obj.changeStatus=order.changeStatus;
                obj.status=order.status;
                obj.appointmentDate=order.appointmentDate;

                orderList.set(i, obj);
                adapter.notifyItemChanged(i);
            }
        }

    }

}
