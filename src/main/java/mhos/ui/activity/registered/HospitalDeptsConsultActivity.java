/*
 * Department picker that starts a consultation instead of a booking. It shares the two-pane layout
 * and adapters with the booking picker. The type 300 reply fills the groups and selects the first
 * one. Tapping a department opens the consult screen with the hospital id from arg0 and then
 * closes this screen.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.register.HospitalDeptRequest;
import app.registration.adapter.DeptLeftAdapter;
import app.registration.adapter.DeptRightAdapter;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import mhos.net.res.registered.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;

/**
 * 预约挂号-医院科室-列表
 */
public class HospitalDeptsConsultActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    private DeptLeftAdapter groupAdapter;
    private DeptRightAdapter itemAdapter;
    private HospitalDeptRequest deptPresenter;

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
        setBarText(1, "科室咨询");
        groupListView = findViewById(R.id.group_lv);
        itemListView = findViewById(R.id.items_lv);
        // Unlike the booking picker, this right-hand adapter is built without a visit type.
        itemAdapter = new DeptRightAdapter(this);
        groupAdapter = new DeptLeftAdapter(this);

        groupListView.setAdapter(groupAdapter);
        itemListView.setAdapter(itemAdapter);

        groupListView.setOnItemClickListener(this);
        itemListView.setOnItemClickListener(this);

        deptPresenter = new HospitalDeptRequest(this);
        // The flags are set before doRequest, so they apply to the only department request.
        deptPresenter.setDeptAndDocFlags();

        doRequest();
    }


    @Override
    public void handleServerError(int type, Object data, String info, String extra) {
        switch (type) {

            case 300:
                List<DeptRes> deptRess = (List<DeptRes>) data;
                groupAdapter.setItems(deptRess);

                if (deptRess != null && deptRess.size() > 0) {
                    // The first group is marked as selected so the highlight matches the
                    // departments shown on the right.
                    groupAdapter.setSelectedPosition(0);
                    itemAdapter.setItems(deptRess.get(0).getItem());
                }
                hideLoading();

                break;

            default:
                loadingFailed();
                break;
        }


        super.handleServerError(type, data, info, extra);
    }

    ListView groupListView;
    ListView itemListView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.group_lv) {//左侧群组,选中一个群组的item项
            DeptRes res = groupAdapter.getItem(position);
            groupAdapter.setSelectedPosition(position);
            itemAdapter.setItems(res.getItem());
        } else if (viewId == R.id.items_lv) {//右侧子项,跳转
            // The arg0 extra is read on each tap rather than stored in onCreate.
            String hosId = getStringExtra("arg0");
            Class<?> cls = appInstance.getActivityClass("MDocConsultQuickActivity");
            // The department is looked up through getItems() and passed on by its id field, not
            // ksid.
            DeptsMinorRes deptsMinorRes = itemAdapter.getItems().get(position);
            //下个页面
            IntentUtil.startActivity(cls, "2", hosId, deptsMinorRes.deptName, deptsMinorRes.id);
            // This screen finishes once the consult screen has opened.
            finish();
        }
    }
}
