/*
 * Chooses the next screen after an institution's service list loads. With exactly one service type
 * holding exactly one detail, that detail is tagged with companyId, placed on the activity's
 * orderReq, and opened directly in SupportServiceDetailsActivity. Any other non-empty list opens
 * SupportWorkerMainActivity with orderReq and companyId. An empty or null list shows a toast that
 * there are no services, and a non-zero code or an error toasts the message.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

import app.support.api.ServiceListTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

class ServiceListCallback implements ServiceListTask.ResultListener {
    final SupportInstitutionListActivity activity;
    final String companyId;

    ServiceListCallback(SupportInstitutionListActivity activity, String companyId) {
        this.activity = activity;
        this.companyId = companyId;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        SupportServiceListRes res = (SupportServiceListRes) object;
        if (res.code == 0) {
            ArrayList<SupportServiceListRes.ServiceType> serviceTypeList = res.list;
            if (serviceTypeList != null && serviceTypeList.size() > 0) {
                if (serviceTypeList.size() == 1) {
                    ArrayList<SupportServiceListRes.ServiceDetails> list = serviceTypeList.get(0).detailList;
                    if (list != null && list.size() == 1) {
                        SupportServiceListRes.ServiceDetails details = serviceTypeList.get(0).detailList.get(0);
                        // The detail carries the companyId this callback was created with,
                        // overwriting whatever value the reply held.
                        details.companyId = companyId;
                        activity.orderReq.serviceDetails = details;
                        IntentUtil.startActivityWithBundle(SupportServiceDetailsActivity.class, activity.orderReq);
                    } else {
                        // companyId + "" turns a null companyId into the text "null" instead of
                        // passing null.
                        IntentUtil.startActivityWithBundle(SupportWorkerMainActivity.class, activity.orderReq, companyId + "");
                    }
                } else {
                    IntentUtil.startActivityWithBundle(SupportWorkerMainActivity.class, activity.orderReq, companyId + "");
                }
            } else {
                ToastUtil.showToast("暂无服务项目");
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
