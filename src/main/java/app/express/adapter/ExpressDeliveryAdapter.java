/*
 * Lists delivery options as selectable rows with a name, a price converted from hundredths, a
 * checked or unchecked icon and a divider. The selection lives only in selectedIndex:
 * setSelectedIndex changes it and redraws the list, and each createView compares its position
 * against it.
 */
package app.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.express.ExpressDeliveryRes;

public class ExpressDeliveryAdapter extends SimpleListAdapter<ExpressDeliveryRes> {

    /**
     * -1 matches no position, so no row is checked until an index is set.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        // Skips the full redraw when the index is unchanged.
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_express_delivery, null);
            holder = new OptionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        ExpressDeliveryRes res = items.get(position);
        holder.titleView.setText(res.logisticsName);
        double amount = NumberUtil.parseDouble(res.logisticsPrice, 0.0);
        // The price arrives as a string in hundredths, with 0.0 passed as the fallback; e.g.
        // "1250" parses to 1250.0 and becomes 12.5 before formatting.
        amount /= 100;
        String price = SpanUtil.format(amount);
        holder.priceView.setText(price);
        holder.optionImage.setImageResource(selectedIndex == position ? DrawableRes.express_check : DrawableRes.express_uncheck);
        // The divider is hidden on the first row only, so it sits between rows.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class OptionViewHolder {
        private ImageView optionImage;
        private TextView titleView, priceView;
        private View lineView;

        OptionViewHolder(View view) {
            optionImage = (ImageView) view.findViewById(IdRes.option_iv);
            titleView = (TextView) view.findViewById(IdRes.title_tv);
            priceView = (TextView) view.findViewById(IdRes.price_tv);
            lineView = view.findViewById(IdRes.line_view);
        }
    }
}
