/*
 * Handles the result of the organization-show request for the team requirement screen by writing
 * straight into the activity's fields and views. Every outcome first stops the pull-to-refresh
 * indicator and dismisses loading. With code 0 and an existing record it fills the activity's bean
 * with station, team, address, door date, message and money values, sets the station, time,
 * address and price labels, refills the services list and rebuilds the adapter through
 * initAdapter. In every other case the content view is hidden and the empty view shown. The
 * activity's views, bean and services list must already exist when the request returns.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;

import java.util.ArrayList;

import app.res9.DrawableIds;
import app.nurse.station.OrganizationShowTask;
import app.util.ToastUtil;

import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse2.GetInstitutionRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;

class TeamRequirementCallback2 implements OrganizationShowTask.OrganizationShowListener {
    final TeamRequirementListActivity2 activity;

    TeamRequirementCallback2(TeamRequirementListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Done before the response is read, so the refresh indicator clears even if the rest of
        // the handling fails.
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();
        // The cast assumes the task delivers this response type; any other object throws
        // ClassCastException here.
        GetTeamRequirementListRes res = (GetTeamRequirementListRes) obj;
        if (res.code == 0) {
            activity.teamObj = res.obj;
            if (activity.teamObj != null) {
                /**
                 * 判断状态
                 */
                if (activity.teamObj.exist) {
                    // 数据存在
                    // 设置站点
                    GetInstitutionRes.GetInstitutionObj stationVo = activity.teamObj.stationVo;
                    activity.bean.stationId = stationVo.id;
                    //护士团队id
                    activity.bean.teamId = activity.teamObj.organizationId;
                    activity.tvStaName.setText(stationVo.stationName);
                    AddressListRes.AddressDetails addressDetails = activity.teamObj.addressInfo;
                    // 地址ID
                    activity.bean.setAddressId(addressDetails.getId());
                    // 设置地址
                    String provinceName = addressDetails.getProvinceName();
                    String cityName = addressDetails.getCityName();
                    String countryName = addressDetails.getCountryName();
                    String street = addressDetails.getStreet();
                    String detailAddress = addressDetails.getDetailAddress();
                    activity.bean.setMessage(addressDetails.getMessage());
                    activity.bean.setAddressMoney(addressDetails.getMoney());
                    // The bean's address separates province, city and county with spaces but runs
                    // street and detail together, e.g. "A B C SD", while the label below joins all
                    // five parts with no spaces.
                    activity.bean.setAddress(provinceName + " " + cityName + " " + countryName + " "
                            + street + detailAddress);
                    // 设置时间
                    activity.bean.doorDate = activity.teamObj.doorDate;
                    activity.bean.doorDateDesc = activity.teamObj.doorDateDesc;
                    activity.tvTime.setText(activity.teamObj.doorDateDesc);

                    activity.tvAddress.setText(addressDetails.getProvinceName() + addressDetails.getCityName() + addressDetails.getCountryName() + addressDetails.getStreet() + addressDetails.getDetailAddress());
                    ArrayList<GetTeamRequirementListRes.ServiceObj> serviceList = activity.teamObj.serviceList;
                    // A null or empty service list clears the earlier services.
                    activity.services.clear();
                    if (serviceList != null && serviceList.size() > 0) {
                        activity.services.addAll(serviceList);

                    }
                    // 显示适配器
                    activity.initAdapter();
                    activity.hideLoading();
                    activity.contentView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    GetRequirementListRes.RequirementSummaryEntity summaryEntity = activity.teamObj.summaryEntity;
                    if (summaryEntity != null) {

                        // 显示价格
                        double doubleValue = summaryEntity.actuallyAmount;
                        // Dividing the double by 100 turns 12345 into "123.45" and 500 into "5.0".
                        activity.tvPrice.setText(doubleValue / 100 + "");
                    }

                    activity.contentView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    // 数据不存在
                    // 显示空
                    activity.showLoadingMessage(DrawableIds.icon_nurse_req_empty, "需求单空空如也", true);
                    // When exist is false only the visibility changes; the bean and labels keep
                    // whatever an earlier successful load put there.
                    activity.contentView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // 显示空
                activity.contentView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            // A non-zero code toasts the server message and shows the same empty state as a
            // missing record.
            ToastUtil.showToast(res.msg);
            activity.showLoadingMessage(DrawableIds.icon_nurse_req_empty, "需求单空空如也", true);
            activity.contentView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String s) {
        // Errors follow the failure path: stop refreshing, dismiss loading, toast the text and
        // show the empty view, leaving the bean and services untouched.
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();
        ToastUtil.showToast(s);
        activity.contentView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);

    }
}
