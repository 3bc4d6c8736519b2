/*
 * Runs when an option is picked in the contract details screen's cancel dialog. It shows the
 * loading dialog, then sends a cancel for that screen's contract id, with the first picked string
 * as the reason.
 */
package lorletor.ui.activity.contract;

import app.ui.dialog.BaseDialog;

import app.contract.StatusUpdateRequest;

class ContractSignCallback implements BaseDialog.OptionPickerListener {
    final MServiceContractRecommendActivity activity;

    ContractSignCallback(MServiceContractRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallbackStrings(int position, int which, String... strings) {
        activity.showLoadingDialog();
        if (activity.signPresenter == null) {
            activity.signPresenter = new StatusUpdateRequest((activity));
        }

        activity.signPresenter.cancelContract(activity.contractId, strings[0]);
        activity.signPresenter.execute();
    }
}
