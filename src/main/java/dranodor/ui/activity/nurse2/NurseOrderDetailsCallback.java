/*
 * Fills the nurse order detail screen from the order-detail reply. On a code-0 reply it stores the
 * reply object on the activity, then drives the status text, status icon and the visibility of the
 * tips, reward, judge and repay views from the order's status string. It also shows the station
 * row and sets orderMode by business type, and writes the address, counts and fees. It then copies
 * the service list into the activity's list and gives the adapter the order ids, layout mode,
 * order number and status before refreshing it. A non-zero code only toasts the message.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.res9.DrawableIds;
import app.home.order.DemandOrderDetailPresenter;
import app.util.AppHelper;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.net.res.nurse2.GetOrderDetailsRes2_2;
import dranodor.net.res.nurse2.GetRequirementListRes;

class NurseOrderDetailsCallback implements DemandOrderDetailPresenter.DemandOrderDetailListener {
    final NurseOrderDetailsActivity2_2 activity;

    NurseOrderDetailsCallback(final NurseOrderDetailsActivity2_2 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        // Loading and the refresh spinner stop before the reply is read, so they clear whatever
        // the code is.
        activity.hideLoading();
        activity.refreshLayout.setRefreshing(false);
        GetOrderDetailsRes2_2 res = (GetOrderDetailsRes2_2) object;
        // Only code 0 fills the screen; the content layout becomes visible on this path even when
        // obj is null.
        if (res.code == 0) {
            activity.detailObj = res.obj;
            if (activity.detailObj != null) {
                GetNurseOrderListRes.OrganizationServiceObj orderObj = activity.detailObj.orderDetail;
                GetNurseOrderListRes.MainOrderInfo orderInfo = activity.detailObj.mainOrderInfo;
                if (orderInfo.canRefundFlag) {
                    activity.rewardText.setVisibility(View.VISIBLE);
                } else {
                    activity.rewardText.setVisibility(View.GONE);
                }
                if (orderObj != null) {
                    final String status = orderObj.status;
                    activity.statusText.setText(orderObj.statusDesc);
                    // Tips are hidden for statuses 3, 4, 5, 6, 9 and 15 and shown for every other
                    // status, including statuses the switch below has no icon for.
                    if (TextUtils.equals("3", status)
                            || TextUtils.equals("4", status)
                            || TextUtils.equals("5", status)
                            || TextUtils.equals("6", status)
                            || TextUtils.equals("9", status)
                            || TextUtils.equals("15", status)) {
                        activity.tipsLayout.setVisibility(View.GONE);
                    } else {
                        activity.tipsLayout.setVisibility(View.VISIBLE);
                    }

                    // Statuses not listed, such as 9 or 15, leave typeImage with whatever image it
                    // already had.
                    switch (status) {
                        case "0":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_pay);
                            break;
                        case "1":
                        case "13":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_send);
                            break;
                        case "2":
                        case "10":
                        case "11":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_service);
                            break;
                        case "3":
                        case "4":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_finish);
                            break;
                        case "8":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_order);
                            break;
                        case "5":
                        case "6":
                        case "12":
                        case "14":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_cancel);
                            break;
                    }
                    // Whatever this sets for rewardMoneyText is replaced further down by the
                    // nurseInfo check, which runs whenever orderDetail is non-null, as it is here.
                    if (TextUtils.equals("3", status)
                            || TextUtils.equals("9", status)) {
                        activity.rewardMoneyText.setVisibility(View.VISIBLE);
                    } else {
                        activity.judgeText.setVisibility(View.GONE);
                        if (TextUtils.equals("4", status)) {
                            activity.rewardMoneyText.setVisibility(View.VISIBLE);
                        } else {
                            activity.rewardMoneyText.setVisibility(View.GONE);
                        }
                    }

                    // isEvaluation becomes true at the first detail entry whose evaluatonFlag is
                    // "1"; for example flags "0","1" stop the loop at index 1, and a null or empty
                    // detailList leaves it false.
                    boolean isEvaluation = false;
                    ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> list = orderObj.detailList;
                    for (int i = 0; list != null && i < list.size(); i++) {
                        if (TextUtils.equals("1", list.get(i).evaluatonFlag)) {
                            isEvaluation = true;
                            break;
                        }
                    }
                    // Status 4 hides judgeText whatever the flags say; any other status shows it
                    // only when some entry is flagged.
                    if (TextUtils.equals("4", status)) {
                        activity.judgeText.setVisibility(View.GONE);
                    } else {
                        if (isEvaluation) {
                            activity.judgeText.setVisibility(View.VISIBLE);
                        } else {
                            activity.judgeText.setVisibility(View.GONE);
                        }
                    }
                    // Repay text is hidden for statuses 0, 5 and 6 and visible for all others.
                    if (TextUtils.equals("0", status)
                            || TextUtils.equals("5", status)
                            || TextUtils.equals("6", status)) {
                        activity.repayText.setVisibility(View.GONE);
                    } else {
                        activity.repayText.setVisibility(View.VISIBLE);
                    }
                    // orderMode is 1 for ORGANIZATION orders and 2 for any other business type; it
                    // is passed to the adapter as the layout mode below.
                    if (TextUtils.equals("ORGANIZATION", orderObj.businessType)) {
                        activity.stationLayout.setVisibility(View.VISIBLE);
                        activity.orderMode = 1;
                        // The empty-string prefix turns stationName into text, so a null name
                        // would show as "null".
                        activity.statusNameText.setText("" + orderInfo.postStationVo.stationName);
                    } else {
                        activity.stationLayout.setVisibility(View.GONE);
                        activity.orderMode = 2;
                    }
                    activity.timeText.setText(orderInfo.doorDateDesc);

                    AddressListRes.AddressDetails addrDetails = orderInfo.addressInfo;
                    // Address parts are joined with no separators in province, city, country name,
                    // street, detail order; a null part shows as "null".
                    activity.addressText.setText(addrDetails.getProvinceName() + addrDetails.getCityName()
                            + addrDetails.getCountryName() + addrDetails.getStreet() + addrDetails.getDetailAddress());

                    // Every summary amount is divided by 100.0 before display, so values are in
                    // hundredths; for example totalServiceFee 12550 shows as ￥125.5.
                    GetNurseOrderListRes.MainOrderSummary entity = orderObj.summaryEntity;
                    if (entity != null) {
                        activity.serviceCountText.setText("" + entity.totalService);
                        activity.personCountText.setText("" + entity.totalUser);
                        activity.serviceFeeText.setText("￥" + entity.totalServiceFee / 100.0);
                        double consume = entity.totalConsumeFee;
                        activity.toolsFeeText.setText("￥" + consume / 100.0);
                        // The tools fee row is only ever hidden here, never made visible again, so
                        // it follows the zero check alone.
                        if (consume == 0) {
                            activity.toolsFeeLayout.setVisibility(View.GONE);
                        }
                        // Each extra fee (sample delivery, urgent, distance) follows one rule: a
                        // missing entry or a fee of 0 hides its row, otherwise its amount is
                        // shown.
                        GetRequirementListRes.FeeEntity sampleDeliveryFeeInfo = entity.sampleDeliveryFeeInfo;
                        if (sampleDeliveryFeeInfo != null) {
                            activity.transportFeeText.setText("￥" + sampleDeliveryFeeInfo.fee / 100.0);
                            if (sampleDeliveryFeeInfo.fee == 0) {
                                activity.transportFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.transportFeeLayout.setVisibility(View.GONE);
                        }
                        GetRequirementListRes.FeeEntity urgentFeeInfo = entity.urgentFeeInfo;
                        if (urgentFeeInfo != null) {
                            activity.urgentFeeText.setText("￥" + urgentFeeInfo.fee / 100.0);
                            if (urgentFeeInfo.fee == 0) {
                                activity.urgentFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.urgentFeeLayout.setVisibility(View.GONE);
                        }
                        GetRequirementListRes.FeeEntity distanceFeeInfo = entity.distanceFeeInfo;
                        if (distanceFeeInfo != null) {
                            activity.addressFeeText.setText("￥" + distanceFeeInfo.fee / 100.0);
                            if (distanceFeeInfo.fee == 0) {
                                activity.addressFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.addressFeeLayout.setVisibility(View.GONE);
                        }
                        // Payable, deduction and actual amounts are written whenever a summary
                        // exists, even when they are zero.
                        activity.totalFeeText.setText("￥" + entity.payableAmount / 100.0);
                        activity.reduceFeeText.setText("￥" + entity.deductionAmount / 100.0);
                        activity.actualFeeText.setText("￥" + entity.actuallyAmount / 100.0);
                        activity.orderNumberText.setText(orderObj.orderNumber);
                        activity.createTimeText.setText(AppHelper.formatDateTimeSeconds(orderInfo.createTime));
                        // Integration and coupon rows are hidden on every code-0 reply that
                        // carries a summary.
                        activity.integrationLayout.setVisibility(View.GONE);
                        activity.couponLayout.setVisibility(View.GONE);
                    }
                }
                // This is the same orderDetail read above, so the adapter update below runs under
                // the same non-null condition as the status block.
                GetNurseOrderListRes.OrganizationServiceObj latestOrderObj = activity.detailObj.orderDetail;
                if (latestOrderObj != null) {
                    ArrayList<GetNurseOrderListRes.OrganizationServiceObj2> serviceList = latestOrderObj.detailList;
                    // The list is cleared in both branches and refilled only from a non-empty
                    // detailList, so the activity keeps its own list object and the adapter sees
                    // the new contents.
                    if (serviceList != null && serviceList.size() > 0) {
                        activity.orgServiceList.clear();
                        activity.orgServiceList.addAll(serviceList);
                    } else {
                        activity.orgServiceList.clear();
                    }
                    // Ids, layout mode, order number and status are set before
                    // notifyDataSetChanged so rebinding uses the new values.
                    activity.adapter.setOrderIds(latestOrderObj.mainOrderId, latestOrderObj.orderId);
                    activity.adapter.setLayoutMode(activity.orderMode);
                    activity.adapter.setOrderNumber(activity.detailObj.orderDetail.orderNumber);
                    activity.adapter.setMainStatus(activity.nurseId, latestOrderObj.status);
                    activity.adapter.notifyDataSetChanged();
                    // This final check decides rewardMoneyText: visible only when the order has
                    // nurseInfo.
                    if (latestOrderObj.nurseInfo == null) {
                        activity.rewardMoneyText.setVisibility(View.GONE);
                    } else {
                        activity.rewardMoneyText.setVisibility(View.VISIBLE);
                    }
                }
            }
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        // On failure the screen keeps its current content; only loading and the refresh spinner
        // are cleared and the message is toasted.
        activity.hideLoading();
        ToastUtil.showToast(message);
        activity.refreshLayout.setRefreshing(false);
    }
}
