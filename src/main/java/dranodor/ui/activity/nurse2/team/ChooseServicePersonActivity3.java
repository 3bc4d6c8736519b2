/*
 * Screen for choosing the patients of a service order. It loads the logged-in user's patients
 * grouped by post station and lets the user switch station and select people. Confirming needs at
 * least one selection and copies the selection into the order. It then posts the order on EventBus
 * when serviceType is "3", or otherwise opens EditInfosActivity3 with it, and finishes in both
 * cases. An OrderRefreshEvent reloads the list, so the activity registers on EventBus in onCreate
 * and unregisters in onDestroy.
 */
package dranodor.ui.activity.nurse2.team;


import mroom.ui.activity.UserManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetAllPatientListRes;
import dranodor.ui.activity.nurse2.AddPersonActivity2;
import dranodor.ui.view.nurse2.WheelPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.PatientDeleteRequester;
import app.nurse.station.AllPatientListTask;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter2.PersonListAdapter;
import consult.event.EventMessage;
import consult.event.OrderInfo;
import consult.event.OrderRefreshEvent;
import app.util.IntentUtil;
import app.util.ToastUtil;

public class ChooseServicePersonActivity3 extends PatientListActivity {
    private RecyclerView personRecycler;
    PersonListAdapter personAdapter;
    /**
     * A list shared with the adapter; it is changed in place so the adapter keeps seeing the same
     * instance.
     */
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    /**
     * Starts at -1 and must point into persons before a 1041 callback reads it.
     */
    int selectedIndex = -1;
    OrderInfo orderBean;
    TextView tvTeam;
    CheckBox cbAll;
    /**
     * Post stations with their users; the institution picker's position indexes into this list.
     */
    ArrayList<GetAllPatientListRes.GetAllPatientListObj> postStations = new ArrayList<>();
    private PatientDeleteRequester patientRequest;
    private String serviceType;

    private void loadServicePersons() {
        AllPatientListTask patientListTask = new AllPatientListTask(this);
        patientListTask.getRequest().loginUserId = UserManager.getUser().id;
        patientListTask.setListener(new ChooseServicePersonListCallback(this));
        patientListTask.execute();
        showLoading();
    }

    private void initViews() {
        cbAll = findViewById(ViewIds.cb_all);
        cbAll.setOnClickListener(new SelectAllClickListener(this));
        findViewById(ViewIds.tv_add_person).setOnClickListener(this);
        findViewById(ViewIds.rv_team).setOnClickListener(this);
        tvTeam = findViewById(ViewIds.tv_team);
        personRecycler = findViewById(ViewIds.rc_person);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        personRecycler.setLayoutManager(layoutManager);

        personAdapter = new PersonListAdapter(persons, getResources(), this);
        personRecycler.setAdapter(personAdapter);
        personAdapter.setListener(new ServicePersonActionCallback(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderRefreshEvent event) {
        loadServicePersons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.rv_team) {
            // Clicks on the team row stop here and never reach the superclass handler.
            return;
        }
        if (id == ViewIds.tv_add_person) {
            // 确定选择患者后的界面处理
            if (personAdapter.getSelectedPersons().size() == 0) {
                ToastUtil.showToast("请选择就诊人");
                return;
            }
            // The adapter's selection replaces any patients already on the order.
            orderBean.patients = personAdapter.getSelectedPersons();
            if (TextUtils.equals("3", serviceType)) {
                EventBus.getDefault().post(orderBean);

            } else {
                IntentUtil.startActivityWithBundle(EditInfosActivity3.class, orderBean);
            }
            finish();
            return;
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_service_person3);
        // The order arrives as a Serializable extra under "bean"; every later use of orderBean
        // assumes it is non-null.
        orderBean = (OrderInfo) getIntent().getSerializableExtra("bean");
        serviceType = getStringExtra("arg0");
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "患者信息");
        setBarText(2, Color.parseColor("#1A9B89"), "+添加");
        initViews();
        loadServicePersons();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        // Passes the current post station id as text, the order's addPersonExtra and "2" to the
        // add-person screen.
        IntentUtil.startActivity(AddPersonActivity2.class, orderBean.postStationId + "", orderBean.addPersonExtra, "2");
        super.onRightClick();
    }

    private void loadPatientInfo(String patientId) {
        // One requester is created and reused, and each call overwrites its patient id and
        // listener before it executes.
        if (patientRequest == null) {
            patientRequest = new PatientDeleteRequester(this);
        }
        patientRequest.getRequest().setPatientId(patientId);
        patientRequest.setListener(new RelationshipCallback(this));
        patientRequest.execute();
    }

    @Override
    public void onCallback(int requestCode, int flag, Object result) {
        if (requestCode == 1041) {
            // Sends the id of the person at selectedIndex through the patient request.
            loadPatientInfo(persons.get(selectedIndex).getId());
        } else if (requestCode == WheelPickerDialog.institutionRequestCode) {
            EventMessage eventMessage = (EventMessage) result;
            // The picker position indexes postStations, which must already hold the loaded
            // stations; the person list is then replaced by that station's users.
            GetAllPatientListRes.GetAllPatientListObj listObj = postStations.get(eventMessage.position);
            orderBean.postStationId = listObj.postStationId;
            tvTeam.setText(listObj.postStationName);

            persons.clear();
            persons.addAll(listObj.userList);

            personAdapter.notifyDataSetChanged();
        }
        // The superclass still receives every callback, including the two handled above.
        super.onCallback(requestCode, flag, result);
    }
}
