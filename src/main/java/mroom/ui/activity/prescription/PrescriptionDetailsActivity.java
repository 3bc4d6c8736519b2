/*
 * Shows one prescription bill passed in as the "bean" extra. A list header holds the bill totals
 * and a case-number barcode, an optional footer shows the first evaluation, and each detail group
 * loaded by InvoiceDetailRequest gets one row. Server replies arrive through handleServerError by
 * request code, taps through onBarItemClick and onItemClick, and an address chosen elsewhere comes
 * back as an ExpressAddrEvent on the EventBus. The home-delivery button starts
 * DrugPackageListRequest; onCallback tag 1242 then either offers to merge with an existing package
 * or opens address selection.
 */
package mroom.ui.activity.prescription;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.event3.ExpressAddrEvent;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.image.BarcodeHelper;

import modulebase.ui.activity.MBaseCodeActivity;

import lorrizo.ui.activity.address.AddrOptionActivity;

import mroom.net.res.drug_person.GetPackageListRes;
import mroom.net.res.express.ExpressRes;
import mroom.net.res.prescription.InvocieDrug;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;
import mroom.net.res.prescription.UnpaidDrug;
import mroom.ui.activity.express.ExpressDeliveryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.dordenix.DrugPackageListRequest;
import app.dordenix.MergePackageListRequest;
import app.express.ExpressDetailsTask;
import room.net.manager.prescription.InvoiceDetailRequest;
import app.prescription.list.InvoiceDetailAdapter;
import app.ui.hospital.GoHospitalDialog;
import app.ui.popup.PackageMergePopup;

