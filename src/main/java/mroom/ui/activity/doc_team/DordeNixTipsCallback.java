/*
 * Shows the pickup-person tip text from the server in topTipsTv, or toasts the server or request
 * error; nothing here closes a loading dialog.
 */
package mroom.ui.activity.doc_team;

import app.dordenix.ConsultReminderRequest;
import app.util.ToastUtil;

import mroom.net.res.drug_person.GetDordeNixTipsRes;

class DordeNixTipsCallback implements ConsultReminderRequest.ResultListener {
    final MRoomHomeDocTeamActivity activity;

    DordeNixTipsCallback(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        GetDordeNixTipsRes res = (GetDordeNixTipsRes) response;
        if (res.code == 0) {
            // Every occurrence of the phrase 医保卡或 is removed from the text before display.
            activity.topTipsTv.setText(res.obj.replaceAll("医保卡或", ""));
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
