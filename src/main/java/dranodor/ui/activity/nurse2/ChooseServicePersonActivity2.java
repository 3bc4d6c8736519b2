/*
 * Lists the logged-in user's patients, loaded by AllPatientListTask and reloaded whenever an
 * OrderRefreshEvent arrives. Post-station admins get a team row that opens a wheel picker over
 * `patientList`. A pick comes back through onCallback, replaces the shown people with that
 * station's users, and stores the station id and name. The "+添加" action forwards that id and name
 * to AddPersonActivity2. The add-person button needs a selected row and opens EditInfosActivity2
 * with the OrderInfo received as "bean".
 */
package dranodor.ui.activity.nurse2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.adapter2.PersonListAdapter3;
import consult.event.EventMessage;
import consult.event.OrderInfo;
import consult.event.OrderRefreshEvent;
import app.doc.ui.PatientListActivity;
import app.nurse.station.AllPatientListTask;
import app.nurse.request.PatientDeleteRequester;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.ui.activity.AppApplication;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetAllPatientListRes;
import dranodor.ui.view.nurse2.WheelPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已有患者列表
 */
public class ChooseServicePersonActivity2 extends PatientListActivity {

    private RecyclerView personRecycler;
    PersonListAdapter3 personAdapter;
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    /**
     * -1 means no row; onCallback uses it as an index into `persons` for request code 1041, so it
     * must hold a valid position by then.
     */
    int selectedIndex = -1;
    private PatientDeleteRequester presenter;
    TextView teamNameView;
    OrderInfo patientBean;
    private View teamContainer;
    ArrayList<GetAllPatientListRes.GetAllPatientListObj> patientList = new ArrayList<>();
    /**
     * Both stay null until a station is picked in the wheel dialog.
     */
    String postStationId,postStationName;

    // 网络请求
    private void loadPersons() {

        AllPatientListTask personsTask = new AllPatientListTask(this);
        AddRequirementReq req = personsTask.getRequest();
        // initViews already reads appInstance before onCreate assigns it, so that value must be
        // present from the parent class.
        req.loginUserId = appInstance.getPat().id;
        req.userType="person";
        personsTask.setListener(new PatientListCallback(this));
        personsTask.execute();
        showLoading();
    }

    // 初始化
    private void initViews() {

        findViewById(ViewIds.tv_add_person).setOnClickListener(this);

        // 团队名称
        teamContainer = findViewById(ViewIds.rv_team);
        teamContainer.setOnClickListener(this);
        // The team selector is visible only when the patient account is a post-station admin.
        if (appInstance.getPat().postStationAdmin){
            teamContainer.setVisibility(View.VISIBLE);
        }else {
            teamContainer.setVisibility(View.GONE);
        }
        teamNameView = (TextView) findViewById(ViewIds.tv_team);
        // 人员列表
        personRecycler = (RecyclerView) findViewById(ViewIds.rc_person);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        personRecycler.setLayoutManager(layoutManager);
        personAdapter = new PersonListAdapter3(persons,getResources(),this);
        personRecycler.setAdapter(personAdapter);
        personAdapter.setPersonActionListener(new ChooseServicePersonListener(this));
    }

    // 显示岗位站选择对话框
    private void showPostStationPicker() {
        WheelPickerDialog dialog = new WheelPickerDialog(this);

        // The dialog reports its choice to this activity's onCallback with
        // WheelPickerDialog.institutionRequestCode.
        dialog.setCallback(this);
        dialog.setPatients(patientList);
        dialog.show(Gravity.BOTTOM);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderRefreshEvent event) {

        // Any OrderRefreshEvent triggers a fresh network load.
        loadPersons();
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();

        if (vId == ViewIds.rv_team) {

            showPostStationPicker();

        } else if (vId == ViewIds.tv_add_person) {
            // The adapter returns -1 when nothing is selected, so the user is prompted instead of
            // navigating.
            if (personAdapter.getSelectedPosition()==-1){
                ToastUtil.showToast("请选择就诊人");
            }else {
                // Passes the OrderInfo that was received; its postStationId may have been replaced
                // by a picker choice.
                IntentUtil.startActivityWithBundle(EditInfosActivity2.class, patientBean);
                finish();
            }

        } else {

            // Ids not handled above, such as the back button, go to the parent class.
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_service_person2);

        patientBean = (OrderInfo) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "患者信息");
        setBarText(2, Color.parseColor("#1A9B89"), "+添加");

        initViews();

        this.appInstance = (AppApplication) getApplication();

        String loginId = appInstance.getPat().id;

        loadPersons();

        // Registered after setup and unregistered in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {

        // Before any pick, concatenating the null id and name with "" yields the text "null".
        IntentUtil.startActivity(AddPersonActivity2.class,postStationId+"",postStationName+"","1");
        super.onRightClick();
    }

    private void fetchPatientInfo(String id) {

        // The requester is created once and reused; its patient id and listener are set again on
        // every call.
        if(presenter==null){

            presenter=new PatientDeleteRequester(this) ;
        }

        presenter.getRequest().setPatientId(id);
        presenter.setListener(new RelationshipCallback(this));
        presenter.execute();
    }

    @Override
    public void onCallback(int requestCode, int resultCode, Object obj) {

        if (requestCode == 1041) {

            // Request code 1041 fetches data for the person at `selectedIndex`.
            fetchPatientInfo(persons.get(selectedIndex).getId());

        } else if (requestCode== WheelPickerDialog.institutionRequestCode){

            EventMessage message= (EventMessage) obj;

            // `message.position` indexes `patientList`, the same list handed to the dialog, so
            // positions line up.
            GetAllPatientListRes.GetAllPatientListObj detail=patientList.get(message.position);

            // Updating the order keeps the chosen station with the data later passed to
            // EditInfosActivity2.
            patientBean.postStationId = detail.postStationId;
            teamNameView.setText(detail.postStationName);

            // The list is refilled in place because assigning a new list to `persons` would not
            // change the object the adapter was built with.
            persons.clear();
            persons.addAll(detail.userList);
            personAdapter.notifyDataSetChanged();
            postStationName=detail.postStationName;
            postStationId=detail.postStationId;

        }

        // The parent class also receives every callback, including the two handled here.
        super.onCallback(requestCode, resultCode, obj);
    }
}
