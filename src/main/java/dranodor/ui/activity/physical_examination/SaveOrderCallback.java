/*
 * After an interpretation order is saved, this opens the payment screen with the price, order id,
 * invalid seconds and a fixed fourth argument, then closes the order form. A non-zero code keeps
 * the form open and shows the server's message.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationSaveOrderRes;
import dranodor.ui.activity.nurse.NursePayActivity;

import app.exam.net.SaveOrderTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

class SaveOrderCallback implements SaveOrderTask.SaveOrderListener {
    final PhysicalInterpretationReporActivity activity;

    SaveOrderCallback(final PhysicalInterpretationReporActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationSaveOrderRes saveOrderRes = (PhysicalExaminationSaveOrderRes) response;
        if (saveOrderRes.getCode() == 0) {
            PhysicalExaminationSaveOrderRes.PhysicalExaminationSaveOrder orderData = saveOrderRes.getObj();
            // The seconds are turned into text, so 900 becomes "900"; "666" is passed as it
            // stands.
            IntentUtil.startActivity(NursePayActivity.class, "" + orderData.getChangeReportPrice(), orderData.getId() ,orderData.getInvalidSeconds()+"","666");
            // Finishing the form removes it from the back stack, so going back from payment does
            // not land on it.
            activity.finish();
        } else {
            ToastUtil.showToast(saveOrderRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
