/*
 * Lists first-level drug categories as tappable names in a column that highlights the selected row
 * and gives the rows touching it rounded-corner backgrounds. A tap on a name only reports its
 * position, through FirstDrugClickListener, to the OnItemSelectListener. The highlight moves only
 * when setSelectedPosition is called, and that rebinds every row. selectedPosition starts at 0, so
 * the first row is highlighted until told otherwise.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.AppColorRes;
import com.lorleren.pat.R;
import app.res2.DrawableIds;

import com.example.mdrugs.net.res.DrugTypeListRes;

import java.util.ArrayList;

public class FirstDrugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    OnItemSelectListener listener;
    private ArrayList<DrugTypeListRes.FirstDrug> drugs = new ArrayList<>();
    private Context context;
    private int selectedPosition = 0;

    public FirstDrugAdapter(ArrayList<DrugTypeListRes.FirstDrug> drugs, Resources resources, Context context) {
        // Keeps the caller's list itself rather than a copy, so the list must not be null.
        this.drugs = drugs;
        this.context = context;
        this.resources = resources;
    }


    public static class FirstDrugViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout container;
        private TextView nameView;

        public FirstDrugViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.rl_content);
        }
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof FirstDrugViewHolder) {
            FirstDrugViewHolder holder = (FirstDrugViewHolder) holder1;
            // Worked example with selectedPosition 2: row 0 gets shape_coner_10_gray_right_up, row
            // 1 gets shape_coner_10_gray_right_down, row 2 is white with bold text, row 3 gets
            // shape_coner_10_gray_right_up and row 4 gets gray_f0.
            if (selectedPosition == position) {
                holder.container.setBackgroundResource(AppColorRes.white);
                holder.nameView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                holder.nameView.setTextColor(Color.parseColor("#0F8C7B"));
            } else {
                if (position == 0) {
                    holder.container.setBackgroundResource(DrawableIds.shape_coner_10_gray_right_up);
                } else {
                    holder.container.setBackgroundResource(AppColorRes.gray_f0);
                }
                holder.nameView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                holder.nameView.setTextColor(Color.parseColor("#6B6C6C"));
                // These checks run after the default background is set and overwrite it for the
                // rows just above and just below the selection. With selectedPosition 1, row 0
                // first gets shape_coner_10_gray_right_up and then
                // shape_coner_10_gray_right_down_up.
                if (position != 0 && position == selectedPosition - 1) {
                    holder.container.setBackgroundResource(DrawableIds.shape_coner_10_gray_right_down);
                } else if (position == 0 && position == selectedPosition - 1) {
                    holder.container.setBackgroundResource(DrawableIds.shape_coner_10_gray_right_down_up);
                }
                if (position < drugs.size() && position == selectedPosition + 1) {
                    holder.container.setBackgroundResource(DrawableIds.shape_coner_10_gray_right_up);
                }
            }
            String name = drugs.get(position).getName();
            // A null or empty name still sets empty text, so a recycled holder does not keep
            // showing the previous row's name.
            if (!TextUtils.isEmpty(name)) {
                holder.nameView.setText(name);
            } else {
                holder.nameView.setText("");
            }
            // The click listener captures the position at bind time. After the list changes, rows
            // must be rebound or the old index is reported.
            holder.nameView.setOnClickListener(new FirstDrugClickListener(FirstDrugAdapter.this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new FirstDrugViewHolder(
                        View.inflate(context, R.layout.item_drug_first, null)
                );
                break;
        }
        return holder;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    // 设置监听事件
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Every row is rebound because the old and new selected rows and their neighbours all
        // change background.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
