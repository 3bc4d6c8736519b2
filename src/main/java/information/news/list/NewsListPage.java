/*
 * Shows a paged news list for one module id, with loading deferred until the page is first
 * selected. initView builds the adapter and a NewsListRequest; load-more and refresh callbacks
 * from the adapter go through RefreshListener, which runs the request. onEvent receives the
 * result: task id 300 replaces or appends items depending on whether the first page was fetched,
 * and any other id marks the load as failed.
 */
package information.news.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import app.ui.adapter.BaseRecyclerAdapter;

import app.ui.base2.BasePage;

import information.net.res.InformationIntroRes;
import information.news.adapter.NewsAdapter;
import information.news.net.NewsListRequest;

import java.util.List;

public class NewsListPage extends BasePage {

    private NewsAdapter adapter;
    private NewsListRequest request;
    private RecyclerView recyclerView;
    /**
     * Set by the first onSelected; until then onShow skips loading, and afterwards every onShow
     * reloads.
     */
    private boolean loaded;
    private String moduleId;

    public NewsListPage(Context context, String type) {
        super(context, true);
        this.moduleId = type;
    }

    @Override
    public void onSelected(int page) {
        if (loaded) {
            return;
        }
        loaded = true;
        loadData();
    }

    @Override
    public void onShow() {
        // The background is only set once a content view exists.
        if (contentView != null) {
            contentView.setBackgroundColor(0xFFF5F5F5);
        }
        if (!loaded) {
            return;
        }
        loadData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_rc);
        recyclerView = (RecyclerView) findView(R.id.rc);
        recyclerView.setBackgroundColor(0xFFF5F5F5);

        adapter = new NewsAdapter(context);
        adapter.attachLoadMore(recyclerView);
        adapter.setClickEnabled(true);
        adapter.setupLayoutManager(context, recyclerView, RecyclerView.VERTICAL);
        adapter.setShowThumbnail(true);
        adapter.setOnLoadMoreListener(new RefreshListener());
        recyclerView.setAdapter(adapter);

        // The request is created with this page as its listener, so its results come back through
        // onEvent.
        request = new NewsListRequest(this);
        request.setModuleId(moduleId);

    }

    class RefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {

        @Override
        public void onLoadMore(boolean header) {
            // A header refresh resets paging so the next result counts as the first page and
            // replaces the list rather than appending to it.
            if (header) {
                request.resetPage();
            }
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Null until initView has run, so an early load does nothing.
        if (request == null) {
            return;
        }

        request.execute();
    }

    @Override
    public void onProgress(int taskId, String action, String senderId, long current, long total) {

    }

    @Override
    public void onEvent(int taskId, Object response, String action, String senderId) {
        // Only task id 300 counts as success; every other id shows the failure state.
        if (taskId != 300) {

            loadingFailed();

        } else {

            List<InformationIntroRes> list = (List<InformationIntroRes>) response;

            if (request.isFirstPage()) {
                adapter.setItems(list);
            } else {
                adapter.addAll(list);
            }

            // The footer stays only while the request reports more pages.
            adapter.setHasFooter(request.hasMore());
            showEmptyText(adapter.getDataCount() == 0, "暂无相关资讯", false);
        }
        // Runs on both success and failure so the adapter's loading state always ends.
        adapter.finishLoading();

        super.onEvent(taskId, response, action, senderId);
    }
}
