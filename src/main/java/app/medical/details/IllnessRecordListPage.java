/*
 * Lists a patient's medical report records and opens the details screen for a tapped one. initView
 * builds the list and creates a MedicalLoader that reports back to this page. It sets the loader's
 * query from listType using the patient's ID card and mobile number, then calls loadData. Results
 * arrive in onEvent, where code 300 fills the adapter and any other code marks the load as failed.
 */
package app.medical.details;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import com.lorleren.pat.R;
import medical.MedicalLoader;
import app.medical.adapter.MedicalReportAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import mhos.net.res.medical.MedicalRes;
import mhos.ui.activity.medical.MedicalDetailsActivity;

import modulebase.net.res.pat.IllPatRes;

public class IllnessRecordListPage extends BasePage implements AdapterView.OnItemClickListener {
    private IllPatRes patient;
    private MedicalReportAdapter adapter;
    ListView listView;
    private String sourceName;
    private MedicalLoader presenter;
    private String hosName;
    private int listType;

    public IllnessRecordListPage(Context context, IllPatRes patient, String sourceName, String hosName, int listType) {
        super(context, true);
        this.patient = patient;
        this.sourceName = sourceName;
        this.hosName = hosName;
        this.listType = listType;
    }

    /**
     * Uses the loader created in initView, so it must not run before initView.
     */
    @Override
    public void loadData() {
        presenter.execute();
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
                @SuppressWarnings("all")
                List<MedicalRes> list = (List<MedicalRes>) object;
                adapter.setItems(list);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base page gets every event after this page's own handling, whether the load
        // succeeded or not.
        super.onEvent(what, object, error, extra);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list);
        listView = (ListView) findView(R.id.lv);
        listView.setBackgroundColor(0XFFF5F5F5);
        adapter = new MedicalReportAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        presenter = new MedicalLoader(this);
        String certNo = patient.commpatIdcard;
        String phone = patient.commpatMobile;
        // listType 0 or 1 chooses the query; any other value runs the loader with neither query
        // set.
        if (listType == 0)
            presenter.queryLastYear(phone, certNo);
        if (listType == 1)
            presenter.queryLastThreeYears(phone, certNo);
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MedicalRes res = adapter.getItem(position);
        // Writes the hospital name onto the adapter's own item so it travels in the bundle to the
        // details screen.
        res.hosName = hosName;
        IntentUtil.startActivityWithBundle(MedicalDetailsActivity.class, res);
    }
}
