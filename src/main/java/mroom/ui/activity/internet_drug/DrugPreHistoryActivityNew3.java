/*
 * Paged prescription history list. Records from each page are appended to historyList, which the
 * adapter received at creation, so earlier pages stay on screen. The loader starts at page 1 for
 * the "arg0" patient and onRetry runs it. Code 7000 returns a PreList22 with the page's records
 * and its lastPage flag, and 7010 marks a failure. A DrugPreHistoryScrollListener and a
 * DrugPreHistoryPdfCallback are built with this activity to handle scrolling and row clicks.
 */
package mroom.ui.activity.internet_drug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.drugs.request.DrugPresHistoryLoader;
import app.drug.prescription.adapter.DrugPreHistoryAdapter;

import mroom.net.res.internet_drug.DrugPreHistoryRes;
import mroom.net.res.internet_drug.PreList22;

public class DrugPreHistoryActivityNew3 extends ActionBarBaseActivity {
    private TextView noneView;
    /**
     * historyPresenter, layoutManager, historyAdapter, historyList, loading and pageNo are
     * package-private, so other classes in this package can reach them through the activity.
     */
    DrugPresHistoryLoader historyPresenter;
    private RecyclerView historyListView;
    LinearLayoutManager layoutManager;
    DrugPreHistoryAdapter historyAdapter;
    String patientId;
    ArrayList<DrugPreHistoryRes> historyList = new ArrayList<>();
    boolean loading = false;
    /**
     * Page numbers start at 1, and the first query is built with this value.
     */
    int pageNo = 1;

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
        noneView = (TextView) findViewById(IdRes.tv_none);
        historyListView = (RecyclerView) findViewById(IdRes.rc_data);
        historyListView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // The adapter keeps historyList itself, so addAll in handleServerError changes the rows it
        // shows.
        historyListView.setAdapter(historyAdapter = new DrugPreHistoryAdapter(historyList, getResources(), this));
        historyAdapter.setOnItemClickListener(new DrugPreHistoryPdfCallback(this));
        historyPresenter = new DrugPresHistoryLoader(this);
        historyPresenter.setPatientQuery(patientId, pageNo);
        onRetry();
        historyListView.addOnScrollListener(new DrugPreHistoryScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleServerError(int what, Object result, String message, String state) {
        switch (what) {
            case 7000://读取病历列表
                PreList22 preList = (PreList22) result;
                ArrayList<DrugPreHistoryRes> data = preList.userBookCaseHistoryList;
                // A page without a record list adds nothing, but it still updates the loading flag
                // from lastPage and clears the adapter's loading state.
                if (data != null) {
                    historyList.addAll(data);
                }
                // The next page may be asked for only after this one, and never after the last.
                loading = preList.lastPage;
                historyAdapter.setLoading(false);
                hideLoading();
                historyListView.setVisibility(View.VISIBLE);

                noneView.setVisibility(View.GONE);

                break;
            case 7010:
                // A failure appends nothing and shows the empty hint, even when earlier pages are
                // already on screen.
                loadingFailed();
                noneView.setVisibility(View.VISIBLE);
                break;
        }
        super.handleServerError(what, result, message, state);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.doc_data_rl) {
        }
    }

}
