/*
 * Receives the available service times for the interpretation order screen. On code 0 it stores
 * the list on the activity and opens the time picker only when that list is non-null. A non-zero
 * code or a transport error shows a toast.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalTimeListRes;

import app.exam.net.TimeListTask;
import app.util.ToastUtil;

class PhysicalTimeListCallback implements TimeListTask.TimeListListener {
    final PhysicalInterpretationReporActivity activity;

    PhysicalTimeListCallback(final PhysicalInterpretationReporActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalTimeListRes timeListRes = (PhysicalTimeListRes) response;
        if (timeListRes.getCode() == 0) {
            // Each response replaces the stored list, including with null.
            activity.timeList = timeListRes.getObj();
            if (activity.timeList!=null){
                activity.showTimePicker();
            }
        } else {
            ToastUtil.showToast(timeListRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
