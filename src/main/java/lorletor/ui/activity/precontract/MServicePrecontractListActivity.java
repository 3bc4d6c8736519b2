/*
 * Lists the appointments under one contract, whose id comes from "arg0", with pull-to-refresh and
 * load-more. onRetry runs ServeAppointListCall and is called from onStart, from LoadingListener
 * and from PrecontractCancelCallback, so the list reloads each time the screen starts.
 * handleServerError replaces the items on the first page and appends them on later pages. A row's
 * cancel button opens a reason dialog; CancelReasonListener and PrecontractCancelCallback use the
 * package-private adapter and cancelPresenter fields and call onRetry after a successful cancel.
 */
package lorletor.ui.activity.precontract;

import android.os.Bundle;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import lorletor.net.res.precontract.ContractServeAppointVo;

import app.base.ActionBarBaseActivity;

import app.ui.adapter.SimpleListAdapter;
import app.ui2.LoadMoreListView;

import sign.R;
import sign.precontract.ServeAppointCancelCall;
import sign.precontract.ServeAppointListCall;
import app.adapter.precontract.PrecontractAdapter;
import app.sign.dialog.CauseDialog;

/**
 * 我的预约列表
 */
public class MServicePrecontractListActivity extends ActionBarBaseActivity
        implements SimpleListAdapter.OnChildClickListener{
    private MyRefreshList listView;
    PrecontractAdapter adapter;

    private CauseDialog cancelDialog;
    private ServeAppointListCall listPresenter;
    /**
     * Left null here; CancelReasonListener creates it on the first cancel.
     */
    ServeAppointCancelCall cancelPresenter;
    private String contractId;

    @Override
    protected void onRetry() {
        super.onRetry();
        // The page is not reset here; only LoadingListener resets it, on a reload.
        listPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        listView=(MyRefreshList) findViewById(R.id.list);
        listView.enableRefresh();
        listView.setOnLoadingListener(new LoadingListener());
        adapter=new PrecontractAdapter(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_precontract_list,true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"我的预约");
        contractId=getStringExtra("arg0");
        listPresenter=new ServeAppointListCall(this);
        listPresenter.setContractId(contractId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRetry();
    }

    @Override
    public void handleServerError(int requestCode, Object result, String msg, String extra) {
        super.handleServerError(requestCode, result, msg, extra);
        if(requestCode!=300){
            loadingFailed();
        }else{
            List<ContractServeAppointVo> list=(List<ContractServeAppointVo>)result;
            // An empty first page shows the empty view; an empty later page only hides loading.
            if(listPresenter.isFirstPage()&&(list==null||list.size()==0)){
                showEmpty(true,true);
            }else {
                hideLoading();
            }
            if(listPresenter.isFirstPage()){
                adapter.setItems(list);
            }else if(list!=null){
                adapter.addAll(list);
            }
            // hasMore decides whether loading more pages stays enabled.
            listView.setLoadMore(listPresenter.hasMore());
        }
        // Runs on both success and failure, so the refresh indicator always stops.
        listView.onRefreshComplete();
    }


    @Override
    public void onItemMoved(int position, int childId) {
        if(childId==R.id.cancel_precontract_tv){
            // The dialog is built on the first click only. Each click sets a CancelReasonListener
            // for the tapped position.
            if(cancelDialog==null) {
                cancelDialog = new CauseDialog(this);
            }
            cancelDialog.setListener(new CancelReasonListener(this,position));
            cancelDialog.show();
        }
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isReload) {
            // A reload goes back to the first page, so the result replaces the list rather than
            // extending it.
            if (isReload)
                listPresenter.resetPage();
            onRetry();
        }
    }
}
