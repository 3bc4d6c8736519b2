/*
 * Receives orders from ZensaRelListActivity through setOrders and keeps them in its own orders
 * list, which the adapter and OrderItemActions read by position. initView has to run before
 * setOrders, because setOrders uses the views that initView finds. The activity reference stored
 * by setOrders is what OrderListScrollListener uses to read the loading flag and to ask for the
 * next page. refreshData and onClick do nothing, so making the page visible again reloads nothing.
 */
package app.drug.category;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.example.mdrugs.ui.activity.ZensaRelListActivity;

import app.ui.base2.BasePage;
import app.drug.adapter.OrderListAdapter;
import com.lorleren.pat.R;

import java.util.ArrayList;

/**
 * Shows the orders handed in by ZensaRelListActivity, or an empty view when there are none.
 */
public class OrderListFragment extends BasePage implements View.OnClickListener{
    private RecyclerView recyclerView;
    private View              emptyView;
    OrderListAdapter adapter;
    private int pageIndex=0;
    LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter: setOrders clears and refills this same instance instead of
     * replacing it, so the adapter keeps seeing the current data.
     */
    ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orders =new ArrayList<>();

    ZensaRelListActivity activity;

    public OrderListFragment(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_drug_order_lists);
        recyclerView=(RecyclerView)findView(R.id.rc_data);
        emptyView=findView(R.id.rv_nurse_none);
        layoutManager=new LinearLayoutManager(context);

        setupAdapter(recyclerView);

        recyclerView.addOnScrollListener(new OrderListScrollListener(this));


    }


    @Override
    public void refreshData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    public void setOrders(ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> list, ZensaRelListActivity activity){
        this.activity = activity;
        // Each call replaces the whole content. An empty list hides the recycler and shows the
        // empty view, and leaves the adapter untouched.
        orders.clear();
        orders.addAll(list);
        Log.e("listDetails ",list.toString());
        if (orders.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if(adapter!=null)
                adapter.notifyDataSetChanged();
            else
                setupAdapter(recyclerView);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    private void setupAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(layoutManager);
        // On the first call, made from initView, the adapter is built over orders with
        // OrderItemActions as its listener. Later calls pass the activity's loading flag to
        // setNoMore, which requires activity to have been set by setOrders.
        if (adapter==null){
            adapter=new OrderListAdapter(orders,context.getResources(),context);
            adapter.setListener(new OrderItemActions(this));
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setNoMore(activity.loading);
            adapter.notifyDataSetChanged();
        }
    }
    public void onVisible() {
        refreshData();
    }
}
