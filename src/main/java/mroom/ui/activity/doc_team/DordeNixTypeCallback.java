/*
 * Stores the two option lists from the pickup-type reply on the activity: fundtypeList becomes
 * personTypes and hospflgList becomes inHosTypes. Errors and nonzero codes only show a toast and
 * keep the previous lists; nothing here closes a loading dialog.
 */
package mroom.ui.activity.doc_team;

import modulebase.net.res.check.GetDordeNixTypeListRes;

import app.check.net.SubstituteMedicineApi;
import app.util.ToastUtil;

/**
 * 取药人类型回调
 */
class DordeNixTypeCallback implements SubstituteMedicineApi.SubstituteMedicineListener {
    final MRoomHomeDocTeamActivity activity;

    DordeNixTypeCallback(
            MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // Assumes a GetDordeNixTypeListRes.
        GetDordeNixTypeListRes getDordeNixTypeListRes = (GetDordeNixTypeListRes) o;
        if (getDordeNixTypeListRes.code == 0) {
            GetDordeNixTypeListRes.DordeNixTypeObj dordeNixTypeObj = getDordeNixTypeListRes.obj;
            // The lists are assigned as references, replacing any earlier ones rather than
            // merging.
            activity.personTypes = dordeNixTypeObj.fundtypeList;
            activity.inHosTypes = dordeNixTypeObj.hospflgList;
        } else {
            ToastUtil.showToast(getDordeNixTypeListRes.msg);
        }
    }

    @Override
    public void onError(String s) {
        ToastUtil.showToast(s);
    }
}
