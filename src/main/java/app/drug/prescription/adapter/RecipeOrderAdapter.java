/*
 * Shows one card per prescription of an order, each holding a nested, non-scrolling list of its
 * drugs. Binding a card numbers it from 1 and wires the detail text to PrescriptionClickListener.
 * It also gives the nested RecyclerView a fresh NoScrollLayoutManager and a fresh DrugItemAdapter
 * built from that recipe's drug list. The recipe's order type and tcmDosage are passed to that
 * adapter through setOrderInfo.
 */
package app.drug.prescription.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.Logger;
import mroom.net.res.drugs.RecipeOrderInfoVO;
import mroom.net.res.drugs.RecipeOrderVO;

public class RecipeOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Set to the constructor's list itself, not a copy; PrescriptionClickListener reads it when a
     * detail link is clicked.
     */
    ArrayList<RecipeOrderVO> recipes = new ArrayList<>();
    Resources resources;
    private int selectedPosition = -1;

    private RecyclerView recyclerView;

    public RecipeOrderAdapter(ArrayList<RecipeOrderVO> data, Resources resources, Activity activity, RecyclerView recyclerView) {
        this.recipes = data;
        this.activity = activity;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }


    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RecipeHeaderViewHolder) {
            RecipeOrderVO recipe = recipes.get(position);
            // Cards are numbered from one, e.g. position 0 shows 处方1.
            int index = position + 1;
            if (recipe.recipePdfJpgUrl != null) {
                Logger.log("recipePdfJpgUrl " + recipe.recipePdfJpgUrl);
            }
            RecipeHeaderViewHolder holder = (RecipeHeaderViewHolder) viewHolder;
            holder.countText.setText("处方" + index);
            holder.statusText.setText(recipe.getStatusHint());
            // The status hint is still set, but the view is hidden with INVISIBLE, which keeps its
            // space in the layout.
            holder.statusText.setVisibility(View.INVISIBLE);

            holder.detailText.setOnClickListener(new PrescriptionClickListener(this, position));
            List<RecipeOrderInfoVO> recipeOrderInfoList = recipe.drugList;
            // A new layout manager and adapter are made on every bind, so a recycled card never
            // keeps the drugs of the recipe it showed before.
            holder.drugListView.setLayoutManager(new NoScrollLayoutManager(this, activity));
            DrugItemAdapter drugItemAdapter = new DrugItemAdapter(recipeOrderInfoList, resources, activity);
            // The order type decides in DrugItemAdapter whether the Chinese-recipe row form is
            // used; tcmDosage is passed as a string built by concatenation.
            drugItemAdapter.setOrderInfo(recipe.orderType, "" + recipe.tcmDosage);
            holder.drugListView.setAdapter(drugItemAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only type 111 is built, matching getItemViewType, which returns 111 for every position.
        if (viewType == 111) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recipe_total2, null);
            viewHolder = new RecipeHeaderViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class RecipeHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView countText;
        private TextView statusText;
        private TextView detailText;
        private RecyclerView drugListView;

        public RecipeHeaderViewHolder(View itemView) {
            super(itemView);
            detailText = (TextView) itemView.findViewById(IdRes.tv_detail);
            statusText = (TextView) itemView.findViewById(IdRes.tv_status);
            countText = (TextView) itemView.findViewById(IdRes.tv_num);
            drugListView = (RecyclerView) itemView.findViewById(IdRes.rc_data);
        }
    }

}
