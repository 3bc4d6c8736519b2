/*
 * Shows orders as rows, each with a classification name, an optional status and a nested list of
 * the order's details. For each row, binding creates an OrderDetailAdapter and passes down the
 * current detailType. Taps on a detail inside the row are relayed as a click on the whole order,
 * and so are taps on the row's content area. The setters for status and detail type rebind every
 * row, so those changes reach all nested lists.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list reference, not a copy.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj> orders = new ArrayList<>();
    private int lastPosition = -1;
    public int detailType = 0;
    /**
     * When false the status text is still set but hidden, and it takes no space because it is
     * GONE.
     */
    public boolean showStatus = false;
    private Activity activity;
    Resources resources;
    /**
     * Null until setListener; both the row click and the relayed detail clicks are ignored while
     * it is null.
     */
    OrderItemListener listener;

    public OrderListAdapter(ArrayList<GetNurseOrderListRes.OrganizationServiceObj> orders, Resources resources, Activity activity) {
        this.orders = orders;
        this.activity = activity;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderViewHolder) {
            GetNurseOrderListRes.OrganizationServiceObj obj = orders.get(position);
            OrderViewHolder viewHolder = ((OrderViewHolder) holder);
            // Visibility is set both ways because recycled holders keep the state of the previous
            // row.
            viewHolder.statusView.setText(obj.statusDesc);
            if (showStatus) {
                viewHolder.statusView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(obj.classificationName);
            // A new manager per bind keeps each row's nested list independent of the row it was
            // recycled from.
            viewHolder.detailList.setLayoutManager(new NonScrollLinearLayoutManager4(this, activity));
            ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> subList = obj.detailList;
            // The detail type is set before the adapter is attached, so the nested list's first
            // layout already uses it.
            OrderDetailAdapter adapter = new OrderDetailAdapter(subList, resources, activity);
            adapter.setDetailType(detailType);
            viewHolder.detailList.setAdapter(adapter);
            // The relay keeps this row's position, so a tap on any of its details reports this
            // order rather than the detail.
            adapter.setListener(new OrderDetailRelay(this, position));
            viewHolder.contentView.setOnClickListener(new OrderItemClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 111:
                // Inflating against the parent with attach set to false keeps the layout's own
                // root params.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_order_list2_1, parent, false);
                viewHolder = new OrderViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type; onCreateViewHolder returns null for any other value.
        return 111;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView statusView;
        private final View contentView;
        private final RecyclerView detailList;

        public OrderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_name);
            statusView = itemView.findViewById(ViewIds.tv_status);
            contentView = itemView.findViewById(ViewIds.ll_content);
            detailList = itemView.findViewById(ViewIds.rc_data);
        }
    }

    /**
     * Rebinds all rows so the status views switch visibility together.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    /**
     * Stored here and copied into each row's nested adapter when that row next binds; the notify
     * makes that happen for all rows.
     */
    public void setDetailType(int detailType) {
        this.detailType = detailType;
        notifyDataSetChanged();
    }

    public void setListener(OrderItemListener listener) {
        this.listener = listener;
    }

    public interface OrderItemListener {
        void onOrderItemClick(int position, GetNurseOrderListRes.OrganizationServiceObj details);
    }

}
