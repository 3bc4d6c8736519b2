/*
 * Binds inpatient charge rows in a recycler list, one CostList item per row. A group item fills
 * the summary layout with its charge name and amount. Any other item fills the detail layout with
 * its name, subtotal, and unit price times quantity with the unit. Separators depend on
 * neighbours: a spacer appears before each group row after the first, and the divider line is
 * hidden directly after a group row.
 */
package app.hospitalized.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.ListRecyclerAdapter;
import mhos.net.res.hospitalized.CostList;

/**
 * 住院费用明细适配器
 */

public class ChargeDetailAdapter extends ListRecyclerAdapter {
    private String totalCharge;

    /**
     * An overridable hook that bindDataViewHolder reaches with the holder already cast to
     * ChargeViewHolder.
     */
    protected void bindItem(ChargeViewHolder viewHolder, int position) {
        bindCharge(viewHolder, position);
    }

    @Override
    protected void bindDataViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because createDataViewHolder only builds ChargeViewHolder.
        bindItem((ChargeViewHolder) holder, position);
    }

    /**
     * 绑定消费明细或者总费用
     */
    private void bindCharge(ChargeViewHolder viewHolder, int position) {
        // Each item is cast to CostList, so the list must hold only CostList entries.
        CostList item = (CostList) items.get(position);

        // 总费用
        if (position == 0) {
            viewHolder.todayChargeHint.setText("当日费用合计");
            viewHolder.todayChargeValue.setText(SpanUtil.format(totalCharge));
            viewHolder.todayChargeLayout.setVisibility(View.VISIBLE);
            viewHolder.projectChargeLayout.setVisibility(View.GONE);
            viewHolder.lineView.setVisibility(View.GONE);
        }
        // 标题
        if (item.isGroup) {
            viewHolder.todayChargeHint.setText(item.chargeName);
            viewHolder.todayChargeValue.setText(SpanUtil.format(item.amount));
            viewHolder.todayChargeLayout.setVisibility(View.VISIBLE);
            viewHolder.projectChargeLayout.setVisibility(View.GONE);
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.projectName.setText(item.costName);
            viewHolder.projectChargeValue.setText(SpanUtil.format(item.costSubtotal));
            // A null or empty unit adds no brackets. For example, quantity 3 with unit 支 shows the
            // formatted price followed by x3(支), and with no unit it shows the formatted price
            // followed by x3.
            String costUnit = item.costUnit == null ? "" : item.costUnit;
            if (!TextUtils.isEmpty(costUnit)) {
                costUnit = "(" + costUnit + ")";
            }
            viewHolder.projectCount.setText(SpanUtil.format(item.costUnitPrice) + "x" + item.costQuantity + costUnit);
            viewHolder.todayChargeLayout.setVisibility(View.GONE);
            viewHolder.projectChargeLayout.setVisibility(View.VISIBLE);
        }

        // 非首项的分组前显示间隔，前一项是分组时隐藏分割线
        boolean showLine = position != 0 && item.isGroup;
        // The spacer shows for a group at position 3 and never for position 0.
        viewHolder.spaceView.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // The line is hidden when the previous item is a group, e.g. on the first detail under a
        // heading. Testing position > 0 first keeps index -1 from being read.
        showLine = position > 0 && ((CostList) items.get(position - 1)).isGroup;
        viewHolder.lineView.setVisibility(showLine ? View.GONE : View.VISIBLE);
    }

    @Override
    protected ChargeViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so its layout params come
        // from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_hospitalized_charge_details, parent, false);
        return new ChargeViewHolder(view);
    }

    /**
     * Holds both layouts of the shared row; bindCharge shows one and hides the other for each
     * item.
     */
    class ChargeViewHolder extends BaseViewHolder {
        View lineView;
        View spaceView;
        // 当日合计费用布局
        LinearLayout todayChargeLayout;
        TextView todayChargeHint;
        TextView todayChargeValue;
        // 当日消费明细布局
        RelativeLayout projectChargeLayout;
        TextView projectName;
        TextView projectChargeValue;
        TextView projectCount;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.project_line_view);
            spaceView = itemView.findViewById(R.id.project_space_view);
            todayChargeLayout = (LinearLayout) itemView.findViewById(R.id.today_charge_ll);
            todayChargeHint = (TextView) itemView.findViewById(R.id.today_charge_hint_tv);
            todayChargeValue = (TextView) itemView.findViewById(R.id.today_charge_value_tv);
            projectChargeLayout = (RelativeLayout) itemView.findViewById(R.id.project_charge_ll);
            projectName = (TextView) itemView.findViewById(R.id.project_name_tv);
            projectChargeValue = (TextView) itemView.findViewById(R.id.project_charge_value_tv);
            projectCount = (TextView) itemView.findViewById(R.id.project_count_tv);
        }
    }
}
