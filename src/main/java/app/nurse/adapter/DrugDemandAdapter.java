/*
 * Lists drug demands as checkboxes and keeps the chosen ones in selectedDemands, a list separate
 * from the displayed demands. A bind checks a row when selectedDemands contains its item. Each row
 * gets a DemandClickListener built with this adapter, the holder and the position, which edits
 * selectedDemands and selectedPosition and then calls the listener. setDemands replaces the
 * selection from outside, and getSelectedDemands hands it back.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.NucleinParamsRes;

public class DrugDemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<NucleinParamsRes.DrugDemand> demands;
    /**
     * Items are matched with contains and remove, so both rely on DrugDemand's equals;
     * getSelectedDemands returns this same list, so changes the caller makes show up here.
     */
    ArrayList<NucleinParamsRes.DrugDemand> selectedDemands = new ArrayList<>();
    int selectedPosition = 0;
    OnSelectionChangeListener listener;
    private Context context;
    Resources resources;
    /**
     * DemandClickListener uses it to check whether a layout pass is running and to post a deferred
     * selection.
     */
    RecyclerView recyclerView;

    public DrugDemandAdapter(ArrayList<NucleinParamsRes.DrugDemand> demands, Resources resources, Context context, RecyclerView recyclerView) {
        this.demands = demands;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return demands.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new DemandViewHolder(View.inflate(context, R.layout.item_high_risk_nuclein, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DemandViewHolder) {
            final NucleinParamsRes.DrugDemand demand = demands.get(position);
            // A selected row is bound checked and not clickable, so after a fresh bind a tap
            // cannot uncheck it; unselected rows stay clickable.
            if (selectedDemands.contains(demand)) {
                ((DemandViewHolder) holder).checkBox.setChecked(true);
                ((DemandViewHolder) holder).checkBox.setClickable(false);
            } else {
                ((DemandViewHolder) holder).checkBox.setChecked(false);
                ((DemandViewHolder) holder).checkBox.setClickable(true);
            }
            ((DemandViewHolder) holder).checkBox.setText(demand.dicName);
            ((DemandViewHolder) holder).checkBox.setOnClickListener(new DemandClickListener(this, holder, position));
        }
    }

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the selection, not the displayed list, with the given items and rebinds; null is
     * ignored and keeps the current selection, and duplicates are kept as given.
     */
    public void setDemands(ArrayList<NucleinParamsRes.DrugDemand> demands) {
        if (demands == null) {
            return;
        }
        selectedDemands.clear();
        selectedDemands.addAll(demands);
        notifyDataSetChanged();
    }

    public ArrayList<NucleinParamsRes.DrugDemand> getSelectedDemands() {
        return selectedDemands;
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public static class DemandViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public DemandViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(ViewIds.cb_relationship);
        }
    }

    @Override
    public int getItemViewType(int i) {
        return 111;
    }


}
