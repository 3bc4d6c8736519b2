/*
 * Reads the activity's in-hospital type, insurance type, pickup person and delivery address at
 * reply time and passes them to SubmitInfo2Activity as positional extras, so their order must
 * match what that screen reads. Nonzero codes toast the server message; request errors toast the
 * error text.
 */
package mroom.ui.activity.doc_team;

import android.text.TextUtils;

import app.check.net.DordeNixListApi;
import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.net.res.check.GetIsTestRes;
import modulebase.net.res.pat.IllPatRes;

import mroom.ui.activity.SubmitInfo2Activity;

/**
 * Routes the isOpen check result. "0" goes on to card checking; any other value opens
 * SubmitInfo2Activity directly.
 */
class IsTestCallback implements DordeNixListApi.DordeNixListListener {
    final MRoomHomeDocTeamActivity activity;

    IsTestCallback(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        GetIsTestRes getIsTestRes = (GetIsTestRes) o;
        if (getIsTestRes.code == 0) {
            GetIsTestRes.GetIsTestObj getIsTestObj = getIsTestRes.obj;
            // A success code with no obj shows a generic network error toast instead of
            // navigating.
            if (getIsTestObj != null) {
                if (TextUtils.equals("0", getIsTestObj.isOpen)) {
                    activity.checkCard();
                } else {

                    // 快递到家
                    if (null != activity.selectedAddress && activity.needAddress) {
                        // Passes "0" as the pickup mode, then optionKhType, expressId, the
                        // recipient name and phone, and one address string made by joining
                        // areaName and address with no separator between them.
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, activity.getCurrentRecord(),
                                activity.inHosValue,//住院类型
                                activity.personTypeValue,//医保类型
                                activity.dordeNixFlag,//病人标记
                                activity.dordeNixId,
                                "0",//取药方式
                                activity.optionKhType,
                                activity.expressId,    // expressId
                                activity.selectedAddress.name,//快递接收人
                                activity.selectedAddress.mobile,//快递接收人手机号
                                activity.selectedAddress.areaName + activity.selectedAddress.address);//快递接收人地址
                    } else {
                        // 院内取药
                        IntentUtil.startActivityWithBundle(SubmitInfo2Activity.class, activity.getCurrentRecord(),
                                activity.inHosValue,
                                activity.personTypeValue,//医保类型
                                activity.dordeNixFlag,//病人标记
                                activity.dordeNixId);//取药人id
                    }
                }
            } else {
                ToastUtil.showToast("网络错误，请稍后再试");
            }
        } else {
            ToastUtil.showToast(getIsTestRes.msg);
        }
    }

    @Override
    public void onError(String s) {
        ToastUtil.showToast(s);
    }
}
