/*
 * Shows a form that adds a patient or, when the intent extra "bean" holds a VaccinePerson, edits
 * that person. onCreate binds the views, starts PatientInfoTask to load the relationship types
 * and, when editing, prefills the form. Tapping the relationship row opens a WheelPickerPopup, and
 * its choice comes back through onCallback with event id 1116. Tapping next checks for a name and
 * a relationship, fills an AddVaccinePersonReq from the fields and sends it with AddPatientTask,
 * which is switched to an update when editing.
 */
package com.lorleren.vaccine.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.vaccine.order.AddPatientTask;
import app.vaccine.order.PatientInfoTask;
import app.event2.SexAndAgeHeightEvent;
import app.popup.WheelPickerPopup;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.req.AddVaccinePersonReq;
import com.lorleren.vaccine.net.res.GetPatientDetailsRes;
import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import java.util.ArrayList;

public class AddVaccinePersonActivity extends ActionBarBaseActivity {
    private TextView relationshipText;
    
    private EditText nameEdit;
    
    private EditText phoneEdit;
    
    private EditText idNumberEdit;
    
    private EditText remarkEdit;
    
    Switch defaultSwitch;
    
    /**
     * Loads the relationship list; onCreate creates it only if it is still null and sets the
     * listener before executing it.
     */
    private PatientInfoTask addressTypeRequest;
    private WheelPickerPopup relationPicker;
    /**
     * Submit refuses to send while this is null; its dictId becomes the request's relationId.
     */
    public GetPatientDetailsRes.AddressType selectedRelation;
    /**
     * Items offered by the picker; onCallback indexes this list with the position the picker
     * reports, so it must hold the same items, in the same order, as the list passed to setItems.
     */
    ArrayList<GetPatientDetailsRes.AddressType> relationshipTypes = new ArrayList<>();
    /**
     * Non-null means edit mode: an edit title, prefilled fields, and a request carrying its id as
     * patientId.
     */
    VaccinePersonListRes.VaccinePerson editingPerson;

    @Override
    public void onCallback(int eventId, int position, Object obj) {
        // 1116 is the id onBarItemClick passes to setItems, so this branch handles the
        // relationship picker's choice: the label is shown and the item at the reported position
        // is stored. Every event, this one included, then reaches the superclass.
        if (eventId == 1116) {
            SexAndAgeHeightEvent event = (SexAndAgeHeightEvent) obj;
            this.relationshipText.setText(event.eventName);
            this.selectedRelation = this.relationshipTypes.get(event.position);
        }
        super.onCallback(eventId, position, obj);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_add_vaccine_person);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "添加就诊人");
        // Null when adding; a VaccinePerson passed as "bean" switches the screen to edit mode
        // below.
        this.editingPerson = (VaccinePersonListRes.VaccinePerson) getIntent().getSerializableExtra("bean");
        
        this.nameEdit = (EditText) findViewById(R.id.et_name);
        this.phoneEdit = (EditText) findViewById(R.id.et_phone);
        this.idNumberEdit = (EditText) findViewById(R.id.et_ID_number);
        this.relationshipText = (TextView) findViewById(R.id.tv_relationship);
        this.remarkEdit = (EditText) findViewById(R.id.et_remark);
        this.defaultSwitch = (Switch) findViewById(R.id.switch_default);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.rl_relationship).setOnClickListener(this);
        this.defaultSwitch.setOnCheckedChangeListener(new SwitchTextListener(this));
        if (this.addressTypeRequest == null) {
            this.addressTypeRequest = new PatientInfoTask(this);
        }
        // The listener is attached before execute so the reply reaches it; the loading view is
        // shown right after the request starts.
        this.addressTypeRequest.setListener(new RelationshipListCallback(this));
        this.addressTypeRequest.execute();
        showLoading();
        if (this.editingPerson != null) {
            setBarText(1, "修改就诊人");
            // The remark box is prefilled from completeAddress, but on submit its text is sent as
            // detailAddress.
            this.remarkEdit.setText(this.editingPerson.completeAddress);
            this.idNumberEdit.setText(this.editingPerson.idNumber);
            this.nameEdit.setText(this.editingPerson.name);
            this.phoneEdit.setText(this.editingPerson.phone);
            // Only the exact string "1" turns the switch on; null or "0" leaves it off, matching
            // the "1"/"0" written on submit.
            if (TextUtils.equals("1", this.editingPerson.isDefault)) {
                this.defaultSwitch.setChecked(true);
            } else {
                this.defaultSwitch.setChecked(false);
            }
            this.relationshipText.setText(this.editingPerson.relationName);
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.rl_relationship) {
            // Before the relationship list has arrived, a tap on the row does nothing.
            if (!(this.relationshipTypes == null || this.relationshipTypes.size() == 0)) {
                // The popup is built once and reused; setItems refills it with the current list on
                // every tap.
                if (this.relationPicker == null) {
                    this.relationPicker = new WheelPickerPopup(this);
                    this.relationPicker.setCallback(this);
                }
                this.relationPicker.setItems(1116, this.relationshipTypes);
                this.relationPicker.show(Gravity.BOTTOM);
            }
        } else if (id == R.id.tv_next) {
            // All four inputs are trimmed, so a name made only of spaces counts as empty and is
            // rejected.
            String name = this.nameEdit.getText().toString().trim();
            String phone = this.phoneEdit.getText().toString().trim();
            String idNumber = this.idNumberEdit.getText().toString().trim();
            String remark = this.remarkEdit.getText().toString().trim();
            // Checks run in order, name first, then relationship; the first failure shows a toast
            // and nothing is sent.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
                return;
            } else if (this.selectedRelation == null) {
                ToastUtil.showToast("请选择与本人关系");
                return;
            } else {
                // The request object comes from the task itself and is filled in place before
                // execute, so every field must be set before that call.
                AddPatientTask requester = new AddPatientTask(this);
                AddVaccinePersonReq request = requester.getRequest();
                request.loginUserId = UserManager.getUser().id;
                request.detailAddress = remark;
                request.idNumber = idNumber;
                request.name = name;
                request.phone = phone;
                if (this.selectedRelation != null) {
                    request.relationId = this.selectedRelation.dictId;
                }
                if (this.defaultSwitch.isChecked()) {
                    request.isDefault = "1";
                } else {
                    request.isDefault = "0";
                }
                // When editing, the person's id goes into patientId and updatePatient is called on
                // the same task before it runs.
                if (this.editingPerson != null) {
                    request.patientId = this.editingPerson.id;
                    requester.updatePatient();
                }
                // showLoading follows execute; the return skips the superclass handler for this
                // click.
                requester.setListener(new AddVaccinePersonCallback(this));
                requester.execute();
                showLoading();
                return;
            }
        } else {
            super.onBarItemClick(id);
        }
    }
}
