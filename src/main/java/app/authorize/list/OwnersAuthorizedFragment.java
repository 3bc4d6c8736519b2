package app.authorize.list;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.mhealthcare.ui.activity.authorize.AuthorizeDataQueryActivity;
import com.elvitec.pat.mhealthcare.ui.bean.MyRefreshBean;

import java.util.ArrayList;

import modulebase.net.res.authorize.SearchAllDataRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.health.patient.care.R;
import app.device.net.grant.GrantListRequest;
import app.device.net.grant.GrantStopRequest;
import app.ui.authorize.adapter.PatientListAdapter;
import app.ui.base2.BasePage;

/**
 * Tab listing the data owners who have authorized the current user (the
 * {@code owners} list), shown with a {@link PatientListAdapter}; checking a row
 * opens the owner's health data and disassociate fires {@code GrantStopRequest}
 * so the grant can be revoked without leaving the page. EventBus-driven list refresh.
 */
public class OwnersAuthorizedFragment extends BasePage implements View.OnClickListener {

    private int pageIndex = 0;

    private GrantListRequest listRequest;
    private AuthorizeDataQueryActivity activity;

    private View emptyView;

    RecyclerView recyclerView;

    PatientListAdapter adapter;

    /**
     * OwnersLoadCallback refills this list in place, and PatientListAdapter is built over this
     * same list.
     */
    ArrayList<SearchAllDataRes.AllDataRes2> items = new ArrayList<>();

    /**
     * This is package-private so OwnersRowHandler can create it on the first disassociate and
     * reuse it for every row.
     */
    GrantStopRequest unbindRequest;

    public OwnersAuthorizedFragment(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        onDataCleared();
    }

    /**
     * This runs on first view and on every MyRefreshBean. The request is reused, but the user id
     * and a new OwnersLoadCallback are set on each call.
     */
    public void loadData() {
        if (listRequest == null) {
            listRequest = new GrantListRequest(this);
        }

        listRequest.getRequest().setLoginUserId(UserManager.getUser().id);
        listRequest.setListener(new OwnersLoadCallback(this));
        showLoading();
        listRequest.execute();

    }

    /**
     * This runs on the MAIN thread because the reload touches the loading dialog and the
     * RecyclerView's adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MyRefreshBean bean) {
        loadData();
    }

    @Override
    public void onClick(View v) {
    }

    public void onDataCleared() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with EventBus.getDefault().register(this) in initView, on the same instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_others_authorized);

        recyclerView = (RecyclerView) findView(R.id.rc_data);
        emptyView = findView(R.id.rv_nurse_none);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        //注册事件
        EventBus.getDefault().register(this);

        // This runs after recyclerView has its layout manager, since OwnersLoadCallback sets the
        // adapter on it.
        loadData();
    }

    public void setActivity(AuthorizeDataQueryActivity activity) {
        this.activity = activity;
    }
}
