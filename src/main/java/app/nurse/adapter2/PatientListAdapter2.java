/*
 * Shows a list of persons, one row per person holding only the name, with one layout for every
 * row. TeamRequirementAdapter2 builds one of these for each bound row's patient list. The caller's
 * list is held by reference, so later changes to it appear once the adapter is notified.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

public class PatientListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private int selectedPosition = -1;// 选中的位置
    private ArrayList<PersonRes.PersonDetails> items = new ArrayList<>();
    Resources resources;

    /**
     * items must not be null, since getItemCount reads its size.
     */
    public PatientListAdapter2(ArrayList<PersonRes.PersonDetails> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PatientViewHolder) {
            PersonRes.PersonDetails obj = items.get(position);
            ((PatientViewHolder) holder).nameText.setText(obj.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns 111, so this case always runs and a holder is always
        // returned.
        switch (viewType) {
            case 111:
                // Inflated against the parent without attaching, so the row keeps the root layout
                // attributes from its XML while RecyclerView adds it.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_team_requirement_list3, parent, false);
                holder = new PatientViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;

        public PatientViewHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.tv_name);
        }
    }
}
