/*
 * Requests drug guidance for one prescription. onCreate reads the hospital id, patient id and
 * prescription number from extras arg0 to arg2 and copies them into the DrugGuideApi request. It
 * hands results to a DrugGuideCallback bound to this activity and shows a loading dialog after
 * execute.
 */
package mhos.ui.activity.disease_history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.check.net.DrugGuideApi;
import com.lorleren.pat.R;

import modulebase.net.req.check.DrugGuideReq;

/**
 * desc   :用药指导
 */
public class DrugGuideActivity extends ActionBarBaseActivity {

    RecyclerView recyclerView;

    private String patientId;
    private String hosId;
    private String recipeNo;

    View nurseNoneView;//没有数据的页面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_guide);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "用药指导");
        // The order of the extras matters: arg0 is the hospital id, arg1 the patient id and arg2
        // the prescription number.
        hosId = getStringExtra("arg0");
        patientId = getStringExtra("arg1");
        recipeNo = getStringExtra("arg2");


        recyclerView = findViewById(R.id.rc_data);
        nurseNoneView = findViewById(R.id.rv_nurse_none);
        nurseNoneView = findViewById(R.id.rv_nurse_none);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DrugGuideApi api = new DrugGuideApi(this);

        // The three ids are written onto the api's own request object, and this must happen before
        // execute is called.
        DrugGuideReq req = api.getRequest();
        req.patientid = patientId;
        req.recipeno = recipeNo;
        req.hosId = hosId;

        api.setListener(new DrugGuideCallback(this));
        api.execute();
        showLoadingDialog();


    }

}
