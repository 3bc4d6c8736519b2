/*
 * Shows a patient's unpaid items for one check number and turns the chosen ones into a
 * SettlementBean for the pay screen. initView builds the list with a ProjectPayAdapter that is
 * given this page, sets up the unpaid request and loads. The request answers through onEvent: 300
 * fills the adapter, and any other code shows the failure state. The adapter's sums arrive in
 * onTotalChanged and are kept in total, which onClick checks before it builds the bean and starts
 * HosPayExamineActivity.
 */
package hos.ui.page.examine;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.lorleren.pat.R;

import app.payment.request.ProjectPayUnpaidRequest;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.ToastUtil;
import hospital.data.bean.SettlementBean;
import lib.common.util.text.format.SpanUtil;
import mhos.net.res.paydata.ProjectPayRes;
import mhos.ui.activity.pay.HosPayExamineActivity;
import modulebase.net.res.pat.IllPatRes;
import pay.adapter.ProjectPayAdapter;

/**
 * The 待支付 tab of ExamineProjectActivity: the patient's unpaid items at hospital checkNo, with
 * their running total; paying opens HosPayExamineActivity for the chosen items.
 */
public class PayTotalListener extends BasePage implements hos.ui.listener.pay.PayTotalListener,
        View.OnClickListener {

    private IllPatRes patient;
    private String checkNo;
    private String title;
    private ProjectPayAdapter adapter;
    private ProjectPayUnpaidRequest request;
    private TextView allTv;
    private TextView totalTv;
    /**
     * Last sum reported through onTotalChanged. It stays 0 until a report comes, so the pay button
     * refuses until something is chosen.
     */
    private double total;

    public PayTotalListener(Context context, IllPatRes patient, String checkNo, String title) {
        super(context, true);
        this.patient = patient;
        this.checkNo = checkNo;
        this.title = title;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.hos_page_examine_unpaid);
        ListView listView = (ListView) findView(R.id.lv);
        allTv = (TextView) findView(R.id.pay_all_tv);
        totalTv = (TextView) findView(R.id.pay_total_tv);
        allTv.setOnClickListener(this);
        findView(R.id.pay_submit_tv).setOnClickListener(this);
        adapter = new ProjectPayAdapter(this, patient.patId);
        listView.setAdapter(adapter);
        request = new ProjectPayUnpaidRequest(this);
        // The check number, the patient's two ids and the card number are set once here. loadData
        // only calls execute, so each reload sends the same query.
        request.setUnpaidInfo(checkNo, patient.patId, patient.id, patient.getOptionKh());
        loadData();
    }

    @Override
    public void loadData() {
        request.execute();
    }

    @Override
    public void onEvent(int what, Object object, String error, String extra) {
        switch (what) {
            case 300:
                // 300 is the success code, and its object is taken as the unpaid item list.
                adapter.setData((List<ProjectPayRes>) object);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base page still gets every event after the list or the failure state is set.
        super.onEvent(what, object, error, extra);
    }

    @Override
    public void onTotalChanged(double total, boolean allChecked, boolean allFixed) {
        this.total = total;
        // The amount is shown as "￥" with two decimals, e.g. 12.5 becomes ￥12.50.
        totalTv.setText(SpanUtil.format(total));
        // The select-all label shows as selected only while the adapter reports every item chosen.
        allTv.setSelected(allChecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_all_tv) {
            // The adapter changes the choices itself. The label and total here change only when it
            // reports back through onTotalChanged.
            adapter.toggleAll();
            return;
        }
        // Nothing chosen means nothing to pay.
        if (total <= 0) {
            ToastUtil.showToast("请选择缴费项目");
            return;
        }
        SettlementBean bean = new SettlementBean();
        bean.amount = total;
        // orgId carries the check number, not a patient or hospital id.
        bean.orgId = checkNo;
        // HosPayExamineActivity sends patId as the items' identificationNumbers and hosNo as the
        // patientcode of the pre-settlement.
        bean.patId = adapter.getIdentificationNumbers();
        bean.hosNo = patient.getOptionKh();
        bean.patName = patient.commpatName;
        // cardNo takes the same card number as hosNo.
        bean.cardNo = patient.getOptionKh();
        // itemIds gets the same string as patId.
        bean.itemIds = adapter.getIdentificationNumbers();
        IntentUtil.startActivityWithBundle(HosPayExamineActivity.class, bean);
    }
}
