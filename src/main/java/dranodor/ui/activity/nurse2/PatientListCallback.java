/*
 * Loads the patient groups for ChooseServicePersonActivity2 and picks which group's people to
 * show. Groups arrive keyed by post station. When patientBean has no post station id, the group
 * named 个人用户 (personal user) is shown and the current patient is preselected. Otherwise that group
 * is removed and the group matching the bean's post station is shown. Non-zero codes and errors
 * toast a message, and the loading indicator is dismissed first.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.Logger;
import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetAllPatientListRes;
import app.nurse.station.AllPatientListTask;

class PatientListCallback implements AllPatientListTask.AllPatientListListener {
    final ChooseServicePersonActivity2 activity;

    PatientListCallback(ChooseServicePersonActivity2 chooseServicePersonActivity2) {
        this.activity = chooseServicePersonActivity2;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        GetAllPatientListRes getAllPatientListRes = (GetAllPatientListRes) obj;
        if (getAllPatientListRes.code != 0) {
            ToastUtil.showToast(getAllPatientListRes.msg);
            return;
        }
        ArrayList<GetAllPatientListRes.GetAllPatientListObj> arrayList = getAllPatientListRes.list;
        // A null or empty list returns before patientList is touched, so the previous groups and
        // people stay on screen.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        this.activity.patientList.clear();
        this.activity.patientList.addAll(arrayList);
        // An empty or null postStationId selects the personal-user branch below. Any other value
        // goes to the station-matching loop at the end.
        if (TextUtils.isEmpty(this.activity.patientBean.postStationId)) {
            Iterator<GetAllPatientListRes.GetAllPatientListObj> it = this.activity.patientList.iterator();
            while (true) {
                if (!(it.hasNext())) {
                    break;
                }
                GetAllPatientListRes.GetAllPatientListObj group = it.next();
                // TextUtils.equals is null-safe, so groups with no name are just skipped. The loop
                // does not stop at a match, so if several groups match, the last one's people are
                // shown.
                if (TextUtils.equals("个人用户", group.postStationName)) {
                    this.activity.teamNameView.setText(group.postStationName);
                    this.activity.persons.clear();
                    this.activity.persons.addAll(group.userList);
                    Logger.logWithTag("userList ", new Gson().toJson(group.userList));
                    // In this branch the chosen station is stored on the activity's own fields,
                    // not on patientBean.
                    this.activity.postStationName = group.postStationName;
                    this.activity.postStationId = group.postStationId;
                    this.activity.personAdapter.notifyDataSetChanged();
                }
            }
            // Without a patient id there is nothing to preselect, and the person list stays
            // unselected.
            if (this.activity.patientBean == null || TextUtils.isEmpty(this.activity.patientBean.getPatientId())) {
                return;
            }
            // Selects the first person whose id equals the patient id and stops. If none match, no
            // selection is made.
            for (int i = 0; i < this.activity.persons.size(); i++) {
                if (this.activity.patientBean.getPatientId().equals(this.activity.persons.get(i).getId())) {
                    this.activity.personAdapter.setSelectedPosition(i);
                    return;
                }
            }
            return;
        }
        // Iterator.remove lets the personal-user group be dropped from patientList during the walk
        // without a ConcurrentModificationException.
        Iterator<GetAllPatientListRes.GetAllPatientListObj> it = this.activity.patientList.iterator();
        while (it.hasNext()) {
            GetAllPatientListRes.GetAllPatientListObj group = it.next();
            if (TextUtils.equals("个人用户", group.postStationName)) {
                it.remove();
            } else if (TextUtils.equals(this.activity.patientBean.postStationId, group.postStationId)) {
                this.activity.teamNameView.setText(group.postStationName);
                this.activity.persons.clear();
                this.activity.persons.addAll(group.userList);
                this.activity.personAdapter.notifyDataSetChanged();
                this.activity.patientBean.postStationName = group.postStationName;
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errMsg);
    }
}
