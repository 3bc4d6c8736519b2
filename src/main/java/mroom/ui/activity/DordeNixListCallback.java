/*
 * Handles the reply to the DordeNix list request that MRoomHomePatActivity.clearAllRecords sends.
 * It always closes the loading dialog first. On code 0 with a non-null list, it replaces the
 * activity's drugPersons contents, checks and selects the first entry, and builds the adapter once
 * or refreshes it on later calls. A non-zero code or a transport error only shows the message as a
 * toast.
 */
package mroom.ui.activity;

import java.util.ArrayList;

import app.util.ToastUtil;
import mroom.net.res.drug_person.GetDordeNixListRes;
import app.dordenix.SubstituteMedicineRequest;
import app.adapter.delivery.DordeNixAdapter;

class DordeNixListCallback implements SubstituteMedicineRequest.ResultListener {
    final MRoomHomePatActivity activity;

    DordeNixListCallback(MRoomHomePatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.dismissLoading();
        GetDordeNixListRes res = (GetDordeNixListRes) result;
        if (res.code == 0) {
            ArrayList<GetDordeNixListRes.DordeNix> list = res.list;
            if (list != null) {
                // Clearing and refilling keeps the same list object the adapter was built with, so
                // notifyDataSetChanged picks up the new items.
                activity.drugPersons.clear();
                activity.drugPersons.addAll(list);
                if (activity.drugPersons.size() > 0) {
                    activity.drugPersons.get(0).isChecked = true;

                    activity.selectedDordeNix = activity.drugPersons.get(0);
                } else {
                    activity.selectedDordeNix = null;
                }
                if (activity.dordeNixAdapter == null) {
                    activity.dordeNixAdapter = new DordeNixAdapter(activity.drugPersons, activity.getResources(), activity);
                    activity.dordeNixAdapter.setItemClickListener(new DordeNixClickListener(this));
                    activity.personRecycler.setAdapter(activity.dordeNixAdapter);
                } else {
                    activity.dordeNixAdapter.notifyDataSetChanged();
                }

            } else {
                // A null list drops the selection but leaves drugPersons and the adapter showing
                // the previous entries.
                activity.selectedDordeNix = null;
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String response) {
        activity.dismissLoading();
        ToastUtil.showToast(response);
    }


}
