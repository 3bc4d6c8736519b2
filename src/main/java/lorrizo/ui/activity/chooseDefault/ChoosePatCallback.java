/*
 * Turns a check in the default-record list into a save request. The user's own record goes to
 * selfRecordSaver, others to otherRecordSaver with their current name. The record is not modified;
 * a loading dialog follows.
 */
package lorrizo.ui.activity.chooseDefault;

import modulebase.net.res.pat.IllPatRes;

import app.patient.choose.PatChooseAdapter;

class ChoosePatCallback implements
        PatChooseAdapter.OnChooseListener {

    final ChoosePatRecordActivity activity;

    ChoosePatCallback(ChoosePatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(IllPatRes record, boolean isChecked) {
        String flag = isChecked ? "1" : "0";
        if (record.self) {
            activity.selfRecordSaver.setDefaultAccount(flag, record.id);
            activity.selfRecordSaver.execute();
            activity.showLoadingDialog();
        } else {
            activity.otherRecordSaver.modifyCommpatName(record.id, record.commpatName, flag);
            activity.otherRecordSaver.execute();
            activity.showLoadingDialog();
        }
    }
}
