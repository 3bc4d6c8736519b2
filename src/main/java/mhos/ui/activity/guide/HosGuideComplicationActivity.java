/*
 * Works through one symptom, taken from the "bean" extra, in two loading stages. The DeptRequest
 * result (code 500) fills the department rows, then creates and runs a SymptomDetailsRequest,
 * whose result (code 900) fills the detail rows. onRetry resumes whichever stage has been reached.
 * Checked items in the ComplicationAdapter are joined with commas and passed to
 * HosGuideDeptActivity. Code 300 opens the doctor list for the first department returned.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.guide.DeptRequest;
import app.register.DeptsMinorRequest;
import app.guide.SymptomDetailsRequest;
import app.guide.adapter.ComplicationAdapter;
import hos.ui.adapter.guide.AdapterListener;

import mhos.net.res.guide.SymptomRes;
import dranodor.net.res.department.DeptsMinorRes;
import mhos.ui.activity.registered.HospitalDocsActivity;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import app.util.IntentUtil;
import com.lorleren.pat.R;

/**
 * 症状细分页面
 */
public class HosGuideComplicationActivity extends ActionBarBaseActivity {

    private DeptRequest presenter;
    private ComplicationAdapter symptomAdapter;
    private SymptomRes symptom;
    private ListView listView;
    private SymptomDetailsRequest deptPresenter;
    private DeptsMinorRequest hospitalHelper;

    @Override
    public void handleServerError(int requestCode, Object object, String url, String method) {
        // Any loading dialog is dismissed first, whatever the request code.
        dismissLoading();
        switch (requestCode) {
            case 500:
                List depts = (List) object;
                symptomAdapter.setDepts(depts);
                // The details request is created only after the departments arrive, so a non-null
                // deptPresenter tells onRetry that stage one is done.
                deptPresenter = new SymptomDetailsRequest(this);
                deptPresenter.setSymptomPart(symptom.id, symptom.partId);
                deptPresenter.execute();
                break;
            case 900:
                List items = (List) object;
                symptomAdapter.setDetails(items);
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
                // Only the first department is used: its ksid and deptName, plus the id from
                // hospitalHelper, go to HospitalDocsActivity.
                IntentUtil.startActivity(HospitalDocsActivity.class, objs.get(0).ksid, objs.get(0).deptName, hospitalHelper.getHosId());
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(requestCode, object, url, method);
    }

    @Override
    protected void onBarItemClick(int pos) {
        // pos is ignored, so any bar-item click runs the same selection check.
        ArrayList<String> ids = symptomAdapter.checkedIds;
        if (ids.size() == 0) {
            ToastUtil.showToast("请选择您的症状");
            // Scrolls to the row at index getDeptCount(), just past the department rows.
            listView.setSelection(symptomAdapter.getDeptCount());
            return;
        }
        // For example, checked ids ["3","7"] become "3,7". The first id sets the string and each
        // later one is appended after a comma.
        String deptIds = "";
        for (int i = 0; i < ids.size(); i++) {
            String item = ids.get(i);
            if (TextUtils.isEmpty(deptIds))
                deptIds = item;
            else
                deptIds = deptIds + "," +item;
        }
        IntentUtil.startActivity(HosGuideDeptActivity.class, deptIds);
    }

    @Override
    protected void onRetry() {
        // Once stage one has succeeded, a retry repeats only the details request. Before that, it
        // repeats the department request.
        if (deptPresenter != null) deptPresenter.execute();
        else presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_guide_complication, true);
        setDarkBarStyle();
        showBackButton();
        symptom = (SymptomRes) getSerializableExtra("bean");
        setBarText(1, symptom.symName);
        findViewById(R.id.next_tv).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);
        symptomAdapter = new ComplicationAdapter();
        symptomAdapter.setListener(new ComplicationListener());
        listView.setAdapter(symptomAdapter);

        presenter = new DeptRequest(this);
        presenter.setSymptom(symptom.id, null);
        onRetry();
    }

    class ComplicationListener implements AdapterListener {
        @Override
        public void onItemViewClick(int pos) {
            // Only rows before the department count react, and they scroll the list toward
            // position count.
            int count = symptomAdapter.getDeptCount();
            if(pos <count) {
                int firstVisible = listView.getFirstVisiblePosition();
                int from = Math.max(pos - firstVisible, -1);
                listView.smoothScrollToPositionFromTop(count, from);
            }
        }

        @Override
        public void onItemCheckClick(int checkPosition, int pos) {
            int last;
            // When checkPosition is 1, setLast(pos) returns an earlier row index or -1. That row
            // is redrawn, then pos is recorded with setCheckLast. The clicked row is redrawn in
            // every case.
            if(checkPosition == 1) {
                last = symptomAdapter.setLast(pos);
                if(last != -1) {
                    symptomAdapter.notifyItemChanged(last);
                }
                symptomAdapter.setCheckLast(pos);
            }
            symptomAdapter.notifyItemChanged(pos);
        }
    }
}
