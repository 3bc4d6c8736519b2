/*
 * Shows a refreshable list of department rows for one hospital and department code, and opens
 * HospitalDocsActivity for the tapped row. onCreate builds the list and adapter, reads the
 * hospital id, department code and bar title from intent extras, configures the request and fires
 * it. The result comes back through handleServerError, which fills the adapter. The hospital id is
 * kept in a field so that onItemClick can pass it on with the chosen row's ksid and deptName.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.lorleren.pat.R;
import app.register.DeptsMinorRequest;

import app.registration.adapter.GuideDeptAdapter;

import dranodor.net.res.department.DeptsMinorRes;

import modulebase.ui.view.layout.MyRefreshList;

import app.base.ActionBarBaseActivity;

import app.util.IntentUtil;

public class HospitalGuideDeptsActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    private GuideDeptAdapter adapter;
    private DeptsMinorRequest deptsRequest;
    MyRefreshList refreshList;

    private String hosId;

    @Override
    public void handleServerError(int requesCode, Object obj, String errorCode, String errorMsg) {
        // Only request code 300 fills the list, with its payload cast to a raw List for the
        // adapter; any other code marks loading as failed. The superclass handler runs afterwards
        // in both cases.
        switch (requesCode) {
            case 300:
                List list = (List) obj;
                adapter.setItems(list);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(requesCode, obj, errorCode, errorMsg);
    }

    @Override
    protected void doRequest() {
        deptsRequest.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_swipe, true);
        setDarkBarStyle();
        showBackButton();

        refreshList = (MyRefreshList) findViewById(R.id.lv);
        refreshList.setOnLoadingListener(null);
        refreshList.setOnItemClickListener(this);
        adapter = new GuideDeptAdapter(this);
        refreshList.setAdapter(adapter);
        deptsRequest = new DeptsMinorRequest(this);

        // These extras must be read before doRequest below, because setDeptcodeParams fills the
        // very request object that doRequest executes.
        hosId = getStringExtra("arg0");
        String deptcode = getStringExtra("arg1");
        String title = getStringExtra("arg2");
        setBarText(1, title);
        deptsRequest.setDeptcodeParams(hosId, deptcode);
        doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<HospitalDocsActivity> cls = HospitalDocsActivity.class;
        DeptsMinorRes deptsMinorRes = adapter.getItem(position);
        IntentUtil.startActivity(cls, deptsMinorRes.ksid, deptsMinorRes.deptName, hosId);
    }
}
