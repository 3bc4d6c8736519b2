package app.doc.physical;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.ui.activity.physical_examination.PhysicalOrderListActivity;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.physical.PhysicalOrderAdapter;
import app.ui.base2.BasePage;

/**
 * Data reaches this page only through showOrders; refresh and onResume do nothing on their
 * own.
 */
public class PhysicalOrderListPage extends BasePage implements View.OnClickListener{
    private PhysicalOrderListActivity activity;
    private int pageIndex = 0;
    private PhysicalOrderAdapter orderAdapter;
    /**
     * Handed to the adapter in bindList and refilled in place by showOrders, never reassigned.
     */
    ArrayList<PhysicalExaminationSaveOrderReq> orders = new ArrayList<>();
    private RecyclerView recyclerView;
    private View emptyView;

    public PhysicalOrderListPage(Context context) {
        super(context);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_nurse_orders);
        recyclerView = (RecyclerView) findView(ViewIds.rc_data);
        emptyView = findView(ViewIds.rv_nurse_none);
        bindList(recyclerView);
    }

    @Override
    public void onResume() {
        loadData();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onProgress(int oldState, String oldText, String newText, long pagerId, long pagerPos) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void showOrders(ArrayList<PhysicalExaminationSaveOrderReq> orders) {
        // Clearing and refilling keeps the same list object the adapter got. An empty argument
        // shows the empty view; a null argument throws at addAll. A reply may come before the pager
        // has shown this page: its views are built here then.
        getView();
        this.orders.clear();
        this.orders.addAll(orders);
        Log.e("listDetails ", orders.toString());
        if (this.orders.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // initView already called bindList, so the adapter normally exists and only needs a
            // notify; the else branch builds it if it does not.
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            } else {
                bindList(recyclerView);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);}
    }


    /**
     * Each call makes a new layout manager, adapter and listener, and the listener reads orders
     * through this page.
     */
    private void bindList(RecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new PhysicalOrderAdapter(this.orders, context.getResources(), context);
        lv.setAdapter(orderAdapter);
        orderAdapter.setOnOrderActionListener((PhysicalOrderAdapter.OnOrderActionListener) new OrderItemListener(this));
    }

    public void setActivity(PhysicalOrderListActivity activity) {
        this.activity = activity;
    }
}
