/*
 * Lists a patient's unpaid prescriptions at one hospital. initView fills the request from the
 * patient's ids, card option and id card plus the hospital code, attaches the adapter, starts a
 * first load and registers on the EventBus; onDestroy unregisters it. Results come back in
 * onEvent, and each DrugEvaluateEvent received while the page is registered reloads the list on
 * the main thread.
 */
package app.prescription;

import android.content.Context;

import java.util.List;

import app.ui.base2.BasePage;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.DrugEvaluateEvent;
import modulebase.ui.view.layout.MyRefreshList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.net.manager.prescription.UnpaidInvoiceRequest;
import app.prescription.list.UnpaidPrescriptionAdapter;

public class DrugEvaluateFragment extends BasePage{
    private IllPatRes patient;
    private String hospitalCode;
    private String sourceId;

    MyRefreshList list;
    private UnpaidInvoiceRequest presenter;
    private UnpaidPrescriptionAdapter adapter;

    public DrugEvaluateFragment(Context context, IllPatRes patient, String hospitalCode, String sourceId) {
        super(context,true);
        this.patient=patient;
        this.hospitalCode=hospitalCode;
        this.sourceId=sourceId;
    }

    @Override
    public void loadData(){
        // presenter is created in initView, so loadData must not run before initView.
        presenter.execute();
    }

    @Override
    public void onEvent(int what, Object data, String info, String url) {
        // Code 300 carries the full list, which replaces the adapter's items; any other code is
        // shown as a load failure.
        if (what== 300) {
            List infos= (List) data;
            adapter.setItems(infos);
            boolean isNoData=adapter.getCount()==0;
            showDefaultEmpty(isNoData,true);
        }else
            loadingFailed();
        super.onEvent(what, data, info, url);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_more);
        list=  (MyRefreshList) findView(IdRes.lv);
        presenter=new UnpaidInvoiceRequest(this);
        presenter.fillUnpaidParams(patient.patId,patient.id,hospitalCode,patient.getOptionKh(),patient.commpatIdcard);
        adapter = new UnpaidPrescriptionAdapter(patient);
        list.setAdapter(adapter);
        loadData();
        // Registration happens after the first load starts; from then on each DrugEvaluateEvent
        // triggers onBack.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugEvaluateEvent event){
        loadData();
    }
}
