/*
 * Shows unpaid drug or fee items as list rows, each with a two-colored name and unit, optional
 * usage text, unit price times quantity and line amount. Row views are recycled through a
 * ProjectViewHolder stored in the view tag. The last row differs from the others by showing a
 * trailing space instead of a dashed divider.
 */
package app.prescription.list;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.view.line.DashLineView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.prescription.UnpaidDrug;

public class PrescriptionProjectAdapter extends SimpleListAdapter<UnpaidDrug> {
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_project_pay, null);
            viewHolder = new ProjectViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProjectViewHolder) convertView.getTag();
        }

        UnpaidDrug unpaidDrug = items.get(position);
        // The name and the bracketed unit are passed as separate arrays, with the first color for
        // the name and the second for the unit.
        Spanned nameText = SpanUtil.getColorSpanned(new String[]{unpaidDrug.itemName},
                new String[]{"(" + unpaidDrug.itemUnit + ")"},
                new String[]{"#666666", "#999999"});
        viewHolder.nameTv.setText(nameText);
        // The usage line is hidden only when both usage and feq are empty. If just one is present,
        // the null one becomes an empty string, so usage "oral" with a null feq shows "oral ".
        if (TextUtils.isEmpty(unpaidDrug.usage) && TextUtils.isEmpty(unpaidDrug.feq)) {
            viewHolder.usageTv.setVisibility(View.GONE);
        } else {
            viewHolder.usageTv.setVisibility(View.VISIBLE);
            viewHolder.usageTv.setText((unpaidDrug.usage == null ? "" : unpaidDrug.usage) + " "
                    + (unpaidDrug.feq == null ? "" : unpaidDrug.feq));
        }

        // Shows the formatted unit price, an asterisk, then itemNumber as given.
        viewHolder.unitTv.setText(SpanUtil.format(unpaidDrug.itemUnitPrice) + "*" + unpaidDrug.itemNumber);
        viewHolder.priceTv.setText(SpanUtil.format(unpaidDrug.itemAmount));

        // At the last position the spacer shows and the dash line hides; earlier rows get the
        // reverse, so in a list of 3 only rows 0 and 1 have dashes.
        viewHolder.spaceView.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        viewHolder.dashLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ProjectViewHolder {
        TextView priceTv, nameTv, unitTv;
        private final TextView usageTv;
        DashLineView dashLine;
        View spaceView;

        ProjectViewHolder(View v) {
            priceTv = v.findViewById(IdRes.project_price_tv);
            nameTv = v.findViewById(IdRes.project_name_tv);
            unitTv = v.findViewById(IdRes.project_unit_tv);
            usageTv = v.findViewById(IdRes.project_usage_tv);
            dashLine = v.findViewById(IdRes.project_line);
            spaceView = v.findViewById(IdRes.project_space);
        }
    }
}
