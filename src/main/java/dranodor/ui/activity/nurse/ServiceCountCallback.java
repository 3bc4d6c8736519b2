/*
 * Stores the service-count response on FillInBasicInfoActivity: the result, its list of count
 * options, and the getAmout and getDefaultValue values as selectedIndex and serviceIndex. When
 * orderDetails is present, each option whose count equals the order's amount is applied.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.ServiceCountRes;

import app.nurse.request.ServiceCountRequester;

class ServiceCountCallback implements ServiceCountRequester.ServiceCountListener {
    final FillInBasicInfoActivity activity;

    ServiceCountCallback(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s) {
    }

    @Override
    public void onResponse(Object o) {
        this.activity.serviceCountResult = (ServiceCountRes) o;
        ServiceCountRes.ServiceCountDetails serviceCountDetails = this.activity.serviceCountResult.getObj();
        this.activity.countList = serviceCountDetails.getHomeMealVolList();
        this.activity.selectedIndex = serviceCountDetails.getAmout();
        this.activity.serviceIndex = serviceCountDetails.getDefaultValue();
        // No option is applied when orderDetails is null or the list is null or empty; only the
        // fields set above change. The loop does not stop at a match, so any later equal count is
        // applied too.
        if (this.activity.orderDetails != null && this.activity.countList != null && this.activity.countList.size() > 0) {
            for (int i = 0; i < this.activity.countList.size(); i++) {
                ServiceCountRes.ServiceCountDetails.CountDetails countDetails = this.activity.countList.get(i);
                if (countDetails.getCount() == this.activity.orderDetails.getAmount()) {
                    this.activity.applyServiceCount(countDetails);
                }
            }
        }
    }
}
