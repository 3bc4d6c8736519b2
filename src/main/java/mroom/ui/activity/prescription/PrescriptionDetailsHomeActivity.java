/*
 * Shows an unpaid prescription order for home settlement under medical insurance: a summary
 * header, one row per unpaid detail, and a single bottom button offered only when the order has no
 * express id. Tapping that button sends a package-list request for the logged-in patient; results
 * are handled in onCallback with id 1242, which either offers to merge with an existing package or
 * opens address selection. The chosen address comes back as an ExpressAddrEvent that opens express
 * delivery. EventBus registration happens at the end of onCreate and is undone in onDestroy.
 */
package mroom.ui.activity.prescription;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.dordenix.DrugPackageListRequest;
import app.dordenix.MergePackageListRequest;
import app.prescription.list.InvoiceDetailAdapter;
import app.registration.event.SelectEvent;
import app.ui.popup.PackageMergePopup;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import lib.common.util.text.format.SpanUtil;
import app.event3.ExpressAddrEvent;

import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drug_person.GetPackageListRes;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;
import mroom.net.res.prescription.UnpaidDrug;
import mroom.ui.activity.express.ExpressDeliveryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方详情（医保上门结算）
 */
public class PrescriptionDetailsHomeActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    private InvoiceDetailAdapter adapter;
    TextView examineTv, hosTv, homeTv, payTv;
    ListView listView;
    /**
     * Must be non-null: addHeadView, initBottomButtons and showUnpaidDetails all read it without a
     * check.
     */
    InvoiceUnpaidInfo orderInfo;
    /**
     * Created on the first button tap and reused afterwards; its request's patId is set again on
     * every tap.
     */
    private DrugPackageListRequest presenter;
    PackageMergePopup sessionHelper;
    MergePackageListRequest eventHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details,true);
        setBarText(1,"处方检查");
        showBackButton();
        setDarkBarStyle();

        examineTv = (TextView) findViewById(IdRes.prescription_examine_tv);
        hosTv = (TextView) findViewById(IdRes.prescription_hos_tv);
        homeTv = (TextView) findViewById(IdRes.prescription_home_tv);
        payTv = (TextView) findViewById(IdRes.prescription_pay_tv);
        listView =  findViewById(IdRes.lv);
        findViewById(IdRes.prescription_pay_tv).setOnClickListener(this);
        orderInfo = (InvoiceUnpaidInfo) getSerializableExtra("bean");
        // The header goes on before the adapter is set, so position 0 is the header;
        // initBottomButtons relies on the text views found above.
        addHeadView();
        initBottomButtons();

        adapter = new InvoiceDetailAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        showUnpaidDetails();
        EventBus.getDefault().register(this);
    }

    /**
     * The base's reload, reachable from this package (HomeMergeCallback calls it after a merge).
     */
    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Same summary header as the pending-payment screen minus the delivery price: everything
     * except insurance name, formatted total and admission date is hidden or cleared.
     */
    private void addHeadView(){
        View headeView = LayoutInflater.from(this).inflate(R.layout.item_prescription_details_head,null);
        headeView.findViewById(IdRes.order_code_iv).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_code_tv).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_bill_ll).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_discount_ll).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_pay_price_ll).setVisibility(View.GONE);
        TextView stateTv = headeView.findViewById(IdRes.order_state_tv),projectNameTv = headeView.findViewById(IdRes.order_project_name_tv);
        TextView projectPriceTv = headeView.findViewById(IdRes.order_project_price_tv),priceManTv = headeView.findViewById(IdRes.order_price_man_tv);
        TextView timeTv = headeView.findViewById(IdRes.order_time_tv),remarkTv = headeView.findViewById(IdRes.order_remark_tv);
        projectNameTv.setText(orderInfo.insuName);
        projectPriceTv.setText(SpanUtil.format(orderInfo.amtSum));
        timeTv.setText(orderInfo.admDate);
        priceManTv.setText("");
        remarkTv.setText("");
        stateTv.setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_remark_ll).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_price_man_ll).setVisibility(View.GONE);
        listView.addHeaderView(headeView);
    }

    /**
     * One row per unpaid detail, each remembering its list index; only the last row is marked type
     * 3. A null or empty list only hides loading.
     */
    private void showUnpaidDetails(){
        List<UnpaidDetailInfo> list = orderInfo.unpaidDetailInfos;
        if(list==null||list.size()==0){
            hideLoading();
            return;
        }
        List<InvoiceDetailInfo> detailRows = new ArrayList<>();
        int count = list.size();
        for(int i=0;i<count;i++) {
            UnpaidDetailInfo unpaidDetailInfo = list.get(i);
            InvoiceDetailInfo infoInfo = new InvoiceDetailInfo();
            if(i+1==count){
                infoInfo.type = 3;
            }
            infoInfo.itemCateDesc = unpaidDetailInfo.itemName;
            infoInfo.fee = unpaidDetailInfo.itemAmount;
            infoInfo.index = i;
            detailRows.add(infoInfo);
        }
        adapter.setItems(detailRows);
        hideLoading();
    }

    /**
     * Hides the examine, hospital and pay buttons; the home button, labelled 医保上门结算, is shown only
     * when expid is null or empty, otherwise it stays hidden too.
     */
    private void initBottomButtons(){
        examineTv.setVisibility(View.GONE);
        hosTv.setVisibility(View.GONE);
        homeTv.setVisibility(View.GONE);

        payTv.setVisibility(View.GONE);
        homeTv.setOnClickListener(this);
        if(TextUtils.isEmpty(orderInfo.expid)){
            homeTv.setText("医保上门结算");
            homeTv.setVisibility(View.VISIBLE);
        }else{
            homeTv.setVisibility(View.GONE);
        }

    }



    /**
     * Only the home-settlement button acts; other ids are ignored.
     */
    @Override
    protected void onBarItemClick(int id) {

        if(id==IdRes.prescription_home_tv){
            if(presenter==null){
                presenter = new DrugPackageListRequest(this);
            }
            // The request uses the logged-in patient from appInstance, not the order's own
            // patient.
            presenter.getRequest().patId = appInstance.getPat().id;

            // A fresh callback is set on every tap, replacing the previous one before execute.
            presenter.setListener(new HomeDetailsPackageCallback(this));
            presenter.execute();
            showLoadingDialog();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if(!event.toCompareTag(PrescriptionDetailsHomeActivity.class.getName())) {
            return;
        }

        switch (event.index) {
            case 1:
                findViewById(IdRes.btns_ll).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one for the header: with 3 rows, position 1 maps to row 0;
        // position 0 and position 3 (equal to the row count) return early.
        if(position==0)return;
        if(adapter.getCount()==position)return;
        InvoiceDetailInfo detailInfo = (InvoiceDetailInfo) adapter.getItem(position-1);
        int index = detailInfo.index;
        if(index<0){
            return;
        }
        // The source detail is given department, doctor and the first drug's name in place before
        // being passed to the project-pay screen.
        UnpaidDetailInfo info = orderInfo.unpaidDetailInfos.get(index);
        info.deptName = orderInfo.admLoc;
        info.docName = orderInfo.admDoctor;
        List<UnpaidDrug>list = info.list;
        if(list!=null&&list.size()>0){
            info.projectName = list.get(0).itemName;
        }

        IntentUtil.startActivityWithBundle(PrescriptionProjectPayActivity.class,info);
    }

    /**
     * For request 1242, result 1 carries one existing package and asks whether to merge with it,
     * showing its recipient name and address; result 2 opens address selection with this order.
     * Every call is also passed to the base.
     */
    @Override
    public void onCallback(int id, int result, Object data) {
        if(id==1242){
            if(result==1){
                GetPackageListRes.PackageObj packageObj = (GetPackageListRes.PackageObj) data;
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                builder.setMessage("是否与此快递合并？快递信息：\r\n姓名:"+packageObj.shippingName+"\r\n地址:"+packageObj.shippingAddress);
                // The merge listener receives this activity and the package; 否 only closes the
                // dialog.
                builder.setPositiveButton("合并", new HomeMergeClickListener(this,packageObj));
                builder.setNegativeButton("否",null);
                builder.show();
            }else if(result==2){
                IntentUtil.startActivityWithBundle(AddrOptionActivity.class,orderInfo);

            }
        }
        super.onCallback(id, result, data);
    }

    /**
     * Kind 0 carries a chosen address: a new InvoiceInfo gets that address, the order's patient
     * and admission id and medicalInsuranceFlag "1", and is passed with the one-element array
     * {"1"} to express delivery. Events for other screens or kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        if(!event.toCompareTag(PrescriptionDetailsHomeActivity.class.getName())) {
            return;
        }

        switch (event.kind) {
            case 0:
                if(orderInfo!=null){
                    InvoiceInfo invoiceInfo = new InvoiceInfo();
                    invoiceInfo.addr = event.expressAddr;
                    invoiceInfo.pat = orderInfo.pat;
                    invoiceInfo.admRowid = orderInfo.admRowid;
                    invoiceInfo.medicalInsuranceFlag = "1";
                    String[] arr = {"1"};
                    IntentUtil.startActivityWithBundle(ExpressDeliveryActivity.class,invoiceInfo,arr);
                }
                break;
        }
    }
}
