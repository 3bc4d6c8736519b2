/*
 * Screen for choosing a department and a doctor. It sets up two vertical lists, each adapter built
 * over an empty ArrayList field and given its own click listener. It then fetches the doctor list
 * for a fixed organisation id through DordeNixListRequest, whose result goes to DocListCallback.
 * The SubmitInfo read from the "bean" extra carries the earlier form choices; ExistCheckCallback
 * builds such an object before opening this screen.
 */
package mroom.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import mroom.net.res.drug_person.GetDocListRes;
import room.R;
import app.dordenix.DordeNixListRequest;
import app.choose.adapter.DepartmentAdapter;
import app.choose.adapter.DoctorAdapter;
import room.ui.bean.SubmitInfo;

//选择科室医生
public class ChooseDepartDocActivity extends ActionBarBaseActivity {

    private RecyclerView departmentList, docList;

    DepartmentAdapter departmentAdapter;

    DoctorAdapter docAdapter;

    ArrayList<GetDocListRes.DepartmentObj> departments = new ArrayList<>();

    ArrayList<GetDocListRes.DocObj> doctors = new ArrayList<>();

    SubmitInfo submitInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_depart_doc);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "选择医生");

        // Read before the lists are built; null if no "bean" extra was passed.
        submitInfo = (SubmitInfo) getSerializableExtra("bean");

        departmentList = (RecyclerView) findViewById(R.id.rc_department);
        docList = (RecyclerView) findViewById(R.id.rc_doc);
        departmentList.setLayoutManager(new LinearLayoutManager(this));
        docList.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter receives its list field, its RecyclerView and this activity; the lists are
        // empty until the request answers.
        departmentAdapter = new DepartmentAdapter(departments, getResources(), this, departmentList);
        departmentAdapter.setOnItemClickListener(new DepartmentSelectListener(this));
        departmentList.setAdapter(departmentAdapter);

        docAdapter = new DoctorAdapter(doctors, getResources(), this, docList);
        docAdapter.setOnItemClickListener(new DoctorSelectListener(this));
        docList.setAdapter(docAdapter);


        // The request is fired once, in onCreate, with the loading dialog shown just before
        // execute.
        DordeNixListRequest request = new DordeNixListRequest(this);


        request.getRequest().orgid = "1200000000";
        request.setListener(new DocListCallback(this));
        showLoadingDialog();
        request.execute();
    }
}