public class PrescriptionDetailsActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    TextView examineView;
    TextView hospitalView;
    TextView homeView;
    TextView payView;
    ListView detailList;

    private InvoiceDetailAdapter detailAdapter;
    private String caseNumber;
    private InvoiceDetailRequest presenter;
    /**
     * Bill passed in as "bean". Its ids drive the detail request, and onBack writes the chosen
     * address into it before forwarding it to ExpressDeliveryActivity.
     */
    InvoiceInfo invoiceInfo;
    private ExpressDetailsTask addressPresenter;
    private View buttonsLayout;

    private DrugPackageListRequest homeDeliveryHelper;
    PackageMergePopup hospitalHelper;
    MergePackageListRequest expressHelper;
    private View pdfView;
    private View pdfDiseaseView;

    private GoHospitalDialog optionDialog;
    /**
     * Holds the most recent non-empty detail groups from request 300; the two PDF buttons read
     * only its first entry.
     */
    List<InvoiceDetailInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details, true);
        setBarText(1, "处方检查");
        showBackButton();
        setDarkBarStyle();

        buttonsLayout = findViewById(IdRes.btns_ll);
        pdfView = findViewById(IdRes.pdf_tv);
        pdfView.setOnClickListener(this);

        pdfDiseaseView = findViewById(IdRes.pdf_disease_tv);
        pdfDiseaseView.setOnClickListener(this);

        examineView = (TextView) findViewById(IdRes.prescription_examine_tv);
        hospitalView = (TextView) findViewById(IdRes.prescription_hos_tv);
        homeView = (TextView) findViewById(IdRes.prescription_home_tv);
        payView = (TextView) findViewById(IdRes.prescription_pay_tv);
        detailList = (ListView) findViewById(IdRes.lv);

        findViewById(IdRes.prescription_examine_tv).setOnClickListener(this);
        findViewById(IdRes.prescription_hos_tv).setOnClickListener(this);
        findViewById(IdRes.prescription_home_tv).setOnClickListener(this);
        findViewById(IdRes.prescription_pay_tv).setOnClickListener(this);
        invoiceInfo = (InvoiceInfo) getSerializableExtra("bean");
        // caseNumber must be set before addInvoiceHeader, which draws it as a barcode.
        caseNumber = invoiceInfo.pat.getOptionKh();
        //添加头布局
        addInvoiceHeader();
        //⭐️添加评价⭐️
        if (invoiceInfo != null && invoiceInfo.processEvaluateVoList != null && invoiceInfo.processEvaluateVoList.size() > 0) {
            addEvaluationFooter();
        }
        updateButtonVisibility();

        detailAdapter = new InvoiceDetailAdapter();
        detailList.setAdapter(detailAdapter);
        detailList.setOnItemClickListener(this);
        presenter = new InvoiceDetailRequest(this);
        addressPresenter = new ExpressDetailsTask(this);


        // The request parameters are filled before onRetry sends the request. The reply arrives in
        // handleServerError as request 300, and onRetry can resend it unchanged after a failure.
        presenter.fillDetailParams(invoiceInfo.invID, invoiceInfo.hosId,
                invoiceInfo.pat.patId, invoiceInfo.pat.id,
                invoiceInfo.pat.commpatIdcard, invoiceInfo.pat.getOptionKh());
        onRetry();

        // Registration lets onBack receive ExpressAddrEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    /**
     * 头布局
     */
    private void addInvoiceHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_prescription_details_head, null);
        detailList.addHeaderView(headerView);
        ImageView codeImageView = (ImageView) headerView.findViewById(IdRes.order_code_iv);
        TextView codeTextView = (TextView) headerView.findViewById(IdRes.order_code_tv);
        // 病案号条码
        if (!TextUtils.isEmpty(caseNumber)) {
            // The barcode is drawn and made clickable only for a non-empty case number. The tap is
            // handled in onBarItemClick under order_code_iv, which opens MBaseCodeActivity with
            // the number.
            codeImageView.setImageBitmap(BarcodeHelper.createBarcode(this, caseNumber, 600, 210, false));
            codeImageView.setOnClickListener(this);
        }
        codeTextView.setText("病案号：" + (TextUtils.isEmpty(caseNumber) ? "暂无" : caseNumber));
        TextView stateText = (TextView) headerView.findViewById(IdRes.order_state_tv);
        TextView projectNameText = (TextView) headerView.findViewById(IdRes.order_project_name_tv);
        TextView projectPriceText = (TextView) headerView.findViewById(IdRes.order_project_price_tv);
        TextView payPriceText = (TextView) headerView.findViewById(IdRes.order_pay_price_tv);
        TextView priceManText = (TextView) headerView.findViewById(IdRes.order_price_man_tv);
        TextView billText = (TextView) headerView.findViewById(IdRes.order_bill_tv);
        TextView timeText = (TextView) headerView.findViewById(IdRes.order_time_tv);
        TextView remarkText = (TextView) headerView.findViewById(IdRes.order_remark_tv);
        View discountLayout = headerView.findViewById(IdRes.order_discount_ll);
        TextView discountText = (TextView) headerView.findViewById(IdRes.order_discount_tv);
        TextView sendPriceText = (TextView) headerView.findViewById(IdRes.tv_send_price);
        projectNameText.setText(invoiceInfo.getInvoiceCateDesc());
        projectPriceText.setText(SpanUtil.format(invoiceInfo.totalAmount));
        payPriceText.setText(SpanUtil.format(invoiceInfo.paycost));
        timeText.setText(invoiceInfo.invDate);
        billText.setText(invoiceInfo.invNo);
        priceManText.setText("");
        remarkText.setText("");
        stateText.setVisibility(View.GONE);

        headerView.findViewById(IdRes.order_remark_ll).setVisibility(View.GONE);
        headerView.findViewById(IdRes.order_price_man_ll).setVisibility(View.GONE);

        String desc = invoiceInfo.invDate + "    " + invoiceInfo.admLoc;
        // 优惠券金额
        double couponAmount = NumberUtil.parseDouble(invoiceInfo.couponmoney);
        discountLayout.setVisibility(couponAmount > 0 ? View.VISIBLE : View.GONE);
        discountText.setText("-" + couponAmount + "元");

        sendPriceText.setText(SpanUtil.format(invoiceInfo.logisticsPrice));
    }

    /**
     * ⭐️添加评价⭐️
     */
    private void addEvaluationFooter() {
        // add list footer
        View evaluationFooterView = LayoutInflater.from(this).inflate(R.layout.item_prescription_details_foot, null);
        detailList.addFooterView(evaluationFooterView);
        TextView evaluationText = (TextView) evaluationFooterView.findViewById(IdRes.tv_de);
        // Only the first evaluation is shown; onCreate calls this method only when the list is
        // non-empty.
        ExpressRes.EvaluateVo evaluateVo = invoiceInfo.processEvaluateVoList.get(0);
        evaluationText.setText("评价内容：" + evaluateVo.star + "星；" + evaluateVo.evaluateContent + "\n评价时间：" + AppHelper.formatDateTimeSeconds(evaluateVo.evaluateTime));
    }

    /**
     * 更新按钮状态
     */
    private void updateButtonVisibility() {
        // All four buttons start hidden, so only the cases below turn them on.
        examineView.setVisibility(View.GONE);
        hospitalView.setVisibility(View.GONE);
        homeView.setVisibility(View.GONE);
        payView.setVisibility(View.GONE);

        int billType = invoiceInfo.getType();

        Logger.log("billType " + billType);
        // 按处方类型显示操作按钮
        switch (billType) {
            case 0:
                payView.setVisibility(View.VISIBLE);
                break;
            case 1:
                examineView.setVisibility(View.VISIBLE);
                break;
            case 2:
                examineView.setVisibility(View.GONE);
                hospitalView.setVisibility(View.VISIBLE);
                homeView.setVisibility(View.VISIBLE);
                break;
            case 3:
                examineView.setVisibility(View.VISIBLE);
                hospitalView.setVisibility(View.VISIBLE);
                homeView.setVisibility(View.VISIBLE);
                break;
            case -10:
                examineView.setVisibility(View.VISIBLE);
                hospitalView.setVisibility(View.VISIBLE);
                homeView.setVisibility(View.VISIBLE);
                break;
        }

        // A null status counts as empty. The checks below run in order and later ones override
        // earlier ones. For type 2 with status "WAIT", the switch shows hospital and home, the
        // non-empty status hides both, the type check shows home again and the WAIT check hides
        // it, so the bar is visible with all four buttons hidden.
        String express = invoiceInfo.status == null ? "" : invoiceInfo.status;

        if (express.isEmpty()) {
            buttonsLayout.setVisibility(View.VISIBLE);
            homeView.setVisibility(View.VISIBLE);
            hospitalView.setVisibility(View.GONE);
        } else {
            homeView.setVisibility(View.GONE);
            hospitalView.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.equals("1", invoiceInfo.executionstatus)) {
            homeView.setVisibility(View.GONE);
            hospitalView.setVisibility(View.GONE);

        }
        if (invoiceInfo.getType() == 1) {
            homeView.setVisibility(View.GONE);
            hospitalView.setVisibility(View.GONE);
        } else
            homeView.setVisibility(View.VISIBLE);

        if (TextUtils.equals("SHIPPING", express) || TextUtils.equals("WAIT", express)) {
            homeView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示复诊操作
     */
    private void showOptionDialog(int showMode) {
        // One dialog is created lazily and reused; mode 1 comes from the examine button and mode 2
        // from the hospital button.
        if (optionDialog == null) {
            optionDialog = new GoHospitalDialog(this);
        }
        optionDialog.showMode(showMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // Events tagged for other screens are ignored, so address picks made for them do not start
        // delivery here.
        if (!event.toCompareTag(PrescriptionDetailsActivity.class.getName())) return;
        switch (event.kind) {
            case 0:
                //从地址选择返回，带着地址信息去物流页面
                invoiceInfo.addr = event.expressAddr;
                IntentUtil.startActivityWithBundle(ExpressDeliveryActivity.class, invoiceInfo, new String[]{"1"});
            default:
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one accounts for the header view; the header then maps to -1, which the
        // second check rejects.
        position = position - 1;
        if (position >= detailAdapter.getCount() - 1) {
            //点击底部
            return;
        }
        if (position < 0) {
            return;
        }

        InvoiceDetailInfo detailInfo = detailAdapter.getItem(position);
        // 处方详情
        UnpaidDetailInfo item = new UnpaidDetailInfo();
        item.deptName = detailInfo.itemCateDesc;
        // 科室
        item.projectName = invoiceInfo.admLoc;
        List<InvocieDrug> invoiceDrugs = detailInfo.list;
        if (invoiceDrugs == null) {
            invoiceDrugs = new ArrayList<InvocieDrug>();
        }
        List<UnpaidDrug> list = new ArrayList<UnpaidDrug>();
        for (int i = 0; i < invoiceDrugs.size(); i++) {
            InvocieDrug invoiceDrug = invoiceDrugs.get(i);
            UnpaidDrug unpaidDrug = new UnpaidDrug();
            unpaidDrug.itemAmount = invoiceDrug.fee;
            unpaidDrug.itemNumber = invoiceDrug.qty;
            unpaidDrug.itemUnitPrice = invoiceDrug.price;
            unpaidDrug.itemUnit = invoiceDrug.uom;
            unpaidDrug.itemName = invoiceDrug.itemCateDesc;
            unpaidDrug.feq = invoiceDrug.feq;
            unpaidDrug.usage = invoiceDrug.usage;
            list.add(unpaidDrug);
        }
        item.list = list;
        item.itemAmount = detailInfo.fee;
        item.pdfurl = detailInfo.pdfUrl;
        item.userCaseHistory = detailInfo.userCaseHistory;
        item.docName = detailInfo.docname;
        IntentUtil.startActivityWithBundle(PrescriptionProjectPayActivity.class, item);
    }

    @Override
    public void handleServerError(int requestCode, Object result, String message, String code) {
        // Routes replies by request code: 1020 carries a PDF URL, 300 the detail groups and 1000
        // the express lookup. Any other code shows the failed-loading state, and hideLoading and
        // the base handler run after every case.
        switch (requestCode) {
            // pdf电子处方
            case 1020:
                String pdfUrl = (String) result;
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"), "" + pdfUrl, "处方", invoiceInfo.admRowid);
                break;
            case 300:
                List<InvoiceDetailInfo> groups = (List<InvoiceDetailInfo>) result;
                // Only a non-empty reply replaces list, so an empty or null reply keeps the
                // previous groups for the PDF buttons, while the adapter still receives the reply.
                // The disease-PDF button changes only when the first group has a case history, and
                // it is shown when that history's URL is non-empty.
                if (groups != null && groups.size() > 0) {
                    this.list.clear();
                    this.list.addAll(groups);
                    if (this.list.size() > 0) {
                        if (this.list.get(0).userCaseHistory != null) {
                            if (!TextUtils.isEmpty(this.list.get(0).userCaseHistory.caseHistoryUrl)){
                                pdfDiseaseView.setVisibility(View.VISIBLE);
                            }else {
                                pdfDiseaseView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                detailAdapter.setItems(groups);
                hideLoading();
                showEmpty(detailAdapter.getCount() == 0, true);
                break;
            case 1000:
                //先查物流信息 没有就去选地址 有就直接去详情
                if (result == null) {
                    IntentUtil.startActivityWithBundle(AddrOptionActivity.class, invoiceInfo);
                } else {
                    ExpressRes data = (ExpressRes) result;
                    if ("CANCEL".equals(data.shippingStatus)) {
                        IntentUtil.startActivityWithBundle(AddrOptionActivity.class, invoiceInfo);
                    } else if ("FAILURE".equals(data.shippingStatus) || "NEED_PAY".equals(data.shippingStatus)) {
                        IntentUtil.startActivityWithBundle(ExpressDeliveryActivity.class, data, new String[]{"2"});
                    } else {
                        ToastUtil.showToast("正在配送");
                    }
                }
                break;
            default:
                loadingFailed();
                break;
        }
        hideLoading();
        super.handleServerError(requestCode, result, message, code);
    }

    @Override
    protected void onBarItemClick(int id) {
        // Clicks from the views registered with this in onCreate and addInvoiceHeader arrive here
        // by id. With more than two groups the PDF buttons only show a toast. Otherwise the first
        // group's URL opens, with admRowid plus "s" for the prescription or plus "d" for the case
        // history as the third argument.
        if (id == IdRes.pdf_tv) {
            if (list.size() > 2) {
                ToastUtil.showToast("因有多个处方，请进入处方详情里查看PDF处方！");
            } else {
                if (list.size() > 0) {
                    IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"), "" + list.get(0).pdfUrl, "电子处方", invoiceInfo.admRowid + "s");
                    Logger.log("dff " + list.get(0).pdfUrl);
                }
            }
        } else if (id == IdRes.pdf_disease_tv) {
            if (list.size() > 2) {
                ToastUtil.showToast("因有多个处方，请进入处方详情里查看PDF！");
            } else {
                // Nothing opens when there are no groups, no case history, or an empty
                // case-history URL.
                if (list.size() > 0&&list.get(0).userCaseHistory != null) {
                    Class cls = appInstance.getActivityClass("PdfActivityShowSign");
                    if (!TextUtils.isEmpty(list.get(0).userCaseHistory.caseHistoryUrl)){
                        IntentUtil.startActivity(cls, "" + list.get(0).userCaseHistory.caseHistoryUrl, "电子病历", invoiceInfo.admRowid+"d");
                    }

                }
            }
        } else if (id == IdRes.order_code_iv) {
            IntentUtil.startActivity(MBaseCodeActivity.class, caseNumber);
        } else if (id == IdRes.prescription_examine_tv) {
            showOptionDialog(1);
        } else if (id == IdRes.prescription_hos_tv) {
            showOptionDialog(2);
        } else if (id == IdRes.prescription_home_tv) {
            //查询处方是否可以和市快递合并
            if (homeDeliveryHelper == null) {
                homeDeliveryHelper = new DrugPackageListRequest(this);
            }
            homeDeliveryHelper.getRequest().patId = appInstance.getPat().id;
            homeDeliveryHelper.setListener(new DetailsPackageCallback(this));
            homeDeliveryHelper.execute();
            showLoadingDialog();
        }
    }

    @Override
    protected void onRetry() {
        // Resends the detail request prepared in onCreate.
        presenter.execute();
    }

    @Override
    public void onCallback(int tag, int result, Object data) {
        // For tag 1242, result 1 carries a PackageObj and asks whether to merge with that package;
        // MergeClickListener handles the confirm button, and "否" just closes the dialog. Result 2
        // opens address selection with the bill. Every callback then reaches the base class.
        if (tag == 1242) {
            if (result == 1) {
                final GetPackageListRes.PackageObj packageObj = (GetPackageListRes.PackageObj) data;
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                builder.setMessage("是否与此快递合并？快递信息：\r\n姓名:" + packageObj.shippingName + "\r\n地址:" + packageObj.shippingAddress);
                builder.setPositiveButton("合并", new MergeClickListener(this, packageObj));
                builder.setNegativeButton("否", null);
                builder.show();
            } else if (result == 2) {
                //跳转地址选择
                IntentUtil.startActivityWithBundle(AddrOptionActivity.class, invoiceInfo);
            }
        }
        super.onCallback(tag, result, data);
    }

}
