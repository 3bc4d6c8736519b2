/*
 * Fills the activity's list of drug pickup persons from the server reply and preselects the first
 * one. drugPersons is replaced in place, so an existing adapter only needs notifyDataSetChanged;
 * the adapter and its item listener are created only on the first successful load.
 */
package mroom.ui.activity.doc_team;

import java.util.ArrayList;

import app.adapter.delivery.DordeNixAdapter;
import app.dordenix.SubstituteMedicineRequest;
import app.util.ToastUtil;

import mroom.net.res.drug_person.GetDordeNixListRes;

/**
 * 获取取药人列表之后的回调
 */
class DordeNixListCallback implements SubstituteMedicineRequest.ResultListener {
    final MRoomHomeDocTeamActivity activity;

    DordeNixListCallback(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        activity.dismissLoading();
        final GetDordeNixListRes personListRes = (GetDordeNixListRes) response;
        if (personListRes.code == 0) {
            ArrayList<GetDordeNixListRes.DordeNix> datas = personListRes.list;
            // A null list leaves drugPersons and the adapter untouched but clears
            // selectedDordeNix; an empty list also clears it.
            if (datas != null) {
                activity.drugPersons.clear();
                activity.drugPersons.addAll(datas);
                if (activity.drugPersons.size() > 0) {
                    // E.g. three persons returned: index 0 is marked checked and becomes
                    // selectedDordeNix until the user taps another item.
                    activity.drugPersons.get(0).isChecked = true;
                    activity.selectedDordeNix = activity.drugPersons.get(0);
                } else {
                    activity.selectedDordeNix = null;
                }

                if (activity.patientBean == null) {
                    activity.patientBean = new DordeNixAdapter(activity.drugPersons, activity.getResources(), activity);
                    activity.patientBean.setItemClickListener(new DordeNixClickListener(this));
                    activity.personList.setAdapter(activity.patientBean);
                } else {
                    activity.patientBean.notifyDataSetChanged();
                }
            } else {
                activity.selectedDordeNix = null;
            }
        } else {
            // On a nonzero code the list, selection and adapter keep their earlier state.
            ToastUtil.showToast(personListRes.msg);
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
