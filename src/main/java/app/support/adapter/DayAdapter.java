/*
 * Shows day options as chips in a RecyclerView and keeps at most one row highlighted, tracked by
 * index in selectedPosition. Binding compares each row with that index, so the matching row is
 * white on green and every other row is dark on gray. Each bound row gets a ServiceClickListener
 * that writes the tapped index back into this adapter, redraws all rows and then calls the
 * DaySelectListener. setSelectedPosition moves the highlight from the host without any callback.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ColorId;
import app.res4.DrawableIds;
import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's own list, not a copy, and it
     * must not be null because getItemCount calls size on it.
     */
    private ArrayList<SupportServiceDetailsRes.ServiceDayEntityDetail> days = new ArrayList<>();
    /**
     * This is the only view type, since getItemViewType returns it for every position, so
     * onCreateViewHolder always takes its inflate branch.
     */
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    DaySelectListener listener;
    /**
     * Holds the highlighted index, or -1 for none. It is package-private because
     * ServiceClickListener assigns it directly, and only one position can ever equal it.
     */
    int selectedPosition = -1;

    public DayAdapter(ArrayList<SupportServiceDetailsRes.ServiceDayEntityDetail> days, Resources resources, Context context) {
        this.days = days;
        this.context = context;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DayViewHolder) {
            SupportServiceDetailsRes.ServiceDayEntityDetail day = days.get(position);
            DayViewHolder holder = (DayViewHolder) viewHolder;
            // The label is dicValue with the day character appended, so a dicValue of 7 shows as
            // 7天.
            holder.nameView.setText(day.dicValue+"天");
            // Both branches set the colour and the background because recycled holders keep
            // whatever the previous bind left on them.
            if (selectedPosition == position) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // Each bind captures this row's position. The index stays correct because every
            // selection change calls notifyDataSetChanged, which rebinds all rows.
            holder.itemLayout.setOnClickListener(new ServiceClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the RecyclerView.
            return new DayViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(DaySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the given index, or clears the highlight with -1, and redraws every row. Unlike a
     * tap, it does not notify the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public DayViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM1;
    }

    /**
     * Receives the tapped index after the highlight has already been moved to it.
     */
    public interface DaySelectListener {
        public void onDaySelected(int position);
    }
}
