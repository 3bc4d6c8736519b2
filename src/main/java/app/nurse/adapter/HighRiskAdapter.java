/*
 * Shows high-risk options as a multi-select list of check boxes with one view type. Each box's
 * checked state comes from whether selectedRisks contains that row's item. Callers seed the
 * selection with setHighRisks and read it back with getSelectedRisks. The HighRiskClickListener
 * attached on each bind adds or removes the tapped item, then calls the SelectionListener if one
 * is set.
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

public class HighRiskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<NucleinParamsRes.HighRisk> items;
    /**
     * The selection is kept as item objects, so contains and remove depend on HighRisk's equals;
     * this same list is the one getSelectedRisks returns.
     */
    ArrayList<NucleinParamsRes.HighRisk> selectedRisks = new ArrayList<NucleinParamsRes.HighRisk>();
    int selectedPosition = 0;
    /**
     * Package-visible and read by HighRiskClickListener after each change; while null, no callback
     * is made.
     */
    SelectionListener listener;
    RecyclerView recyclerView;
    Resources resources;
    private Context context;

    /**
     * Copies the given entries into the existing list instead of adopting it, so a list handed out
     * earlier by getSelectedRisks stays current; a null argument leaves the selection unchanged
     * and skips the redraw.
     */
    public void setHighRisks(ArrayList<NucleinParamsRes.HighRisk> selectedRisks) {
        if (selectedRisks == null) {
            return;
        }
        this.selectedRisks.clear();
        this.selectedRisks.addAll(selectedRisks);
        notifyDataSetChanged();
    }

    public ArrayList<NucleinParamsRes.HighRisk> getSelectedRisks() {
        // Returns the live list, not a copy, so changes by the caller show on the next bind.
        return selectedRisks;
    }

    public HighRiskAdapter(ArrayList<NucleinParamsRes.HighRisk> items, Resources resources, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HighRiskHolder) {
            final NucleinParamsRes.HighRisk item = items.get(position);
            // A checked box is made unclickable, so tapping a selected item's box does not uncheck
            // it.
            if (selectedRisks.contains(item)) {
                ((HighRiskHolder) holder).checkBox.setChecked(true);
                ((HighRiskHolder) holder).checkBox.setClickable(false);
            } else {
                ((HighRiskHolder) holder).checkBox.setChecked(false);
                ((HighRiskHolder) holder).checkBox.setClickable(true);
            }
            ((HighRiskHolder) holder).checkBox.setText(item.dicName);
            ((HighRiskHolder) holder).checkBox.setOnClickListener(new HighRiskClickListener(HighRiskAdapter.this, holder, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_high_risk_nuclein, null);
            return new HighRiskHolder(view);
        }
        return null;
    }

    public static class HighRiskHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public HighRiskHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ViewIds.cb_relationship);

        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
