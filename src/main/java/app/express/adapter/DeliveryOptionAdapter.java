/*
 * Shows each ExpressDeliveryRes as one row holding only its logisticsName text, inflating
 * item_option_time for a new row view and reusing that view afterwards through a holder kept in
 * its tag.
 */
package app.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.express.ExpressDeliveryRes;

public class DeliveryOptionAdapter extends SimpleListAdapter<ExpressDeliveryRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        // A fresh view gets its holder attached as a tag; a recycled convertView already carries
        // one, so the view lookups happen once per inflated row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_option_time, null);
            holder = new OptionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        ExpressDeliveryRes res = items.get(position);
        holder.timeView.setText(res.logisticsName);
        return convertView;
    }

    class OptionViewHolder {
        TextView timeView;

        OptionViewHolder(View view) {
            timeView = (TextView) view.findViewById(R.id.time_tv);
        }
    }

}
