/*
 * Lists delivery orders with invoice, patient, consignee, address and a two-color line of
 * logistics company and price. Every bind attaches position listeners to the service, pay, cancel
 * and option views, and onItemMoved maps their ids to keys 1 to 4 for the OnActionListener.
 * removeById deletes one order and refreshes.
 */
package app.express.adapter;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import mroom.net.res.express.ExpressRes;

public class ExpressPayAdapter extends SimpleListAdapter<ExpressRes> {


    private OnActionListener listener;

    /**
     * Stops at the first item whose id equals drugId; notifyDataSetChanged runs whether or not one
     * was removed.
     */
    public void removeById(String drugId) {
        for (int i = 0; i < items.size(); i++) {
            ExpressRes res = items.get(i);
            if (res.id.equals(drugId)) {
                items.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_express_pay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressRes res = items.get(position);
        holder.drugNumberView.setText("发票号：" + res.invoiceNo);
        holder.patNameView.setText("就诊人：" + res.compatName);
        // Name and mobile are joined by two spaces with no label before the mobile.
        holder.takeNameView.setText("收货人：" + res.shippingName + "  " + res.shippingMobile);
        holder.takeAddrView.setText("收货地址：" + res.areaName + res.shippingAddress);


        String logisticsCompany = res.getLogisticsCompany();
        // A null company becomes empty so the logistics line never reads null.
        if (TextUtils.isEmpty(logisticsCompany)) {
            logisticsCompany = "";
        }
        double amount = NumberUtil.parseDouble(res.logisticsPrice, 0.0);
        // logisticsPrice is in hundredths with 0.0 as the fallback: "1999" gives 19.99 before
        // formatting. The company gets four spaces of padding and the price its own color in the
        // span.
        amount /= 100;
        String price = SpanUtil.format(amount);
        Spanned span = SpanUtil.getColorSpanned(
                new String[]{"#999999", "#FFC149"},
                new String[]{logisticsCompany + "    ", price});
        holder.logisticsView.setText(span);


        // Listeners are replaced on each bind so a recycled row reports its current position.
        holder.serviceView.setOnClickListener(new PositionClickListener(position));
        holder.payView.setOnClickListener(new PositionClickListener(position));
        holder.cancelView.setOnClickListener(new PositionClickListener(position));
        holder.optionView.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        if (viewId == IdRes.express_serice_tv) {
            listener.onAction(1, position);
        } else if (viewId == IdRes.express_pay_tv) {
            listener.onAction(2, position);
        } else if (viewId == IdRes.express_cancel_tv) {
            listener.onAction(3, position);
        } else if (viewId == IdRes.express_option_tv) {
            listener.onAction(4, position);
        }
    }

    class ViewHolder {

        private TextView drugNumberView;
        private TextView patNameView;
        private TextView takeNameView;
        private TextView takeAddrView;
        private TextView logisticsView;
        private TextView serviceView;
        private TextView payView;
        private TextView cancelView;
        private TextView optionView;

        ViewHolder(View view) {
            drugNumberView = (TextView) view.findViewById(IdRes.drug_number_tv);
            patNameView = (TextView) view.findViewById(IdRes.pat_name_tv);
            takeNameView = (TextView) view.findViewById(IdRes.take_name_tv);
            takeAddrView = (TextView) view.findViewById(IdRes.take_addr_tv);
            cancelView = (TextView) view.findViewById(IdRes.express_cancel_tv);
            serviceView = (TextView) view.findViewById(IdRes.express_serice_tv);
            payView = (TextView) view.findViewById(IdRes.express_pay_tv);
            // The service view is hidden once when the row is inflated; createView never shows it,
            // though it still attaches a listener to it.
            serviceView.setVisibility(View.GONE);
            logisticsView = (TextView) view.findViewById(IdRes.express_name_tv);
            optionView = (TextView) view.findViewById(IdRes.express_option_tv);
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Key values come from onItemMoved; the same numbers mean other views than in
     * ExpressListAdapter's interface.
     */
    public interface OnActionListener {

        void onAction(int key, int position);
    }
}
