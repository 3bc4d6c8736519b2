/*
 * Reacts to taps on a person row in ChooseServicePersonActivity. A row tap builds a one-line
 * summary of the patient and stores it, with the patient id, in orderInfo. It then posts orderInfo
 * on the default EventBus and closes the screen. The edit control removes that patient, and the
 * image opens AddPersonActivity with the person.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import app.nurse.adapter.PersonAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.PersonRes;

class PersonItemListener implements PersonAdapter.PersonListener
{
    final ChooseServicePersonActivity activity;
    
    PersonItemListener(final ChooseServicePersonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPersonClick(final int position) {
        final PersonRes.PersonDetails personDetails = this.activity.persons.get(position);
        final int age = personDetails.getAge();
        final String name = personDetails.getName();
        final String sex = personDetails.getSex();
        final String dictionariesName = personDetails.getDictionariesName();
        String sexLabel;
        // Sex "1" maps to male. Every other value, null included, maps to female.
        if (TextUtils.equals("1", sex)) {
            sexLabel = "男";
        }
        else {
            sexLabel = "女";
        }
        final String id = personDetails.getId();
        final String phone = personDetails.getPhone();
        this.activity.orderInfo.setPatientId(id);
        // Welfare users get a second line with the remaining fund assistance count. For example, a
        // surplusNumber of 3 adds "剩余基金救助次数：3次". welfareNumberResultVo must be non-null in this
        // case.
        if (TextUtils.equals("1", personDetails.getIsWelfareUser())) {
            final PersonRes.WelfareNumberResultVo welfareNumberResultVo = personDetails.getWelfareNumberResultVo();
            this.activity.orderInfo.setPersonInfo(name + " " + sexLabel + " " + age + " " + dictionariesName + " " + phone + "\n剩余基金救助次数：" + welfareNumberResultVo.surplusNumber + "次");
        }
        else {
            // Fields are joined by single spaces in the order name, sex, age, dictionariesName,
            // phone.
            this.activity.orderInfo.setPersonInfo(name + " " + sexLabel + " " + age + " " + dictionariesName + " " + phone);
        }
        EventBus.getDefault().post(this.activity.orderInfo);
        this.activity.finish();
    }
    
    @Override
    public void onEditClick(final int position) {
        // The edit control passes the person's id to the activity's deletePatient.
        this.activity.deletePatient(this.activity.persons.get(position).getId());
    }
    
    @Override
    public void onImageClick(final int position) {
        IntentUtil.startActivityWithBundle(AddPersonActivity.class, this.activity.persons.get(position));
    }
}
