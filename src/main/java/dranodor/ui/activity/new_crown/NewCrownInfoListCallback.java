/*
 * Receives the nuclein record list for NewCrownInfoListActivity and copies it into the activity's
 * infoList, then refreshes the adapter. The loading dialog is dismissed first on both the success
 * and the error path. A non-zero code or an error is shown to the user as a toast.
 */
package dranodor.ui.activity.new_crown;

import java.util.ArrayList;

import dranodor.net.res.nurse.NucleinInfoRes;

import app.nurse.nuclein.NucleinListTask;
import app.util.ToastUtil;

class NewCrownInfoListCallback implements NucleinListTask.NucleinListListener {

    final NewCrownInfoListActivity activity;

    NewCrownInfoListCallback(NewCrownInfoListActivity newCrownInfoListActivity) {
        this.activity= newCrownInfoListActivity;
    }


    @Override
    public void onSuccess(Object obj) {

        // This comes before any checks so the dialog closes whatever the response holds.
        activity.dismissLoading();
        NucleinInfoRes res = ((NucleinInfoRes) obj);
        if (res.code == 0) {
            ArrayList<NucleinInfoRes.NucleinInfoObj> list = res.list;
            // A null or empty list leaves the rows already shown in place instead of clearing
            // them.
            if (list != null && list.size() > 0) {
                // The existing entries are replaced, not appended to, so a repeated fetch does not
                // duplicate rows.
                activity.infoList.clear();
                activity.infoList.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }
        }else{
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);

    }
}
