/*
 * Shows one filtered set of the user's consults in a refreshable, load-more list and keeps it in
 * step with consult changes. loadData creates the presenter on its first logged-in call and runs
 * it. Results come back through onEvent: code 4536 brings a page of ConsultInfoDTO, and 4537 means
 * the load failed. reloadWith patches single rows in the adapter and reloads the first page when
 * the row is missing. Tapping a row opens the consult's detail screen with its id.
 */
package app.ui.pager.consult;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.consult1.ConsultInfoDTO;

import mroom.ui.activity.UserManager;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.consult3.MyConsultListPresenter;
import app.ui.home.ConsultListAdapter;
import app.ui.base2.BasePage;
import app.ui2.LoadMoreListView;
import app.util.IntentUtil;

/**
 * One tab of ConsultMePage (我的问诊): 0 all, 1 awaiting payment, 2 in progress, 3 finished, as
 * MyConsultListPresenter.selectTab filters them. ConsultMePage forwards consult changes through
 * reloadWith: a code, the consult id and an optional value.
 */
public class ConsultListPage extends BasePage implements AdapterView.OnItemClickListener {

    /**
     * The filter for this page. It is fixed at construction and handed to the presenter once, when
     * the presenter is created.
     */
    private final int tab;
    private MyRefreshList list;
    private ConsultListAdapter adapter;
    private MyConsultListPresenter presenter;

    public ConsultListPage(Context context, int tab) {
        super(context, true);
        this.tab = tab;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_swipe);
        list = (MyRefreshList) findView(ViewIds.lv);
        list.enableRefresh();
        setRefreshLayout(list.getSwipeLayout());
        list.setOnLoadingListener(new RefreshListener());
        // Only the "all" tab posts unread changes to ConsultMePage, so each change is counted once.
        adapter = new ConsultListAdapter(context, tab == 0 ? 0 : 1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        // While logged out no presenter is made, so no request runs. The 2 given with the login
        // prompt is the same code onLoadingEvent answers by opening the login screen.
        if (!isLogin()) {
            showEmptyIcon(true, "请登录", 2);
            return;
        }
        // Created lazily so the tab is selected only once. Later calls reuse the presenter and
        // keep its page position.
        if (presenter == null) {
            presenter = new MyConsultListPresenter(this);
            presenter.selectTab(tab);
        }
        presenter.execute();
    }

    @Override
    protected void onLoadingEvent(int event) {
        if (event == 2) {
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
        }
    }

    @Override
    public void reloadWith(String... args) {
        // args[1] is read for every code, so callers pass at least two values; codes 1, 8 and 14
        // also read args[2]. Codes 1 and 14 leave found true and never trigger a reload. An
        // unknown code counts as not found.
        String consultId = args[1];
        boolean found = true;
        switch (args[0]) {
            case "1":
                adapter.markReplied(consultId, args[2]);
                break;
            case "2":
                found = adapter.onConsultEnded(consultId);
                break;
            case "3":
                found = adapter.onConsultStarted(consultId);
                break;
            case "4":
                found = adapter.onConsultFinished(consultId);
                break;
            case "5":
                found = adapter.onConsultCancelled(consultId);
                break;
            case "8":
                found = adapter.onNewReply(consultId, args[2]);
                break;
            case "14":
                adapter.updateConsultTime(consultId, args[2]);
                break;
            default:
                found = false;
                break;
        }
        // A consult this list does not hold yet is fetched by loading the first page again.
        if (!found && presenter != null) {
            // Reached only after a logged-in load has created the presenter.
            presenter.resetPage();
            loadData();
        }
    }

    @Override
    public void onEvent(int what, Object data, String msg, String other) {
        switch (what) {
            case 4536:
                List<ConsultInfoDTO> consults = (List<ConsultInfoDTO>) data;
                // The first page replaces all rows so a refresh drops stale ones; later pages are
                // appended.
                if (presenter.isFirstPage()) {
                    adapter.setItems(consults);
                } else {
                    adapter.addAll(consults);
                }
                // Load-more stays enabled only while the presenter reports more pages.
                list.setLoadMore(presenter.hasMore());
                showDefaultEmpty(adapter.getCount() == 0, false);
                break;
            case 4537:
                loadingFailed();
                break;
        }
        // Runs for every event code, so the refresh indicator stops after success, failure and any
        // other event alike.
        list.onRefreshComplete();
        super.onEvent(what, data, msg, other);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultInfoDTO consult = adapter.getItem(position);
        // The consult id travels to the detail screen as the extra "arg0".
        IntentUtil.startActivity(UserManager.getActivityClass("BriroLinDetailsActivity"), consult.consultInfo.id);
    }

    class RefreshListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isRefresh) {
            // Pull-to-refresh starts again from the first page; load-more asks for the next one.
            if (isRefresh) {
                presenter.resetPage();
            } else {
                presenter.loadNextPage();
            }
            loadData();
        }
    }
}
