/*
 * Processes the service-count response. On code 0 it stores the options, purchase limit and
 * default index on the edit activity, picks a count and reveals the content. Any other code, and
 * onError, only show a toast.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import app.nurse.request.ServiceCountRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceCountRes;

class ServiceCountCallback implements ServiceCountRequester.ServiceCountListener {
    final EditInfosActivity2 activity;

    ServiceCountCallback(EditInfosActivity2 editInfosActivity2) {
        activity = editInfosActivity2;
    }

    @Override
    public void onResponse(Object result) {
        // The response is stored before its code is checked, so a failed response still replaces
        // serviceCountRes.
        activity.serviceCountRes = (ServiceCountRes) result;
        if (activity.serviceCountRes.getCode() == 0) {
            ServiceCountRes.ServiceCountDetails obj = activity.serviceCountRes.getObj();
            activity.countDetailList = obj.getHomeMealVolList();
            activity.maxCount = obj.getAmout();
            activity.countIndex = obj.getDefaultValue();
            activity.limitCountTv.setText("限购" + activity.maxCount + "次");
            // 选中默认选项
            if (TextUtils.isEmpty(activity.orderBean.serviceCount)) {
                if (activity.countDetailList != null && activity.countDetailList.size() > 0) {
                    activity.onCountChosen(activity.countDetailList.get(0));
                }
            } else {
                // 根据已有项选中服务次数
                if (activity.countDetailList != null && activity.countDetailList.size() > 0) {
                    for (int i = 0; i < activity.countDetailList.size(); i++) {
                        ServiceCountRes.ServiceCountDetails.CountDetails countDetails = activity.countDetailList.get(i);
                        // The comparison is numeric, so a stored "2" matches a count of 2.0. Every
                        // matching entry triggers onCountChosen, and a non-numeric serviceCount
                        // throws NumberFormatException.
                        if (countDetails.getCount() == Double.parseDouble(activity.orderBean.serviceCount)) {
                            activity.onCountChosen(countDetails);
                        }
                    }
                }
            }

            // The content becomes visible only on success, after a count has been applied.
            activity.contentScroll.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(activity.serviceCountRes.getMsg());
        }
    }
    @Override
    public void onError(String error) {
        ToastUtil.showToast(error);
    }
}
