/*
 * Lists the user's plus requests with pull-to-refresh and no paging: each response replaces every
 * row. The screen stays registered on EventBus from onCreate to onDestroy. StatusEvents addressed
 * to it either mark one request as read (code 1, posted by MMInePlusDetailActivity) or trigger a
 * full reload (code 2).
 */
package mmine.ui.activity.plus;

import android.os.Bundle;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import com.lorleren.pat.R;

import app.base.ActionBarBaseActivity;

import app.ui.adapter.SimpleListAdapter;

import app.ui2.LoadMoreListView;

import bratano.BrataNoListLoader;

import mine.adapter.plus.PlusAdapter;

import mine.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MMinePlusActivity extends ActionBarBaseActivity implements SimpleListAdapter.OnChildClickListener
{

    private MyRefreshList refreshList;
    private PlusAdapter adapter;
    private BrataNoListLoader presenter;

    @Override
    public void handleServerError(int successCode, Object obj, String urlId, String msg) {
        switch (successCode) {
            case 300:
                List list = (List) obj;
                // The whole list is replaced, so the empty view depends only on whether this
                // response had any rows.
                adapter.setItems(list);
                showEmpty(adapter.getItems().size() == 0, true);
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs on success and on failure so the swipe indicator never stays spinning.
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
        // Shares the payment-record layout, which provides the MyRefreshList under R.id.lv.
        setContentView(R.layout.activity_mmine_pay_record, true);
        showBackButton();
        setBarText(1, "我的加号");
        setDarkBarStyle();
        refreshList = (MyRefreshList) findViewById(R.id.lv);

        adapter = new PlusAdapter();
        adapter.setListener(this);
        refreshList.setAdapter(adapter);
        refreshList.setOnLoadingListener(new PlusRefreshListener());
        refreshList.enableRefresh();
        // Hands the list's swipe layout to the base activity as its refresh layout.
        setRefreshLayout(refreshList.getSwipeLayout());
        presenter = new BrataNoListLoader(this);
        EventBus.getDefault().register(this);
        doRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    class PlusRefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean isRefresh) {
            // Only a pull-to-refresh reloads. Load-more callbacks are ignored because the whole
            // list arrives in one response.
            if (!isRefresh) {
                return;
            }
            doRequest();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(StatusEvent event) {
        // Events whose tag does not match this class name are meant for other screens and are
        // ignored.
        if (!event.toCompareTag(MMinePlusActivity.class.getName())) {
            return;
        }

        switch (event.code) {
            case 1:
                // 未读消息去掉
                String consultId = event.message;
                // message holds the consultId that MMInePlusDetailActivity loaded. The adapter
                // clears the unread mark on the matching row.
                adapter.markRead(consultId);
                break;
            case 2:
                doRequest();
                break;
        }
    }
}
