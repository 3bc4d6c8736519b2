/*
 * Shows a paged, pull-to-refresh list of prescription orders filtered by listType. initView sets
 * up the list and adapter, and initData creates the PresListTask. A refresh requested before the
 * task exists is remembered in pendingLoad and runs once the task is created. Pull-to-refresh
 * resets the task to page one and load-more advances it, and each result in onEvent either
 * replaces or extends the adapter's rows.
 */
package express.list;

import android.content.Context;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import app.net.base.BaseTask;
import app.ui.base2.BasePage;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.zensarel.PresListTask;
import app.adapter.prescription.RecipeOrderAdapter;
import app.ui2.LoadMoreListView;

public class ExpressListPage extends BasePage {

    private PresListTask presenter;
    private RecipeOrderAdapter adapter;
    private MyRefreshList refreshList;
    private int listType;
    private boolean loading;
    private boolean pendingLoad;

    public ExpressListPage(Context context, int listType) {
        super(context,true);
        this.listType = listType;
    }

    @Override
    public void onEvent(int event, Object obj, String error, String page){
        switch (event){

            case 700:
                List list=(List) obj;
                // Event 700 carries one page: the first page replaces the rows, later pages are
                // appended, and load-more stays enabled only while the task reports more.
                if (presenter.isFirstPage()) {
                    adapter.setItems(list);
                } else {
                    adapter.addAll(list);
                }
                //是否加载更多
                refreshList.setLoadMore(presenter.hasMore());
                //显示无数据
                showDefaultEmpty(adapter.getCount() == 0, true);
                break;
            // Event 701 is a failed load; for any event code the refresh spinner is ended below.
            case 701:
                loadingFailed();
                break;
        }
        refreshList.onRefreshComplete();
        super.onEvent(event, obj, error, page);
    }

    public void onLoadMore(int page) {
        // The page argument is not used; while a load is marked in progress the call is ignored.
        if (loading) return;
        onRefresh();
    }

    @Override
    public void initData() {
        presenter = new PresListTask(this);
        presenter.setStatus(listType);
        // Runs once a refresh that arrived before the task existed, then clears the flag.
        if (pendingLoad) {
            pendingLoad = false;
            onRefresh();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_swipe);
        refreshList = (MyRefreshList) findView(IdRes.lv);
        refreshList.enableRefresh();
        setRefreshLayout(refreshList.getSwipeLayout());
        refreshList.setOnLoadingListener(new RefreshListener());
        adapter = new RecipeOrderAdapter();
        refreshList.setAdapter(adapter);
    }

    class RefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean refresh) {
            // Pull-to-refresh starts again from page 1; load-more asks for the next page.
            if (refresh) presenter.resetPage();
            else presenter.loadNextPage();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        BaseTask pr = presenter;
        if (pr == null) {
            pendingLoad = true;
            return;
        }
        // loading stays true until onFinish clears it, and until then onLoadMore(int) does
        // nothing.
        loading = true;
        pr.execute();
    }

    public void onFinish(String... status) {
       // Only a load that is still marked in progress is finished, so repeated calls dismiss
       // loading once.
       if(!loading) return;
        loading=false;
        dismissLoading();
    }
}
