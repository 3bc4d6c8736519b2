/*
 * Lists examination times with one selected position drawn in pink text and the others in gray;
 * unlike PhysicalDateAdapter, the selection changes only the text color. A tap forwards the
 * position through TimeClickListener to the TimeItemListener and leaves the selection unchanged.
 * setSelectedPosition and resetSelection move it and rebind every row.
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

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class PhysicalTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhysicalTimeListRes.PhysicalTimeDetails> data = new ArrayList<PhysicalTimeListRes.PhysicalTimeDetails>();
    /**
     * Starts at 0 and is not range-checked; a value outside the list highlights nothing.
     */
    private int selectedPosition = 0;
    Resources resources;
    TimeItemListener listener;
    private Context context;

    public PhysicalTimeAdapter(ArrayList<PhysicalTimeListRes.PhysicalTimeDetails> items, Resources resources, Context context) {
        data = items;
        this.context = context;
        this.resources = resources;

    }

    public void resetSelection() {
        selectedPosition = 0; // 默认选中第一项
        // Rebinds every row so the previous highlight is cleared.
        notifyDataSetChanged();
    }

    public interface TimeItemListener {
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
        if (holder instanceof TimeViewHolder) {
            PhysicalTimeListRes.PhysicalTimeDetails item = data.get(position);
            TimeViewHolder timeHolder = (TimeViewHolder) holder;
            timeHolder.timeText.setText(item.getShowTime());

            // 设置选中状态
            if (selectedPosition == position) {
                // Text color is set in both branches so a reused holder never keeps an old
                // highlight.
                timeHolder.timeText.setTextColor(Color.parseColor("#FF4081"));
            } else {
                timeHolder.timeText.setTextColor(Color.parseColor("#888888"));
            }
            // Reports the position only; the caller decides whether to call setSelectedPosition.
            timeHolder.timeText.setOnClickListener(new TimeClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated against the parent without attaching, so its root layout params apply
            // inside the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_choose_time_list2, parent, false);
            return new PhysicalTimeAdapter.TimeViewHolder(itemView);
        }
        return null;
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText;

        /**
         * Constructor for "normal" list items.
         */
        public TimeViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(ViewIds.tv_time);

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Full rebind, since both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    public void setListener(TimeItemListener listener) {
        this.listener = listener;
    }
}
