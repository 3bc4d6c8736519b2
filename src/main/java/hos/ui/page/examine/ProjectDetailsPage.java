/*
 * Shows a patient's paid items for one check number. initView builds a PayDetailsAdapter from the
 * patient, checkNo and patientKey, sets the complete request to the check number, the patient's
 * id-card number and patientKey, and loads. onEvent fills the adapter on code 300 and shows the
 * failure state for any other code.
 */
package hos.ui.page.examine;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

import com.lorleren.pat.R;

import app.payment.request.ProjectPayCompleteRequest;
import app.ui.base2.BasePage;
import mhos.net.res.pay.ConfirmPayInfo;
import modulebase.net.res.pat.IllPatRes;
import pay.adapter.PayDetailsAdapter;

/**
 * The 已支付 tab of ExamineProjectActivity: the patient's paid items at hospital checkNo.
 */
public class ProjectDetailsPage extends BasePage {

    private IllPatRes patient;
    private String checkNo;
    private String title;
    private String patientKey;
    private PayDetailsAdapter adapter;
    private ProjectPayCompleteRequest request;

    public ProjectDetailsPage(Context context, IllPatRes patient, String checkNo, String title, String patientKey) {
        super(context, true);
        this.patient = patient;
        this.checkNo = checkNo;
        this.title = title;
        this.patientKey = patientKey;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list);
        ListView listView = (ListView) findView(R.id.lv);
        adapter = new PayDetailsAdapter(patient, checkNo, patientKey);
        listView.setAdapter(adapter);
        request = new ProjectPayCompleteRequest(this);
        request.setCompleteInfo(checkNo, patient.commpatIdcard, patientKey);
        loadData();
    }

    @Override
    public void loadData() {
        // Reuses the request built in initView, so a reload repeats the same query. This must not
        // run before initView, because the request is still null then.
        request.execute();
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
                // A 300 result carries the list of paid items.
                adapter.setItems((List<ConfirmPayInfo>) object);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base page still receives every event after this page has handled it.
        super.onEvent(what, object, error, extra);
    }
}
