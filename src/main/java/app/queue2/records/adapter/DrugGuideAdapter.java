/*
 * Lists drug guidance entries, one row per drug, with the drug name filled in and four optional
 * sections: usage, medtip, doctip and spestip. Each optional section is a label view paired with a
 * value view. onBindViewHolder shows both views with the value when the field is non-empty, and
 * hides both with GONE when it is null or empty, so absent sections take no space. Rows are
 * inflated for the single view type 111, their views are cached by DrugGuideViewHolder, and no
 * click handling is attached.
 */
package app.queue2.records.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import modulebase.net.res.check.DrugGuideRes;

public class DrugGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DrugGuideRes.DrugGuideObj> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;

    /**
     * Keeps the caller's list itself, not a copy, so it must be non-null and the caller must
     * notify the adapter after changing it.
     */
    public DrugGuideAdapter(ArrayList<DrugGuideRes.DrugGuideObj> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row for another
        // position.
        holder.setIsRecyclable(false);

        if (holder instanceof DrugGuideViewHolder) {
            // The name is set as given, with no empty check, unlike the four sections below.
            DrugGuideRes.DrugGuideObj data = items.get(position);

            ((DrugGuideViewHolder) holder).nameText.setText(data.medname);

            String usage = data.usage;
            // Both branches set the visibility of both the label and the value, so a pair is never
            // left half shown.
            if (TextUtils.isEmpty(usage)) {
                ((DrugGuideViewHolder) holder).usageText.setVisibility(View.GONE);
                ((DrugGuideViewHolder) holder).usageLabel.setVisibility(View.GONE);
            } else {
                ((DrugGuideViewHolder) holder).usageText.setText(usage);
                ((DrugGuideViewHolder) holder).usageText.setVisibility(View.VISIBLE);
                ((DrugGuideViewHolder) holder).usageLabel.setVisibility(View.VISIBLE);
            }

            String drug = data.medtip;
            // drugText serves as the label here and never receives text; drugTipsText holds the
            // medtip value.
            if (TextUtils.isEmpty(drug)) {
                ((DrugGuideViewHolder) holder).drugTipsText.setVisibility(View.GONE);
                ((DrugGuideViewHolder) holder).drugText.setVisibility(View.GONE);
            } else {
                ((DrugGuideViewHolder) holder).drugTipsText.setText(drug);
                ((DrugGuideViewHolder) holder).drugTipsText.setVisibility(View.VISIBLE);
                ((DrugGuideViewHolder) holder).drugText.setVisibility(View.VISIBLE);
            }

            String doc = data.doctip;
            // Same pattern: doctorText is the label and doctorTipsText holds the doctip value.
            if (TextUtils.isEmpty(doc)) {
                ((DrugGuideViewHolder) holder).doctorTipsText.setVisibility(View.GONE);
                ((DrugGuideViewHolder) holder).doctorText.setVisibility(View.GONE);
            } else {
                ((DrugGuideViewHolder) holder).doctorTipsText.setText(doc);
                ((DrugGuideViewHolder) holder).doctorTipsText.setVisibility(View.VISIBLE);
                ((DrugGuideViewHolder) holder).doctorText.setVisibility(View.VISIBLE);
            }

            String spe = data.spestip;
            // spestip fills attentionText, with attentionLabel as its label.
            if (TextUtils.isEmpty(spe)) {
                ((DrugGuideViewHolder) holder).attentionLabel.setVisibility(View.GONE);
                ((DrugGuideViewHolder) holder).attentionText.setVisibility(View.GONE);
            } else {
                ((DrugGuideViewHolder) holder).attentionLabel.setVisibility(View.VISIBLE);
                ((DrugGuideViewHolder) holder).attentionText.setVisibility(View.VISIBLE);
                ((DrugGuideViewHolder) holder).attentionText.setText(spe);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 111 for every position, so this branch is the one that builds
        // each row.
        if (viewType == 111) {
            return new DrugGuideViewHolder(View.inflate(context, R.layout.item_drug_guide, null));
        }
        return null;
    }

    // All rows use the same single view type
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Holds each section's label and value views, found once when the row is created.
     */
    public static class DrugGuideViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView usageText;
        private final TextView drugText;
        private final TextView doctorText;
        private final TextView attentionText;
        private final TextView usageLabel;
        private final TextView drugTipsText;
        private final TextView doctorTipsText;
        private final TextView attentionLabel;

        public DrugGuideViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            usageLabel = (TextView) view.findViewById(R.id.tv_us);
            usageText = (TextView) view.findViewById(R.id.tv_usage);
            drugText = (TextView) view.findViewById(R.id.tv_drug);
            drugTipsText = (TextView) view.findViewById(R.id.tv_drug_tips);
            doctorText = (TextView) view.findViewById(R.id.tv_doc);
            doctorTipsText = (TextView) view.findViewById(R.id.tv_doc_tips);
            attentionLabel = (TextView) view.findViewById(R.id.tv_att);
            attentionText = (TextView) view.findViewById(R.id.tv_attention);
        }
    }
}
