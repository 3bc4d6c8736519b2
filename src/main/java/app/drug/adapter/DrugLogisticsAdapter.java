/*
 * Shows a list of logistics entries, one row per entry, with a date, a title and content text. The
 * adapter keeps the list given to its constructor, so the caller changes that list and then
 * notifies the adapter; the row count is just its size. Every row has view type 111, the only type
 * onCreateViewHolder inflates.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.example.mdrugs.net.res.DrugQueryLogisticsRes;

import java.util.ArrayList;

public class DrugLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;

    private ArrayList<DrugQueryLogisticsRes.DrugLogisticsDes> logistics = new ArrayList<>();
    private int loadedCount = 0;

    public DrugLogisticsAdapter(ArrayList<DrugQueryLogisticsRes.DrugLogisticsDes> store, Resources resources, Context context) {
        // The caller's list reference replaces the field's initial empty list, so later changes by
        // the caller are what get displayed.
        this.logistics = store;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every position reports type 111, so LogisticsHolder is the only holder that reaches this
        // method.
        if (holder instanceof LogisticsHolder) {
            DrugQueryLogisticsRes.DrugLogisticsDes logisticsItem = logistics.get(position);
            ((LogisticsHolder) holder).dateView.setText(logisticsItem.getDate());
            ((LogisticsHolder) holder).titleView.setText(logisticsItem.getTitle());
            ((LogisticsHolder) holder).contentView.setText(logisticsItem.getContent());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            // The view is inflated with no parent; RecyclerView attaches it to the list itself.
            View view = View.inflate(context, R.layout.item_drug_logistics, null);
            return new LogisticsHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public int getItemCount() {
        return logistics.size();
    }

    public static class LogisticsHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView titleView;
        private final TextView contentView;

        public LogisticsHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
