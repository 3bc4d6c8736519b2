/*
 * Lists the doctors the user follows, loaded by FollowListLoader, and opens a doctor card on tap.
 * A load starts from loadData, from pull-to-refresh, or from a FollowEvent of type 1. A
 * FollowEvent of type 2 removes one doctor by id locally, without a request. Result code 97414
 * fills the adapter, and any other code marks loading as failed. Logged-out users see an empty
 * state whose action opens login.
 */
package app.doc.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.library.baseui.view.loading.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.docs.SysDocVo;
import dranodor.ui.activity.card.MDocCardActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.attention.AttentionDocAdapter;
import consult.event.FollowEvent;
import app.doc2.FollowListLoader;

import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;

import app.ui2.LoadMoreListView;

/**
 * 系统医生列表
 */
public class SysDocPager extends BasePage implements AdapterView.OnItemClickListener {
    private AttentionDocAdapter adapter;
    private FollowListLoader presenter;
    MyRefreshList refreshList;

    public SysDocPager(Context context) {
        super(context);
    }

    @Override
    protected void onLoadingEvent(int requestCode) {
        // Code 2 matches the logged-out empty state set in loadData and onLogout, so its action
        // opens the login activity.
        if (requestCode == 2) {
            IntentUtil.startActivity(application.getActivityClass("MAccountLoginActivity"));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        // Without a login, only the empty state is shown and no request is made.
        if (!isLogin()) {
            showState(true, "", DrawableIds.loagding_empty, 2);
            return;
        }
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FollowEvent event) {
        // Events not tagged for this page are ignored. Type 2 edits the current list in place
        // instead of reloading it.
        if(!event.toCompareTag(this)){
            return;
        }
        switch (event.type) {
            case 1:
                doRequest();
                break;
            case 2:
                adapter.removeDocById(event.docId);
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_main_doc);
        refreshList = (MyRefreshList) findView(ViewIds.lv);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new RefreshLoadListener());

        adapter = new AttentionDocAdapter(context);
        refreshList.setAdapter(adapter);
        refreshList.setOnItemClickListener(this);

        setRefreshLayout(refreshList.getSwipeLayout());

        LoadingLayout loadingLayout = (LoadingLayout) findView(ViewIds.loading_layout);
        int[] sizes = getLoadingStyles();
        loadingLayout.setResources(context, sizes[0], sizes[1], sizes[2]);
        setLoadingLayout(loadingLayout);

        presenter = new FollowListLoader(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onLogout() {
        showState(true, "", DrawableIds.loagding_empty, 2);
        // Logout clears the list and shows the same login empty state as loadData.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onLogin() {
        loadData();
    }

    class RefreshLoadListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isLoadOrRefresh) {
            // When logged out, the refresh spinner is stopped and no request is sent.
            if (!isLogin()) {
                refreshList.onRefreshComplete();
                ToastUtil.showToast("");
                return;
            }
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the adapter index, and the doctor's userDocVO.id is passed
        // to MDocCardActivity.
        SysDocVo docVo = (SysDocVo) adapter.getItem(position);
        IntentUtil.startActivity(MDocCardActivity.class, docVo.userDocVO.id);
    }

    @Override
    public void doRequest() {
        presenter.execute();
    }

    @Override
    public void onEvent(int what, Object object, String desc, String data) {
        switch (what) {
            case 97414: //我的医生
                List<SysDocVo> list = (List<SysDocVo>) object;
                // A null result becomes an empty list, so the page shows its empty state instead
                // of keeping the old rows.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setItems(list);
                showDefaultEmpty(adapter.getCount() == 0, false);
                break;
            // Every code other than 97414 is treated as a failure.
            default:
                loadingFailed();
                break;
        }
        // Runs after every code, so the refresh spinner always stops before the base class handles
        // the event.
        refreshList.onRefreshComplete();
        super.onEvent(what, object, desc, data);
    }


    @Override
    public void onProgress(int what, String ratio, String responseBytesStr, long currentBytes, long totalBytes) {

    }
}
