/*
 * Shows the paged point history under a header row. Each load calls detailPresenter.execute, and
 * results arrive in handleServerError as action 300. The first page replaces the adapter's items
 * and later pages are appended; load-more is turned on or off from hasMore, and an empty view
 * appears when the adapter holds nothing. The list's loading listener moves to the next page
 * before requesting, only when asked to load more.
 */
package mmine.ui.activity.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import app.base.ActionBarBaseActivity;

import app.ui2.LoadMoreListView;

import com.lorleren.pat.R;
import app.net.service.integral.IntegralRecordRequest;
import ui.integral.IntegralAdapter;

import modulebase.ui.view.layout.MyRefreshList;

/**
 * 我的->积分明细
 */
public class MMineIntegralDetailsActivity extends ActionBarBaseActivity {

    private MyRefreshList refreshList;   //刷新列表布局
    private IntegralRecordRequest detailPresenter;
    private IntegralAdapter detailAdapter;  //积分明细

    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_mmine_integral_head, null);
        refreshList.addHeaderView(view);
    }

    @Override
    public void handleServerError(int action, Object result, String errCode, String errMsg) {
        switch (action) {
            case 300:
                List datas = (List) result;
                // Replacing on the first page means a repeated first-page request does not
                // duplicate rows.
                if (detailPresenter.isFirstPage()) {
                    detailAdapter.setItems(datas);
                } else {
                    detailAdapter.addAll(datas);
                }
                // Load-more stays on only while the request reports further pages.
                refreshList.setLoadMore(detailPresenter.hasMore());
                showEmpty(detailAdapter.getCount() == 0, false);
                break;

            default:
                loadingFailed();
                break;
        }
        // The list's refresh indicator is stopped on success and on failure.
        refreshList.onRefreshComplete();
        super.handleServerError(action, result, errCode, errMsg);
    }

    @Override
    protected void doRequest() {
        detailPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_integral_details, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "\u79ef\u5206\u660e\u7ec6");
        detailPresenter = new IntegralRecordRequest(this);

        detailAdapter = new IntegralAdapter(this);
        refreshList = (MyRefreshList) findViewById(R.id.lv);
        refreshList.setAdapter(detailAdapter);
        refreshList.setOnLoadingListener( new LoadingListener());
        addHeadView();
        doRequest();
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean loadMore) {
            // With false the request re-runs without moving to the next page.
            if (loadMore) {
                detailPresenter.loadNextPage();
            }
            doRequest();
        }
    }
}
