/*
 * Shows one unpaid prescription order passed in under the "bean" extra: a summary header
 * (insurance name, total amount, admission date, delivery price), then one list row per unpaid
 * detail, with PDF and pay buttons. onCreate reads the extra, gives each detail its own admission
 * id from the comma-separated admRowid, adds the header before setting the adapter, fills the
 * rows, then registers on EventBus; onDestroy unregisters it. Tapping a row opens that detail's
 * project-pay screen. The pay button builds payment parameters and, depending on isEvaluate, goes
 * either straight to payment or to a drug-service evaluation screen first.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.prescription.list.InvoiceDetailAdapter;
import app.pay2.SyvaRioParams;
import app.registration.event.SelectEvent;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import lib.common.util.text.format.SpanUtil;

import modulebase.net.res.pat.IllPatRes;

import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;
import mroom.net.res.prescription.UnpaidDrug;
import mroom.ui.activity.evaluate.DrugServiceEvaluateActivity;
import mroom.ui.activity.pay.SyvaRioActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方待支付
 */
public class PrescriptionDetailsAwaitActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds the rows built by showUnpaidDetails; ListView positions are one higher than adapter
     * positions because of the single header view.
     */
    private InvoiceDetailAdapter adapter;
    TextView examineTv, hosTv, homeTv, payTv;
    ListView listView;
    /**
     * The order passed in by the caller; when null, the header stays blank, no request is made and
     * the list stays empty.
     */
    private InvoiceUnpaidInfo invoiceInfo;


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
        // The pay, PDF and case-record views share this activity as click listener; their ids are
        // matched in onBarItemClick.
        findViewById(IdRes.prescription_pay_tv).setOnClickListener(this);
        findViewById(IdRes.pdf_tv).setVisibility(View.VISIBLE);
        findViewById(IdRes.pdf_tv).setOnClickListener(this);
        findViewById(IdRes.pdf_disease_tv).setOnClickListener(this);
        // The case-record PDF button is wired but hidden on this screen.
        findViewById(IdRes.pdf_disease_tv).setVisibility(View.GONE);
        invoiceInfo = (InvoiceUnpaidInfo) getSerializableExtra("bean");
        if(invoiceInfo!=null) {
            Logger.log("data = " + new Gson().toJson(invoiceInfo));
            if(invoiceInfo.unpaidDetailInfos!=null){
                // admRowid holds one id per prescription, comma-separated; e.g. "A1,A2" sets
                // detail 0 to A1 and detail 1 to A2. The loop runs over the id count and indexes
                // unpaidDetailInfos with the same i, so the list needs at least as many entries as
                // there are ids.
                String[] strings = invoiceInfo.admRowid.split(",");
                for(int i=0;i<strings.length;i++){
                    UnpaidDetailInfo unpaidDetailInfo = invoiceInfo.unpaidDetailInfos.get(i);
                    unpaidDetailInfo.admRowid = strings[i];
                    invoiceInfo.unpaidDetailInfos.set(i,unpaidDetailInfo);
                }
                // With more than one admission id, the single-PDF button is made INVISIBLE, so it
                // keeps its space in the layout.
                if(strings.length>1){
                    findViewById(IdRes.pdf_tv).setVisibility(View.INVISIBLE);
                }
            }
            doRequest();
        }
        // The header is added before the adapter is set, so ListView position 0 is always the
        // header that onItemClick skips.
        addHeadView();
        hideStatusViews();

        adapter = new InvoiceDetailAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        showUnpaidDetails();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the summary header: the code, bill, discount, pay-price, state, remark and price-man
     * parts are hidden, leaving insurance name, formatted total, admission date and delivery price
     * (filled only when invoiceInfo is present).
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
        TextView tv_send_price = headeView.findViewById(IdRes.tv_send_price);
        if(invoiceInfo!=null) {
            projectNameTv.setText(invoiceInfo.insuName);
            projectPriceTv.setText(SpanUtil.format(invoiceInfo.amtSum));
            timeTv.setText(invoiceInfo.admDate);
            tv_send_price.setText(SpanUtil.format(invoiceInfo.logisticsPrice));
        }
        priceManTv.setText("");
        remarkTv.setText("");
        stateTv.setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_remark_ll).setVisibility(View.GONE);
        headeView.findViewById(IdRes.order_price_man_ll).setVisibility(View.GONE);
        listView.addHeaderView(headeView);
    }

    /**
     * Turns each unpaid detail into a display row that keeps its list index, so a tap can map back
     * to the source detail. Only the last row is marked type 3; with 3 details, rows get index 0,
     * 1, 2 and only index 2 has type 3. A null or empty list only hides loading.
     */
    private void showUnpaidDetails(){
        List<UnpaidDetailInfo> list = invoiceInfo == null ? null : invoiceInfo.unpaidDetailInfos;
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

    private void hideStatusViews(){
        examineTv.setVisibility(View.GONE);
        hosTv.setVisibility(View.GONE);
        homeTv.setVisibility(View.GONE);
    }


    /**
     * Request 1020 delivers a PDF url and opens the signed-PDF viewer titled 处方; 300 delivers a
     * row list that replaces the adapter rows and shows the empty view when none remain; other
     * codes dismiss the loading dialog. Every path then hides loading and passes on to the base.
     */
    @Override
    public void handleServerError(int requestCode, Object data, String info, String error) {
        switch (requestCode){
            case 1020://处方PDF
                String url = (String) data;
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"),""+url,"处方",invoiceInfo.admRowid);
                break;
            case 300:
                List<InvoiceDetailInfo> list = (List<InvoiceDetailInfo>) data;
                adapter.setItems(list);
                hideLoading();
                showEmpty(adapter.getCount()==0,true);
                break;
            default:
                dismissLoading();
                break;
        }
        hideLoading();
        super.handleServerError(requestCode, data, info, error);
    }

    /**
     * Dispatches on the clicked view id; the PDF paths read unpaidDetailInfos and the pay path
     * reads pat, so invoiceInfo must be non-null here.
     */
    @Override
    protected void onBarItemClick(int id) {
        if(id==IdRes.pdf_tv){
            Logger.log("sssss");
            List<UnpaidDetailInfo> list = invoiceInfo.unpaidDetailInfos;
            // More than two details shows a toast and opens nothing; with one or two, the first
            // detail's pdfurl is opened. An empty or null list does nothing.
            if(list!=null&&list.size()>2){
                ToastUtil.showToast("因有多个处方，请进入处方详情里查看PDF处方！");
                return;
            }else if(list!=null&&list.size()>0){
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"),""+list.get(0).pdfurl,"电子处方",invoiceInfo.admRowid);
            }
        }else if(id==IdRes.pdf_disease_tv){
            List<UnpaidDetailInfo> list = invoiceInfo.unpaidDetailInfos;
            if(list!=null&&list.size()>2){
                ToastUtil.showToast("因有多个处方，请进入处方详情里查看PDF！");
                return;
            }else if(list!=null&&list.size()>0){
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"),""+list.get(0).pdfurl,"病历",invoiceInfo.admRowid);
            }
        }else if(id==IdRes.prescription_pay_tv){
            // Copies the patient's id card, name, ids and card number plus the order's admission
            // id, total, express id and registration order id into the payment parameters; payType
            // is fixed to "1".
            IllPatRes patInfo = invoiceInfo.pat;
            SyvaRioParams params = new SyvaRioParams();
            params.idCard = patInfo.commpatIdcard;
            params.patName = patInfo.commpatName;
            params.patId = patInfo.patId;
            params.patRowId = patInfo.id;
            params.admRowid = invoiceInfo.admRowid;
            params.amount = invoiceInfo.amtSum;
            params.cardNo = patInfo.getOptionKh();
            params.payType = "1";
            params.expId = invoiceInfo.expid;
            params.ghOrderId = invoiceInfo.hisGhOrderId;
            // isEvaluate equal to "1" goes straight to payment; any other value, null included,
            // opens the evaluation screen first with the params and the registration order id.
            if(TextUtils.equals("1",invoiceInfo.isEvaluate)) {
                IntentUtil.startActivityWithBundle(SyvaRioActivity.class, params);
            }else{
                IntentUtil.startActivityWithBundle(DrugServiceEvaluateActivity.class,params,invoiceInfo.hisGhOrderId,"1","","111");
            }
        }
    }

    /**
     * SelectEvents tagged for other screens are ignored; index 1 hides the bottom button bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if(!event.toCompareTag(PrescriptionDetailsAwaitActivity.class.getName())) {
            return;
        }

        switch (event.index) {
            case 1:
                findViewById(IdRes.btns_ll).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ListView positions are shifted by one for the header: with 3 rows, position 1 maps to row 0.
     * Position 0 (header) and a position equal to the row count (3 here) return early.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position==0)return;
        if(adapter.getCount()==position)return;
        InvoiceDetailInfo detailInfo = (InvoiceDetailInfo) adapter.getItem(position-1);
        int index = detailInfo.index;
        if(index<0){
            return;
        }
        // The row's stored index picks the source detail, which is given department, doctor and
        // the first drug's name in place before being passed to the project-pay screen.
        UnpaidDetailInfo info = invoiceInfo.unpaidDetailInfos.get(index);
        info.deptName = invoiceInfo.admLoc;
        info.docName = invoiceInfo.admDoctor;
        List<UnpaidDrug>list = info.list;
        if(list!=null&&list.size()>0){
            info.projectName = list.get(0).itemName;
        }

        IntentUtil.startActivityWithBundle(PrescriptionProjectPayActivity.class,info);
    }
}
