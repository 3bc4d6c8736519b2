/*
 * Lists the logged-in user's patients so one can be chosen for an order, and lets the user add or
 * delete them. Loading and deleting each use a request object created on first use and reused
 * afterwards. An OrderRefreshEvent on the bus reruns the last list request, which lets the list
 * refresh after changes made on other screens. The OrderInfo passed in as the "bean" extra is kept
 * for use by other code.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.PatientDeleteRequester;
import app.nurse.request.PatientListRequest;
import app.doc.ui.PatientListActivity;
import consult.event.OrderInfo;
import consult.event.OrderRefreshEvent;
import app.nurse.adapter.PersonAdapter;
import app.util.IntentUtil;
import modulebase.ui.activity.AppApplication;

public class ChooseServicePersonActivity extends PatientListActivity {

    private RecyclerView recyclerView;
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    PersonAdapter personAdapter;
    OrderInfo orderInfo;
    private PatientListRequest patientListRequest;
    private PatientDeleteRequester deleteRequester;

    private void initViews() {
        findViewById(ViewIds.tv_add_person).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(ViewIds.rc_person);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        personAdapter = new PersonAdapter(persons, getResources(), this);
        recyclerView.setAdapter(personAdapter);
        personAdapter.setListener(new PersonItemListener(this));
    }

    /**
     * The user id is set again on each call and a new callback replaces the old one. showLoading
     * is called so the indicator covers the request.
     */
    private void loadPatients(String userId) {
        if (patientListRequest == null) {
            patientListRequest = new PatientListRequest(this);
        }
        patientListRequest.getRequest().setLoginUserId(userId);
        patientListRequest.setListener(new ChoosePersonCallback(this));
        patientListRequest.execute();
        showLoading();
    }

    /**
     * Package-private so other classes in the package can call it. Unlike loading, it shows no
     * loading indicator, and RelationshipCallback handles the result.
     */
    void deletePatient(String patientId) {
        if (deleteRequester == null) {
            deleteRequester = new PatientDeleteRequester(this);
        }
        deleteRequester.getRequest().setPatientId(patientId);
        deleteRequester.setListener(new RelationshipCallback(this));
        deleteRequester.execute();
    }

    /**
     * Reruns the request with the user id from the last load; if the list was never loaded, the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderRefreshEvent event) {
        if (patientListRequest != null) {
            patientListRequest.execute();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.tv_add_person) {
            IntentUtil.startActivity(AddPersonActivity.class);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_service_person);
        // Null if the caller passed no "bean" extra.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("bean");

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "就诊人信息");

        initViews();
        // Set from the Application before loadPatients reads the patient id.
        appInstance = (AppApplication) getApplication();
        loadPatients(appInstance.getPat().id);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
