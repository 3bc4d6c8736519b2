/*
 * Fills each list row with one charge item: its name, its formatted amount and a "price x count
 * unit" line. Inflated rows are reused through a view holder kept in the row's tag.
 */
package pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import com.lorleren.pat.R;

import mhos.net.res.paydata.Cost;

public class CostAdapter extends SimpleListAdapter<Cost> {
    @Override
    protected View createView(int index, View convertView, ViewGroup parent) {
        CostViewHolder vh;
        // A recycled row already carries its holder in the tag, so inflation and the findViewById
        // lookups run only for new rows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hos_item_project_charge, null);
            vh = new CostViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (CostViewHolder) convertView.getTag();
        }
        Cost cost = items.get(index);
        vh.nameTv.setText(cost.costname);
        vh.chargeValueTv.setText(SpanUtil.format(cost.amount));
        // The pieces are joined with no spaces. For example, itemnumber 2 and unit "box" give the
        // formatted price followed by "x2box".
        vh.countTv.setText(SpanUtil.format(cost.price) + "x" + cost.itemnumber + cost.unit);

        // Only the first row hides its divider, so the list does not start with a line above the
        // first item.
        int visibility = index == 0 ? View.GONE : View.VISIBLE;
        vh.lineView.setVisibility(visibility);
        return convertView;
    }

    class CostViewHolder {
        TextView nameTv;
        TextView chargeValueTv;
        TextView countTv;
        View lineView;

        CostViewHolder(View rootView) {
            lineView = rootView.findViewById(R.id.line_view);
            nameTv = rootView.findViewById(R.id.project_name_tv);
            chargeValueTv = rootView.findViewById(R.id.project_charge_value_tv);
            countTv = rootView.findViewById(R.id.project_count_tv);
        }
    }

}
