/*
 * Shows hospitals from HospitalListRequest, which is sent from onCreate. Code 300 in
 * handleServerError either shows the empty state or passes a filtered list to the adapter. Row
 * clicks go to the app instance.
 */
package lorletor.ui.activity.organization;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;

import modulebase.ui.view.layout.MyRefreshList;

import lorletor.net.res.organiztion.SysHosRes;

import com.lorleren.pat.R;
import app.organization.HospitalListRequest;
import app.adapter.organization.OrganizationListAdapter;

/**
 * <dl>
 * <dd>Description:机构列表</dd>
 */
public class MServiceOrganizationListActivity extends ActionBarBaseActivity{
    private MyRefreshList listView;

    private HospitalListRequest listPresenter;
    private OrganizationListAdapter listAdapter;

    @Override
    public void handleServerError(int requestCode, Object result, String method,
            String message) {
        super.handleServerError(requestCode, result, method, message);
        switch (requestCode) {
            case 300:
                List<SysHosRes> orgs = (List<SysHosRes>) result;
                // The empty state appears only when the server returns no hospitals at all.
                if (orgs == null || orgs.size() == 0) {
                    showEmpty(true, true);
                } else {
                    // Only hospitals whose id equals one of two fixed values are kept. A response
                    // of five hospitals with one matching id shows one row, and a response with no
                    // match shows an empty list without the empty state.
                    List<SysHosRes> organizations = new ArrayList<>();
                    for (SysHosRes sysHosRes : orgs) {
                        Log.e("sysHosRes ", sysHosRes.toString());
                        if (TextUtils.equals("1100000001", sysHosRes.getId()) || TextUtils.equals("1100000002", sysHosRes.getId())) {

                            organizations.add(sysHosRes);
                        }
                    }
                    listAdapter.setItems(organizations);
                    hideLoading();
                }
                break;
            default:
                loadingFailed();
                break;
        }
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        listPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        listView = findViewById(R.id.list);
        listAdapter = new OrganizationListAdapter();
        // The app instance receives row clicks.
        listAdapter.setListener(appInstance);
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_organization_list,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "机构列表");
        listPresenter = new HospitalListRequest(this);
        // The list is requested once, on create; no onStart reload is set here.
        doRequest();
    }
}
