/*
 * Two-pane department picker for one hospital: groups on the left, departments on the right.
 * onCreate chooses the hospital id and title source from the arg1 flag and starts the department
 * request. The type 303 reply fills both lists, and a no-data dialog appears if there are no
 * groups. Tapping a department checks its schedule state for the visit type in arg0, then opens
 * the doctor list for visit type "1" or the day schedule for "2".
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.register.HospitalOrderDeptsRequest;
import app.registration.adapter.DeptLeftAdapter;
import app.registration.adapter.DeptRightAdapter;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import app.util.ToastUtil;

import mhos.net.res.registered.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;
import mhos.net.res.registered.YyghYyxx;

import app.ui.dialog.ConfirmDialog;

/**
 * 预约挂号-医院科室-列表
 */
public class HospitalDeptsActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    private DeptLeftAdapter groupAdapter;
    private DeptRightAdapter itemAdapter;
    private HospitalOrderDeptsRequest deptPresenter;
    /**
     * Expected to be "1" or "2". Any other value makes department taps do nothing.
     */
    private String visitType;
    private YyghYyxx hospitalInfo;
    /**
     * When this equals "1", the hospital id comes from deptArg and the title from hosTitle.
     * Otherwise both come from hospitalInfo.
     */
    private String fromFlag;
    private String deptArg;
    private String hosTitle;

    @Override
    protected void doRequest() {
        deptPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_depts, true);
        setDarkBarStyle();
        showBackButton();
        groupListView = findViewById(R.id.group_lv);
        itemListView = findViewById(R.id.items_lv);

        hospitalInfo = (YyghYyxx) getSerializableExtra("bean");
        //就诊类型
        visitType = getStringExtra("arg0");
        fromFlag = getStringExtra("arg1");
        deptArg = getStringExtra("arg2");
        hosTitle = getStringExtra("arg3");

        if (TextUtils.equals("1", fromFlag)) {
            setBarText(1, hosTitle);
        } else {
            // hospitalInfo is only read on this branch, so the "bean" extra must be present
            // whenever the arg1 flag is not "1".
            setBarText(1, hospitalInfo.yymc);
        }

        itemAdapter = new DeptRightAdapter(this, visitType);
        groupAdapter = new DeptLeftAdapter(this);

        groupListView.setAdapter(groupAdapter);
        itemListView.setAdapter(itemAdapter);

        groupListView.setOnItemClickListener(this);
        itemListView.setOnItemClickListener(this);

        deptPresenter = new HospitalOrderDeptsRequest(this);
        if (TextUtils.equals("1", fromFlag)) {
            deptPresenter.setHosId(deptArg);
        } else {
            deptPresenter.setHosId(hospitalInfo.yyid);
        }
        // Visit type "2" adds a flag to the department query before it is sent.
        if ("2".equals(visitType)) {
            deptPresenter.setSfSsPb();
        }


        doRequest();
    }

    private ConfirmDialog noDataDialog;

    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        switch (type) {
            case 303:
                List<DeptRes> deptRess = (List<DeptRes>) data;
                // The first group's departments are shown on the right, but no group is marked as
                // selected here.
                groupAdapter.setItems(deptRess);

                if (deptRess != null && deptRess.size() > 0) {
                    itemAdapter.setItems(deptRess.get(0).getItem());
                }
                // Runs after the group adapter has been filled, so it sees the new count.
                showNoDataDialog();
                hideLoading();

                break;

            default:
                loadingFailed();
                break;
        }

        super.handleServerError(type, data, info, extra);
    }

    private void showNoDataDialog() {
        // The dialog appears only when the group list is empty.
        if (groupAdapter.getCount() > 0) {
            return;
        }
        if (noDataDialog == null) {
            // Created on first use and reused after that. Dialog callbacks come back through
            // onCallbackStrings.
            noDataDialog = new ConfirmDialog(this);
            noDataDialog.setListener(this);
            noDataDialog.setGravity(Gravity.CENTER);
            noDataDialog.setCanceledOnTouchOutside(true);
            noDataDialog.setCancelable(false);
        }
        noDataDialog.setMessage("该医院暂时没有数据！");
        noDataDialog.setAllButtonText("确定");
        noDataDialog.show();
    }

    @Override
    public void onCallbackStrings(int id, int flag, String... values) {
        // The dialog is always dismissed, but the screen only finishes when flag is 3.
        noDataDialog.dismiss();
        if (flag == 3) {
            finish();
        }
    }

    ListView groupListView;
    ListView itemListView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.group_lv) {//左侧群组,选中一个群组的item项
            DeptRes res = groupAdapter.getItem(position);
            groupAdapter.setSelectedPosition(position);
            // The right pane is replaced with the tapped group's departments.
            itemAdapter.setItems(res.getItem());
        } else if (viewId == R.id.items_lv) {//右侧子项,跳转

            itemAdapter.setSelectedPosition(position);
            DeptsMinorRes deptsMinorRes = itemAdapter.getItem(position);
            String kspbzt = "";
            // The state checked depends on the visit type: kspbzt for "1" and todayKspbzt for "2".
            // For other types kspbzt stays "" and passes the check. For example, visit type "2"
            // with todayKspbzt "0" shows the toast and stops.
            if ("1".equals(visitType)) {//具体科室排班状态
                kspbzt = deptsMinorRes.kspbzt;
            }
            if ("2".equals(visitType)) {//当天科室排班状态
                kspbzt = deptsMinorRes.todayKspbzt;
            }
            if ("0".equals(kspbzt)) {
                ToastUtil.showToast("该科室暂时不能预约");
                return;
            }
            if ("1".equals(visitType)) {//点击跳转
                if (TextUtils.equals("1", fromFlag)) {
                    // The extras are ksid, department name and hospital id, which match the arg0
                    // to arg2 order read by HospitalDocsActivity.
                    IntentUtil.startActivity(HospitalDocsActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, deptArg);
                } else {
                    IntentUtil.startActivity(HospitalDocsActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, hospitalInfo.yyid);
                }
            }
            if ("2".equals(visitType)) {
                if (TextUtils.equals("1", fromFlag)) {
                    // Same extras and order for the day-schedule screen.
                    IntentUtil.startActivity(HospitalDocsDayActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, deptArg);
                } else {
                    IntentUtil.startActivity(HospitalDocsDayActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, hospitalInfo.yyid);
                }
            }
        }
    }
}
