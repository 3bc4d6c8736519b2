/*
 * Shows a department list for the patient to pick from. onCreate builds the RecyclerView and
 * adapter over the shared depts list, reads two intent extras, then starts a HospitalDeptLoader
 * and shows a loading dialog. The result comes back through handleServerError: for request 300 the
 * returned rows are appended to depts and the adapter is told to redraw, and taps on a row go to
 * DeptSelectListener.
 */
package dranodor.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.department.HospitalDeptLoader;
import app.doc.ui.PatientListActivity;
import app.guidance.ui.DepartmentAdapter;
import dranodor.net.res.department.DeptRes;

/**
 * 自己选择科室
 *
 */
public class ChooseDepartmentByselfActivity extends PatientListActivity {

    /**
     * The adapter holds this same list object, so rows appear by adding to it and calling
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<DeptRes> depts = new ArrayList<>();
    private DepartmentAdapter deptAdapter;
    private HospitalDeptLoader progressDialog;
    /**
     * False unless a subclass sets it; it is handed to the loader's setChoiceMode when the loader
     * is first built.
     */
    protected boolean cancelable;
    private boolean loaded;

    private void loadDepartments() {
        // The loader is created and configured once, and later calls only execute it again.
        if (progressDialog == null) {
            progressDialog = new HospitalDeptLoader(this);
            progressDialog.setChoiceMode(cancelable);
            progressDialog.setDeptParams(2, true, true);
        }
        progressDialog.execute();
        showLoadingDialog();
    }

    private void initDeptList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.rc_department);
        recyclerView.setLayoutManager(linearLayoutManager);
        deptAdapter = new DepartmentAdapter(this, depts);
        recyclerView.setAdapter(deptAdapter);
        deptAdapter.setOnDepartmentSelectListener(new DeptSelectListener(this));
    }

    String arg0Value;
    String arg1Value;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_department_byself);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "选择科室");
        // The adapter must exist before any load result arrives, because handleServerError calls
        // deptAdapter.notifyDataSetChanged.
        initDeptList();
        arg0Value = getStringExtra("arg0");
        arg1Value = getStringExtra("arg1");
        // In a freshly created activity loaded is still false, so the load runs here; it becomes
        // true only once request 300 returns.
        if (!loaded) {
            loadDepartments();
        }
    }

    @Override
    public void handleServerError(int requestId, Object classObject, String msg, String error) {
        dismissLoading();
        if (requestId == 300) {
            loaded = true;
            List<DeptRes> list = (List<DeptRes>) classObject;
            // A null result is replaced by a single placeholder row named 全部科室, while a non-null
            // empty list adds no rows at all.
            if (list == null) {
                list = new ArrayList<>();
                DeptRes deptRes = new DeptRes();
                deptRes.deptName = "全部科室";
                list.add(0, deptRes);
            }
            depts.addAll(list);
            deptAdapter.notifyDataSetChanged();

        }
        // The base class still sees every response, including 300, after the list has been
        // updated.
        super.handleServerError(requestId, classObject, msg, error);
    }

}
