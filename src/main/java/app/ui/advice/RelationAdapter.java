/*
 * Shows advice types (GetAdviceTypeRes.AdviceTypeRes) as a single-choice list of checkboxes
 * labelled with dicValue. selectedPos holds the one chosen row. Binding checks that row and makes
 * it unclickable. An ItemClickListener built on each bind, from this adapter, the holder and the
 * position, moves selectedPos and redraws the list. The stored recyclerView lets that listener see
 * whether a layout is in progress.
 */
package app.ui.advice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.advice.GetAdviceTypeRes;

public class RelationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Resources resources;
    /**
     * This starts at 0, so the first type is chosen before any tap, and getSelectedPos returns 0
     * even when the list is empty.
     */
    int selectedPos = 0;
    RecyclerView recyclerView;
    private Context context;
    private ArrayList<GetAdviceTypeRes.AdviceTypeRes> items;

    public RelationAdapter(ArrayList<GetAdviceTypeRes.AdviceTypeRes> items, Resources resources, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RelationViewHolder) {

            // A chosen row is checked and locked, and every other row is unchecked and clickable,
            // so a tap can select a row but never clear the current choice. setOnClickListener
            // makes a view clickable again, which is why clickability is set once more after the
            // listener is attached.
            if (selectedPos == position) {
                ((RelationViewHolder) holder).checkBox.setChecked(true);
                ((RelationViewHolder) holder).checkBox.setClickable(false);
            } else {
                ((RelationViewHolder) holder).checkBox.setChecked(false);
                ((RelationViewHolder) holder).checkBox.setClickable(true);
            }
            ((RelationViewHolder) holder).checkBox.setText(items.get(position).dicValue);
            ((RelationViewHolder) holder).checkBox.setOnClickListener(new ItemClickListener(this, holder, position));
            ((RelationViewHolder) holder).checkBox.setClickable(selectedPos != position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so every row is a RelationViewHolder.
        if (viewType == 111) {
            View view = View.inflate(this.context, R.layout.item_nurse_person_relationship, null);
            return new RelationViewHolder(view);
        }
        return null;
    }

    /**
     * The value is an index into the items list for the current choice.
     */
    public int getSelectedPos() {
        return selectedPos;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class RelationViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public RelationViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_relationship);
        }
    }
}
