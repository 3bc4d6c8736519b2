/*
 * Shows a list of discharge records in a RecyclerView, one row per item, with each row's text view
 * set to that item's dischargenote. The adapter reads the caller's list, reports view type 111 for
 * every position, inflates the summary layout for that type and fills it in onBindViewHolder;
 * CheckOutViewHolder finds the text view once when the row is created.
 */
package app.queue2.records.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import mhos.net.res.disease_his.CheckOutRes;

public class CheckOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CheckOutRes.CheckOutObj> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;

    /**
     * Keeps the caller's list itself rather than a copy, so it must be non-null and the caller
     * must notify the adapter after changing it.
     */
    public CheckOutAdapter(ArrayList<CheckOutRes.CheckOutObj> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row for another
        // position.
        holder.setIsRecyclable(false);

        if (holder instanceof CheckOutViewHolder) {
            CheckOutRes.CheckOutObj data = items.get(position);

            ((CheckOutViewHolder) holder).dataText.setText(data.dischargenote);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 111 for every position, so this branch is the one that builds
        // each row.
        if (viewType == 111) {
            return new CheckOutViewHolder(View.inflate(context, R.layout.item_check_out_summary, null));
        }
        return null;
    }

    // All rows use the same single view type
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class CheckOutViewHolder extends RecyclerView.ViewHolder {
        private final TextView dataText;

        public CheckOutViewHolder(View view) {
            super(view);
            dataText = (TextView) view.findViewById(R.id.tv_data);
        }
    }
}
