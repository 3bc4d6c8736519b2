/*
 * Shows the service details of one order as rows, each with a name, an icon and a nested list
 * whose content depends on detailType. Every bind builds a fresh layout manager and child adapter
 * for that row. Type 1 puts the detail's persons in a three-column non-scrolling grid, and type 2
 * puts its sub-services in a horizontal list. Taps on the name and the arrow go through two small
 * click classes, which call back into this adapter's listener with the row position and its
 * detail.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's own list reference, so the caller's later
     * edits appear here after a notify.
     */
    ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> details = new ArrayList<>();
    private int lastPosition = -1;
    /**
     * Only 1 and 2 fill the nested list; with the default 0 a row shows just its name and divider.
     */
    public int detailType = 0;
    private Activity activity;
    Resources resources;
    /**
     * Null until setListener; the click classes check it and ignore taps while it is null.
     */
    OrderDetailListener listener;

    public OrderDetailAdapter(ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> details, Resources resources, Activity activity) {
        this.details = details;
        this.activity = activity;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderDetailViewHolder) {
            // Rows are recycled, so the divider must be set both ways; with 3 details only
            // position 2 hides it.
            if (position == details.size() - 1) {
                ((OrderDetailViewHolder) holder).dividerView.setVisibility(View.GONE);
            } else {
                ((OrderDetailViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            GetNurseOrderListRes.OrganizationServiceObj2 obj = details.get(position);
            OrderDetailViewHolder viewHolder = ((OrderDetailViewHolder) holder);
            viewHolder.nameView.setText(obj.serviceName);
            // Both the name and the arrow report the same position, captured now, and each click
            // class reads details at tap time.
            viewHolder.nameView.setOnClickListener(new OrderDetailClickListener(this, position));
            viewHolder.arrowView.setOnClickListener(new OrderDetailRowClickListener(this, position));

            // 1: persons in a three-column grid, 2: services in a horizontal list
            if (detailType == 1) {
                // A fresh manager and adapter are made on every bind, so a recycled row never
                // keeps the previous row's nested content.
                NonScrollGridLayoutManager layoutManager = new NonScrollGridLayoutManager(this, 3, OrientationHelper.VERTICAL);
                viewHolder.subList.setLayoutManager(layoutManager);
                ImageLoader2.loadImage(activity, obj.icon, DrawableResources.icon_service_default, viewHolder.iconView);
                ArrayList<PersonRes.PersonDetails> subList = obj.userInfoList;
                PatientListAdapter2 adapter = new PatientListAdapter2(subList, resources, activity);
                viewHolder.subList.setAdapter(adapter);
            } else if (detailType == 2) {
                // The orientation is set after construction; rows the nested adapter adds without
                // params fill the width and wrap their height.
                FullyLinearLayoutManager layoutManager = new DetailLinearLayoutManager(this, activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.subList.setLayoutManager(layoutManager);
                ImageLoader2.loadImage(activity, obj.icon, DrawableResources.icon_service_default, viewHolder.iconView);
                ArrayList<GetNurseOrderListRes.OrganizationServiceObj3> subList = obj.detailServiceList;
                ServiceOrderAdapter adapter = new ServiceOrderAdapter(subList, resources, activity);
                viewHolder.subList.setAdapter(adapter);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 111 is ever returned by getItemViewType, so the switch always builds an
        // OrderDetailViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 111:
                // Inflating with a null root drops the layout's root params, leaving the parent's
                // layout manager to supply defaults.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_ordert_list3, null);
                viewHolder = new OrderDetailViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Looks up the row's views once by id so that binding only has to set text, visibility, images
     * and listeners.
     */
    public static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView numView;
        private final TextView priceView;
        private final ImageView iconView;
        private final ImageView arrowView;
        private final ImageView deleteView;
        private final View dividerView;
        private final RecyclerView subList;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_name);
            numView = itemView.findViewById(ViewIds.tv_num);
            priceView = itemView.findViewById(ViewIds.tv_price);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            arrowView = itemView.findViewById(ViewIds.iv_arrow);
            deleteView = itemView.findViewById(ViewIds.iv_delete);
            dividerView = itemView.findViewById(ViewIds.view_213);
            subList = itemView.findViewById(ViewIds.rc_data);
        }
    }

    /**
     * Calls notifyDataSetChanged so that every row rebinds and switches its nested list to the new
     * type at once.
     */
    public void setDetailType(int detailType) {
        this.detailType = detailType;
        notifyDataSetChanged();
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's position together with its detail object.
     */
    public interface OrderDetailListener {
        void onDetailItemClick(int position, GetNurseOrderListRes.OrganizationServiceObj2 details);
    }
}
