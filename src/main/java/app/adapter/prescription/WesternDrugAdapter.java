/*
 * Fills drug rows for a prescription's detail list. Each bind first builds the Western layout:
 * name, specification, price, count with unit, and a usage line. When recipeType is
 * CHINESE_RECIPE, the bind then overwrites the specification with amount and dosage unit, hides
 * the count and rebuilds the usage line in another order. setRecipeType sets the type and rebinds
 * every row.
 */
package app.adapter.prescription;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mroom.net.res.drugs.RecipeOrderInfoVO;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

import lib.common.util.text.format.SpanUtil;

/**
 * 处方详情页中药品列表项的适配器：
 * 药品名称、规格、价格、数量、用法/用量/频率。
 * 中药处方（CHINESE_RECIPE）时规格显示数量与剂量单位，隐藏数量，用法中“次”改为“贴”。
 */
public class WesternDrugAdapter extends SimpleListAdapter<RecipeOrderInfoVO> {
    public String recipeSource = "";
    /**
     * Empty until setRecipeType is called, so rows use the Western layout by default.
     */
    public String recipeType = "";

    class WesternDrugViewHolder {
        private TextView nameView;
        private TextView specView;
        private TextView priceView;
        private TextView countView;
        private TextView usageView;

        WesternDrugViewHolder(View item) {
            this.nameView = (TextView) item.findViewById(R.id.drug_name_tv);
            this.specView = (TextView) item.findViewById(R.id.drug_specification_tv);
            this.priceView = (TextView) item.findViewById(R.id.drug_price_tv);
            this.countView = (TextView) item.findViewById(R.id.drug_count_tv);
            this.usageView = (TextView) item.findViewById(R.id.drug_usage_tv);
        }
    }

    @Override
    protected View createView(int position, View item, ViewGroup parent) {
        WesternDrugViewHolder holder;
        if (item == null) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_western, null);
            holder = new WesternDrugViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (WesternDrugViewHolder) item.getTag();
        }
        RecipeOrderInfoVO drug = this.items.get(position);
        holder.nameView.setText(drug.drugName);
        holder.specView.setText(drug.drugSpecification);
        // The total is taken as an int and divided by 100, e.g. 1250 becomes 12.5 before SpanUtil
        // formats it; any fraction is dropped by intValue first.
        holder.priceView.setText(SpanUtil.format(Double.valueOf(drug.getTotalPrice().intValue() / 100.0d)));
        String unit = drug.drugUnit;
        // A null unit or the 请选择 placeholder shows as no unit, e.g. amount 2 gives x2 instead of
        // x2 followed by the placeholder.
        if (unit == null || TextUtils.equals("请选择", unit)) {
            unit = "";
        }
        holder.countView.setText("x" + drug.amount + unit);
        // Each present part is added after two spaces. If admission is missing, the prefix stays
        // bare, so an attach name then reads 用法用量： plus two spaces plus the name. getHintDose is
        // appended last with no separator.
        String usage = "用法用量：";
        if (!TextUtils.isEmpty(drug.admission)) {
            usage = "用法用量：" + drug.admission;
        }
        if (!TextUtils.isEmpty(drug.attachName)) {
            usage = usage + "  " + drug.attachName;
        }
        if (!TextUtils.isEmpty(drug.frequencyName)) {
            usage = usage + "  " + drug.frequencyName;
        }
        String usage2 = usage + drug.getHintDose();
        holder.usageView.setText(usage2);
        if (TextUtils.equals("CHINESE_RECIPE", this.recipeType)) {
            holder.specView.setText(drug.amount + drug.dosageUnit);
            // INVISIBLE rather than GONE, so the count keeps its space in the layout.
            holder.countView.setVisibility(View.INVISIBLE);
            String usage3 = "用法用量：";
            if (!TextUtils.isEmpty(drug.frequencyName)) {
                usage3 = "用法用量：" + drug.frequencyName;
            }
            // Frequency comes first here, then the hint dose with every 次 turned into 贴, then
            // admission and attach name.
            String usage4 = usage3 + drug.getHintDose().replace("次", "贴");
            if (!TextUtils.isEmpty(drug.admission)) {
                usage4 = usage4 + "  " + drug.admission;
            }
            if (!TextUtils.isEmpty(drug.attachName)) {
                usage4 = usage4 + "  " + drug.attachName;
            }
            holder.usageView.setText(usage4);
        }
        return item;
    }

    /**
     * Rebinds all rows, because every bind reads recipeType to pick the layout.
     */
    public void setRecipeType(String type, String source) {
        this.recipeType = type;
        this.recipeSource = source;
        notifyDataSetChanged();
    }
}
