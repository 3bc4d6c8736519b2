/*
 * Restores an existing team requirement into TeamMainActivity2. A code-0 reply is stored as
 * teamRequirement. If it is null or exist is false nothing more happens; otherwise its station,
 * address and door date are copied into the activity's order, and showOrderInfo redraws the order.
 * Other codes and errors show a toast.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse.AddressListRes;
import dranodor.net.res.nurse2.GetInstitutionRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;

import app.nurse.station.OrganizationShowTask;
import app.util.ToastUtil;

/**
 * 回调：获取团队需求信息
 */
class TeamRequirementCallback implements OrganizationShowTask.OrganizationShowListener {
    final TeamMainActivity2 activity;

    TeamRequirementCallback(TeamMainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetTeamRequirementListRes result = (GetTeamRequirementListRes) obj;
        if (result.code == 0) {
            activity.teamRequirement = result.obj;
            // teamRequirement is assigned even when absent, so a null result clears any earlier
            // value.
            if (activity.teamRequirement == null || !activity.teamRequirement.exist) {// 不存在
            } else {
                // Only the station id goes into the order here; order.stationName keeps whatever
                // it held before.
                GetInstitutionRes.GetInstitutionObj station = activity.teamRequirement.stationVo;
                activity.order.stationId = station.id;
                activity.tvTeam.setText(station.stationName);

                // 地址信息
                AddressListRes.AddressDetails addressInfo = activity.teamRequirement.addressInfo;
                activity.order.setAddressId(addressInfo.getId());
                String province = addressInfo.getProvinceName();
                String city = addressInfo.getCityName();
                String area = addressInfo.getCountryName();
                String street = addressInfo.getStreet();
                String detail = addressInfo.getDetailAddress();
                activity.order.setMessage(addressInfo.getMessage());
                activity.order.setAddressMoney(addressInfo.getMoney());
                // Province, city and area are separated by single spaces, while street and detail
                // are joined directly, giving a shape like "P C A SD".
                activity.order.setAddress(province + " " + city + " " + area + " " + street + detail);

                // The door date and its description are copied before showOrderInfo runs, so the
                // redraw includes them.
                activity.order.doorDate = activity.teamRequirement.doorDate;
                activity.order.doorDateDesc = activity.teamRequirement.doorDateDesc;
                activity.showOrderInfo(activity.order);
            }
        } else {
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onError(String content) {
        activity.hideLoading();
        ToastUtil.showToast(content);
    }
}
