/*
 * Shows SugarConclution entries as check boxes labelled with stdName and checked only where
 * stdCode equals selectedCode. Taps go through SugarConclusionClickListener to onConclusionClick.
 * The adapter never changes selectedCode on a tap, so a box's checked state matches selectedCode
 * again only when rows are rebound, as setSelectedCode does.
 */
package app.health.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes.SugarConclution;

import java.util.ArrayList;
import java.util.List;

public class SugarConclusionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SugarConclution> conclusions = new ArrayList<>();
    SugarConclusionListener listener;
    Resources resources;
    private int selectedPosition = 0;
    private final int item_view = 111;
    private Activity activity;
    private boolean collapsed = false;
    /**
     * Matched with TextUtils.equals, so a null code checks only entries whose stdCode is also
     * null.
     */
    public String selectedCode = "";

    public SugarConclusionAdapter(List<SugarConclution> conclutions, Resources resources, Activity activity, String code) {
        this.conclusions = conclutions;
        this.activity = activity;
        this.resources = resources;
        this.selectedCode = code;
    }

    @Override
    public int getItemViewType(int position) {
        return item_view;
    }

    @Override
    public int getItemCount() {
        // when collapsed, at most seven rows are shown
        if (collapsed) {
            int count = conclusions.size();
            // For example 8 entries give 7 rows and 2 give 2.
            if (count >= 6) return 7;
            else {
                return count;
            }
        } else {
            return conclusions.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SugarConclusionViewHolder) {
            SugarConclution record = conclusions.get(position);

            // Both branches set the checked state, so a recycled box never keeps a previous row's
            // check.
            if (TextUtils.equals(selectedCode, record.stdCode)) {
                ((SugarConclusionViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((SugarConclusionViewHolder) holder).checkBox.setChecked(false);
            }
            ((SugarConclusionViewHolder) holder).checkBox.setText(record.stdName);
            ((SugarConclusionViewHolder) holder).checkBox.setOnClickListener(new SugarConclusionClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item_view) {
            View view = View.inflate(activity, R.layout.item_blood_sugar_mark, null);
            return new SugarConclusionViewHolder(view);
        }
        return null;
    }


    public static class SugarConclusionViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public SugarConclusionViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.rb_a);
        }
    }

    /**
     * Replaces the code and rebinds all rows, moving the check to each entry with that stdCode.
     */
    public void setSelectedCode(String code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    public void setListener(SugarConclusionListener listener) {
        this.listener = listener;
    }

    public interface SugarConclusionListener {
        void onConclusionClick(SugarConclution conclution);

    }
}
