/*
 * Edits one care-recipient record held in patient, which comes from the "bean" intent extra or
 * starts as a blank record. Picker popups report each choice through onCallback with an integer
 * code. Each branch copies the picked item onto patient from the matching option list, and then
 * fillForm redraws the form from patient. Because fillForm writes into the text inputs, onCallback
 * first copies the typed text back onto patient. Saving in onBarItemClick checks name and
 * self-care, copies typed and picked values into the PatientSaveTask request and runs it.
 */
package com.elvitec.pat.msupportworker.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import com.lorleren.pat.R;
import app.support.api.AddPatientPresenter;
import app.support.api.PatientSaveTask;
import app.event.SexAndAgeHeightEvent;
import app.picker.AddressPickerPopup;
import app.picker.SexAgeHeightPopup;

import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import java.util.ArrayList;

import modulebase.ui.event.NurseAddressEvent;

/**
 * Form for adding or editing one care recipient. Picker choices are stored on patient as they
 * arrive. Typed fields are copied onto patient before each picker redraw and read again when the
 * user saves.
 */
public class PatientDetailActivity extends ActionBarBaseActivity {
    /**
     * Drawn by fillForm from patient.isDefault; on save its checked state becomes req.isDefault
     * "1" or "0".
     */
    Switch defaultSwitch;
    private TextView nameInput, weightText, heightText, selfCareText,
            addressText, addressTypeText, hospitalText, relationshipText;
    private EditText phoneInput, hospitalNameInput, departmentInput, addressDetailsInput, idNumberInput, remarkInput;
    private SexAgeHeightPopup optionPicker;
    private AddressPickerPopup addressPicker;

    /**
     * Option lists read by the position carried in a SexAndAgeHeightEvent, so a picked position
     * must be a valid index into the list that was handed to the picker. All of them hold
     * AddressType items even though they carry heights, weights, ages and so on.
     */
    ArrayList<GetPatientDetailsRes.AddressType>
            addressTypes = new ArrayList<GetPatientDetailsRes.AddressType>(),
            heights = new ArrayList<GetPatientDetailsRes.AddressType>(),
            weights = new ArrayList<GetPatientDetailsRes.AddressType>(),
            selfCareOptions = new ArrayList<GetPatientDetailsRes.AddressType>(),
            relationships = new ArrayList<GetPatientDetailsRes.AddressType>(),
            ages = new ArrayList<GetPatientDetailsRes.AddressType>();
    /**
     * The address row refuses to open its picker while this list is empty.
     */
    ArrayList<GetPatientDetailsRes.ProvinceObj> provinces = new ArrayList<GetPatientDetailsRes.ProvinceObj>();
    /**
     * Read by position when a hospital is picked, to get carerHosId.
     */
    ArrayList<GetPatientDetailsRes.SysHosObj> hospitals = new ArrayList<GetPatientDetailsRes.SysHosObj>();
    private PatientSaveTask baseLoader;
    private AddPatientPresenter userInfoRequest;
    private PatientSaveTask patientRequest;
    /**
     * The single holder of form state: picker branches write here, fillForm reads from here, and
     * the save step copies picker-held fields from here.
     */
    private PatientListRes.PatientDetails patient;// 被护理人

