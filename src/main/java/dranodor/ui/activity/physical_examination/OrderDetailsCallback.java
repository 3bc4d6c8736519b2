/*
 * Fills the order details screen from the order-detail response. On code 0 it stores the details
 * on the activity and copies the order fields into the text views. The order type then picks the
 * icon and decides whether the single-index section shows. The status picks the top text and the
 * action button. An unpaid order hands its remaining seconds to the activity's countdown, which
 * OrderCountDownTimer then keeps updating. A non-zero code or a transport error only hides loading
 * and shows a toast.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import dranodor.net.res.physical_examination.PhysicalOrderDetailsRes;

import app.res9.DrawableResources;
import app.exam.net.OrderDetailTask;
import app.util.ToastUtil;

class OrderDetailsCallback implements OrderDetailTask.OrderDetailListener {
    final PhysicalOrderDetailsActivity activity;

    OrderDetailsCallback(final PhysicalOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalOrderDetailsRes orderRes = (PhysicalOrderDetailsRes) response;
        if (orderRes.getCode() == 0) {
            // This is stored before any view is touched because OrderCountDownTimer later writes
            // the expired status into this same object.
            activity.orderDetails = orderRes.getObj();
            PhysicalExaminationSaveOrderReq orderVo = activity.orderDetails.getExaminationOrderVo();
            activity.orderNumberText.setText("订单编号：" + orderVo.getOrderNumber());
            activity.orderDateText.setText("创建时间：" + orderVo.getChangeCreateTime());
            activity.reportTypeText.setText(orderVo.getOrderTitle());
            activity.reportPriceText.setText("￥" + orderVo.getChangeReportPrice());
            // The total repeats the report price from the line above; no other amount is added to
            // it.
            activity.totalMoneyText.setText("合计：￥" + orderVo.getChangeReportPrice());
            activity.phoneText.setText(orderVo.getMobile());
            activity.serviceTimeText.setText(orderVo.getChangeServiceTime());
            activity.reportText.setText(orderVo.getReportName());

            String orderType = orderVo.getOrderType();
            // Type "1" is a single-index report, so its index name, value, reference range and
            // unit are shown in the single section.
            if (TextUtils.equals("1", orderType)) {
                activity.singleLayout.setVisibility(View.VISIBLE);

                activity.reportTypeIcon.setImageResource(DrawableResources.icon_single_physical);

                PhysicalExaminationRes.AllIndexsContentDetails indexData = orderVo.getExaminationAbnormalIndexDetailVo();
                activity.nameText.setText(indexData.getIndexName());
                activity.contentText.setText(indexData.getIndexValue());

                String referenceRange = indexData.getReferenceRange();
                String unit = indexData.getUnit();

                // When both the range and the unit are empty, the whole detail block and its
                // divider hide. Otherwise each row shows or hides on its own. For example, a range
                // with an empty unit shows only the range row.
                if (TextUtils.isEmpty(referenceRange) && TextUtils.isEmpty(unit)) {
                    activity.detailLayout.setVisibility(View.GONE);
                    activity.divider.setVisibility(View.GONE);
                } else {
                    activity.detailLayout.setVisibility(View.VISIBLE);
                    activity.divider.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(referenceRange)) {
                        activity.referenceText.setVisibility(View.GONE);
                    } else {
                        activity.referenceText.setVisibility(View.VISIBLE);
                        activity.referenceText.setText("参考范围：" + indexData.getReferenceRange());
                    }

                    if (TextUtils.isEmpty(unit)) {
                        activity.unitText.setVisibility(View.GONE);
                    } else {
                        activity.unitText.setVisibility(View.VISIBLE);
                        activity.unitText.setText("单位：" + indexData.getUnit());
                    }
                }

            } else {
                // Types "2" and "3" each set their icon. Any other type keeps the icon already in
                // place, and every non-"1" type hides the single section.
                if (TextUtils.equals("2", orderType)) {
                    activity.reportTypeIcon.setImageResource(DrawableResources.icon_all_abnormal_physical);
                } else if (TextUtils.equals("3", orderType)) {
                    activity.reportTypeIcon.setImageResource(DrawableResources.icon_all_physical);
                }
                activity.singleLayout.setVisibility(View.GONE);
            }

            String status = orderVo.getStatus();
            if (TextUtils.equals("0", status)) {
                activity.payButton.setText("付款");
                activity.payButton.setVisibility(View.VISIBLE);
                int invalidSeconds = orderVo.getRemainingSeconds();
                Log.e("invalidSeconds ", invalidSeconds + "");

                // Unpaid orders do not set the status text here; the countdown from the remaining
                // seconds drives it instead.
                activity.startCountDown(invalidSeconds);
            } else if (TextUtils.equals("1", status) && TextUtils.equals("1", activity.orderDetails.getIsRefund())) {
                // A paid order ("1") gets the refund button only when the details' refund flag is
                // also "1". Without the flag it falls to the last branch, which hides the button.
                activity.payButton.setText("申请退款");
                activity.payButton.setVisibility(View.VISIBLE);
                activity.topText.setText(orderVo.getChangeStatus());
            } else if (TextUtils.equals("2", status)) {
                activity.payButton.setText("评价");
                activity.topText.setText(orderVo.getChangeStatus());
                activity.payButton.setVisibility(View.VISIBLE);
            } else {
                // This covers every other status, including paid orders without the refund flag
                // and the status "4" that the timer sets on expiry.
                activity.topText.setText(orderVo.getChangeStatus());
                activity.payButton.setVisibility(View.GONE);
            }


        } else {
            ToastUtil.showToast(orderRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
