/*
 * Lists recommended departments for a comma-separated string of symptom ids passed as arg0.
 * onCreate splits the string, hands the list to DeptRequest.setDetails and runs it through
 * onRetry. The code 500 result fills a DeptAdapter. A code 300 result opens the doctor list for
 * the first department. Both DeptListener callbacks are empty, so taps on rows do nothing here.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import app.guide.DeptRequest;
import app.register.DeptsMinorRequest;

import dranodor.net.res.department.DeptsMinorRes;
import mhos.ui.activity.registered.HospitalDocsActivity;

import modulebase.ui.view.layout.MyRefreshList;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import app.util.IntentUtil;
import app.guide.adapter.DeptAdapter;
import hos.ui.adapter.guide.AdapterListener;
import com.lorleren.pat.R;

/**
 * 推荐科室
 */

public class HosGuideDeptActivity extends ActionBarBaseActivity {

    private DeptRequest presenter;
    private DeptsMinorRequest hospitalHelper;
    private DeptAdapter deptAdapter;

    @Override
    public void handleServerError(int requestCode, Object object, String url, String method) {
        // The loading dialog is dismissed before any branch, including failures.
        dismissLoading();
        switch (requestCode) {
            case 500:
                List items = (List) object;
                deptAdapter.setItems(items);
                hideLoading();
                break;
            case 300:
                List<DeptsMinorRes> objs = (List<DeptsMinorRes>) object;
                // A null or empty list shows a toast and returns, so the base handler is skipped
                // in this case.
                if (objs == null || objs.size() == 0) {
                    ToastUtil.showToast("科室获取失败");
                    return;
                }
                // Only the first department is opened, with its ksid, deptName and the hospital id
                // from hospitalHelper.
                IntentUtil.startActivity(HospitalDocsActivity.class, objs.get(0).ksid, objs.get(0).deptName, hospitalHelper.getHosId());
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(requestCode, object, url, method);
    }

    @Override
    protected void onRetry() {
        // Re-runs the DeptRequest configured in onCreate with the same id list.
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_more, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "推荐科室");
        MyRefreshList listView = (MyRefreshList) findViewById(R.id.lv);
        deptAdapter = new DeptAdapter();
        deptAdapter.setListener(new DeptListener());
        listView.setAdapter(deptAdapter);
        presenter = new DeptRequest(this);
        String sub = getStringExtra("arg0");
        // For example, "3,7" becomes ["3","7"]. Arrays.asList returns a fixed-size list backed by
        // the split array.
        List<String> subList = Arrays.asList(sub.split(","));
        presenter.setDetails(subList, null);
        onRetry();
    }

    /**
     * Both callbacks are empty, so row taps and check clicks start nothing from this screen.
     */
    class DeptListener implements AdapterListener {
        @Override
        public void onItemViewClick(int pos) {
        }

        @Override
        public void onItemCheckClick(int pos, int checkPosition) {
        }
    }
}
