/*
 * Screen that adds a patient, or edits the one passed in the "bean" extra. onCreate sets the
 * title, fills the fields in edit mode and, in both modes, requests the relationship choices
 * through PatientAddPageRequest. Pressing next checks name, ID number, phone and relationship in
 * that order and stops at the first failure. A new patient is then sent through
 * AddPatientPresenter; an edit goes through AddPatientTask with the patient id added. Each request
 * object is created on first use and kept for later presses.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import modulebase.ui.activity.AppApplication;

import dranodor.net.req.nurse.AddPatientReq;
import dranodor.net.res.nurse.PersonRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AddPatientPresenter;
import app.nurse.request.AddPatientTask;
import app.nurse.request.PatientAddPageRequest;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.DictAdapter;
import lib.utils.base.string.text.IdCardValidator;
import app.util.ToastUtil;

public class AddPersonActivity extends PatientListActivity {

    private EditText idNumberEdit;
    private EditText nameEdit;
    private EditText phoneEdit;
    RecyclerView relationshipList;
    private View nextButton;
    /**
     * Relationship entries keyed by "dictId"; the adapter is built over this same list, and the
     * adapter's selected position indexes into it when a request is built.
     */
    ArrayList<Map<String, String>> dictionaryList = new ArrayList<>();
    DictAdapter relationshipAdapter;
    /**
     * Null means add mode; a value switches the title, prefills the fields and turns the next
     * press into an edit of this patient.
     */
    PersonRes.PersonDetails personDetails;

    private AddPatientTask addPatientPresenterEdit;
    private PatientAddPageRequest addPatientPresenterCa;
    private AddPatientPresenter addPatientPresenter;

    /**
     * Must run before fillPersonInfo, because that method writes into the EditTexts looked up
     * here.
     */
    private void initViews() {
        idNumberEdit = findViewById(ViewIds.et_id_number);
        nameEdit = findViewById(ViewIds.et_name);
        phoneEdit = findViewById(ViewIds.et_phone_number);
        relationshipList = findViewById(ViewIds.rc_relationship);
        nextButton = findViewById(ViewIds.tv_next);
        nextButton.setOnClickListener(this);

        // Relationship options are laid out four per row in a vertical grid.
        NonScrollGridLayoutManager arrangeManager = new NonScrollGridLayoutManager(AddPersonActivity.this, 4, RecyclerView.VERTICAL);
        relationshipList.setLayoutManager(arrangeManager);
        relationshipAdapter = new DictAdapter(dictionaryList, getResources(), getApplicationContext(), relationshipList);
        relationshipList.setAdapter(relationshipAdapter);
    }

    /**
     * 修改界面，填充数据
     */
    private void fillPersonInfo() {
        String uIdNumber = personDetails.getIdNumber();
        String uName = personDetails.getName();
        String uPhone = personDetails.getPhone();
        personDetails.getDictionariesId();

        phoneEdit.setText(uPhone);
        idNumberEdit.setText(uIdNumber);
        nameEdit.setText(uName);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first for every view, before the next-button check
        // below.
        super.onClick(v);
        if (ViewIds.tv_next == v.getId()) {
            String name = nameEdit.getText().toString().trim();
            String idNumber = idNumberEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            // Each check that fails shows its own toast and returns, so one press shows at most
            // one message.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写患者的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtil.showToast("请填写患者的真实身份证号码");
                return;
            }
            // Empty input is already rejected above, so the validator only sees non-empty ID
            // numbers.
            if (!IdCardValidator.isValid(idNumber)) {
                ToastUtil.showToast("请填写正确的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请填写患者的真实手机号码");
                return;
            }
            // The phone must be exactly 11 characters and start with "1": "13000000000" passes,
            // while a 10-character number or one starting with "2" fails. Other characters are not
            // checked.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }
            int selectedPosition = relationshipAdapter.getSelectedPosition();
            // -1 means no relationship has been chosen yet.
            if (selectedPosition == -1) {
                ToastUtil.showToast("请选择与患者之间的关系");
                return;
            }
            if (personDetails == null) {
                // 新增
                savePatient(name, idNumber, phone, selectedPosition);
            } else {
                // 编辑
                if (addPatientPresenterEdit == null) {
                    addPatientPresenterEdit = new AddPatientTask(this);
                }
                // The fields are set on the task's request just before execute, so each press
                // sends the values currently on screen.
                AddPatientReq request = addPatientPresenterEdit.getRequest();
                request.setIdNumber(idNumber);
                request.setName(name);
                request.setPhone(phone);
                // The logged-in user's id comes from the application's patient object.
                appInstance = (AppApplication) getApplication();
                request.setLoginUserId(appInstance.getPat().id);
                // selectedPosition comes from the adapter built over dictionaryList, so it indexes
                // that list.
                String dictId = dictionaryList.get(selectedPosition).get("dictId");
                request.setDictionariesId(dictId);
                request.setPatientId(personDetails.getId());
                addPatientPresenterEdit.setListener(new AddPersonSubmitCallback(this));
                addPatientPresenterEdit.execute();
                showLoading();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        // A missing "bean" extra gives null, which puts the screen into add mode.
        personDetails = (PersonRes.PersonDetails) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        initViews();

        if (personDetails == null) {
            setBarText(1, "添加患者信息");
        } else {
            setBarText(1, "修改患者信息");
            fillPersonInfo();
        }

        // The relationship choices are requested on every creation, in both add and edit mode.
        if (addPatientPresenterCa == null) {
            addPatientPresenterCa = new PatientAddPageRequest(this);
        }
        addPatientPresenterCa.setListener(new AddPersonRelationCallback(this));
        addPatientPresenterCa.execute();
    }

    /**
     * Builds the add request from input that onClick has already validated: the same fields as the
     * edit branch, without a patient id, with the result going to AddPersonSaveCallback.
     */
    private void savePatient(String name, String idNumber, String phone, int selectedPosition) {
        if (addPatientPresenter == null) {
            addPatientPresenter = new AddPatientPresenter(this);
        }
        AddPatientReq request = addPatientPresenter.getRequest();
        request.setIdNumber(idNumber);
        request.setName(name);
        request.setPhone(phone);
        appInstance = (AppApplication) getApplication();
        request.setLoginUserId(appInstance.getPat().id);
        String dictId = dictionaryList.get(selectedPosition).get("dictId");
        request.setDictionariesId(dictId);
        addPatientPresenter.setListener(new AddPersonSaveCallback(this));
        addPatientPresenter.execute();
    }
}
