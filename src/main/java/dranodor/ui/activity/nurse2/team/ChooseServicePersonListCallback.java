/*
 * Handles the reply to the all-stations-and-persons query for ChooseServicePersonActivity3. It
 * hides loading, copies the returned stations into postStations, and fills the team label and
 * persons list from one station. When the order already has a stationId, the station named "个人用户"
 * is dropped and the station with that id is used; otherwise the "个人用户" station is used. After any
 * code-0 reply the order's saved selectedPersons are handed back to the adapter. A non-zero code
 * or an error shows its message as a toast.
 */
package dranodor.ui.activity.nurse2.team;

import android.text.TextUtils;

import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetAllPatientListRes;

import app.nurse.station.AllPatientListTask;
import app.util.ToastUtil;

/**
 * 回调：查询所有站点和人员列表
 */
class ChooseServicePersonListCallback implements AllPatientListTask.AllPatientListListener {
    final ChooseServicePersonActivity3 activity;

    ChooseServicePersonListCallback(ChooseServicePersonActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetAllPatientListRes result = (GetAllPatientListRes) obj;
        if (result.code == 0) {
            ArrayList<GetAllPatientListRes.GetAllPatientListObj> list = result.list;
            // A null or empty list leaves the previous stations and persons in place, but the
            // selection step below still runs.
            if (list != null && list.size() > 0) {
                activity.postStations.clear();
                activity.postStations.addAll(list);
                if (!TextUtils.isEmpty(activity.orderBean.stationId)) {// 选择了站点
                    for (GetAllPatientListRes.GetAllPatientListObj station : activity.postStations) {
                        if (TextUtils.equals("个人用户", station.postStationName)) {
                            // The break comes straight after the remove, so the for-each iterator
                            // never advances past the change; only the first such station is
                            // removed.
                            activity.postStations.remove(station);
                            break;
                        }
                    }

                    for (GetAllPatientListRes.GetAllPatientListObj station : activity.postStations) {
                        // There is no break, so each matching station overwrites the label,
                        // persons and stationName, and the last match decides.
                        if (TextUtils.equals(activity.orderBean.stationId, station.postStationId)) {
                            activity.tvTeam.setText(station.postStationName);
                            activity.persons.clear();
                            activity.persons.addAll(station.userList);
                            activity.personAdapter.notifyDataSetChanged();
                            activity.orderBean.stationName = station.postStationName;
                        }
                    }
                } else {// 未选择站点、自动选择个人用户
                    for (GetAllPatientListRes.GetAllPatientListObj station : activity.postStations) {
                        if (TextUtils.equals("个人用户", station.postStationName)) {
                            activity.tvTeam.setText(station.postStationName);
                            activity.persons.clear();
                            activity.persons.addAll(station.userList);
                            activity.personAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Reapplies the saved selection after the persons list was replaced; when
            // selectedPersons is null the adapter keeps whatever selection it had.
            if (activity.orderBean != null) {
                ArrayList<PersonRes.PersonDetails> sPersons = activity.orderBean.selectedPersons;
                if (sPersons != null) {
                    activity.personAdapter.setSelectedPersons(sPersons);
                }
                activity.personAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onError(String content) {
        activity.hideLoading();
        ToastUtil.showToast(content);
    }
}
