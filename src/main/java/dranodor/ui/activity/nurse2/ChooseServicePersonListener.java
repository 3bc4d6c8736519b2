/*
 * Reacts to row actions in the activity's person list. A selection copies the chosen person's
 * details into the activity's shared patientBean and stores that bean as JSON under the preference
 * key CHOOSED_PERSON. The other two actions either record the index on the activity and open a
 * delete confirmation dialog, or open AddPersonActivity2 with the person's data. Selection and the
 * AddPersonActivity2 action look the row up in activity.persons by the adapter's index, so that
 * list must still match the rows shown.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;

import java.io.Serializable;

import app.nurse.adapter2.PersonListAdapter3;
import app.util.IntentUtil;
import app.util.PrefsStore;
import dranodor.net.res.nurse.PersonRes;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

class ChooseServicePersonListener implements PersonListAdapter3.PersonActionListener {


    final ChooseServicePersonActivity2 activity;

    ChooseServicePersonListener(ChooseServicePersonActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPersonSelect(int clockIndex) {
        PersonRes.PersonDetails pDetails = activity.persons.get(clockIndex);
        int age = pDetails.getAge();
        String name = pDetails.getName();
        String sex = pDetails.getSex();
        String category = pDetails.getDictionariesName();
        // Only the code "1" gives 男; any other value, including null, gives 女.
        String sexLabel = TextUtils.equals("1", sex) ? "男" : "女";
        String patientId = pDetails.getId();
        String phone = pDetails.getPhone();
        activity.patientBean.setPatientId(patientId);
        String isWelfareUser = pDetails.getIsWelfareUser();
        // The welfare object is read only when the flag is "1", so other users never touch it; a
        // user with surplusNumber 3 gets a second summary line ending in 3次.
        if (TextUtils.equals("1", isWelfareUser)) {
            PersonRes.WelfareNumberResultVo welfareNumberResultVo = pDetails.getWelfareNumberResultVo();
            activity.patientBean.setPersonInfo(name + " " + sexLabel + " " + age + " " + category + " " + phone + "\n剩余基金救助次数：" +
                    welfareNumberResultVo.surplusNumber + "次");
            activity.patientBean.welfareSurplus = welfareNumberResultVo.surplusNumber;
        } else {
            activity.patientBean.setPersonInfo(name + " " + sexLabel + " " + age + " " + category + " " + phone);
        }
        // Besides the combined summary, each field is also stored on its own; welfareStatus keeps
        // the raw flag string rather than a boolean.
        activity.patientBean.patientName = name;
        activity.patientBean.patientSex = sexLabel;
        activity.patientBean.patientAge = age + "";
        activity.patientBean.patientCategory = category;
        activity.patientBean.patientPhone = phone;
        activity.patientBean.welfareStatus = isWelfareUser;

        // 保存选择的就诊人
        PrefsStore.putPref("CHOOSED_PERSON", new Gson().toJson(activity.patientBean));
    }

    @Override
    public void onPersonEdit(int clockIndex) {
        // The index is kept on the activity because the dialog receives only the activity, not the
        // row.
        activity.selectedIndex = clockIndex;
        // 弹出自定义对话框
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity);
        dialog.setActivity(activity);
        dialog.setMessage("确定删除此就诊人吗？");
        dialog.show(Gravity.CENTER);
    }

    @Override
    public void onPersonDelete(int clockIndex) {
        Serializable personDetails = activity.persons.get(clockIndex);
        // The person goes as a Serializable, with the station id and name turned into strings (a
        // null name becomes "null") and the literal "2".
        IntentUtil.startActivityWithBundle(AddPersonActivity2.class, personDetails,
                activity.postStationId + "", activity.postStationName + "", "2");
    }
}
