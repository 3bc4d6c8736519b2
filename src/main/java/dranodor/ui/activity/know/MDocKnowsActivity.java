/*
 * Shows a paged list of one doctor's audio items, using the doctor id read from intent extra
 * "arg0". PlateDetailsRequest fetches the pages, and results arrive in handleServerError under
 * request id 300. There, page one replaces the items, later pages append, and an empty view
 * appears when the adapter holds nothing. Pull-to-refresh resets the page and load-more advances
 * it; both then run the request through onRetry. DocListEvent posts tagged with this class name
 * update the like and read counts.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.knowledge.PlateDetailsRequest;
import app.know.adapter.KnowledgeAdapter;
import doc.ui.event.DocListEvent;
import app.base.ActionBarBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生音频列表
 */
public class MDocKnowsActivity extends ActionBarBaseActivity{

    /**
     * Holds the doctor id and the current page, which KnowsRefreshListener sets before each
     * execute.
     */
    private PlateDetailsRequest presenter;
    private RecyclerView recyclerView;
    private KnowledgeAdapter adapter;

    @Override
    public void handleServerError(int requestId, Object success, String hint, String code) {
        // Any request id other than 300 only hides the loading view.
        if (requestId != 300) {
            hideLoading();
        } else {
            List data = (List) success;
            // A null result is treated as an empty page, so the adapter calls below never receive
            // null.
            if (data == null) {
                data = new ArrayList();
            }
            if (presenter.isFirstPage()) {
                adapter.setItems(data);
            } else {
                adapter.addAll(data);
            }
            adapter.setHasFooter(presenter.hasMore());
            // The empty check uses the adapter's total count after merging. An empty later page
            // therefore keeps the earlier items and shows no empty view.
            showEmptyWithText(adapter.getDataCount() == 0, "什么也没有", false);
        }
        // Runs for every request id, stopping the refresh and load indicators. The original hint
        // and code then go to the superclass.
        adapter.finishLoading();
        super.handleServerError(requestId, success, hint, code);
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    class KnowsRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean refresh) {
            // Both branches end in onRetry, so the request always runs with the page set just
            // before.
            if (refresh) {
                presenter.resetPage();
            } else {
                presenter.loadNextPage();
            }
            onRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocListEvent docListEvent) {
        // Only events tagged with this class name apply. Type -1 updates both counts, 0 updates
        // likes and 1 updates reads; other types are ignored.
        if (!docListEvent.toCompareTag(MDocKnowsActivity.class.getName())) {
            return;
        }
        switch (docListEvent.type) {
            case -1:
                adapter.updateCounts(docListEvent.id, docListEvent.likeCount, docListEvent.readNum);
                break;
            case 0:
                adapter.addLike(docListEvent.id, docListEvent.likeCount);
                break;
            case 1:
                adapter.updateReadNum(docListEvent.id, docListEvent.readNum);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "医生音频");
        recyclerView = (RecyclerView) findViewById(ViewIds.rc);
        recyclerView.setBackgroundColor(0XFFF5F5F5);
        adapter = new KnowledgeAdapter(5, appInstance);
        adapter.setupLayoutManager(this, recyclerView, 1);
        adapter.setClickEnabled(true);
        adapter.setOnLoadMoreListener(new KnowsRefreshListener());
        recyclerView.setAdapter(adapter);
        // The doctor id must be set before onRetry, since the first request is sent right away
        // from onCreate.
        presenter = new PlateDetailsRequest(this);
        String docId = getStringExtra("arg0");
        presenter.setDocId(docId);
        onRetry();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event is handled while the activity is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before the adapter is built.
        if (adapter == null) {
            return;
        }
        adapter.stopPlaying();
    }

}
