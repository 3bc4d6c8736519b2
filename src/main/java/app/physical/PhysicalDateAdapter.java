/*
 * Lists examination dates and highlights one selected position: pink text on white for it, gray
 * text on a gray_f0 background for the rest. A tap passes the row position through
 * DateClickListener to the DateItemListener but does not move the highlight. The caller moves it
 * with setSelectedPosition or resetSelection, each of which rebinds every row. The list passed in
 * is kept by reference, so changes to it show only after a notify call.
 */
package app.physical;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalTimeListRes;

import app.res9.ColorIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class PhysicalDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalTimeListRes.PhysicalTime> data = new ArrayList<PhysicalTimeListRes.PhysicalTime>();
    /**
     * Starts at 0, the first date. It is not range-checked, so a value outside the list highlights
     * no row.
     */
    private int selectedPosition = 0;
    Resources resources;
    DateItemListener listener;

    private Context context;


    public PhysicalDateAdapter(ArrayList<PhysicalTimeListRes.PhysicalTime> items, Resources resources, Context context) {
        data = items;
        this.context = context;
        this.resources = resources;

    }

    public void resetSelection() {
        selectedPosition = 0; // 默认选中第一项
        // Rebinding all rows clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public interface DateItemListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            String item = data.get(position).getShowDate();
            DateViewHolder timeHolder = (DateViewHolder) holder;
            timeHolder.dateText.setText(item);

            // 设置选中状态
            if (selectedPosition == position) {
                // Background and text color are both set in each branch so a reused holder drops
                // its earlier state.
                timeHolder.dateText.setTextColor(Color.parseColor("#FF4081"));
                timeHolder.dateText.setBackgroundColor(resources.getColor(ColorIds.white));
            } else {
                timeHolder.dateText.setTextColor(Color.parseColor("#888888"));
                timeHolder.dateText.setBackgroundColor(resources.getColor(ColorIds.gray_f0));
            }

            // The listener only reports the position; the selection stays where it is until
            // setSelectedPosition is called.
            timeHolder.dateText.setOnClickListener(new DateClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated against the parent without attaching, so the row's root layout params apply
            // inside the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_choose_time_list, parent, false);
            return new PhysicalDateAdapter.DateViewHolder(itemView);
        }
        return null;
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText;

        /**
         * Constructor for "normal" list items.
         */
        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(ViewIds.tv_time);

        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void setListener(DateItemListener listener) {
        this.listener = listener;
    }
}
