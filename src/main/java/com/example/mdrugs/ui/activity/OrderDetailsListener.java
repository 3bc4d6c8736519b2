/*
 * Fills the order-details screen from the presenter's result and always dismisses loading first.
 * On code 0 it stores the order on the activity, plus stationId, status and a new drug adapter. It
 * then fills, in turn, the hospital info, freight, payment method, amounts, invoice, address, drug
 * list and a status-based bottom bar. A non-zero code or an error only shows the message.
 */
package com.example.mdrugs.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.drug.order.net.ZensaRelDetailsPresenter;
import app.drug.adapter.ShoppingCartAdapter;
import app.util.ToastUtil;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.example.mdrugs.net.res.GetZensaRelDetailsRes;
import com.example.mdrugs.net.res.GetInstitutionRes;

import java.util.ArrayList;

/**
 * Fills the order-details screen from a GetZensaRelDetailsRes. Each successful call rewrites
 * texts, visibilities and the drug adapter on the activity.
 */
class OrderDetailsListener implements ZensaRelDetailsPresenter.ZensaRelDetailsListener
{
    /**
     * Every result is written into package-visible fields of this activity.
     */
    final ZensaRelDetailsActivity activity;

    OrderDetailsListener(ZensaRelDetailsActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object data)
    {
        activity.dismissLoading();
        GetZensaRelDetailsRes res = (GetZensaRelDetailsRes)data;
        if (res.getCode() == 0) {
            activity.order = res.getObj();
            // A null order returns early; activity.order is already null and the previous texts
            // stay on screen.
            if (activity.order == null) {
                return;
            }
            DrugSubmitOrderRes.HosInfo hosInfo = activity.order.specialRemarkDetailInfo;
            // Set from the freight flag below and later given to the adapter's setShowFee.
            boolean onlinePay;
            if (hosInfo == null) {
                activity.hospitalLayout.setVisibility(View.GONE);
            } else {
                activity.hospitalLayout.setVisibility(View.VISIBLE);
                // For the in-hospital flag the text joins hospital, department and bed with two
                // spaces, e.g. "A", "B", "12" gives "A  B  12床". Any other flag is shown as is,
                // with "null" for a null flag.
                if (TextUtils.equals("在院", hosInfo.inHospitalFlag)) {
                    activity.hospitalText.setText(hosInfo.hosName + "  " + hosInfo.hosDeptName + "  " + hosInfo.bedNumber + "床");
                } else {
                    activity.hospitalText.setText("" + hosInfo.inHospitalFlag);
                }
            }

            // Only a flag of "1" means freight collect on delivery and hides fees in the list; any
            // other value, null included, counts as online payment.
            if (TextUtils.equals("1", activity.order.getFreightCollectFlag())) {
                activity.transportFeeText.setText("到付");
                onlinePay = false;
            } else {
                activity.transportFeeText.setText("在线支付");
                onlinePay = true;
            }

            activity.stationId = activity.order.getTitle();
            activity.dateText.setText(activity.order.getCreateTime());
            // The order number comes from the activity, not from the response.
            activity.orderNumberText.setText(activity.orderNumber);
            // An empty provider shows online payment, ONACCOUNT shows on-account, ALIPAY shows
            // Alipay, and any other value shows WeChat. The station row appears only for ONACCOUNT
            // with postStationInfo present.
            if (TextUtils.isEmpty(activity.order.payProvider)) {
                activity.payStyleText.setText("在线支付");
                activity.stationLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals("ONACCOUNT", activity.order.payProvider)) {
                activity.payStyleText.setText("挂账");
                GetInstitutionRes.GetInstitutionObj station = activity.order.postStationInfo;
                if (station != null) {
                    activity.stationLayout.setVisibility(View.VISIBLE);
                    activity.stationText.setText("" + station.stationName);
                } else {
                    activity.stationLayout.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("ALIPAY", activity.order.payProvider)) {
                activity.payStyleText.setText("支付宝");
                activity.stationLayout.setVisibility(View.GONE);
            } else {
                activity.payStyleText.setText("微信");
                activity.stationLayout.setVisibility(View.GONE);
            }

            activity.money3Text.setText("￥" + activity.order.getOrderSummary().getStrTotalPayable());
            ArrayList orderGroup = activity.order.getOrderGroup();
            // The subtotal and freight come from the first order group only; with no groups,
            // money1 and money2 keep their earlier text.
            if (orderGroup != null && orderGroup.size() > 0) {
                activity.money1Text.setText("￥" + ((DrugAddToCenterRes.AddToCenter.ShoppingCartInfos)orderGroup.get(0)).getHosSummary().getStrTotalPayable());
                if (((DrugAddToCenterRes.AddToCenter.ShoppingCartInfos)activity.order.getOrderGroup().get(0)).getFreightDetail().isFree()) {
                    activity.money2Text.setText("包邮");
                } else {
                    activity.money2Text.setText("￥" + ((DrugAddToCenterRes.AddToCenter.ShoppingCartInfos)activity.order.getOrderGroup().get(0)).getFreightDetail().getStrFee());
                }
            }

            // Reads the invoice as display strings; an empty status hides the status row.
            DrugSubmitOrderRes.DrugsInvoice invoice = activity.order.getDrugsInvoice();
            String invoiceRise = invoice.getInvoiceRise();
            String invoiceType = invoice.getInvoiceType();
            String invoiceStatus = invoice.getInvoiceStatus();
            if (TextUtils.isEmpty(invoiceStatus)) {
                activity.billStatusLayout.setVisibility(View.GONE);
            } else {
                activity.billStatusLayout.setVisibility(View.VISIBLE);
                activity.billStatusText.setText(invoiceStatus);
            }

            // The type is compared with display text here, not with the "1"/"2" codes that
            // InvoiceActivity writes.
            if (TextUtils.equals("电子发票", invoiceType)) {
                activity.emailLayout.setVisibility(View.VISIBLE);
                activity.emailText.setText(invoice.getEmail());
                activity.bill1Text.setText("电子发票");
            } else {
                activity.emailLayout.setVisibility(View.GONE);
                activity.bill1Text.setText("纸质发票");
            }

            // For personal, bill2 shows the rise text itself; for company, the company name and
            // tax number. Any other rise hides rows 2 and 3 and replaces the bill1 label set just
            // above.
            if (TextUtils.equals("个人", invoiceRise)) {
                activity.bill2Text.setText(invoice.getInvoiceRise());
            } else if (TextUtils.equals("公司", invoiceRise)) {
                activity.bill2Text.setText(invoice.getCompanyName());
                activity.bill3Text.setText(invoice.getIdentificationNumber());
            } else {
                activity.bill2Layout.setVisibility(View.GONE);
                activity.bill3Layout.setVisibility(View.GONE);
                activity.bill1Text.setText("不需要发票");
            }

            activity.nameText.setText("收货人：" + activity.order.getUserPatAddress().getName());
            activity.phoneText.setText(activity.order.getUserPatAddress().getMobile());
            activity.addressText.setText("收货地址：" + activity.order.getUserPatAddress().getAddress());
            // Each success builds a new adapter over the order groups, read-only in display mode
            // "1". It shows fees only when freight is paid online, and gives its listener this
            // object.
            activity.drugAdapter = new ShoppingCartAdapter(activity.order.getOrderGroup(), activity.getResources(), activity);
            activity.drugAdapter.setListener(new ChannelCheckListener(this));
            activity.drugAdapter.setDisplayMode("1");
            activity.drugAdapter.setEditable(false);
            activity.drugAdapter.setShowFee(onlinePay);
            activity.drugList.setAdapter(activity.drugAdapter);
            // Status "0" to "3" each show the bottom bar with their own button label, and the
            // logistics button appears only for "2". Any other status hides the bar; "6", "7" and
            // "8" set their texts, and other codes keep the earlier status texts.
            activity.status = activity.order.getStatus();
            if (TextUtils.equals("0", activity.status)) {
                activity.payButton.setText("去付款");
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.logisticsButton.setVisibility(View.GONE);
                activity.statusText.setText("订单待支付");
                activity.statusText.setTextColor(Color.parseColor("#FAA502"));
                // For example, a total of "12.50" gives the pending-amount text with 12.50 and the
                // note that the order times out.
                String totalPayable = activity.order.getOrderSummary().getStrTotalPayable();
                activity.statusDescText.setText("待支付金额" + totalPayable + "元，超时自动取消");
            } else if (TextUtils.equals("1", activity.status)) {
                activity.payButton.setText("申请退款");
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.logisticsButton.setVisibility(View.GONE);
                activity.statusText.setText("待发货");
                activity.statusText.setTextColor(Color.parseColor("#333333"));
                activity.statusDescText.setText("商家正在发货中，请耐心等待");
            } else if (TextUtils.equals("2", activity.status)) {
                activity.payButton.setText("确认收货");
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.logisticsButton.setVisibility(View.VISIBLE);
                activity.statusText.setText("待收货");
                activity.statusText.setTextColor(Color.parseColor("#333333"));
                activity.statusDescText.setText("商家正在运输中，请关注物流信息");
            } else if (TextUtils.equals("3", activity.status)) {
                activity.payButton.setText("去评价");
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.logisticsButton.setVisibility(View.GONE);
                activity.statusText.setText("订单待评价");
                activity.statusText.setTextColor(Color.parseColor("#333333"));
                activity.statusDescText.setText("感谢您的使用，满意请给个好评！");
            } else {
                activity.bottomLayout.setVisibility(View.GONE);
                if (TextUtils.equals("6", activity.status)) {
                    activity.statusText.setText("订单已过期");
                    activity.statusText.setTextColor(Color.parseColor("#333333"));
                    activity.statusDescText.setText("订单已过期，请再次购买");
                } else if (TextUtils.equals("7", activity.status)) {
                    activity.statusText.setText("退款中");
                    activity.statusText.setTextColor(Color.parseColor("#333333"));
                    activity.statusDescText.setText("将在1-3个工作日退回，请耐心等待");
                } else if (TextUtils.equals("8", activity.status)) {
                    activity.statusText.setText("退款成功");
                    activity.statusText.setTextColor(Color.parseColor("#333333"));
                    activity.statusDescText.setText("将在1-3个工作日退回，请注意查收");
                }
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }



    @Override
    public void onError(String message)
    {
        activity.dismissLoading();
        ToastUtil.showToast(message);
    }
}
