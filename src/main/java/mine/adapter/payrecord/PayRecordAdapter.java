package mine.adapter.payrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;
import app.util.GenderUtil;

import lib.base.core.util.date.DateUtil;
import lib.base.core.util.number.NumberUtil;
import lib.base.core.util.number.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import app.res8.IdRes;
import app.res8.LayoutIds;

import mmine.net.res.pay.PayRecordRes;

public class PayRecordAdapter extends SimpleListAdapter<PayRecordRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the item layout's root layout params are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_pay_record, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the view's tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayRecordRes item = items.get(position);
        ImageLoader2.load(parent.getContext(), item.docAvatar, GenderUtil.getDocDefaultHead(), holder.icon);
        holder.name.setText(item.docName);
        holder.time.setText(DateUtil.format(item.tradeTime, DateUtil.FORMAT_DATE_TIME));
        holder.type.setText(item.getIncomeProject());
        holder.status.setText(item.getPayType());

        // tradeAmount is a string in hundredths, so "1250" shows as 12.5.
        double amount = NumberUtil.parseDouble(item.tradeAmount, 0.0) / 100;
        holder.amount.setText(SpanUtil.format(amount));

        return convertView;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView name, time, type, status, amount;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(IdRes.doc_iv);
            name = (TextView) view.findViewById(IdRes.doc_name_tv);
            time = (TextView) view.findViewById(IdRes.pay_time_tv);
            type = (TextView) view.findViewById(IdRes.pay_type_tv);
            // This view is filled with the pay type, not a status.
            status = (TextView) view.findViewById(IdRes.pat_status_tv);
            amount = (TextView) view.findViewById(IdRes.pay_tv);
        }
    }

}
