/*
 * Loads the evaluation tag list for NurseServiceEvaluateActivity. On code 0 the activity's
 * markerList is cleared and refilled with the returned tags, then the marker adapter is refreshed.
 * A non-zero code or an error toasts the message.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.EvaluateTagListRequest;
import app.util.ToastUtil;
import dranodor.net.res.nurse.NurseEvaluateMarkerRes;

class EvaluateMarkerCallback implements EvaluateTagListRequest.ResultListener {
    final NurseServiceEvaluateActivity activity;

    EvaluateMarkerCallback(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        NurseEvaluateMarkerRes markerRes = (NurseEvaluateMarkerRes) obj;
        int code = markerRes.code;
        if (code == 0) {
            ArrayList<NurseEvaluateMarkerRes.NureseMarkerObj> list = markerRes.list;
            // The list is cleared before the null check, so an empty or missing reply leaves the
            // grid empty rather than showing old tags.
            activity.markerList.clear();
            if (list != null && list.size() > 0) {
                activity.markerList.addAll(list);
            }
            activity.markerAdapter.notifyDataSetChanged();
        } else {
            String msg = markerRes.msg;
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
