/*
 * Shows one doctor's selected consultations in a paged, pull-to-refresh list, and a tap opens the
 * consult details screen. ConsultAllListPresenter keeps the page state and reports back through
 * handleServerError, which replaces or extends the adapter's items.
 */
package dranodor.ui.activity.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.R;
import app.consult3.ConsultAllListPresenter;
import app.ui.home.ConsultAdapter;
import app.ui2.LoadMoreListView;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.ui.view.layout.MyRefreshList;

import dranodor.net.res.consult1.ConsultInfoDTO;

public class MDocConsultListActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    private MyRefreshList refreshList;
    private ConsultAdapter listAdapter;
    private ConsultAllListPresenter listPresenter;
    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_list, true);
        showBackButton();
        setDarkBarStyle();
        // arg0 is the doctor's name, used in the title, and arg1 is the id. An empty id leaves the
        // presenter without a doctor filter.
        String docName = getStringExtra("arg0");
        doctorId = getStringExtra("arg1");
        setBarText(1, docName + "医生的精选咨询");
        //init
        refreshList = (MyRefreshList) findViewById(R.id.lv);
        listAdapter = new ConsultAdapter(this);
        refreshList.setAdapter(listAdapter);
        refreshList.setOnLoadingListener(new LoadingListener());
        refreshList.setOnItemClickListener(this);
        listPresenter = new ConsultAllListPresenter(this);
        if (!TextUtils.isEmpty(doctorId))
            listPresenter.setDocId(doctorId);

        doRequest();
    }

    @Override
    protected void doRequest() {
        listPresenter.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsultInfoDTO item = listAdapter.getItem(position);
        // Opens the details activity looked up by name, passing the consult id and "1".
        IntentUtil.startActivity(appInstance.getActivityClass("BriroLinDetailsActivity"), item.consultInfo.id, "1");
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isFirst) {
            // A first load resets to page one, and any other load moves to the next page before
            // the same request is sent again.
            if (isFirst) listPresenter.resetPage();
            else listPresenter.loadNextPage();
            doRequest();
        }
    }

    @Override
    public void handleServerError(int requestCode, Object object, String url, String msg) {
        switch (requestCode) {
            case 600:
                String type = msg;
                // Code 600 with message "4" shows a toast and reloads the list.
                if (type.equals("4")) {
                    ToastUtil.showToast("点赞成功");
                    doRequest();
                }
                break;
            case 601:
                break;
            case 3450:
                List<ConsultInfoDTO> list = (List<ConsultInfoDTO>) object;
                // The first page replaces the items, and later pages are appended. hasMore decides
                // whether loading more stays enabled.
                if (listPresenter.isFirstPage())
                    listAdapter.setItems(list);
                else
                    listAdapter.addAll(list);

                refreshList.setLoadMore(listPresenter.hasMore());
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // The refresh indicator is cleared for every code, and super is given an empty message.
        refreshList.onRefreshComplete();
        super.handleServerError(requestCode, object, url, "");
    }

}
