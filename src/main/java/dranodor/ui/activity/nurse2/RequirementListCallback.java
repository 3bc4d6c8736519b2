/*
 * Renders the requirement-list response in RequirementListActivity2. A failed response, a missing
 * or non-existing requirement, or an error shows the empty view with its empty message. Otherwise
 * it stores the requirement and creates the order info once. It then fills the address, door time,
 * and total price from the summary and replaces the service list. The refresh spinner is stopped
 * first on every path.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import app.res9.DrawableIds;
import app.home.order.ShowPresenter;
import consult.event.OrderInfo;

class RequirementListCallback implements ShowPresenter.ShowListener {
    final RequirementListActivity2 activity;

    RequirementListCallback(RequirementListActivity2 requirementListActivity2) {
        this.activity = requirementListActivity2;
    }

    @Override
    public void onResult(Object obj) {
        this.activity.refreshLayout.setRefreshing(false);
        GetRequirementListRes getRequirementListRes = (GetRequirementListRes) obj;
        // A null response is treated the same as a non-zero code.
        if (getRequirementListRes == null || getRequirementListRes.code != 0) {
            this.activity.contentView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.dismissLoading();
            this.activity.showLoadingMessage(DrawableIds.icon_nurse_req_empty, "需求单空空如也",true);
            return;
        }
        // The requirement is stored before the exist check, so the activity holds the latest obj
        // even when it is null or not existing.
        this.activity.requirement = getRequirementListRes.obj;
        if (this.activity.requirement != null && this.activity.requirement.exist) {
            // On the first load this runs before orderInfo exists. It runs again at the end of the
            // summary block, after the fees are written.
            this.activity.updatePrice();
            // Order info is built only once. Later refreshes keep the first demand id, address id,
            // and door date, while the fees below are overwritten each time.
            if (this.activity.orderInfo == null) {
                this.activity.orderInfo = new OrderInfo();
                this.activity.orderInfo.demandId = this.activity.requirement.demandId;
                this.activity.orderInfo.addressId = this.activity.requirement.addressInfo.getId();
                this.activity.orderInfo.doorDate = this.activity.requirement.doorDate;
            }
            AddressListRes.AddressDetails addressDetails = this.activity.requirement.addressInfo;
            GetRequirementListRes.RequirementSummaryEntity requirementSummaryEntity = this.activity.requirement.summaryEntity;
            if (requirementSummaryEntity != null) {
                GetRequirementListRes.FeeEntity feeEntity = requirementSummaryEntity.totalDistanceFee;
                if (feeEntity != null) {
                    // When the distance fee is shown, the address gets a second line with the
                    // address message after a CRLF. Otherwise only the joined address parts are
                    // shown.
                    if (feeEntity.show) {
                        this.activity.addressText.setText(addressDetails.getProvinceName() + addressDetails.getCityName() + addressDetails.getCountryName() + addressDetails.getStreet() + addressDetails.getDetailAddress() + "\r\n" + addressDetails.getMessage());
                    } else {
                        this.activity.addressText.setText(addressDetails.getProvinceName() + addressDetails.getCityName() + addressDetails.getCountryName() + addressDetails.getStreet() + addressDetails.getDetailAddress());
                    }
                    // Both fees are written to orderInfo whether or not they are shown.
                    this.activity.orderInfo.addressMoney = feeEntity.fee;
                }
                GetRequirementListRes.FeeEntity feeEntity2 = requirementSummaryEntity.totalUrgentFee;
                if (feeEntity2 != null) {
                    if (feeEntity2.show) {
                        TextView textView = this.activity.timeText;
                        String str = this.activity.requirement.doorDateDesc;
                        // The fee is divided by 100 for display, e.g. a totalFee of 1550 shows as
                        // doorDateDesc(￥15.5).
                        double d =  feeEntity2.totalFee;
                        textView.setText(str + "(￥" + (d / 100.0d) + ")");
                    } else {
                        this.activity.timeText.setText(this.activity.requirement.doorDateDesc);
                    }
                    this.activity.orderInfo.urgentFee = feeEntity2.fee;
                }
                TextView textView2 = this.activity.priceText;
                double actuallyAmount = requirementSummaryEntity.actuallyAmount;
                // Uses the same scaling, e.g. an actuallyAmount of 12800 shows as 128.0.
                textView2.setText("" + (actuallyAmount / 100.0d));
                this.activity.updatePrice();
            }
            ArrayList<GetRequirementListRes.ServiceObj> arrayList = this.activity.requirement.serviceList;
            // A null or empty list clears the previous services.
            this.activity.services.clear();
            if (arrayList != null && arrayList.size() > 0) {
                this.activity.services.addAll(arrayList);
            }
            // The adapter must be notified after services changes, or the list would keep showing
            // the old rows.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.hideLoading();
            this.activity.contentView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
        } else {
            // Reached when obj is null or its exist flag is false.
            this.activity.showLoadingMessage(DrawableIds.icon_nurse_req_empty, "需求单空空如也", true);
            this.activity.contentView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        this.activity.dismissLoading();
    }

    @Override
    public void onError(String errMsg) {
        // Errors take the same empty-view path as a failed response and also toast the message.
        this.activity.dismissLoading();
        this.activity.refreshLayout.setRefreshing(false);
        ToastUtil.showToast(errMsg);
        this.activity.contentView.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.dismissLoading();
        this.activity.showLoadingMessage(DrawableIds.icon_nurse_req_empty, "需求单空空如也",true);
    }
}
