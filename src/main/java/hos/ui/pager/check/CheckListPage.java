/*
 * At initView, checkType picks one of two setups: "1" gets a TestReportAdapter with a
 * TestReportRequest, and any other value gets a CheckReportAdapter with a CheckReportListRequest.
 * Only one adapter and request pair is ever built. loadData, onEvent and onItemClick each test
 * which one is non-null to take the matching branch. Either result fills the adapter together with
 * hosName, and a tap opens the detail screen for that row.
 */
package hos.ui.pager.check;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import com.lorleren.pat.R;

import app.check.CheckReportListRequest;
import app.check.TestReportRequest;
import app.report.CheckReportAdapter;
import app.report.TestReportAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import mhos.net.res.check.CheckReportResult;
import mhos.net.res.check.TestReportResult;
import mhos.ui.activity.check.CheckExamineDetailActivity;
import mhos.ui.activity.check.CheckVerifyDetailActivity;
import modulebase.net.res.pat.IllPatRes;

/**
 * One time range of a patient's reports at one hospital. checkType "1" lists examination
 * reports, "2" lab test reports; dateType 0, 1 and 2 are one week, one month and three months.
 */
public class CheckListPage extends BasePage implements AdapterView.OnItemClickListener {

    /**
     * Only "1" picks the test-report branch. Any other value, "2" included, takes the check-report
     * branch.
     */
    private String checkType;
    /**
     * Passed unchanged to whichever request is built.
     */
    private int dateType;
    private IllPatRes patient;
    private String hosId;
    private String hosName;
    private ListView listView;
    private TestReportAdapter testAdapter;
    private CheckReportAdapter checkAdapter;
    private TestReportRequest testRequest;
    private CheckReportListRequest checkRequest;

    public CheckListPage(Context context, String checkType, int dateType, IllPatRes patient,
                         String hosId, String hosName) {
        super(context, true);
        this.checkType = checkType;
        this.dateType = dateType;
        this.patient = patient;
        this.hosId = hosId;
        this.hosName = hosName;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list);
        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(this);
        if ("1".equals(checkType)) {
            testAdapter = new TestReportAdapter();
            listView.setAdapter(testAdapter);
            testRequest = new TestReportRequest(this);
            // Unlike the check-report request, the test request also takes the patient id and
            // checkType.
            testRequest.setTestParams(patient.patId, patient.commpatIdcard, hosId, dateType, checkType,
                    patient.getOptionKh());
        } else {
            checkAdapter = new CheckReportAdapter();
            listView.setAdapter(checkAdapter);
            checkRequest = new CheckReportListRequest(this);
            checkRequest.setCheckReportParams(patient.commpatIdcard, hosId, dateType, patient.getOptionKh());
        }
        loadData();
    }

    @Override
    public void loadData() {
        // testRequest exists only when checkType was "1", so null here means the check-report
        // request was built.
        if (testRequest != null) {
            testRequest.execute();
        } else {
            checkRequest.execute();
        }
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
            case 706: // the examination list's callback reports its success as 706
                // Both success codes share this path, and the object is cast to the list type of
                // whichever adapter exists.
                if (testAdapter != null) {
                    testAdapter.setReportList((List<TestReportResult>) object, hosName);
                } else {
                    checkAdapter.setReportList((List<CheckReportResult>) object, hosName);
                }
                hideLoading();
                break;
            default:
                // Any other code, errors included, shows the failure state.
                loadingFailed();
                break;
        }
        super.onEvent(what, object, error, extra);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (testAdapter != null) {
            // A test-report row opens CheckExamineDetailActivity with the row alone. A
            // check-report row opens CheckVerifyDetailActivity with the row and hosId.
            IntentUtil.startActivityWithBundle(CheckExamineDetailActivity.class, testAdapter.getItem(position));
        } else {
            IntentUtil.startActivityWithBundle(CheckVerifyDetailActivity.class, checkAdapter.getItem(position), hosId);
        }
    }
}
