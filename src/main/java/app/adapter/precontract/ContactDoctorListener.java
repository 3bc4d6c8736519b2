/*
 * Handles the option picked in the call dialog built by PrecontractAdapter. It keeps the row
 * position so that it dials that row's doctor.
 */
package app.adapter.precontract;

import lorletor.net.res.precontract.ContractServeAppointVo;

import app.ui.dialog.BaseDialog;

import app.util.IntentUtil;

class ContactDoctorListener implements BaseDialog.OptionPickerListener {

    final PrecontractAdapter adapter;

    final int position;

    ContactDoctorListener(PrecontractAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position parameter is the picked option's index and shadows the row position field,
     * which is read as this.position. Any index other than 1 dials.
     */
    @Override
    public void onCallbackStrings(int type, int position, String... labels) {
        // 1: 关闭对话框，否则拨打医生电话
        if (position == 1) {
            adapter.dialog.dismiss();
            return;
        }

        ContractServeAppointVo item = adapter.items.get(this.position);
        IntentUtil.dialPhone(item.docMobile);
    }

}
