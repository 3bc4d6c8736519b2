/*
 * Page that shows support orders in a RecyclerView, or an empty placeholder when there are none.
 * setActivity must be called before initView runs, because setupRecyclerView builds the adapter
 * from the activity's resources and gives the activity to it. setOrderList refills the single
 * orders list that the adapter, click listener and scroll listener all read through this page, and
 * it records hasMore. The scroll listener reads hasMore and calls back into the activity to
 * request more orders.
 */
package app.order;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;
import com.elvitec.pat.msupportworker.ui.activity.SupportOrderListActivity;

import com.lorleren.pat.R;

import app.support.adapter.OrderListAdapter;

import app.ui.base2.BasePage;

import java.util.ArrayList;

public class SupportOrderListView extends BasePage implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View emptyView;
    OrderListAdapter adapter;
    LinearLayoutManager layoutManager;
    private int pageIndex = 0;
    SupportOrderListActivity activity;
    ArrayList<GetOrderListRes.SupportOrderDetails> orders = new ArrayList<>();
    /**
     * Written only by setOrderList and read by OrderScrollListener to choose between requesting
     * orders and clearing the loading state.
     */
    boolean hasMore = false;

    public SupportOrderListView(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        loadOrders();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_support_orders);
        recyclerView = (RecyclerView) findView(R.id.rc_data);
        emptyView = findView(R.id.rv_nurse_none);
        setupRecyclerView(recyclerView);
    }

    @Override
    public void onUpdate(int requestCode, String parametes,
                              String result, long id, long position) {

    }

    public void loadOrders() {

    }

    /**
     * Replaces the shown orders with details and stores more; details must be non-null because it
     * is logged and copied.
     */
    public void setOrderList(ArrayList<GetOrderListRes.SupportOrderDetails> details,
                          boolean more) {
        // The reply may come before the pager first shows this page: build its views first.
        getView();
        orders.clear();
        hasMore = more;
        orders.addAll(details);
        Log.e("listDetails ", details.toString());

        // On the empty branch the list is hidden and the adapter is not notified, so it still sees
        // the cleared list when shown again.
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
     * Installs a new layout manager each call; the adapter is created once and later calls only
     * notify it.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new OrderListAdapter(orders, activity.getResources(), activity);
            adapter.setListener(new SupportOrderClickListener(this));
            this.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A new OrderScrollListener is added on every call, in addition to any added before.
        this.recyclerView.addOnScrollListener(new OrderScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void setActivity(SupportOrderListActivity tempActivity) {
        this.activity = tempActivity;
    }
}
