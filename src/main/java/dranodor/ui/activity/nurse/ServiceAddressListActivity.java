/*
 * Lists the patient's service addresses and resubmits a demand with the chosen address. onCreate
 * reads the demand from the "bean" extra, builds the list, loads page pageNum through
 * AddressListPresenter and registers on EventBus. An OrderRefreshEvent resets to page 1 and
 * reloads. A scroll listener and an item action listener are attached to the list. showPicker and
 * submitRequirementWithOrg send the demand again through BaseEditPresenter.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AddressListPresenter;
import app.nurse.request.DeleteAddressTask;
import app.home.order.BaseEditPresenter;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.AddressAdapter;
import consult.event.OrderInfo;
import consult.event.OrderRefreshEvent;
import app.util.AppHelper;
import app.util.IntentUtil;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;

import dranodor.net.req.nurse.AddressReq;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.AddressListRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceAddressListActivity extends PatientListActivity {
    /**
     * Unregisters the subscription made at the end of onCreate, so OrderRefreshEvent is no longer
     * delivered after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    AddressAdapter addressAdapter;
    ArrayList<AddressListRes.AddressDetails> addresses = new ArrayList<>();
    private RecyclerView addressRecycler;
    private AddressListPresenter addressHelper;
    OrderInfo demand;
    /**
     * Page number sent with each address request. It starts at 1 and is reset to 1 on refresh.
     */
    int pageNum = 1;
    boolean loadingMore = false;
    LinearLayoutManager layoutManager;
    protected AppApplication appContext;

    final void loadAddresses() {
        if (addressHelper == null) {
            addressHelper = new AddressListPresenter(this);
        }
        AddressReq req = addressHelper.getRequest();
        // switchToNextList runs before the patient check and switchToListPage runs after it, so an
        // early return still leaves the first switch applied.
        addressHelper.switchToNextList();
        appContext = (AppApplication) getApplication();
        UserPat pat = appContext.getPat();
        // Without a patient, no request is sent and no loading dialog appears.
        if (pat == null) {
            return;
        }
        req.setLoginUserId(pat.id);
        req.pageNum = pageNum;
        addressHelper.switchToListPage();
        addressHelper.setListener(new AddressListCallback2(this));
        addressHelper.execute();
        showLoadingDialog();
    }

    private void initViews() {
        findViewById(ViewIds.tv_add_address).setOnClickListener(this);
        addressRecycler = (RecyclerView) findViewById(ViewIds.rc_address);
        layoutManager = new LinearLayoutManager(this);
        addressRecycler.setLayoutManager(layoutManager);
        addressAdapter = new AddressAdapter(addresses, getResources(), this);
        // demand must already be set, because its showRemark flag is read here; onCreate reads the
        // extra before calling initViews.
        addressAdapter.setShowRemark(demand.showRemark);
        addressRecycler.setAdapter(addressAdapter);
        addressRecycler.addOnScrollListener(new ServiceAddressScrollListener(this));
        addressAdapter.setActionListener(new ServiceAddressItemListener(this));
    }

    /*
     * 返回选择的 addressId，再次提交请求
     * */
    public void showPicker() {
        BaseEditPresenter editHelper = new BaseEditPresenter(this);
        AddRequirementReq req = editHelper.getRequest();
        req.demandId = demand.demandId;
        // The demand's door time is formatted as a date-time string with seconds.
        req.doorDate = AppHelper.formatDateTimeSeconds(demand.doorTime);
        req.addressId = demand.addressId;
        // appContext is assigned in loadAddresses before its patient check, and onCreate calls
        // loadAddresses, so the field is set by the time this runs.
        req.loginUserId = appContext.getPat().id;

        editHelper.setListener(new DiseaseResultCallback(this));

        editHelper.execute();
        showLoadingDialog();
    }

    /**
     * 重新上传一次可以安排机构的请求
     * req.organizationId
     * req.poststationId
     */
    public void submitRequirementWithOrg() {
        BaseEditPresenter editHelper = new BaseEditPresenter(this);
        AddRequirementReq req = editHelper.getRequest();
        req.demandId = demand.demandId;
        req.doorDate = AppHelper.formatDateTimeSeconds(demand.doorTime);
        req.addressId = demand.addressId;
        // Unlike showPicker, this also sends the organization and post-station ids. It switches
        // the presenter to its organization edit service, and DiseaseSubmitCallback handles the
        // reply.
        req.organizationId = demand.organizationId;
        req.poststationId = demand.poststationId;
        req.loginUserId = appContext.getPat().id;

        editHelper.setOrganizationBaseEditService();
        editHelper.setListener(new DiseaseSubmitCallback(this));

        editHelper.execute();
        showLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(OrderRefreshEvent event) {
        // Resetting to page 1 first makes the reload start from the beginning.
        pageNum = 1;
        loadAddresses();
        return;
    }

    private DeleteAddressTask selectHelper;

    final void selectAddress(int position) {
        if (selectHelper == null) {
            selectHelper = new DeleteAddressTask(this);
        }
        // position must be a valid index into addresses. The address id is sent through
        // DeleteAddressTask, and no loading dialog is shown.
        selectHelper.getRequest().setAddressId(addresses.get(position).getId());
        selectHelper.setListener(new ServiceAddressListCallback(this));
        selectHelper.execute();
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first for every view. The add-address button then also
        // opens AddServiceAddressActivity.
        super.onClick(v);
        if (v.getId() == ViewIds.tv_add_address) {
            IntentUtil.startActivity(AddServiceAddressActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address_list);
        demand = (OrderInfo) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "服务地址");
        initViews();
        loadAddresses();
        EventBus.getDefault().register(this);
    }
}
