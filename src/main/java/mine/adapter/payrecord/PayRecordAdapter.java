/*
 * Renders payment records as rows showing doctor avatar, doctor name, trade time, income project,
 * pay type and amount. Row views are reused through a ViewHolder stored in the view tag.
 */
package mine.adapter.payrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;
import app.util.GenderUtil;

import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.SimpleListAdapter;

import com.lorleren.pat.R;

import mmine.net.res.pay.PayRecordRes;

public class PayRecordAdapter extends SimpleListAdapter<PayRecordRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayRecordRes item = items.get(position);
        // The default doctor head from GenderUtil is passed as the fallback image for the avatar.
        ImageLoader2.loadImage(parent.getContext(), item.docAvatar, GenderUtil.getDocDefaultHead(), holder.icon);
        holder.name.setText(item.docName);
        holder.time.setText(DateUtil.format(item.tradeTime, DateUtil.DATE_TIME_FORMAT));
        holder.type.setText(item.getIncomeProject());
        // The pay type goes into the view with id pat_status_tv.
        holder.status.setText(item.getPayType());

        // tradeAmount is a string; an unparsable value gives 0.0, and the result is divided by
        // 100, so "1250" is shown as 12.5.
        double amount = NumberUtil.parseDouble(item.tradeAmount, 0.0) / 100;
        holder.amount.setText(SpanUtil.format(amount));

        return convertView;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView name, time, type, status, amount;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.doc_iv);
            name = (TextView) view.findViewById(R.id.doc_name_tv);
            time = (TextView) view.findViewById(R.id.pay_time_tv);
            type = (TextView) view.findViewById(R.id.pay_type_tv);
            status = (TextView) view.findViewById(R.id.pat_status_tv);
            amount = (TextView) view.findViewById(R.id.pay_tv);
        }
    }

}