    /**
     * Rows shown or hidden by serviceAddressType: "1" uses the address rows and "2" uses the
     * hospital and department rows.
     */
    private View addressRow, addressTypeRow, hospitalRow, hospitalNameRow, departmentRow,
            addressDetailsRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);

        // A missing extra means a new record, so a blank PatientDetails is used and later code
        // never has to check patient for null.
        patient = (PatientListRes.PatientDetails) getIntent().getSerializableExtra("bean");
        if (patient == null) patient = new PatientListRes.PatientDetails();

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "被护理人详情");
        bindViews();

        // An empty id marks a new record, so the form is left blank and only existing records are
        // filled in.
        if (!TextUtils.isEmpty(patient.id)) {
            fillForm();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the option data is requested again each time the screen comes
        // back to the front; the presenter is reused, but a fresh listener is set before each run.
        if (userInfoRequest == null) {
            userInfoRequest = new AddPatientPresenter(this);
        }
        userInfoRequest.setListener(new PatientDetailCallback(this));
        userInfoRequest.execute();
        showLoadingDialog();
    }

    @Override
    protected void onRightClick() {
        if (baseLoader == null) baseLoader = new PatientSaveTask(this);

        super.onRightClick();
    }

    /**
     * Makes this activity the click listener for the picker rows and the save view rv_bottom. The
     * hospital-name, department and address-detail rows are kept only so their visibility can be
     * switched.
     */
    private void bindViews() {
        findViewById(R.id.rl_height).setOnClickListener(this);
        findViewById(R.id.rl_weight).setOnClickListener(this);
        findViewById(R.id.rl_self_care).setOnClickListener(this);
        addressRow = findViewById(R.id.rl_address);
        addressRow.setOnClickListener(this);
        addressTypeRow = findViewById(R.id.rl_address_type);
        addressTypeRow.setOnClickListener(this);
        hospitalRow = findViewById(R.id.rl_hos);
        hospitalRow.setOnClickListener(this);
        hospitalNameRow = findViewById(R.id.rl_hos_name);
        findViewById(R.id.rv_bottom).setOnClickListener(this);
        findViewById(R.id.rl_relationship).setOnClickListener(this);
        addressDetailsRow = findViewById(R.id.rl_address_details);
        departmentRow = findViewById(R.id.rl_department);

        nameInput = (EditText) findViewById(R.id.et_name);
        hospitalNameInput = (EditText) findViewById(R.id.et_hos_name);
        departmentInput = (EditText) findViewById(R.id.et_department);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        idNumberInput = (EditText) findViewById(R.id.et_ID_number);
        relationshipText = (TextView) findViewById(R.id.tv_relationship);
        hospitalText = (TextView) findViewById(R.id.tv_hos);
        heightText = (TextView) findViewById(R.id.tv_height);
        weightText = (TextView) findViewById(R.id.tv_weight);
        selfCareText = (TextView) findViewById(R.id.tv_self_care);
        addressText = (TextView) findViewById(R.id.tv_address);
        addressTypeText = (TextView) findViewById(R.id.tv_address_type);
        addressDetailsInput = (EditText) findViewById(R.id.et_address_details);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        defaultSwitch = (Switch) findViewById(R.id.switch_default);
        defaultSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

    /**
     * Writes a value only when it is non-empty, so a field that is empty on patient keeps whatever
     * the view already shows. This lets the method run again after every picker choice without
     * blanking fields.
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(patient.name))
            nameInput.setText(patient.name);
        if (!TextUtils.isEmpty(patient.phone))
            phoneInput.setText(patient.phone);
        if (!TextUtils.isEmpty(patient.idNumber)) idNumberInput.setText(patient.idNumber);

        if (!TextUtils.isEmpty(patient.weight))
            weightText.setText(patient.weight);
        if (!TextUtils.isEmpty(patient.height)) heightText.setText(patient.height);

        // Service address type "1" shows the region picker and the detail input; "2" shows the
        // hospital picker and department. Any other value leaves row visibility unchanged.
        if (TextUtils.equals("1", patient.serviceAddressType)) {
            departmentRow.setVisibility(View.GONE);
            addressDetailsRow.setVisibility(View.VISIBLE);
            addressRow.setVisibility(View.VISIBLE);
            hospitalNameRow.setVisibility(View.GONE);
            hospitalRow.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(patient.provinceName)) {
                // The region line joins the province, city and county names with spaces, and is
                // only built when a province name exists.
                addressText.setText(patient.provinceName + " " + patient.cityName + " " + patient.countryName);
            }
            if (!TextUtils.isEmpty(patient.detailAddress))
                addressDetailsInput.setText(patient.detailAddress);

        } else if (TextUtils.equals("2", patient.serviceAddressType)) {
            departmentRow.setVisibility(View.VISIBLE);
            addressDetailsRow.setVisibility(View.GONE);
            addressRow.setVisibility(View.GONE);
            hospitalRow.setVisibility(View.VISIBLE);

            String hosId = patient.carerHosId;
            // Hospital id 9999 shows a fixed "other hospital" label and opens the free-text name
            // row, filled from hosName. Any other non-empty id shows hosName as the selected
            // label. An empty id leaves both untouched.
            if (TextUtils.equals("9999", hosId)) {
                hospitalText.setText("其他医院");
                hospitalNameRow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(patient.hosName)) hospitalNameInput.setText(patient.hosName);
            } else if (!TextUtils.isEmpty(hosId)) {
                if (!TextUtils.isEmpty(patient.hosName))
                    hospitalText.setText(patient.hosName);
                hospitalNameRow.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(patient.deptName))
                departmentInput.setText(patient.deptName);
        }

        if (!TextUtils.isEmpty(patient.serviceAddressTypeName)) {
            addressTypeText.setText(patient.serviceAddressTypeName);
        }

        if (!TextUtils.isEmpty(patient.dictionaryName)) {
            relationshipText.setText(patient.dictionaryName);
        }
        if (!TextUtils.isEmpty(patient.selfCareName)) {
            selfCareText.setText(patient.selfCareName);
        }
        // Only "1" turns the switch on; any other value, including null, turns it off.
        if (TextUtils.equals("1", patient.isDefault)) defaultSwitch.setChecked(true);
        else defaultSwitch.setChecked(false);

        if (!TextUtils.isEmpty(patient.remark)) {
            remarkInput.setText(patient.remark);
        }
    }

    /**
     * Handles every picker result. The code argument chooses which patient fields the event's
     * position or name is written to.
     */
    @Override
    public void onCallback(int code, int code2, Object object) {
        // Typed text is saved onto patient first because fillForm, run at the end, writes patient
        // back into these inputs; without this step, text typed before opening a picker would be
        // replaced by older values.
        patient.name = nameInput.getText().toString();
        patient.phone = phoneInput.getText().toString();
        patient.idNumber = idNumberInput.getText().toString();
        patient.detailAddress = addressDetailsInput.getText().toString();
        patient.deptName = departmentInput.getText().toString();
        patient.remark = remarkInput.getText().toString();
        // hosName is taken from the input only for the free-text hospital case; otherwise it holds
        // the name of the picked hospital and must not be overwritten.
        if (TextUtils.equals("9999", patient.carerHosId))
            patient.hosName = hospitalNameInput.getText().toString();
        // The region event carries codes and names for all three levels; its area code and name
        // are stored in the country fields.
        if (code == 113) {
            NurseAddressEvent addrEvent = (NurseAddressEvent) object;
            patient.cityCode = addrEvent.cityCode;
            patient.provinceCode = addrEvent.provinceCode;
            patient.countryCode = addrEvent.areaCode;
            patient.cityName = addrEvent.cityName;
            patient.provinceName = addrEvent.provinceName;
            patient.countryName = addrEvent.areaName;
        } else if (code == 1116) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            // The id is looked up in relationships by position, while the shown name comes
            // straight from the event.
            patient.dictionaryId = relationships.get(pickObject.position).dictId;
            patient.dictionaryName = pickObject.name;
        } else if (code == 1111) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            // Position 0 gives "M"; any other position gives "F".
            if (pickObject.position == 0) patient.sex = "M";
            else patient.sex = "F";
        } else if (code == 1112) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            patient.age = ages.get(pickObject.position).age;
        } else if (code == 1113) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            patient.height = heights.get(pickObject.position).height;
        } else if (code == 1114) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            patient.weight = weights.get(pickObject.position).weight;
        } else if (code == 1115) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            patient.selfCare = selfCareOptions.get(pickObject.position).selfCare;
            patient.selfCareName = selfCareOptions.get(pickObject.position).selfCareName;
        } else if (code == 1117) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            // Picking an address type switches rows at once: "2" shows the hospital row with the
            // name row hidden until a hospital is picked, and any other value shows the address
            // rows. fillForm then runs and may switch rows again, for example the department row.
            patient.serviceAddressTypeName = addressTypes.get(pickObject.position).serviceAddressTypeName;
            patient.serviceAddressType = addressTypes.get(pickObject.position).serviceAddressType;

            if (TextUtils.equals("2", patient.serviceAddressType)) {
                addressRow.setVisibility(View.GONE);
                addressDetailsRow.setVisibility(View.GONE);
                hospitalRow.setVisibility(View.VISIBLE);
                hospitalNameRow.setVisibility(View.GONE);
            } else {
                addressRow.setVisibility(View.VISIBLE);
                addressDetailsRow.setVisibility(View.VISIBLE);
                hospitalRow.setVisibility(View.GONE);
                hospitalNameRow.setVisibility(View.GONE);
            }
        } else if (code == 1118) {
            SexAndAgeHeightEvent pickObject = (SexAndAgeHeightEvent) object;
            patient.hosName = pickObject.name;
            // The id comes from hospitals at the picked position, for example position 2 gives
            // hospitals.get(2).id.
            patient.carerHosId = hospitals.get(pickObject.position).id;

            if (TextUtils.equals("9999", patient.carerHosId)) {
                hospitalNameRow.setVisibility(View.VISIBLE);
                // For id 9999, hosName is cleared so that fillForm does not copy the picked label
                // into the free-text name input; the user types the name there instead.
                patient.hosName = "";
            } else {
                hospitalNameRow.setVisibility(View.GONE);
            }
        }

        // Redraws every field from the updated patient before the base class handles the callback.
        fillForm();
        super.onCallback(code, code2, object);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.rv_bottom) {
            // Trimmed copies of the typed fields; name is required, and the others go into the
            // request only when non-empty.
            String name = nameInput.getText().toString().trim(),
                    phone = phoneInput.getText().toString().trim(),
                    idNumber = idNumberInput.getText().toString().trim(),
                    address = addressDetailsInput.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
                return;
            }
            // Self-care is only set by the picker (code 1115) or by the loaded record, so a new
            // record cannot be saved until it has been picked.
            if (TextUtils.isEmpty(patient.selfCare)) {
                ToastUtil.showToast("请选择自理能力");
                return;
            }
            if (patientRequest == null) {
                patientRequest = new PatientSaveTask(this);
            }
            // Optional typed fields are copied only when non-empty, so an empty input leaves that
            // request field as the request already holds it.
            PatientListRes.PatientDetails req = patientRequest.getRequest();
            String remark = remarkInput.getText().toString().trim();
            if (!TextUtils.isEmpty(remark)) req.remark = remark;
            if (!TextUtils.isEmpty(phone)) req.phone = phone;
            if (!TextUtils.isEmpty(idNumber)) req.idNumber = idNumber;
            if (!TextUtils.isEmpty(address)) req.detailAddress = address;
            String department = departmentInput.getText().toString().trim();
            if (!TextUtils.isEmpty(department)) req.deptName = department;


            String dictonaryId = patient.dictionaryId;
            String serviceAddressType = patient.serviceAddressType;
            if (!TextUtils.isEmpty(dictonaryId)) patient.dictionaryId = dictonaryId;

            req.name = name;
            if (defaultSwitch.isChecked()) req.isDefault = "1";
            else req.isDefault = "0";
            req.loginUserId = UserManager.getUser().id;
            // An existing id switches the task to update mode and sends patientId; a new record is
            // sent without one.
            if (!TextUtils.isEmpty(patient.id)) {
                patientRequest.markAsUpdate();
                req.patientId = patient.id;
            }

            // Picker-held values are copied even when null, for example when a picker was never
            // opened.
            req.selfCareName = patient.selfCareName;
            req.selfCare = patient.selfCare;
            req.sex = patient.sex;
            req.weight = patient.weight;
            req.height = patient.height;
            req.dictionaryId = patient.dictionaryId;
            req.dictionaryName = patient.dictionaryName;
            req.carerHosId = patient.carerHosId;
            req.age = patient.age;
            req.serviceAddressType = serviceAddressType;
            req.serviceAddressTypeName = patient.serviceAddressTypeName;
            req.provinceCode = patient.provinceCode;
            req.cityCode = patient.cityCode;
            req.countryCode = patient.countryCode;
            req.provinceName = patient.provinceName;
            req.cityName = patient.cityName;
            req.countryName = patient.countryName;

            Log.e("req ", "save patient");
            // The listener is set before execute, and the loading dialog is shown once the request
            // is under way.
            patientRequest.setListener(new PatientDeleteCallback(this));
            patientRequest.execute();
            showLoadingDialog();
        } else if (id == R.id.rl_height) {
            // One popup is created lazily and shared by every list picker. The code passed to
            // setItemsByType returns in the event and selects the branch in onCallback; for
            // example, the height row passes 1113, so a pick at position 4 stores
            // heights.get(4).height.
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            optionPicker.setItemsByType(1113, heights);
            optionPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_weight) {
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            optionPicker.setItemsByType(1114, weights);
            optionPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_self_care) {
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            optionPicker.setItemsByType(1115, selfCareOptions);
            optionPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_address_type) {
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            optionPicker.setItemsByType(1117, addressTypes);
            optionPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_address) {
            // Shows a "cannot choose an address yet" toast and stops while no province data has
            // arrived.
            if (provinces.size() == 0) {
                ToastUtil.showToast("暂不可选择地址");
                return;
            }
            if (addressPicker == null) {
                addressPicker = new AddressPickerPopup(this);
                addressPicker.setCallback(this);
            }
            addressPicker.setProvinces(provinces);
            addressPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_hos) {
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            // The shared popup is loaded with the hospital list instead of a coded option list.
            optionPicker.setHospitals(hospitals);
            optionPicker.show(Gravity.BOTTOM);
        } else if (id == R.id.rl_relationship) {
            if (optionPicker == null) {
                optionPicker = new SexAgeHeightPopup(this);
                optionPicker.setCallback(this);
            }
            optionPicker.setItemsByType(1116, relationships);
            optionPicker.show(Gravity.BOTTOM);
        } else {
            // Any other id goes to the base class.
            super.onBarItemClick(id);
        }
    }
}
