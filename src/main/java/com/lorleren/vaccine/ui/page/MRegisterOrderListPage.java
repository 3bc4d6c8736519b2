/*
 * Shows a paged, filterable list of the logged-in user's register orders in a RecyclerView.
 * initView binds the views, builds a RegisterAdapter over registerList, attaches the item-click
 * and scroll listeners, and then calls resetFilter to issue the first request. Each tab click sets
 * status and restarts at page 1. loadOrders sends the request through MessageListPresenter;
 * RegisterOrdersCallback fills registerList, and RegisterOrderScrollListener raises pageNum to
 * fetch more. The page registers with EventBus so an edited order can be written back at
 * clickedPosition, and setActivity must run before initView.
 */
package com.lorleren.vaccine.ui.page;


import mroom.ui.activity.UserManager;
import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;
import com.lorleren.vaccine.net.res.VaccineRegisterRes;
import com.lorleren.vaccine.ui.activity.VaccineOrderActivity;

import app.vaccine.core.R;
import app.vaccine.order.MessageListPresenter;
import app.vaccine.adapter.RegisterAdapter;

import app.ui.base2.BasePage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MRegisterOrderListPage extends BasePage implements View.OnClickListener {

    TextView tvAll;
    RelativeLayout rlAll;
    TextView tvNotice;
    RelativeLayout rlNotice;
    TextView tvReorder;
    RelativeLayout rlReorder;
    TextView tvFinish;
    RelativeLayout rlFinish;
    TextView tvCancel;
    RelativeLayout rlCancer;
    RecyclerView rcData;
    RelativeLayout rvNurseNone;

    /**
     * Filter code sent as req.status. The empty string selects the All tab, and each tab in
     * onViewClicked sets its own code.
     */
    private String status = "";
    private boolean isLoading = false;
    /**
     * Page requested next by loadOrders. Every filter change resets it to 1 and
     * RegisterOrderScrollListener raises it; RegisterOrdersCallback clears the list only when it
     * is 1.
     */
    public int pageNum = 1;
    RegisterAdapter adapter;
    /**
     * Rows shown by the adapter. This same list object is handed to RegisterAdapter, so the
     * callback changes it in place and then notifies the adapter instead of replacing it.
     */
    ArrayList<VaccineRegisterRes.VaccineRegisterObj> registerList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Copied from each successful response by RegisterOrdersCallback. While it is true, the scroll
     * listener stops requesting further pages.
     */
    boolean lastPage = false;
    public VaccineOrderActivity activity;
    /**
     * Index of the row last opened through RegisterOrderItemClickListener, which onBack uses to
     * replace that row. It stays -1 until a row is clicked.
     */
    public int clickedPosition = -1;

    public MRegisterOrderListPage(Context context) {
        super(context);
    }

    public void onRefreshData() {

    }

    public void setActivity(VaccineOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh presenter on every call, fills its request from the current user, pageNum and
     * status, and shows the loading indicator before executing. The callback dismisses the
     * indicator on both success and error. pageNum is sent as text, so page 3 becomes "3".
     */
    final void loadOrders() {
        MessageListPresenter presenter = new MessageListPresenter(this);
        GetVaccineOrdersReq req = presenter.getRequest();

        //当前登录用户
        req.loginUserId = UserManager.getUser().id;
        req.pageNum = pageNum + "";
        req.status = status;

        presenter.setListener(new RegisterOrdersCallback(this));

        showLoading();
        presenter.execute();
    }


    /**
     * Bolds only the All tab, clears the status filter and reloads from page 1, which makes the
     * callback clear registerList before adding the new rows.
     */
    private void resetFilter() {
        tvAll.setTypeface(Typeface.defaultFromStyle(BOLD));
        tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvNotice.setTypeface(Typeface.defaultFromStyle(NORMAL));
        tvReorder.setTypeface(Typeface.defaultFromStyle(NORMAL));
        status = "";
        pageNum = 1;
        loadOrders();
    }

    @Override
    protected void initView() {

        setContentView(R.layout.pager_register_orders);
        ButterKnife.bind(this, contentView);

        layoutManager = new LinearLayoutManager(context);
        rcData.setLayoutManager(layoutManager);
        // Reads resources from activity, so setActivity must have been called before initView
        // runs.
        adapter = new RegisterAdapter(registerList, activity.getResources(), activity);
        rcData.setAdapter(adapter);
        adapter.setListener(new RegisterOrderItemClickListener(this));

        rcData.addOnScrollListener(new RegisterOrderScrollListener(this));

        // Triggers the first load only after the adapter and listeners exist, because the callback
        // notifies adapter and the scroll listener reads layoutManager.
        resetFilter();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; onBack below is the @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        onRefreshData();

    }


    /**
     * Delivered on the main thread, so the list and adapter are only touched there. The received
     * object replaces the row at clickedPosition, and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VaccineRegisterRes.VaccineRegisterObj obj) {
        registerList.set(clickedPosition, obj);
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

    }


    public void onDataEvent(int key, String strValue1, String strValue2, long longValue1, long longValue2) {

    }


    /**
     * Each branch bolds the chosen tab, sets the others to normal, stores its status code and
     * reloads from page 1. rl_notice sends "0", rl_finish "1", rl_reorder "2" and rl_cancer "3",
     * while rl_all goes through resetFilter. An id matching no branch changes nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.rl_all) {
            resetFilter();
        }

        if (id == R.id.rl_notice) {
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvNotice.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvReorder.setTypeface(Typeface.defaultFromStyle(NORMAL));
            status = "0";
            pageNum = 1;
            loadOrders();
        }

        if (id == R.id.rl_reorder) {
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvNotice.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvReorder.setTypeface(Typeface.defaultFromStyle(BOLD));
            status = "2";
            pageNum = 1;
            loadOrders();
        }

        if (id == R.id.rl_finish) {
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvFinish.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvNotice.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvReorder.setTypeface(Typeface.defaultFromStyle(NORMAL));
            status = "1";
            pageNum = 1;
            loadOrders();
        }

        if (id == R.id.rl_cancer) {
            tvAll.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvCancel.setTypeface(Typeface.defaultFromStyle(BOLD));
            tvFinish.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvNotice.setTypeface(Typeface.defaultFromStyle(NORMAL));
            tvReorder.setTypeface(Typeface.defaultFromStyle(NORMAL));
            status = "3";
            pageNum = 1;
            loadOrders();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and matches the register call in initView, so no further
        // onBack events reach this page.
        EventBus.getDefault().unregister(this);
    }

}
