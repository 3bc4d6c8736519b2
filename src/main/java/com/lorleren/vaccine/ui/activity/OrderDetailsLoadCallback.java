/*
 * Fills VaccineOrderDetailsActivity from the reply of VaccineOrderDetailTask. On success it stores
 * the reply's obj as the activity's orderDetails, which the call and address listeners read later.
 * It then shows or hides the refund section and the first review with its star row, writes the
 * order fields, picks the action buttons by status and reloads the detail list. A reply with succ
 * false only shows its msg as a toast, and a transport error shows the error text.
 */
package com.lorleren.vaccine.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;
import com.lorleren.vaccine.net.res.VaccineOrdersRes;

import org.greenrobot.eventbus.EventBus;

import app.vaccine.order.VaccineOrderDetailTask;
import app.util.AppHelper;
import app.util.ToastUtil;

import java.util.ArrayList;

class OrderDetailsLoadCallback implements VaccineOrderDetailTask.ResultListener {
    final VaccineOrderDetailsActivity activity;

    OrderDetailsLoadCallback(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object obj) {
        // The loading view is dismissed first on every path, success or not.
        this.activity.dismissLoading();
        VaccineOrderDetailsRes res = (VaccineOrderDetailsRes) obj;
        if (res.succ) {
            // Stored before the null check, so a reply without obj replaces the earlier details
            // with null and the listeners that test orderDetails stop acting.
            this.activity.orderDetails = res.obj;
            if (this.activity.orderDetails != null) {
                ArrayList<VaccineOrderDetailsRes.RefundEntity> refundOrderListData = this.activity.orderDetails.refundOrderList;
                // The list is cleared before addAll so a reload does not duplicate refunds.
                if (refundOrderListData == null || refundOrderListData.size() <= 0) {
                    this.activity.llRefund.setVisibility(View.GONE);
                } else {
                    this.activity.llRefund.setVisibility(View.VISIBLE);
                    this.activity.refundList.clear();
                    this.activity.refundList.addAll(refundOrderListData);
                    this.activity.refundAdapter.notifyDataSetChanged();
                }
                // Only the first review in the list is displayed.
                ArrayList<VaccineOrderDetailsRes.VaEvaluateEntity> vaEvaluateEntityData = this.activity.orderDetails.carerOrderEvaluateVoList;
                if (vaEvaluateEntityData == null || vaEvaluateEntityData.size() <= 0) {
                    this.activity.llJudge.setVisibility(View.GONE);
                } else {
                    this.activity.llJudge.setVisibility(View.VISIBLE);
                    VaccineOrderDetailsRes.VaEvaluateEntity entity = vaEvaluateEntityData.get(0);
                    this.activity.tvJudgeTime.setText(AppHelper.formatDateTimeSeconds(entity.evaluateTime));
                    this.activity.tvJudgeReason.setText(entity.content);
                    // The four later star views are all made visible first, so a reload after a
                    // lower rating does not leave stars hidden.
                    this.activity.iv2.setVisibility(View.VISIBLE);
                    this.activity.iv3.setVisibility(View.VISIBLE);
                    this.activity.iv4.setVisibility(View.VISIBLE);
                    this.activity.iv5.setVisibility(View.VISIBLE);
                    // The switch hides the surplus stars. For example, star 3 hides iv4 and iv5
                    // and keeps iv2 and iv3. A value outside 1 to 4, such as 5 or 0, hides none.
                    switch (entity.star) {
                        case 1:
                            this.activity.iv2.setVisibility(View.GONE);
                            this.activity.iv3.setVisibility(View.GONE);
                            this.activity.iv4.setVisibility(View.GONE);
                            this.activity.iv5.setVisibility(View.GONE);
                            break;
                        case 2:
                            this.activity.iv3.setVisibility(View.GONE);
                            this.activity.iv4.setVisibility(View.GONE);
                            this.activity.iv5.setVisibility(View.GONE);
                            break;
                        case 3:
                            this.activity.iv4.setVisibility(View.GONE);
                            this.activity.iv5.setVisibility(View.GONE);
                            break;
                        case 4:
                            this.activity.iv5.setVisibility(View.GONE);
                            break;
                    }
                }
                // When vaccineOrderVo is null, the status, fields and buttons keep whatever they
                // showed before.
                VaccineOrdersRes.VaccineOrdersObj vaccineOrderVo = this.activity.orderDetails.vaccineOrderVo;
                if (vaccineOrderVo != null) {
                    // The order object is posted on the default EventBus before any view is
                    // updated.
                    EventBus.getDefault().post(vaccineOrderVo);
                    // changeStatus is the default status text; the status "1" and "7" branches
                    // below may overwrite it.
                    this.activity.tvStatus.setText(vaccineOrderVo.changeStatus);
                    this.activity.tvName.setText(vaccineOrderVo.serviceName);
                    // servicePrice is in cents and divided as a double: 12850 becomes 128.5, shown
                    // as ￥128.5, and 12800 shows as ￥128.0. The actual and total prices show the
                    // same value.
                    this.activity.tvActualPrice.setText("￥" + (((double) vaccineOrderVo.servicePrice.intValue()) / 100.0d));
                    this.activity.tvTotalPrice.setText("￥" + (((double) vaccineOrderVo.servicePrice.intValue()) / 100.0d));
                    this.activity.tvPerson.setText(vaccineOrderVo.patName);
                    this.activity.tvInstitution.setText(vaccineOrderVo.organizationName);
                    String appointmentDate = vaccineOrderVo.appointmentDate;
                    this.activity.tvOrderNum.setText(vaccineOrderVo.orderNumber);
                    this.activity.tvCreateTime.setText(AppHelper.formatDateTimeSeconds(vaccineOrderVo.createTime));
                    this.activity.tvPhone.setText(vaccineOrderVo.organizationLinkPhone);
                    this.activity.tvAddress.setText(vaccineOrderVo.organizationAddress);
                    // Kept on the activity for later clicks; OrderCountDownTimer sets it to "5"
                    // when the countdown ends.
                    this.activity.orderStatus = vaccineOrderVo.status;
                    // A countdown left by an earlier unpaid load stops; status 0 starts it afresh.
                    if (this.activity.countDownTimer != null) {
                        this.activity.countDownTimer.cancel();
                    }
                    // Status "0": pay button, cancel text in the refund slot and a visible
                    // countdown, with the change-time button hidden.
                    if (TextUtils.equals("0", this.activity.orderStatus)) {
                        this.activity.rlDate.setVisibility(View.VISIBLE);
                        this.activity.tvPay.setText("立即支付");
                        this.activity.tvPay.setVisibility(View.VISIBLE);
                        this.activity.tvChangeTime.setVisibility(View.GONE);
                        this.activity.tvRefund.setVisibility(View.VISIBLE);
                        this.activity.tvRefund.setText("取消订单");
                        this.activity.tvCountTime.setVisibility(View.VISIBLE);
                        this.activity.startCountDown(vaccineOrderVo.invalidSeconds);
                        this.activity.rlBottom.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("1", this.activity.orderStatus)) {
                        this.activity.tvPay.setVisibility(View.VISIBLE);
                        this.activity.tvPay.setText("我已接种");
                        this.activity.tvChangeTime.setVisibility(View.VISIBLE);
                        this.activity.tvRefund.setVisibility(View.VISIBLE);
                        this.activity.tvRefund.setText("退款");
                        this.activity.tvCountTime.setVisibility(View.GONE);
                        this.activity.rlBottom.setVisibility(View.VISIBLE);
                        this.activity.rlDate.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(appointmentDate)) {
                            this.activity.tvStatus.setText("待预约");
                            this.activity.tvTime.setText("待预约");
                            this.activity.tvChangeTime.setText("预约时间");
                        } else {
                            this.activity.tvStatus.setText(vaccineOrderVo.changeStatus);
                            this.activity.tvTime.setText(appointmentDate + "  " + vaccineOrderVo.appointmentTime);
                            this.activity.tvChangeTime.setText("修改时间");
                        }
                    } else if (TextUtils.equals("3", this.activity.orderStatus)) {
                        this.activity.tvPay.setVisibility(View.VISIBLE);
                        this.activity.tvPay.setText("评价");
                        this.activity.tvChangeTime.setVisibility(View.GONE);
                        this.activity.tvRefund.setVisibility(View.GONE);
                        this.activity.tvCountTime.setVisibility(View.GONE);
                        this.activity.rlBottom.setVisibility(View.VISIBLE);
                        this.activity.rlDate.setVisibility(View.GONE);
                    } else if (TextUtils.equals("5", this.activity.orderStatus)) {
                        this.activity.tvPay.setVisibility(View.GONE);
                        this.activity.tvChangeTime.setVisibility(View.GONE);
                        this.activity.tvRefund.setVisibility(View.GONE);
                        this.activity.tvCountTime.setVisibility(View.GONE);
                        this.activity.rlBottom.setVisibility(View.GONE);
                        this.activity.rlDate.setVisibility(View.GONE);
                    } else if (TextUtils.equals("7", this.activity.orderStatus)) {
                        this.activity.tvPay.setVisibility(View.GONE);
                        this.activity.tvChangeTime.setVisibility(View.GONE);
                        this.activity.tvRefund.setVisibility(View.GONE);
                        this.activity.tvCountTime.setVisibility(View.GONE);
                        this.activity.rlBottom.setVisibility(View.GONE);
                        this.activity.rlDate.setVisibility(View.GONE);
                        String isPartRefund = vaccineOrderVo.isPartRefund;
                        if (TextUtils.equals("1", isPartRefund)) {
                            this.activity.tvStatus.setText("部分退款成功");
                        } else if (TextUtils.equals("2", isPartRefund)) {
                            this.activity.tvStatus.setText("全额退款成功");
                        } else {
                            this.activity.tvStatus.setText(vaccineOrderVo.changeStatus);
                        }
                    } else {
                        this.activity.tvPay.setVisibility(View.GONE);
                        this.activity.tvChangeTime.setVisibility(View.GONE);
                        this.activity.tvRefund.setVisibility(View.GONE);
                        this.activity.tvCountTime.setVisibility(View.GONE);
                        this.activity.rlBottom.setVisibility(View.GONE);
                        this.activity.rlDate.setVisibility(View.GONE);
                    }
                }
                // A null detail list keeps the previous rows, yet the adapter is notified either
                // way.
                ArrayList<VaccineOrderDetailsRes.VaccineOrderDetailsObj2> vaccineOrderList = this.activity.orderDetails.vaccineOrderDetailList;
                if (vaccineOrderList != null) {
                    this.activity.detailList.clear();
                    this.activity.detailList.addAll(vaccineOrderList);
                }
                this.activity.detailAdapter.notifyDataSetChanged();
            }
        } else {
            // With succ false, orderDetails and the views are left untouched.
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        // A transport error likewise leaves the screen as it was, apart from the toast.
        this.activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
