/*
 * Binds one row per drug of a prescription order into a RecyclerView: name, specification, price,
 * count, and a usage line built from the item's admission, attachName, frequencyName and dose
 * hint. The rows are copied from the constructor argument. The order type and dosage arrive later
 * through setOrderInfo, which rebinds every row. When the order type is CHINESE_RECIPE the generic
 * row is overwritten: the specification shows amount plus dosage unit, the count is hidden, and
 * the usage line is rebuilt in another order with 次 in the dose hint turned into 贴.
 */
package app.drug.prescription.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.baseui.view.line.DashLineView;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import mroom.net.res.drugs.RecipeOrderInfoVO;

public class DrugItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list of rows; the constructor copies the caller's elements into it, so
     * adding to or removing from that list later does not change the adapter.
     */
    private ArrayList<RecipeOrderInfoVO> items = new ArrayList<>();
    /**
     * Compared with CHINESE_RECIPE on each bind to choose how the row text is built; it starts
     * empty, so rows show the generic form until setOrderInfo is called.
     */
    public String orderType = "";
    public String dosage = "";

    private int selectedPosition = -1;
    Resources resources;

    /**
     * Stores the order context and calls notifyDataSetChanged so rows already bound are redrawn
     * with it; RecipeOrderAdapter calls this right after constructing the adapter.
     */
    public void setOrderInfo(String orderType, String dosage) {
        this.orderType = orderType;
        this.dosage = dosage;
        notifyDataSetChanged();
    }

    public DrugItemAdapter(List<RecipeOrderInfoVO> data, Resources resources, Context context) {
        items.clear();
        items.addAll(data);
        this.context = context;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DrugItemViewHolder) {
            RecipeOrderInfoVO zensaRel = items.get(position);
            DrugItemViewHolder holder = (DrugItemViewHolder) viewHolder;
            holder.nameText.setText(zensaRel.drugName);
            holder.specText.setText(zensaRel.drugSpecification);
            // The total price is divided by 100 before formatting, e.g. a total of 1250 shows as
            // 12.5; intValue drops any fraction before that division.
            holder.priceText.setText(SpanUtil.format(zensaRel.getTotalPrice().intValue() / 100.0));
            String unit = zensaRel.drugUnit;
            // A null unit or the literal 请选择 is shown as nothing, so an amount of 2 with such a
            // unit reads x2.
            if (unit == null || TextUtils.equals("请选择", unit)) {
                unit = "";
            }
            holder.countText.setText("x" + zensaRel.amount + unit);
            holder.countText.setVisibility(View.VISIBLE);

            String usage = "用法用量：";
            if (!TextUtils.isEmpty(zensaRel.admission)) {
                usage += zensaRel.admission;
            }
            if (!TextUtils.isEmpty(zensaRel.attachName)) {
                usage += "  " + zensaRel.attachName;
            }
            if (!TextUtils.isEmpty(zensaRel.frequencyName)) {
                usage += "  " + zensaRel.frequencyName;
            }

            // The dose hint is appended with no separator, unlike the fields above, which are
            // joined with two spaces.
            usage += zensaRel.getHintDose();

            holder.usageText.setText(usage);

            // The dashed divider is hidden only under the last row; the else branch is needed
            // because a recycled holder may still carry GONE from when it was the last row.
            if (position == items.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }

            // 中药处方
            if (TextUtils.equals("CHINESE_RECIPE", orderType)) {
                // Runs after the generic binding and overwrites its spec text, count visibility
                // and usage line; INVISIBLE keeps the count's space in the layout.
                holder.specText.setText(zensaRel.amount + zensaRel.dosageUnit);
                holder.countText.setVisibility(View.INVISIBLE);

                String usage2 = "用法用量：";
                if (!TextUtils.isEmpty(zensaRel.frequencyName)) {
                    usage2 += zensaRel.frequencyName;
                }
                // Here frequency and dose come first, with 次 replaced by 贴 in the dose hint,
                // followed by admission and attachName.
                usage2 += zensaRel.getHintDose().replace("次", "贴");
                if (!TextUtils.isEmpty(zensaRel.admission)) {
                    usage2 += "  " + zensaRel.admission;
                }

                if (!TextUtils.isEmpty(zensaRel.attachName)) {
                    usage2 += "  " + zensaRel.attachName;
                }

                holder.usageText.setText(usage2);
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only view type 111 is inflated; getItemViewType always returns 111, so the two must
        // change together or this method returns null.
        if (viewType == 111) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_drug_sun2, viewGroup, false);
            viewHolder = new DrugItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Looks up the row's subviews once per inflated view so binding doesn't search the view tree
     * each time.
     */
    public static class DrugItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView specText;
        private TextView priceText;
        private TextView countText;
        private TextView usageText;
        private DashLineView dividerView;

        public DrugItemViewHolder(View itemView) {
            super(itemView);
            dividerView = (DashLineView) itemView.findViewById(IdRes.dash_line);
            nameText = (TextView) itemView.findViewById(IdRes.drug_name_tv);
            specText = (TextView) itemView.findViewById(IdRes.drug_specification_tv);
            priceText = (TextView) itemView.findViewById(IdRes.drug_price_tv);
            countText = (TextView) itemView.findViewById(IdRes.drug_count_tv);
            usageText = (TextView) itemView.findViewById(IdRes.drug_usage_tv);
        }
    }

}
