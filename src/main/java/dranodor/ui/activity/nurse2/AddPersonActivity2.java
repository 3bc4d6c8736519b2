/*
 * Add-or-edit form for a patient: a "bean" extra holding person details switches it into edit mode
 * and prefills name, ID number and phone. On create it requests the relationship dictionary and
 * the certificate type list through separate callbacks, while post stations are fetched only when
 * the team row is tapped and nothing is cached. Choices from WheelPickerDialog come back through
 * onCallback, which stores certificateType or postStationId for the submit to read. Tapping next
 * validates the inputs in a fixed order, then sends either an add request or an update request
 * carrying the existing patient id.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Map;

import dranodor.net.req.nurse.AddPatientReq;
import dranodor.net.res.nurse.PatTypeListRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetInstitutionRes;

import lib.utils.base.string.text.IdCardValidator;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AddPatientPresenter;
import app.nurse.request.AddPatientTask;
import app.nurse.request.CertificateTypeListRequest;
import app.nurse.request.PatientAddPageRequest;
import app.nurse.station.PostStationListTask;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.DictAdapter;
import consult.event.EventMessage;
import modulebase.ui.activity.AppApplication;
import dranodor.ui.view.nurse2.WheelPickerDialog;

public class AddPersonActivity2 extends PatientListActivity {

    /**
     * Relationship options shown by relationshipAdapter; at submit the selected position picks the
     * map whose "dictId" entry is sent as the dictionaries id.
     */
    ArrayList<Map<String, String>> dictionaryList = new ArrayList<>();
    private EditText idNumberInput;
    private EditText nameInput;
    private EditText phoneInput;
    private RecyclerView relationshipList;

    DictAdapter relationshipAdapter;
    /**
     * Add and update requests are created on the first submit and reused on later taps; add uses a
     * presenter, update uses a task.
     */
    private AddPatientPresenter addPatientRequest;
    private PatientAddPageRequest patTypeRequest;
    private AddPatientTask updatePatientRequest;
    private View nextButton;
    /**
     * Non-null only when opened with a "bean" extra; its presence selects edit mode at submit and
     * in the title.
     */
    PersonRes.PersonDetails person;
    TextView typeText;
    private TextView teamText;
    private String teamFlag;
    private String typeFlag;
    private View teamContainer;
    View teamRow;
    /**
     * Station sent for team patients; it starts from the "arg0" extra and is replaced by a picker
     * choice in onCallback.
     */
    private String postStationId = "";
    private CheckBox isTeamCheckBox;
    /**
     * Both lists are indexed by the position returned from the wheel picker in onCallback.
     */
    ArrayList<GetInstitutionRes.GetInstitutionObj> institutionList = new ArrayList<>();
    ArrayList<PatTypeListRes.PatTypeObj> patTypeList = new ArrayList<>();
    /**
     * Only the "IdCard" type gets IdCardValidator checking at submit; other types accept any
     * non-empty number.
     */
    String certificateType = "IdCard";
    private View teamArrow;
    private View typeRow;

    /**
     * Requests post stations for the logged-in user; InstitutionListCallback receives the result
     * while the loading dialog is up.
     */
    private void loadInstitutions() {
        PostStationListTask task = new PostStationListTask(this);
        task.getRequest().loginUserId = appInstance.getPat().id;
        task.setListener(new InstitutionListCallback(this));
        task.execute();
        showLoadingDialog();
    }

    private void initViews() {
        typeText = findViewById(ViewIds.tv_type);
        typeRow = findViewById(ViewIds.rl_type);
        typeRow.setOnClickListener(this);

        teamArrow = findViewById(ViewIds.iv4);
        teamContainer = findViewById(ViewIds.rl_is_team);
        teamRow = findViewById(ViewIds.rv_team);
        // The team row is tappable, with its arrow shown, only when typeFlag is "1".
        if (TextUtils.equals("1", typeFlag)) {
            teamRow.setOnClickListener(this);
            teamArrow.setVisibility(View.VISIBLE);
        }
        // 是不是机构管理员
        boolean postStationAdmin = appInstance.getPat().postStationAdmin;
        // Both branches hide the team row; admins get the team checkbox container, others see
        // neither, and onCreate may change these afterwards.
        if (postStationAdmin) {
            teamRow.setVisibility(View.GONE);
            teamContainer.setVisibility(View.VISIBLE);
        } else {
            teamRow.setVisibility(View.GONE);
            teamContainer.setVisibility(View.GONE);
        }

        teamText = findViewById(ViewIds.tv_team);
        isTeamCheckBox = findViewById(ViewIds.cb_is_team);
        isTeamCheckBox.setOnCheckedChangeListener(new ShowHideCheckedChangeListener(this));

        idNumberInput = findViewById(ViewIds.et_id_number);
        nameInput = findViewById(ViewIds.et_name);
        phoneInput = findViewById(ViewIds.et_phone_number);
        relationshipList = findViewById(ViewIds.rc_relationship);
        nextButton = findViewById(ViewIds.tv_next);
        nextButton.setOnClickListener(this);

        // Relationship choices are laid out four per row in a vertical staggered grid.
        NonScrollStaggeredLayoutManager mRecyclerLayoutManager = new
                NonScrollStaggeredLayoutManager(this, 4, StaggeredGridLayoutManager.VERTICAL);
        relationshipList.setLayoutManager(mRecyclerLayoutManager);
        relationshipAdapter = new DictAdapter(dictionaryList, getResources(), getApplicationContext(), relationshipList);
        relationshipList.setAdapter(relationshipAdapter);
    }

    /**
     * Runs in edit mode only, so person is non-null; it copies the phone, ID number and name into
     * the inputs.
     */
    private void fillPersonDetails() {
        String idNumber = person.getIdNumber();
        String name = person.getName();
        String phone = person.getPhone();
        person.getDictionariesId();
        phoneInput.setText(phone);
        idNumberInput.setText(idNumber);
        nameInput.setText(name);
    }

    /**
     * Opens the station wheel at the bottom; since this activity is the callback, the pick returns
     * to onCallback with institutionRequestCode.
     */
    final void showInstitutionDialog() {
        WheelPickerDialog dialog = new WheelPickerDialog(this);
        dialog.setCallback(this);
        dialog.setInstitutions(institutionList);
        dialog.setTitle("驿站选择");
        dialog.show(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Certificate type picker; the chosen index returns to onCallback with patTypeRequestCode.
        if (id == ViewIds.rl_type) {
            WheelPickerDialog dialog = new WheelPickerDialog(this);
            dialog.setCallback(this);
            dialog.setPatTypes(patTypeList);
            dialog.setTitle("证件类型");
            dialog.show(Gravity.BOTTOM);
        } else if (id == ViewIds.rv_team) {
            // With an empty cache the tap only starts the fetch; once institutionList holds
            // stations, taps open the picker directly.
            if (institutionList.size() == 0) {
                loadInstitutions();
            } else {
                showInstitutionDialog();
            }
        } else if (id == ViewIds.tv_next) {
            // Checks run in this order and stop at the first failure with a toast: name, ID
            // number, ID card validity for IdCard only, phone presence, phone shape, relationship,
            // then station for admin team patients.
            String name = nameInput.getText().toString().trim();
            String idNumber = idNumberInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写患者的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtil.showToast("请填写患者的真实证件号码");
                return;
            }
            if (TextUtils.equals("IdCard", certificateType)) {
                if (!IdCardValidator.isValid(idNumber)) {
                    ToastUtil.showToast("请填写正确的身份证号码");
                    return;
                }
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请填写患者的真实手机号码");
                return;
            }
            // Phone must be 11 characters starting with 1: 13912345678 passes, 1391234567 fails on
            // length and 23912345678 fails on the prefix.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }
            int position = relationshipAdapter.getSelectedPosition();
            // -1 means no relationship is selected in the adapter.
            if (position == -1) {
                ToastUtil.showToast("请选择与就诊人之间的关系");
                return;
            }

            boolean postStationAdmin = appInstance.getPat().postStationAdmin;
            if (postStationAdmin) {
                // A station is required only for an admin who ticked the team checkbox.
                if (isTeamCheckBox.isChecked() && TextUtils.isEmpty(postStationId)) {
                    ToastUtil.showToast("请选择驿站");
                    return;
                }
            }
            // No person means add mode; otherwise the update request also carries the person's id.
            if (person == null) {
                submitNewPatient(name, idNumber, phone, position);
            } else {
                if (updatePatientRequest == null) {
                    updatePatientRequest = new AddPatientTask(this);
                }
                AddPatientReq request = updatePatientRequest.getRequest();
                request.setIdNumber(idNumber);
                request.setName(name);
                request.setPhone(phone);
                // appInstance is re-read from the Application before taking the logged-in user's
                // id.
                appInstance = (AppApplication) getApplication();
                request.setLoginUserId(appInstance.getPat().id);
                // position is known not to be -1 here, so it indexes dictionaryList directly.
                request.setDictionariesId(dictionaryList.get(position).get("dictId"));
                request.setPatientId(person.getId());
                request.certificateType = certificateType;

                // Team patients send userType "2" with the chosen station; everyone else sends
                // empty strings for both.
                if (postStationAdmin && isTeamCheckBox.isChecked()) {
                    request.userType = "2";
                    request.postStationId = postStationId;
                } else {
                    request.userType = "";
                    request.postStationId = "";
                }
                // A new AddPersonCallback is attached to the reused task on each submit, and the
                // loading dialog follows execute.
                updatePatientRequest.setListener(new AddPersonCallback(this));
                updatePatientRequest.execute();
                showLoadingDialog();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person2);
        // Extras: "bean" is the person to edit, "arg0" the station id, "arg1" a team label shown
        // in teamText, and "arg2" the type flag.
        person = (PersonRes.PersonDetails) getIntent().getSerializableExtra("bean");
        teamFlag = getStringExtra("arg1");
        typeFlag = getStringExtra("arg2");
        postStationId = getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        // initViews reads typeFlag, so the extras have to be read before it.
        initViews();

        // A team label with typeFlag "2" is shown read-only in the team row and the checkbox
        // container is hidden; with no label the text is cleared.
        if (!TextUtils.isEmpty(teamFlag)) {
            if (TextUtils.equals("2", typeFlag)) {
                teamText.setText(teamFlag + "");
                teamContainer.setVisibility(View.GONE);
                teamRow.setVisibility(View.VISIBLE);
            }
        } else {
            teamText.setText("");
        }

        if (person == null) {
            setBarText(1, "添加就诊人");
        } else {
            setBarText(1, "修改就诊人");
            fillPersonDetails();
        }

        // Runs only when both the station id and the team label arrived. The second if/else runs
        // after the first and overrides its visibility and checkbox settings: with typeFlag "2"
        // the box stays non-clickable and its container hidden; otherwise the box ends unchecked
        // and clickable, with the team row hidden.
        if (!TextUtils.isEmpty(postStationId) && !TextUtils.isEmpty(teamFlag)) {
            if (TextUtils.equals("个人用户", teamFlag)) {
                isTeamCheckBox.setChecked(false);
                isTeamCheckBox.setClickable(false);
                teamContainer.setVisibility(View.GONE);
                teamRow.setVisibility(View.GONE);
            } else {
                isTeamCheckBox.setChecked(true);
                isTeamCheckBox.setClickable(false);
                teamRow.setVisibility(View.VISIBLE);
                teamContainer.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals("2", typeFlag)) {
                isTeamCheckBox.setClickable(false);
                teamContainer.setVisibility(View.GONE);
            } else {
                isTeamCheckBox.setClickable(true);
                isTeamCheckBox.setChecked(false);
                teamRow.setVisibility(View.GONE);
                teamContainer.setVisibility(View.VISIBLE);
            }
        }

        // The relationship request is created once; RelationshipListCallback handles its result.
        if (patTypeRequest == null) {
            patTypeRequest = new PatientAddPageRequest(this);
        }
        patTypeRequest.setListener(new RelationshipListCallback(this));
        patTypeRequest.execute();

        // 证件类型
        CertificateTypeListRequest typeListRequest = new CertificateTypeListRequest(this);
        // PatTypeListCallback handles the certificate type list response.
        typeListRequest.setListener(new PatTypeListCallback(this));
        typeListRequest.execute();

    }

    /**
     * Fills the add request from already validated fields, using the same team rule as the update
     * path; unlike that path, it shows no loading dialog.
     */
    private void submitNewPatient(String name, String idNumber, String phone, int position) {
        if (addPatientRequest == null) {
            addPatientRequest = new AddPatientPresenter(this);
        }
        AddPatientReq request = addPatientRequest.getRequest();
        request.setIdNumber(idNumber);
        request.setName(name);
        request.setPhone(phone);
        appInstance = (AppApplication) getApplication();
        request.setLoginUserId(appInstance.getPat().id);
        request.setDictionariesId(dictionaryList.get(position).get("dictId"));
        boolean postStationAdmin = appInstance.getPat().postStationAdmin;
        if (postStationAdmin && isTeamCheckBox.isChecked()) {
            request.userType = "2";
            request.postStationId = postStationId;
        } else {
            request.userType = "";
            request.postStationId = "";
        }
        request.certificateType = certificateType;
        addPatientRequest.setListener(new RelationshipSaveCallback(this));
        addPatientRequest.execute();
    }

    @Override
    public void onCallback(int code, int request, Object o) {
        // message.position indexes the cached list that was handed to the dialog, so it is looked
        // up in that same list.
        if (code == WheelPickerDialog.institutionRequestCode) {
            // 驿站
            EventMessage message = (EventMessage) o;
            GetInstitutionRes.GetInstitutionObj institution = institutionList.get(message.position);
            postStationId = institution.id;
            teamText.setText(institution.stationName);
        } else if (code == WheelPickerDialog.patTypeRequestCode) {
            // 证件类型
            EventMessage message = (EventMessage) o;
            PatTypeListRes.PatTypeObj patType = patTypeList.get(message.position);
            // The picked type's value replaces certificateType, which decides whether submit runs
            // the ID card check.
            certificateType = patType.value;
            typeText.setText(patType.name + "");
        }
        // The superclass still gets every callback after local handling.
        super.onCallback(code, request, o);
    }
}
