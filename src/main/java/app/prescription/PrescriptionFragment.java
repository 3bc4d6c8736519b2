/*
 * Lists a patient's prescription invoices at one hospital and drives the flow for shipping drugs
 * home. initView builds the invoice request and adapter, loads once and registers on the EventBus.
 * handleAction action 4 stores the chosen invoice in the package-private invoice field and fetches
 * existing packages. The callback then shows the merge popup or the address picker, and popup
 * choices return through onSelect. Address and count events reach the two onBack methods on the
 * main thread and read that same stored invoice, so it must be set before they arrive.
 */
package app.prescription;


import mroom.ui.activity.UserManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import app.ui.base2.BasePage;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.req.drug_person.MergePackageListReq;
import mroom.net.res.drug_person.GetPackageListRes;
import mroom.net.res.prescription.InvoiceInfo;
import mroom.ui.activity.express.ExpressDeliveryActivity;
import mroom.ui.activity.prescription.PrescriptionDetailsActivity;
import mroom.ui.activity.prescription.PrescriptionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event3.ExpressAddrEvent;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.dordenix.DrugPackageListRequest;
import app.dordenix.MergePackageListRequest;
import room.net.manager.prescription.InvoiceRequest;
import app.prescription.list.InvoiceAdapter;
import app.registration.event.CountEvent;
import app.ui.hospital.GoHospitalDialog;
import app.ui.popup.PackageMergePopup;

/**
 * 处方查询
 */
public class PrescriptionFragment extends BasePage{
    private IllPatRes patient;
    private String hospitalId;
    private String hospitalName;
    /**
     * Used to build the popup and the merge confirmation dialog.
     */
    Activity activity;

    MyRefreshList list;
    private InvoiceRequest presenter;
    private InvoiceAdapter adapter;
    /**
     * Package-private, like mergeRequest and invoice, so the callbacks and the dialog listener in
     * this package can read and set them.
     */
    PackageMergePopup packagePopup;
    private DrugPackageListRequest shipRequest;
    MergePackageListRequest mergeRequest;
    InvoiceInfo invoice;
    private GoHospitalDialog infoDialog;

    public PrescriptionFragment(Context context, IllPatRes patient, String hospitalId, String hospitalName, Activity activity) {
        super(context,true);
        this.patient=patient;
        this.hospitalId=hospitalId;
        this.hospitalName=hospitalName;
        this.activity=activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event){
        // only events sent with flag 111 belong to this page
        if (event.flag==111){
            // Kind 0 carries a chosen address, which is copied into the stored invoice before it
            // goes on to express delivery with insurance flag "0". Kinds 4 and 5 add 1 to or
            // subtract 1 from the host activity's count, and kind 6 forwards the result. These
            // casts require the context to be a PrescriptionsActivity.
            switch (event.kind){
                case 0:
                    if (invoice!=null) {
                        invoice.addr=event.expressAddr;
                        invoice.medicalInsuranceFlag="0";
                        IntentUtil.startActivityWithBundle(ExpressDeliveryActivity.class, invoice, "1","111");
                    }
                    break;
                case 4:
                    ((PrescriptionsActivity)context).changeDistributingCount(1);
                    break;
                case 5:
                    ((PrescriptionsActivity)context).changeDistributingCount(-1);
                    break;
                case 6:
                    ((PrescriptionsActivity)context).dispatchClick(event.result);
                    break;
                default:
                    break;
            }
        }
    }

    private void showDialog(int which){
        // The dialog is built on first use and reused; action 2 shows mode 1 and action 3 shows
        // mode 2.
        if (infoDialog==null)
            infoDialog=new GoHospitalDialog(context);
        infoDialog.showMode(which);
    }

    @Override
    public void onEvent(int what, Object data, String info, String url) {
        if (what== 300) {
            List<InvoiceInfo> infos= (List<InvoiceInfo>) data;
            adapter.setItems(infos);
            boolean isNoData=adapter.getCount()==0;
            showDefaultEmpty(isNoData,true);
        }else
            loadingFailed();
        // Runs whatever the event code is.
        dismissLoading();
        super.onEvent(what, data, info, url);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_more);
        list=  (MyRefreshList) findView(IdRes.lv);
        presenter=new InvoiceRequest(this);
        presenter.fillInvoiceParams(patient.patId,patient.id,hospitalId,patient.getOptionKh(),patient.commpatIdcard);
        adapter = new InvoiceAdapter(this);
        list.setAdapter(adapter);
        loadData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData(){
        presenter.execute();
    }

    public void handleAction(int action,InvoiceInfo info){
        InvoiceInfo currentInfo=info;
        switch (action) {
            case 2:
                showDialog(1);
                break;
            case 3:
                showDialog(2);
                break;
            case 4:
                invoice=currentInfo;
                invoice.pat=patient;
                if (shipRequest==null)
                    shipRequest=new DrugPackageListRequest(this);
                // Packages are queried by the logged-in user's id, not by the id of the patient
                // shown on this page.
                shipRequest.getRequest().patId=UserManager.getUser().id;
                shipRequest.setListener(new PackageListCallback(this));
                shipRequest.execute();
                showLoadingDialog();
                break;
            case 5:
                // Opening the details clears the stored invoice, so a later kind 0 address event
                // is ignored until action 4 sets it again.
                invoice=null;
                currentInfo.pat=patient;
                currentInfo.hosId=hospitalId;
                currentInfo.hosName=hospitalName;
                currentInfo.invID=currentInfo.invNo;
                IntentUtil.startActivityWithBundle(PrescriptionDetailsActivity.class, currentInfo);
                break;
        }
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event){
        // Every CountEvent reloads the list; only total 111 also merges into the package whose id
        // arrives in event.text and closes the popup.
        loadData();
        switch (event.total){
            case 111:
                mergePackage(event.text);
                if (packagePopup!=null)
                    packagePopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelect(int action, int flag,Object object) {
        // 1242: choice made in the package merge popup
        if (action==1242){
            switch (flag){
                // Flag 1 asks for confirmation before merging with the chosen package; flag 2
                // opens the address picker for the stored invoice.
                case 1:
                    GetPackageListRes.PackageObj pkg=(GetPackageListRes.PackageObj)object;
                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("是否与此快递合并？快递信息：\r\n姓名:"+pkg.shippingName+"\r\n地址:"+pkg.shippingAddress);
                    builder.setPositiveButton("合并",new MergeClickListener(this,pkg));
                    builder.setNegativeButton("否",null);
                    builder.show();
                    break;
                case 2:
                    IntentUtil.startActivityWithBundle(AddrOptionActivity.class, invoice, "111");
                    break;
            }
        }
        super.onSelect(action,flag,object);

    }

    /**
     * Needs a pending invoice. Unlike MergeClickListener, it sends no invoiceNo.
     */
    private void mergePackage(String expid){
        // mergeRequest is shared with MergeClickListener, so clearing invoiceNo removes any number
        // left by an earlier merge made from the dialog.
        if (mergeRequest==null)
            mergeRequest=new MergePackageListRequest(this);
        MergePackageListReq req=mergeRequest.getRequest();
        req.expid=expid;
        req.identificationNumberList=invoice.admRowid;
        req.invoiceNo=null;
        mergeRequest.setListener(new MergeCallback(this));
        showLoadingDialog();
        mergeRequest.execute();
    }
}
