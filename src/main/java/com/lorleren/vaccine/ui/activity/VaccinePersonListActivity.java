/*
 * Lists the logged-in user's vaccination patients and keeps the list up to date. onCreate connects
 * the RecyclerView to PersonAdapter and fetches the list with VaccinePatientListPresenter. It also
 * registers with EventBus, so any EmptyEvent fetches the list again. Item actions go to
 * PersonItemActionListener, and the confirm view opens AddVaccinePersonActivity.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import app.vaccine.order.AddPatientTask;
import app.vaccine.order.VaccinePatientListPresenter;
import app.vaccine.adapter.PersonAdapter;
import app.event2.EmptyEvent;

public class VaccinePersonListActivity extends ActionBarBaseActivity {

    //region view
    RecyclerView personRecycler;
    //endregion
    //region variable
    View emptyView;
    PersonAdapter personAdapter;
    /**
     * The same list instance is handed to personAdapter in onCreate.
     */
    ArrayList<VaccinePersonListRes.VaccinePerson> personList = new ArrayList<>();
    //endregion
    //region 加载

    private void loadPersonList() {
        VaccinePatientListPresenter patientListTask = new VaccinePatientListPresenter(this);
        // The request carries only the logged-in patient's id; VaccinePersonListCallback receives
        // the reply.
        patientListTask.getRequest().loginUserId = appInstance.getPat().id;
        patientListTask.setListener(new VaccinePersonListCallback(this));
        patientListTask.execute();
        showLoadingDialog();
    }

    /**
     * Main-thread delivery lets the reload show the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(EmptyEvent emptyEvent) {
        loadPersonList();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_vaccine_person);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "就诊人");
        // The activity is the click listener for tv_confirm, and onBarItemClick handles that id.
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        personRecycler = (RecyclerView) findViewById(R.id.rc_data);
        personRecycler.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_none);
        personAdapter = new PersonAdapter(personList, getResources(), this);
        personRecycler.setAdapter(personAdapter);
        personAdapter.setOnPersonActionListener(new PersonItemActionListener(this));


        loadPersonList();
        // Registered after the first load starts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    //endregion
    //region 功能
    void queryPerson(String personId) {
        // Sets personId on an AddPatientTask and calls deletePatient() on it before execute();
        // VaccineDetailCallback receives the reply.
        AddPatientTask addPatientTask = new AddPatientTask(this);
        addPatientTask.getRequest().patientId = personId;
        addPatientTask.deletePatient();
        addPatientTask.setListener(new VaccineDetailCallback(this));
        addPatientTask.execute();
        showLoadingDialog();
    }

    @Override
    protected void onBarItemClick(int paramInt) {
        // tv_confirm opens the add-patient screen and returns; any other id falls through to the
        // superclass.
        if (paramInt == R.id.tv_confirm) {
            IntentUtil.startActivity(AddVaccinePersonActivity.class);
            return;
        }
        super.onBarItemClick(paramInt);
    }
    //endregion
}
