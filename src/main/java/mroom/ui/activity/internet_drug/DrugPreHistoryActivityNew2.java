/*
 * Lists prescription history records. The loader is set up with the "arg0" patient id and the
 * "arg1" doctor id, onRetry runs it, and handleServerError receives the outcome by code. Code 7000
 * carries the record list, shown through a new DrugPreHistoryAdapter whose rows open the record's
 * picture via DrugHistoryItemClickListener. Code 7010 marks the load failed and shows the empty
 * hint.
 */
package mroom.ui.activity.internet_drug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

import app.base.ActionBarBaseActivity;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.drugs.request.DrugPresRecordLoader;
import app.drug.prescription.adapter.DrugPreHistoryAdapter;

public class DrugPreHistoryActivityNew2 extends ActionBarBaseActivity {
    private TextView noneView;
    private DrugPresRecordLoader historyPresenter;
    private RecyclerView historyListView;

    private String doctorId;
    private String patientId;

    @Override
    public void handleServerError(int what, Object result, String message, String state) {
        switch (what) {
            case 7000://读取病历列表
                // Each successful load copies the list into a fresh ArrayList and installs a new
                // adapter, so a retry replaces what was shown instead of appending to it.
                List<DrugPreHistoryRes> userBookCaseHistoryList = (List<DrugPreHistoryRes>) result;
                ArrayList<DrugPreHistoryRes> historyList = new ArrayList<>();
                historyList.addAll(userBookCaseHistoryList);
                DrugPreHistoryAdapter historyAdapter = new DrugPreHistoryAdapter(historyList, getResources(), this);
                historyListView.setAdapter(historyAdapter);
                historyAdapter.setOnItemClickListener(new DrugHistoryItemClickListener(this));
                hideLoading();
                historyListView.setVisibility(View.VISIBLE);

                noneView.setVisibility(View.GONE);

                break;
            case 7010:
                loadingFailed();
                // On failure the list view is left as it was and the empty hint is made visible.
                noneView.setVisibility(View.VISIBLE);
                break;
        }
        super.handleServerError(what, result, message, state);
    }

    @Override
    protected void onRetry() {
        historyPresenter.execute();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_history, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "病历列表");
        patientId = getStringExtra("arg0");
        doctorId = getStringExtra("arg1");
        noneView = (TextView) findViewById(IdRes.tv_none);

        historyListView = (RecyclerView) findViewById(IdRes.rc_data);
        // Uses the non-scrolling layout manager, so the RecyclerView does not scroll vertically by
        // itself.
        historyListView.setLayoutManager(new DrugHistoryLayoutManager(this, this));
        historyPresenter = new DrugPresRecordLoader(this);
        // The query must be set before onRetry executes the loader. Every retry reuses the same
        // patient and doctor ids.
        historyPresenter.setBookQuery(patientId, doctorId);
        onRetry();

    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.doc_data_rl) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
