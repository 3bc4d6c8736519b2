/*
 * Shows a list of StartTimeRes.DateObj dates as one TextView row each, with one row highlighted.
 * onBindViewHolder colors each row by comparing its position with selectedPosition and attaches a
 * DateClickListener that reports the position to the registered OnDateClickListener. A click does
 * not change selectedPosition on its own; only setSelectedPosition moves the highlight, and it
 * rebinds every row so the old and new rows repaint.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ColorId;
import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.StartTimeRes;

import java.util.ArrayList;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes to that list appear only after a notify call.
     */
    private ArrayList<StartTimeRes.DateObj> dates = new ArrayList<>();

    /**
     * Starts at 0, so the first date is highlighted before any selection is made; an index outside
     * 0..size-1 highlights no row.
     */
    private int selectedPosition = 0;

    private Context context;
    Resources resources;

    public DateAdapter(ArrayList<StartTimeRes.DateObj> dates, Resources resources, Context context) {
        this.dates = dates;
        this.context = context;
        this.resources=resources;
    }


    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DateViewHolder) {
            String date = dates.get(position).date;
            DateViewHolder dateViewHolder=(DateViewHolder) holder;
            dateViewHolder.dateView.setText(date);
            // Both branches set text and background color, so a recycled holder never keeps the
            // highlight of the row it showed before.
            if (selectedPosition == position) {
                dateViewHolder.dateView.setTextColor(ContextCompat.getColor(context, ColorId.green_1c));
                dateViewHolder.dateView.setBackgroundColor(resources.getColor(ColorId.gray_f0));
            } else {
                dateViewHolder.dateView.setTextColor(ContextCompat.getColor(context, ColorId.black88));
                dateViewHolder.dateView.setBackgroundColor(resources.getColor(ColorId.white));
            }
            // Each bind makes a new listener holding this bind's position; because selection
            // changes call notifyDataSetChanged, rebound rows get their current positions.
            dateViewHolder.dateView.setOnClickListener(new DateClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // 111 is the only value getItemViewType returns, so this branch builds every row.
         if (viewType == 111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_time_list, parent, false);
            return new DateViewHolder(view);
        }

        return null;
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Package-private so DateClickListener can read it at click time; while it is null, clicks do
     * nothing.
     */
    OnDateClickListener itemClickListener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so both the previously selected row and the new one repaint.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDateClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnDateClickListener {
        public void onItemClick(int position);
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
