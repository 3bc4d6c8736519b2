/*
 * Lists drug delivery orders with invoice, patient, consignee and address text, then sets hint,
 * buttons, tracking number and evaluation views from shippingStatus, the first evaluation entry
 * and logisticsNo, applied in that order so later steps override earlier ones. onItemMoved turns a
 * view id and position into a numbered key for the OnActionListener. removeById drops an order and
 * redraws.
 */
package app.express.adapter;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import app.util.AppHelper;
import mroom.net.res.express.ExpressRes;

public class ExpressListAdapter extends SimpleListAdapter<ExpressRes> {

    private OnActionListener actionListener;

    /**
     * Removes only the first item whose id equals drugId, then redraws even when nothing matched.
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
            convertView = inflater.inflate(R.layout.item_express, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressRes res = items.get(position);
        holder.drugNumberView.setText("发票号：" + res.invoiceNo);
        holder.patNameView.setText("就诊人：" + res.compatName);
        holder.takeNameView.setText("收货人：" + res.shippingName + "  手机号：" + res.shippingMobile);
        holder.takeAddrView.setText("收货地址：" + res.areaName + res.shippingAddress);
        // Reset on every bind because a recycled row may still show the tracking layout from an
        // earlier order; only SHIPPING and COMPLATE turn it back on.
        holder.expressNumberLayout.setVisibility(View.GONE);
        //药房正在发药 正在配送中 已完成
        boolean waitVisible = false;
        int buttonVisble = View.GONE;
        String shippingStatus = res.shippingStatus;
        // The three status checks are independent ifs on exact strings; a status matching none
        // leaves the hint and the button bar hidden until the evaluation check runs.
        if ("WAIT".equals(shippingStatus)) {
            holder.hintView.setText("药房正在发药，请耐心等待");
            waitVisible = true;
            buttonVisble = View.GONE;
            holder.evaluateView.setVisibility(View.GONE);
            holder.completeView.setVisibility(View.GONE);
            holder.evaluateView.setVisibility(View.GONE);
        }
        String expressName = "";
        // Only SHIPPING adds a status label to the delivery line; in every other state expressName
        // stays empty.
        if ("SHIPPING".equals(shippingStatus)) {
            expressName = "配送中";
            buttonVisble = View.VISIBLE;
            holder.expressNumberLayout.setVisibility(View.VISIBLE);
            waitVisible = false;
            holder.logisticsView.setOnClickListener(new PositionClickListener(position));
            holder.serviceView.setOnClickListener(new PositionClickListener(position));
            holder.completeView.setOnClickListener(new PositionClickListener(position));
            holder.completeView.setVisibility(View.VISIBLE);
            holder.evaluateView.setVisibility(View.GONE);
        }
        if ("COMPLATE".equals(shippingStatus)) {
            holder.expressNumberLayout.setVisibility(View.VISIBLE);
            buttonVisble = View.GONE;
            holder.hintView.setText("已确认收货");
            waitVisible = true;
            holder.logisticsView.setOnClickListener(new PositionClickListener(position));
            holder.completeView.setVisibility(View.GONE);
            holder.evaluateView.setVisibility(View.GONE);
        }

        // The evaluation list decides the buttons last: with at least one entry the address line
        // gets the first entry's stars, content and formatted time appended and the button bar is
        // hidden; with none, the evaluate view and the bar are shown whatever the status set. E.g.
        // a SHIPPING order without an evaluation keeps the bar and also shows evaluate.
        if (res != null){
            ArrayList<ExpressRes.EvaluateVo> outpatientProcessEvaluateList = res.outpatientProcessEvaluateList;
            if (outpatientProcessEvaluateList != null && outpatientProcessEvaluateList.size() > 0) {
                ExpressRes.EvaluateVo evaluateVo = outpatientProcessEvaluateList.get(0);
                String address = "收货地址：" + res.areaName + res.shippingAddress;

                if (evaluateVo != null) {
                    // Only the first entry is used; if it is null the address is shown alone.
                    address += "\n评价内容：" + evaluateVo.star + "星；" + evaluateVo.evaluateContent + "\n" + "评价时间：" + AppHelper.formatDateTimeSeconds(evaluateVo.evaluateTime);
                }

                holder.takeAddrView.setText(address);
                holder.evaluateView.setVisibility(View.GONE);
                buttonVisble = View.GONE;
            }else {
                holder.evaluateView.setVisibility(View.VISIBLE);
                holder.takeAddrView.setText("收货地址：" + res.areaName + res.shippingAddress);
                holder.evaluateView.setOnClickListener(new PositionClickListener(position));
                holder.serviceView.setOnClickListener(new PositionClickListener(position));
                buttonVisble = View.VISIBLE;
            }

        }

        // A non-empty company name gets four trailing spaces as a gap before the status label; a
        // null one becomes empty so the line never reads null.
        String logisticsCompany = res.getLogisticsCompany();
        if (!TextUtils.isEmpty(logisticsCompany)) {
            logisticsCompany += "    ";
        } else {
            logisticsCompany = "";
        }

        // Price is in hundredths with 0.0 as the fallback, e.g. "800" becomes 8.0 before
        // formatting; the span gives the price its own color after two grey parts.
        double amount = NumberUtil.parseDouble(res.logisticsPrice, 0.0);
        amount /= 100;
        String price = SpanUtil.format(amount);
        Spanned span = SpanUtil.getColorSpanned(
                new String[]{"#999999", "#999999", "#FFC149"},
                new String[]{"快递方式：", logisticsCompany + expressName + "        ", price});
        holder.expressNameView.setText(span);
        String number = res.logisticsNo;
        // A present tracking number also hides the evaluate view, overriding the evaluation check
        // above; an empty or null value is set unchanged.
        if (!TextUtils.isEmpty(number)) {
            number = "单号：" + number;
            holder.evaluateView.setVisibility(View.GONE);
        }
        holder.expressNumberView.setText(number);
        holder.buttonLayout.setVisibility(buttonVisble);
        holder.hintView.setVisibility(waitVisible ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int viewId) {
        if (viewId == IdRes.express_serice_tv) {
            actionListener.onAction(1, position);
        } else if (viewId == IdRes.express_complete_tv) {
            actionListener.onAction(2, position);
        } else if (viewId == IdRes.express_logistics_tv) {
            actionListener.onAction(3, position);
        } else if (viewId == IdRes.tv_evaluate) {
            actionListener.onAction(4, position);
        }
    }

    class ViewHolder {

        TextView drugNumberView;
        TextView patNameView;
        TextView takeNameView;
        TextView takeAddrView;
        TextView expressNameView;
        TextView expressNumberView;  //单号
        TextView serviceView;
        TextView completeView;
        TextView logisticsView;
        TextView hintView;
        LinearLayout buttonLayout;
        RelativeLayout expressNumberLayout;
        private final TextView evaluateView;

        ViewHolder(View view) {
            evaluateView = (TextView) view.findViewById(IdRes.tv_evaluate);
            drugNumberView = (TextView) view.findViewById(IdRes.drug_number_tv);
            patNameView = (TextView) view.findViewById(IdRes.pat_name_tv);
            takeNameView = (TextView) view.findViewById(IdRes.take_name_tv);
            takeAddrView = (TextView) view.findViewById(IdRes.take_addr_tv);
            expressNameView = (TextView) view.findViewById(IdRes.express_name_tv);
            expressNumberLayout = (RelativeLayout) view.findViewById(IdRes.express_number_rl);
            expressNumberView = (TextView) view.findViewById(IdRes.express_number_tv);
            logisticsView = (TextView) view.findViewById(IdRes.express_logistics_tv);
            buttonLayout = (LinearLayout) view.findViewById(IdRes.express_btn_ll);
            serviceView = (TextView) view.findViewById(IdRes.express_serice_tv);
            completeView = (TextView) view.findViewById(IdRes.express_complete_tv);
            hintView = (TextView) view.findViewById(IdRes.express_hint_tv);

        }
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Keys follow onItemMoved's mapping, and position is passed through unchanged.
     */
    public interface OnActionListener {

        void onAction(int key, int position);
    }

}
