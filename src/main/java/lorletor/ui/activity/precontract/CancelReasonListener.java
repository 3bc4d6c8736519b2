/*
 * Handles the cancel reason picked in the dialog for one list row by sending a cancel request for
 * the appointment in that row, using the activity's presenter.
 */
package lorletor.ui.activity.precontract;

import lorletor.net.res.precontract.ContractServeAppointVo;

import app.ui.dialog.BaseDialog;

import sign.precontract.ServeAppointCancelCall;

/**
 * 取消预约原因回调
 */
class CancelReasonListener implements BaseDialog.OptionPickerListener {
    final MServicePrecontractListActivity activity;
    final int position;

    CancelReasonListener(MServicePrecontractListActivity activity,int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCallbackStrings(int option, int pos, String... args) {
        // Created once and reused for later rows; its callback only uses the activity, so the
        // first listener it holds serves every row.
        if(activity.cancelPresenter==null){
            activity.cancelPresenter=new ServeAppointCancelCall(new PrecontractCancelCallback(this));
        }
        ContractServeAppointVo appoint=(ContractServeAppointVo) activity.adapter.getItems().get(position);
        activity.cancelPresenter.setCancelReason(appoint.id,args[0]);
        activity.cancelPresenter.execute();
        activity.showLoadingDialog();
    }
}
