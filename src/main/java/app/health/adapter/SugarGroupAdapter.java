/*
 * Shows SugarGroupListData entries as check boxes labelled from each group's standardReference. A
 * box is checked and gets the shape_coner_5_gray_f6 background when its stdCode equals
 * selectedCode, and otherwise gets the shape_coner_20_white_up background. Taps go to onGroupClick
 * through SugarGroupClickListener, and selectedCode changes only through setSelectedCode, which
 * rebinds every row. Every row is of the single item_view type.
 */
package app.health.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.drawable.DrawableResources;
import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes.StandardReference;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes.SugarGroupListData;

import java.util.ArrayList;
import java.util.List;

public class SugarGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SugarGroupListData> groups = new ArrayList<>();
    SugarGroupListener listener;
    Resources resources;
    private int selectedPosition = 0;
    private final int item_view = 111;
    private Activity activity;
    private boolean collapsed = false;
    /**
     * Compared with each reference's stdCode through TextUtils.equals, so null matches only a null
     * stdCode.
     */
    public String selectedCode = "";

    /**
     * The first argument becomes groups.
     */
    public SugarGroupAdapter(List<SugarGroupListData> pressures, Resources resources, Activity activity, String code) {
        this.groups = pressures;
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
            int count = groups.size();
            // For example 12 groups give 7 rows and 5 give 5.
            if (count >= 6) return 7;
            else {
                return count;
            }
        } else {
            return groups.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SugarGroupViewHolder) {
            SugarGroupListData record = groups.get(position);

            // A group without a reference shows blank text, unchecked, with the unselected
            // background. Its clicks are still forwarded.
            if (record.standardReference != null) {
                StandardReference reference = record.standardReference;
                // Each branch sets the checked state and background together, so a recycled box
                // never shows a mismatched pair.
                if (TextUtils.equals(selectedCode, reference.stdCode)) {
                    ((SugarGroupViewHolder) holder).checkBox.setChecked(true);
                    ((SugarGroupViewHolder) holder).checkBox.setBackgroundResource(DrawableResources.shape_coner_5_gray_f6);
                } else {
                    ((SugarGroupViewHolder) holder).checkBox.setChecked(false);
                    ((SugarGroupViewHolder) holder).checkBox.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
                }
                ((SugarGroupViewHolder) holder).checkBox.setText(reference.stdName);
            } else {
                ((SugarGroupViewHolder) holder).checkBox.setChecked(false);
                ((SugarGroupViewHolder) holder).checkBox.setBackgroundResource(DrawableResources.shape_coner_20_white_up);
                ((SugarGroupViewHolder) holder).checkBox.setText("");
            }
            ((SugarGroupViewHolder) holder).checkBox.setOnClickListener(new SugarGroupClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item_view) {
            View view = View.inflate(activity, R.layout.item_blood_sugar_type, null);
            return new SugarGroupViewHolder(view);
        }
        return null;
    }


    /**
     * Finds the box by rb_a in item_blood_sugar_type.
     */
    public static class SugarGroupViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public SugarGroupViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.rb_a);
        }
    }

    /**
     * Replaces the code and rebinds all rows, so the check and gray background move to each group
     * with that stdCode.
     */
    public void setSelectedCode(String code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    public void setListener(SugarGroupListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole group, including one with no standardReference.
     */
    public interface SugarGroupListener {
        void onGroupClick(SugarGroupListData group);
    }
}
