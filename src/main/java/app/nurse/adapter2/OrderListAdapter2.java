/*
 * Shows a list of orders, each row holding a name, a nested non-scrolling list of service details,
 * a person count and a payable total. Each bind builds a fresh NurseOrderDetailAdapter for the
 * row, handing it the adapter-wide detail limit, the order number and both the list-wide and the
 * row's own status. Taps on the row reach the order listener through OrderItemClick; taps inside
 * the details come back through OrderRefundCallback, which either forwards to the same listener or
 * starts the refund screen. setDetailLimit and setStatus rebind every row so the new value reaches
 * each detail adapter.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.Logger;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

public class OrderListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list, so later changes the
     * caller makes show up after a notify call.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj> items = new ArrayList<>();
    private Activity activity;
    Resources resources;
    /**
     * List-wide status, passed to every detail adapter together with the row's own status.
     */
    public String status;
    private int lastPosition = -1;
    /**
     * Read at click time by OrderItemClick and OrderRefundCallback; when null, row taps and detail
     * service taps do nothing, while the refund path does not use it.
     */
    OnOrderClickListener listener;
    /**
     * Given to each detail adapter through setLayoutMode on bind; starts at 2.
     */
    public int detailLimit = 2;

    public OrderListAdapter2(ArrayList<GetNurseOrderListRes.OrganizationServiceObj> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type; it has to match the only case handled in onCreateViewHolder.
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderListHolder) {
            GetNurseOrderListRes.OrganizationServiceObj item = items.get(position);
            ((OrderListHolder) holder).nameText.setText(item.classificationName);
            ((OrderListHolder) holder).detailRecycler.setLayoutManager(new NonScrollLayoutManager(this, activity));
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> list = item.detailList;
            // A new layout manager and detail adapter are made on every bind, since a recycled
            // holder may last have shown a different order.
            NurseOrderDetailAdapter detailAdapter = new NurseOrderDetailAdapter(list, resources, activity);
            // Mode, order number and status are all set before setAdapter, so the detail adapter
            // has them when the nested list first asks it for items.
            detailAdapter.setLayoutMode(detailLimit);
            Logger.logWithTag("mOrderNumber 11  ", new Gson().toJson(item.orderNumber));
            detailAdapter.setOrderNumber(item.orderNumber);
            detailAdapter.setMainStatus(status, item.status);
            ((OrderListHolder) holder).detailRecycler.setAdapter(detailAdapter);

            GetNurseOrderListRes.MainOrderSummary summary = item.summaryEntity;
            // With no summary, the count and amount views are cleared in this bind.
            if (summary != null) {
                int personCount = summary.totalUser;
                // Amounts are in hundredths: actuallyAmount 12345 divided by 100d shows as
                // ￥123.45, and totalUser 3 shows in the count text as 共3人次.
                double price = summary.actuallyAmount;
                ((OrderListHolder) holder).countText.setText("共" + personCount + "人次 应付合计：");
                ((OrderListHolder) holder).amountText.setText("￥" + price / 100d);
            } else {
                ((OrderListHolder) holder).countText.setText("");
                ((OrderListHolder) holder).amountText.setText("");
            }

            // The callback keeps this row's position, so a detail tap reports the parent order and
            // not the detail's own index.
            detailAdapter.setListener(new OrderRefundCallback(this, position));
            ((OrderListHolder) holder).contentLayout.setOnClickListener(new OrderItemClick(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 111.
        RecyclerView.ViewHolder viewHolder = null;
        View baseLayout = null;
        switch (viewType) {
            case 111:
                // Inflated against the parent without attaching, so the row root keeps the layout
                // params declared in XML.
                baseLayout = LayoutInflater.from(activity).inflate(R.layout.item_nurse_order_details_list1, parent, false);
                viewHolder = new OrderListHolder(baseLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and each rebind builds a new detail adapter
     * with the new limit.
     */
    public void setDetailLimit(int limit) {
        this.detailLimit = limit;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows is what pushes the new status into each row's freshly built detail
     * adapter.
     */
    public void setStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(int index, GetNurseOrderListRes.OrganizationServiceObj node);
    }

    /**
     * Looks up the row views once per inflated layout; bind only fills in their contents.
     */
    public static class OrderListHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final RecyclerView detailRecycler;
        private final TextView countText;
        private final TextView amountText;
        private final View contentLayout;

        public OrderListHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            detailRecycler = (RecyclerView) itemView.findViewById(ViewIds.rc_data);
            countText = (TextView) itemView.findViewById(ViewIds.tv_num);
            amountText = (TextView) itemView.findViewById(ViewIds.tv_price_actual);
            contentLayout = itemView.findViewById(ViewIds.ll_content);
        }
    }
}
