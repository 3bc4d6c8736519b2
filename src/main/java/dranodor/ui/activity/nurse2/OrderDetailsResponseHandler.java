/*
 * Handles the reply to the order-details request of NurseOrderDetailsActivity2. On a success code
 * it stores the reply object and its main order info on the activity. It then sets the status
 * icon, tips, delete and pay buttons, station row, address and fee rows, and reloads the service
 * list into the adapter. OrderItemClickHandler later reads the stored mainOrderInfo. Failure codes
 * and errors only stop the loading state and show the message.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.res9.DrawableIds;
import app.home.order.DemandOrderMainPresenter;
import app.util.AppHelper;
import app.util.Logger;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.net.res.nurse2.GetOrderDetailsRes2;

class OrderDetailsResponseHandler implements DemandOrderMainPresenter.DemandOrderMainListener {
    final NurseOrderDetailsActivity2 activity;

    OrderDetailsResponseHandler(NurseOrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Refresh and loading are stopped before the code is checked, so they end on failure codes
        // as well.
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();

        GetOrderDetailsRes2 response = (GetOrderDetailsRes2) obj;
        // Code 0 means success; any other code shows response.msg and leaves contentLayout as it
        // was.
        if (response.code == 0) {
            activity.organizationObj = response.obj;
            if (activity.organizationObj != null) {
                activity.mainOrderInfo = activity.organizationObj.mainOrderInfo;
                if (activity.mainOrderInfo != null) {
                    String status = activity.mainOrderInfo.status;
                    boolean canRefundFlag = activity.mainOrderInfo.canRefundFlag;
                    Logger.log("canRefundFlag " + canRefundFlag);
                    Logger.log("status " + status);

                    // The reward text shows only when canRefundFlag is set and the status is "1"
                    // or "2".
                    if (canRefundFlag) {
                        if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                            activity.rewardText.setVisibility(View.VISIBLE);
                        } else {
                            activity.rewardText.setVisibility(View.GONE);
                        }
                    } else {
                        activity.rewardText.setVisibility(View.GONE);
                    }

                    // Tips are hidden for statuses 3, 4, 5, 6, 9 and 15 and shown for all others.
                    if (TextUtils.equals("3", status) || TextUtils.equals("4", status) ||
                            TextUtils.equals("5", status) || TextUtils.equals("6", status) ||
                            TextUtils.equals("9", status) || TextUtils.equals("15", status)) {
                        activity.tipsLayout.setVisibility(View.GONE);
                    } else {
                        activity.tipsLayout.setVisibility(View.VISIBLE);
                    }

                    // Statuses not listed leave the icon unchanged. The check below replaces the
                    // icon for every status other than "0", so only the "0" image stays on screen.
                    switch (status) {
                        case "4":
                        case "3":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_finish);
                            break;
                        case "0":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_pay);
                            break;
                        case "1":
                        case "13":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_send);
                            break;
                        case "8":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_order);
                            break;
                        case "2":
                        case "11":
                        case "10":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_service);
                            break;
                        case "5":
                        case "6":
                        case "12":
                        case "14":
                            activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_cancel);
                            break;
                    }

                    if (TextUtils.equals("0", status)) {
                        activity.statusText.setText(activity.mainOrderInfo.statusDesc);
                    } else {
                        activity.statusText.setVisibility(View.INVISIBLE);
                        activity.typeImage.setImageResource(DrawableIds.icon_nurse_details_finish);
                    }

                    // Delete is offered for statuses 0, 5 and 6. The pay button reads "付款" only
                    // for status 0 and "继续购买" otherwise.
                    if (TextUtils.equals("0", status) || TextUtils.equals("5", status) || TextUtils.equals("6", status)) {
                        activity.deleteText.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("0", status)) {
                            activity.payText.setText("付款");
                        } else {
                            activity.payText.setText("继续购买");
                        }
                    } else {
                        activity.deleteText.setVisibility(View.GONE);
                        activity.payText.setText("继续购买");
                    }

                    // orderMode is later passed to adapter.setDetailLimit: 1 for ORGANIZATION
                    // orders, which also show the station name, and 2 for all others.
                    if (TextUtils.equals("ORGANIZATION", activity.mainOrderInfo.businessType)) {
                        activity.stationLayout.setVisibility(View.VISIBLE);
                        activity.orderMode = 1;
                        activity.statusNameText.setText("" + activity.mainOrderInfo.postStationVo.stationName);
                    } else {
                        activity.stationLayout.setVisibility(View.GONE);
                        activity.orderMode = 2;
                    }

                    activity.timeText.setText(activity.mainOrderInfo.doorDateDesc);

                    // The address parts are joined with no separators.
                    AddressListRes.AddressDetails address = activity.mainOrderInfo.addressInfo;
                    activity.addressText.setText(address.getProvinceName() + address.getCityName() +
                            address.getCountryName() + address.getStreet() + address.getDetailAddress());

                    GetNurseOrderListRes.MainOrderSummary summary = activity.mainOrderInfo.summaryEntity;
                    if (summary != null) {
                        activity.serviceCountText.setText("" + summary.totalService);
                        activity.personCountText.setText("" + summary.totalUser);
                        // Fees arrive in fen and are divided by 100.0, so 2550 shows as "￥25.5".
                        activity.serviceFeeText.setText("￥" + (summary.totalServiceFee / 100.0));

                        double consumeFee = summary.totalConsumeFee;
                        activity.toolsFeeText.setText("￥" + (consumeFee / 100.0));
                        // The tools-fee row is hidden at zero. This handler only ever hides fee
                        // rows and never makes them visible again.
                        if (consumeFee == 0.0) {
                            activity.toolsFeeLayout.setVisibility(View.GONE);
                        }

                        // The transport, urgent and distance rows are each hidden when their info
                        // object is absent or its fee is 0.
                        if (summary.sampleDeliveryFeeInfo != null) {
                            activity.transportFeeText.setText("￥" + (summary.sampleDeliveryFeeInfo.fee / 100.0));
                            if (summary.sampleDeliveryFeeInfo.fee == 0) {
                                activity.transportFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.transportFeeLayout.setVisibility(View.GONE);
                        }

                        if (summary.urgentFeeInfo != null) {
                            activity.urgentFeeText.setText("￥" + (summary.urgentFeeInfo.fee / 100.0));
                            if (summary.urgentFeeInfo.fee == 0) {
                                activity.urgentFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.urgentFeeLayout.setVisibility(View.GONE);
                        }

                        if (summary.distanceFeeInfo != null) {
                            activity.addressFeeText.setText("￥" + (summary.distanceFeeInfo.fee / 100.0));
                            if (summary.distanceFeeInfo.fee == 0) {
                                activity.addressFeeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            activity.addressFeeLayout.setVisibility(View.GONE);
                        }

                        activity.totalFeeText.setText("￥" + (summary.payableAmount / 100.0));
                        activity.reduceFeeText.setText("￥" + (summary.deductionAmount / 100.0));
                        activity.actualFeeText.setText("￥" + (summary.actuallyAmount / 100.0));

                        activity.orderNumberText.setText(activity.mainOrderInfo.orderNumber);
                        activity.createTimeText.setText(AppHelper.formatDateTimeSeconds(activity.mainOrderInfo.createTime));

                        // The integration and coupon rows are always hidden whenever a summary is
                        // present.
                        activity.integrationLayout.setVisibility(View.GONE);
                        activity.couponLayout.setVisibility(View.GONE);
                    }
                }

                // The list is cleared and refilled in place, so the adapter keeps the same list
                // instance; a null or empty reply leaves it empty.
                ArrayList<GetNurseOrderListRes.OrganizationServiceObj> services = activity.organizationObj.orderDetailList;
                if (services != null && services.size() > 0) {
                    activity.orgServiceList.clear();
                    activity.orgServiceList.addAll(services);
                } else {
                    activity.orgServiceList.clear();
                }

                // A reply without mainOrderInfo gives the rows no main status.
                activity.adapter.setDetailLimit(activity.orderMode);
                activity.adapter.setStatus(activity.mainOrderInfo == null ? null : activity.mainOrderInfo.status);
                activity.adapter.notifyDataSetChanged();
            }
            // Content is shown for any code-0 reply, even one with no obj.
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(response.msg);
        }
    }

    /**
     * The activity's fields are left untouched, so earlier content stays on screen after an error.
     */
    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
