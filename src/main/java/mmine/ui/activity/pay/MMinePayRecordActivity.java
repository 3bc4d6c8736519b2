/*
 * Shows the user's payment records as a paged list with pull-to-refresh. onCreate connects
 * MyRefreshList, PayRecordAdapter and PayRecordLoader, then sends the first request. Every
 * response comes back through handleServerError. That method uses the loader's current page to
 * decide whether to replace or append rows, and uses hasMore to decide whether load-more stays
 * enabled.
 */
package mmine.ui.activity.pay;

import android.os.Bundle;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import com.lorleren.pat.R;

import app.base.ActionBarBaseActivity;

import app.ui2.LoadMoreListView;

import mine.adapter.payrecord.PayRecordAdapter;

import pay.PayRecordLoader;

public class MMinePayRecordActivity extends ActionBarBaseActivity
{
    private PayRecordLoader presenter;
    private MyRefreshList refreshList;
    private PayRecordAdapter adapter;

    @Override
    public void handleServerError(int successCode, Object obj, String urlId, String msg)
    {
        // Code 300 carries one page of rows as a List. The first page replaces the adapter
        // contents and later pages are appended. The empty view shows only when the first page
        // comes back with zero rows.
        switch (successCode) {
            case 300:
                List list = (List) obj;
                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                refreshList.setLoadMore(presenter.hasMore());
                showEmpty(presenter.isFirstPage() && list.size() == 0, true);
                break;
            default:
                loadingFailed();
                break;
        }
        // This runs after success and failure alike, so the list's refresh indicator is cleared
        // whatever the outcome.
        refreshList.onRefreshComplete();
        super.handleServerError(successCode, obj, urlId, msg);
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmine_pay_record, true);
        refreshList = (MyRefreshList) findViewById(R.id.lv);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "消费记录");
        refreshList.setOnLoadingListener(new PayRecordRefreshListener());
        refreshList.enableRefresh();
        adapter = new PayRecordAdapter();

        refreshList.setAdapter(adapter);
        presenter = new PayRecordLoader(this);
        doRequest();
    }

    class PayRecordRefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean isRefresh) {

            // When the flag is true, the loader moves to its next page before the request. Either
            // way doRequest runs the loader again at whatever page it holds.
            if (isRefresh) {
                presenter.loadNextPage();
            }
            doRequest();
        }
    }
}
