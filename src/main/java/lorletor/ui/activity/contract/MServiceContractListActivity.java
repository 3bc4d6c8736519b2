/*
 * Shows contract records page by page in a refreshable list. onStart and the loading listener
 * reset or advance the DocListRequest page, then doRequest sends it. The result comes back to
 * handleServerError under code 300, where a first page replaces the adapter's rows and any later
 * page is appended. The right bar item reads "申请签约" only when a non-empty page holds no record
 * whose isContract() is true, and tapping it opens the organization list.
 */
package lorletor.ui.activity.contract;

import android.os.Bundle;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import app.ui2.LoadMoreListView;

import modulebase.ui.view.layout.MyRefreshList;

import lorletor.net.res.service.ContractDocRecordVo;
import lorletor.ui.activity.organization.MServiceOrganizationListActivity;

import com.lorleren.pat.R;
import app.contract.DocListRequest;
import app.adapter.service.SignRecordAdapter;

/**
 * <dl>
 * <dd>Description:签约记录查看</dd>
 */
public class MServiceContractListActivity extends ActionBarBaseActivity {
    private MyRefreshList refreshList;
    private DocListRequest contractPresenter;
    private SignRecordAdapter contractAdapter;

    /**
     * Every outcome ends by dismissing the loading dialog and finishing the refresh animation, so
     * a failed load does not leave the list stuck refreshing.
     */
    @Override
    public void handleServerError(int requestCode, Object result, String
            method, String message) {
        super.handleServerError(requestCode, result, method, message);

        switch (requestCode) {
            case 300:
                List<ContractDocRecordVo> records = (List<ContractDocRecordVo>) result;
                // A null or empty first page shows the empty state and clears the right bar text;
                // an empty later page keeps the rows and the text already shown.
                if (records == null || records.size() == 0) {
                    if (contractPresenter.isFirstPage()) {
                        showEmpty(true, true);
                        updateSignHint(true, records);
                    }
                } else {
                    updateSignHint(false, records);
                    hideLoading();
                }
                // On the first page setItems runs even with a null or empty list, which clears
                // rows from an earlier load. Later pages pass their list to addAll instead.
                if (contractPresenter.isFirstPage()) {
                    contractAdapter.setItems(records);
                } else {
                    contractAdapter.addAll(records);
                }
                // Load-more stays enabled only while the request reports more pages.
                refreshList.setLoadMore(contractPresenter.hasMore());
                break;
            default:
                loadingFailed();
                break;
        }
        dismissLoading();
        refreshList.onRefreshComplete();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        contractPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshList = findViewById(R.id.list);
        contractAdapter = new SignRecordAdapter();
        refreshList.setAdapter(contractAdapter);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new ContractListLoadingListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_contract_list, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "签约记录");
        // Created here because onStart, which follows onCreate, resets its page and sends it.
        contractPresenter = new DocListRequest(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list reloads from the first page on every start, so returning from another screen
        // refreshes it.
        showLoading();
        contractPresenter.resetPage();
        doRequest();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Reached through the right bar text, which is empty whenever any record on the last
        // received page has isContract() true.
        IntentUtil.startActivity(MServiceOrganizationListActivity.class);
    }

    private void updateSignHint(boolean loadEmpty, List<ContractDocRecordVo> records) {
        if (loadEmpty) {
            setBarText(2, getResources().getColor(R.color.colorblue), "");
            return;
        }

        // Looks only at the page just received. If page 1 holds a contracted record the text is
        // cleared, but if page 2 then brings three records all with isContract() false, the text
        // becomes 申请签约 again.
        boolean exist = false;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isContract()) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            setBarText(2, getResources().getColor(R.color.colorblue), "申请签约");
        } else {
            setBarText(2, getResources().getColor(R.color.colorblue), "");
        }
    }

    class ContractListLoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean loadMoreFunction) {
            // A pull from the top (true) goes back to the first page and a load-more gesture moves
            // the request to the next page; loadData runs in both cases.
            if (loadMoreFunction) {
                contractPresenter.resetPage();
            } else {
                contractPresenter.loadNextPage();
            }
            doRequest();
        }
    }
}
