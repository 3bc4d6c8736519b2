/*
 * Applies the service-count reply to EditInfosActivity3. The response is stored on the activity,
 * the purchase limit and default pending count are read, the limit label is set, and one count
 * option goes through applyCountDetails before the count area is shown. For serviceType "2" the
 * option whose count equals the order's current count is chosen; for any other type the first
 * option is used. A non-zero code or an error only shows a toast.
 */
package dranodor.ui.activity.nurse2.team;

import android.text.TextUtils;
import android.view.View;

import dranodor.net.res.nurse.ServiceCountRes;

import app.nurse.request.ServiceCountRequester;
import app.util.ToastUtil;

/**
 * 回调：服务次数
 */
class ServiceCountCallback implements ServiceCountRequester.ServiceCountListener {
    final EditInfosActivity3 activity;

    ServiceCountCallback(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        // The response is stored before the code check, so even a failed reply replaces the
        // activity's previous serviceCount.
        activity.serviceCount = (ServiceCountRes) obj;
        if (activity.serviceCount.getCode() == 0) {
            ServiceCountRes.ServiceCountDetails details = activity.serviceCount.getObj();
            activity.countDetailsList = details.getHomeMealVolList();
            activity.maxCount = details.getAmout();
            activity.pendingCount = details.getDefaultValue();

            activity.limitCountText.setText("限购" + activity.maxCount + "次");

            if (TextUtils.equals("2", activity.serviceType)) {
                if (activity.countDetailsList != null && activity.countDetailsList.size() > 0) {
                    for (int i = 0; i < activity.countDetailsList.size(); i++) {
                        ServiceCountRes.ServiceCountDetails.CountDetails countDetails = activity.countDetailsList.get(i);
                        // order.count is parsed as a double for each option and compared exactly,
                        // so a count of "3" matches an option of 3.0. There is no break, so every
                        // match is applied in turn and the last one stays.
                        if (countDetails.getCount() == Double.parseDouble(activity.order.count)) {
                            activity.applyCountDetails(countDetails);
                        }
                    }
                }
            } else {
                if (activity.countDetailsList != null && activity.countDetailsList.size() > 0) {
                    activity.applyCountDetails(activity.countDetailsList.get(0));
                }
            }

            activity.countLayout.setVisibility(View.VISIBLE);
        } else
            ToastUtil.showToast(activity.serviceCount.getMsg());
    }

    @Override
    public void onError(String content) {
        ToastUtil.showToast(content);
    }
}
