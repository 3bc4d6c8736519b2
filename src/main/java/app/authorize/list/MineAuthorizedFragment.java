/*
 * Shows the users the logged-in user has granted access to, using the others list from a
 * GrantListRequest that MineLoadCallback handles. initView inflates the layout, gives the
 * RecyclerView a vertical linear layout manager, registers with the default EventBus and starts
 * the first load, and onDetach unregisters. Any MyRefreshBean posted on the bus reloads the list,
 * including the one sent after a successful unbind. items, adapter, recyclerView and unbindRequest
 * are package-visible so the callback and listener classes can fill and reuse them.
 */
package app.authorize.list;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.util.Log;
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
import app.ui.authorize.adapter.UserTypeAdapter;
import app.ui.base2.BasePage;

/**
 * Tab listing the users the current user has authorized to view their data
 * (the {@code others} list), shown with a {@link UserTypeAdapter}; disassociating
 * a row asks for confirmation and then fires {@code GrantStopRequest}.
 * EventBus-driven list refresh.
 */
public class MineAuthorizedFragment extends BasePage implements View.OnClickListener {

    private int pageIndex = 0;

    /**
     * Created on the first load and reused for every later reload.
     */
    private GrantListRequest listRequest;
    /**
     * Used by MineUnbindListener as the context of its confirmation dialog, so setActivity must
     * run before a row's disassociate action.
     */
    AuthorizeDataQueryActivity activity;

    private View emptyView;

    RecyclerView recyclerView;

    UserTypeAdapter adapter;

    /**
     * Handed to the adapter's constructor; MineLoadCallback clears and refills this same list
     * rather than assigning a new one.
     */
    ArrayList<SearchAllDataRes.AllDataRes2> items = new ArrayList<>();
    /**
     * Created lazily by MineUnbindClickListener on the first confirmed unbind and reused after
     * that.
     */
    GrantStopRequest unbindRequest;

    public MineAuthorizedFragment(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        onDataCleared();
    }

    public void loadData() {
        if (listRequest == null) {
            listRequest = new GrantListRequest(this);
        }
        // Set again on every load, so each reload queries for whoever is logged in at that moment.
        listRequest.getRequest().setLoginUserId(UserManager.getUser().id);
        Log.e("req ", listRequest.getRequest().toString());
        listRequest.setListener(new MineLoadCallback(this));
        // MineLoadCallback dismisses this on both success and error.
        showLoading();
        listRequest.execute();
    }

    /**
     * Runs on the main thread because loadData shows a dialog and the callback updates the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MyRefreshBean bean) {
        loadData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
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
        // The layout must be set before findView can return the RecyclerView.
        setContentView(R.layout.page_mine_authorized);

        recyclerView = (RecyclerView) findView(R.id.rc_data);
        emptyView = findView(R.id.rv_nurse_none);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        //注册事件
        EventBus.getDefault().register(this);

        // Registration comes first, so a refresh event posted during or after this load still
        // triggers a reload.
        loadData();
    }

    public void setActivity(AuthorizeDataQueryActivity activity) {
        this.activity = activity;
    }

}
