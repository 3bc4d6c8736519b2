/*
 * Shows the nurse's order list in a RecyclerView built over the orders list, and shows an empty
 * view when there are no orders. initView inflates the layout and builds the adapter. setOrders
 * later refills orders in place and then either notifies the existing adapter or builds one.
 * OrderItemListener reads orders and activity directly, so setActivity must be called before a
 * delete click reaches it. doRequest and loadData send nothing here; the list is filled by
 * setOrders.
 */
package app.nurse.order;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetOrderListRes;
import dranodor.ui.activity.nurse.NurseOrderActivity;

import app.ui.base2.BasePage;
import app.nurse.adapter.OrderAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * describe:  我的订单
 */

public class NurseOrderView extends BasePage implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View emptyView;

    private int pageIndex = 0;
    private OrderAdapter adapter;
    /**
     * Refilled in place by setOrders. OrderItemListener indexes this list with the adapter's
     * group position.
     */
    ArrayList<GetOrderListRes.OrderList> orders = new ArrayList<>();
    /**
     * Receives delete requests from OrderItemListener; it stays null until setActivity is called.
     */
    NurseOrderActivity activity;

    public NurseOrderView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.pager_nurse_orders);

        recyclerView = (RecyclerView) findView(ViewIds.rc_data);
        emptyView = findView(ViewIds.rv_nurse_none);
        setupRecyclerView(recyclerView);
    }

    @Override
    public void doRequest() {

    }

    @Override
    public void loadData() {
        doRequest();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onProgress(int what, String statusCode, String message, long currentSize, long totalSize) {

    }

    public void setOrders(ArrayList<GetOrderListRes.OrderList> list) {
        // The reply may come before the pager first shows this page: build its views first.
        getView();
        // orders is the list handed to the adapter in setupRecyclerView, so it is cleared and
        // refilled in place rather than reassigned.
        orders.clear();
        orders.addAll(list);
        Log.e("listDetails ", list.toString());
        // An empty list hides the RecyclerView and shows the empty view, and the adapter is left
        // untouched.
        if (orders.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                setupRecyclerView(recyclerView);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new LinearLayoutManager and a new adapter over orders, and attaches an
     * OrderItemListener bound to this page. initView calls it once; setOrders calls it again only
     * while adapter is still null.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderAdapter(orders, context.getResources(), context);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OrderItemListener(this));
    }

    public void setActivity(NurseOrderActivity activity) {
        this.activity = activity;
    }
}
