/*
 * Lists payment records, one PayDetaile item per row. Each row shows the paid amount formatted by
 * SpanUtil and the payment time as given. A new row view is inflated once, and its two text views
 * are cached in a ViewHolder kept in the view's tag.
 */
package app.hospitalized.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;
import mhos.net.res.hospitalized.PayDetaile;

/**
 * 支付记录的适配器
 */

public class PayRecordAdapter extends SimpleListAdapter<PayDetaile> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hos_item_hospitalized_pay_records, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PayDetaile item = items.get(position);
        viewHolder.priceView.setText(SpanUtil.format(item.payAmount));
        viewHolder.timeView.setText(item.payedTime);

        return convertView;
    }

    /**
     * Built only when a row view is first inflated; later binds of a reused view fetch it from the
     * view's tag.
     */
    class ViewHolder {
        TextView priceView;
        TextView timeView;

        ViewHolder(View view) {
            priceView = (TextView) view.findViewById(R.id.pay_price_tv);
            timeView = (TextView) view.findViewById(R.id.pay_time_tv);
        }
    }
}
