/*
 * Loads the available service dates into ChooseServiceTimeActivity and sets up its first date.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.AvailableServiceTimeRequest;
import dranodor.net.res.nurse.AcceptServiceTimeRes;

class ServiceTimeLoadCallback implements AvailableServiceTimeRequest.ResultListener
{
    final ChooseServiceTimeActivity activity;
    
    ServiceTimeLoadCallback(final ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final AcceptServiceTimeRes acceptServiceTimeRes = (AcceptServiceTimeRes)o;
        final ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate> timeList = acceptServiceTimeRes.getObj().getTimeList();
        if (timeList != null) {
            // Dates are appended to whatever dates already holds, and a null list adds nothing.
            this.activity.dates.addAll(timeList);
        }
        this.activity.updateDateLabels();
        // After the labels are updated, the first option is checked and its slots shown, so a
        // successful load opens on index 0.
        this.activity.radioButton1.setChecked(true);
        this.activity.showTimeSlots(true, 0);
        this.activity.timeAdapter.notifyDataSetChanged();
        // getObj must be non-null, since it is read for both the date list and the tooltip.
        this.activity.tipsText.setText(acceptServiceTimeRes.getObj().getTooltip());
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }
}
