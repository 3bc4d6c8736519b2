/*
 * Shows StartTimeRes.TimeObj slots by their showTime, one TextView row each. A slot's flag decides
 * whether it can look selected: flagged slots get selected or normal colors according to
 * selectedPosition, and unflagged slots always get blackcc text on white. TimeClickListener
 * reports taps on every row, flagged or not, to the registered OnTimeClickListener, so the
 * receiver decides what an unflagged tap means. resetSelection and setSelectedPosition both move
 * the highlight and rebind all rows.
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

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<StartTimeRes.TimeObj> times = new ArrayList<>();

    /**
     * 0 highlights the first slot only when that slot is flagged; an unflagged slot at the
     * selected position still shows the unflagged colors.
     */
    private int selectedPosition = 0;

    private Context context;
    Resources resources;

    public TimeAdapter(ArrayList<StartTimeRes.TimeObj> times, Resources resources, Context context) {
        this.times = times;
        this.context = context;
        this.resources=resources;
    }

    /**
     * Same as setSelectedPosition(0): the highlight returns to the first slot and every row is
     * rebound.
     */
    public void resetSelection(){
        selectedPosition=0;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TimeViewHolder) {
            StartTimeRes.TimeObj time = times.get(position);
            TimeViewHolder timeViewHolder=(TimeViewHolder) holder;
            timeViewHolder.timeView.setText(time.showTime);
            // flag marks a time slot that can be chosen; others are greyed out
            if(time.flag){
                timeViewHolder.timeView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                timeViewHolder.timeView.setBackgroundResource(ColorId.white);

                // Example: with selectedPosition 2, a flagged slot 2 shows green_1c on gray_f0,
                // flagged slots 0 and 1 show black33 on white, and an unflagged slot 2 would show
                // blackcc on white.
                if (selectedPosition == position) {
                    timeViewHolder.timeView.setTextColor(ContextCompat.getColor(context, ColorId.green_1c));
                    timeViewHolder.timeView.setBackgroundResource(ColorId.gray_f0);
                } else {
                    timeViewHolder.timeView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                    timeViewHolder.timeView.setBackgroundResource(ColorId.white);
                }
            }else{
                timeViewHolder.timeView.setTextColor(ContextCompat.getColor(context, ColorId.blackcc));
                timeViewHolder.timeView.setBackgroundResource(ColorId.white);
            }

            // Attached whatever the flag, so unflagged slots still report taps.
            timeViewHolder.timeView.setOnClickListener(new TimeClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         if (viewType == 111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_time_list2, parent, false);
            return new TimeViewHolder(view);
        }

        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The flag is not checked here; selecting an unflagged slot leaves its look unchanged and
     * every flagged slot shows as unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Package-private so TimeClickListener reads it on each tap; while it is null, taps do
     * nothing.
     */
    OnTimeClickListener itemClickListener;


    public void setOnItemClickListener(OnTimeClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnTimeClickListener {
        public void onItemClick(int position);
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
