/*
 * Shows service time slots as check boxes with a single selection tracked by selectedPosition.
 * Each bind sets text, color and clickability from the slot's flag and whether it is selected. It
 * then attaches a TimeCheckedListener that selects the slot when checked and redraws.
 * getSelectedPosition reports the choice, and clearSelection resets it to -1 without a redraw.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.ColorIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.AcceptServiceTimeRes;

public class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, kept by reference and read on each
     * bind.
     */
    private ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate.TimeDetals> times = new ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate.TimeDetals>();


    private Context context;
    Resources resources;
    //选中的位置
    int selectedPosition = -1;
    /**
     * Kept so TimeCheckedListener can check whether layout is in progress and post the selection
     * change instead.
     */
    RecyclerView recyclerView;

    public TimeSlotAdapter(ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate.TimeDetals> times, Resources resources, Context context, RecyclerView recyclerView) {
        this.times = times;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    /**
     * There is no notifyDataSetChanged here, so visible rows keep their checked look until they
     * are next bound.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // One row per slot, with no footer.
        return times.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //设置不能回收
        holder.setIsRecyclable(false);
        if (holder instanceof TimeHolder) {

            AcceptServiceTimeRes.TimeResObj.TimeDate.TimeDetals data = times.get(position);
            String time = data.getTime();
            ((TimeHolder) holder).checkBox.setText(time);
            String message = data.getMessage();
            // flag decides whether a slot can be picked: true gives dark text and a clickable box,
            // false gives grey text and a box that cannot be clicked.
            boolean flag = data.isFlag();
            //是否可点
            if (flag) {
                ((TimeHolder) holder).checkBox.setClickable(true);
                ((TimeHolder) holder).checkBox.setTextColor(resources.getColor(ColorIds.black33));
            } else {
                ((TimeHolder) holder).checkBox.setClickable(false);
                ((TimeHolder) holder).checkBox.setTextColor(resources.getColor(ColorIds.black_a9));
            }

            // The selected slot is checked, made unclickable and shows its message in parentheses
            // when there is one, e.g. time 09:00 and message full gives 09:00(full). Other slots
            // are unchecked and get the plain time back, and clickability is restored only when
            // flag allows it.
            if (position == selectedPosition) {
                //如果选择了，text 变为和 message的结合
                ((TimeHolder) holder).checkBox.setChecked(true);
                ((TimeHolder) holder).checkBox.setClickable(false);
                if (!TextUtils.isEmpty(message)) {
                    ((TimeHolder) holder).checkBox.setText(time + "(" + message + ")");
                }

            } else {
                ((TimeHolder) holder).checkBox.setChecked(false);
                if (flag) {
                    //如果可以点击
                    ((TimeHolder) holder).checkBox.setClickable(true);
                }
                ((TimeHolder) holder).checkBox.setText(time);

            }
            ((TimeHolder) holder).checkBox.setOnCheckedChangeListener(new TimeCheckedListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_nurse_date1_time, null);
            return new TimeHolder(view);
        }
        return null;
    }

    /**
     * Returns -1 when nothing is selected, either at the start or after clearSelection.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class TimeHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public TimeHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ViewIds.cb_nurse_time);
        }
    }

}
