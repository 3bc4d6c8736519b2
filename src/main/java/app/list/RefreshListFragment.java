/*
 * Shows a paged, pull-to-refresh list of prescription orders, filtered by the list type given at
 * construction. initView builds the list and its adapter, and initData creates the loader; a
 * loadData call made before the loader exists is kept in pendingLoad and replayed once it does.
 * The loader answers through onEvent, which replaces the adapter's items on the first page and
 * appends them on later pages. The loading flag stops onPageChange from starting a second request
 * while one is running.
 */
package app.list;

import android.content.Context;

import java.util.List;

import app.ui.base2.BasePage;

import modulebase.ui.view.layout.MyRefreshList;

import app.ui2.LoadMoreListView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.drugs.request.DrugPresOrderListLoader;
import app.drug.prescription.adapter.PrescriptionListAdapter;

public class RefreshListFragment extends BasePage{
	/**
	 * Passed to the loader as its status filter in initData.
	 */
	private int listType;

	private MyRefreshList list;
	private PrescriptionListAdapter adapter;
	private DrugPresOrderListLoader loader;
	
	private boolean pendingLoad;
	private boolean loading;

	public RefreshListFragment(Context context, int listType) {
        super(context,true);
        this.listType=listType;
    }

    @Override
    public void onEvent(int what, Object data, String info, String url) {
        if (what== 700) {
            List infos= (List) data;
            // The first page replaces every row, so a refresh drops old rows; later pages append.
            if (loader.isFirstPage())
                adapter.setItems(infos);
            else
                adapter.addAll(infos);
            boolean hasMore=loader.hasMore();
            list.setLoadMore(hasMore);
            showDefaultEmpty(adapter.getCount()==0, true);
            loading = false;
        } else if(what==701){
        	loadingFailed();
        	loading = false;
        }
        // Runs for every event code, so the refresh indicator stops after success, failure or any
        // other code.
        list.onRefreshComplete();
        super.onEvent(what, data, info, url);
    }

	@Override
	public void onPageChange(int page){
        if (loading)
        	return;
		loadData();
	}

	@Override
	public void initData() {
        loader = new DrugPresOrderListLoader(this);
        loader.setStatusFilter(listType);
        if(pendingLoad) {
            pendingLoad = false;
            loadData();
        }
	}

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_swipe);
        list=  (MyRefreshList) findView(IdRes.lv);
        list.enableRefresh();
		setRefreshLayout(list.getSwipeLayout());
		list.setOnLoadingListener(new RefreshListener());
		adapter = new PrescriptionListAdapter();
		list.setAdapter(adapter);
    }

	@Override
	public void loadData() {
        // the loader is created later; remember the request until then
        if (loader == null) {
        	pendingLoad = true;
            return;
        }
        loading = true;
        loader.execute();
	}

	@Override
	public void reloadWith(String... data) {
        // Does nothing unless a request is marked as running; then it clears the flag, resets the
        // loader to its first page and shows the loading view, without calling execute.
        if(!loading)
        	return;
        loading = false;
        loader.resetPage();
        showLoading();
	}
	
	class RefreshListener implements LoadMoreListView.OnLoadingListener{

		@Override
		public void onLoadMore(boolean isRefresh) {
			// A pull-to-refresh goes back to the first page so that onEvent replaces rows; a
			// load-more keeps the page. This path calls loadData without checking the loading
			// flag.
			if (isRefresh) 
				loader.resetPage();				
			loadData();
		}
	}
}
