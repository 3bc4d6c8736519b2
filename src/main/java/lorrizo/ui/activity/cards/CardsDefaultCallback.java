/*
 * Saves a patient card's default switch: the checked state becomes "1" or "0" and is written into
 * the record first. The user's own record is saved through cardPresenter2, and its flag is kept in
 * defaultFlag; any other record is saved through patPresenter with its current name.
 */
package lorrizo.ui.activity.cards;

import modulebase.net.res.pat.IllPatRes;

import app.ui.adapter.patient.PatRecordAdapter;

class CardsDefaultCallback implements
        PatRecordAdapter.OnSwitchListener {

    final CardsActivity activity;

    CardsDefaultCallback(CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitch(IllPatRes patRes, boolean isChecked) {
        String flag = isChecked ? "1" : "0";
        patRes.isDefault = flag;
        if (patRes.self) {
            activity.defaultFlag = flag;
            activity.cardPresenter2.setDefaultAccount(flag, patRes.id);
            activity.cardPresenter2.execute();
            // The loading dialog is shown only after execute starts each request.
            activity.showLoadingDialog();
        } else {
            activity.patPresenter.modifyCommpatName(patRes.id,
                    patRes.commpatName, flag);
            activity.patPresenter.execute();
            activity.showLoadingDialog();
        }
    }
}
