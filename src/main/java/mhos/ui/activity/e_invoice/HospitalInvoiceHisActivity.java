/*
 * Lets the user pick a hospital and a patient, then opens that hospital's query pages (clinic
 * payment, inpatient, reports, queue, medical-exam centre, e-invoice list), chosen by the "arg0"
 * query type. The hospital comes either as the first entry of request 2223's result list or from a
 * RoutingEvent posted back by the hospital picker. Each time it is set, setHosId is called and the
 * hospital or patient data is refreshed. doRequest uses the base class's load once, guarded by
 * firstLoad, and the HospitalRequest refresher after that. Most actions need both a hospital and a
 * patient card number; without a card they offer a bind-card dialog.
 */
package mhos.ui.activity.e_invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;

import app.check.CheckReportRequest;
import app.register.HospitalRequest;

import hoscore.ui.event.RoutingEvent;

import app.consult2.NotifyManager;

import app.util.IntentUtil;
import app.util.ToastUtil;

import app.ui.dialog.ConfirmDialog;

import app.event3.HospitalEvent;

import mhos.net.res.registered.YyghYyxx;
import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.check.ChecksActivity;
import mhos.ui.activity.examine.ExamineProjectActivity;
import mhos.ui.activity.hospitalized.HospitalizedDetailsActivity;
import mhos.ui.activity.medical.MedicalsActivity;
import mhos.ui.activity.queue.HosQueuesActivity;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.PatCardEvent;

import lorrizo.ui.activity.bound.BoundRestActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalInvoiceHisActivity extends PatCardChooseActivity {

    TextView hospitalNameTv;
    TextView patNameTv;
    TextView patPhoneTv;
    TextView patNumberTv;
    TextView patCardIdTv;
    /**
     * Its label switches between "切换就诊卡" and "去绑卡", depending on whether the current record has a
     * bound card.
     */
    private TextView patCardOptionTv;

    //当前医院
    private YyghYyxx hospital;

    //查询类型
    private String queryType;
    /**
     * Created on the first query for a patient with no bound card, then reused. Its listener is
     * this activity, so its button presses arrive in onCallbackStrings.
     */
    private ConfirmDialog optionDialog;
    private HospitalRequest refresher;
    /**
     * While true, the next doRequest goes through the base class's full request. doRequest clears
     * it, and a new hospital list from handleServerError sets it again.
     */
    private boolean firstLoad = true;

    /**
     * Button callback from optionDialog. Tag 2 opens BoundRestActivity in mode "3" for the current
     * hospital, so a card can be bound.
     */
    @Override
    public void onCallbackStrings(int what, int tag, String... data) {
        if (tag == 2) {
            IntentUtil.startActivityWithBundle(BoundRestActivity.class, getCurrentRecord()
                    , "3", hospital.yyid);
        }
    }

    @Override
    public void handleServerError(int what, Object data, String url, String msg) {

        // Code 2223 carries the hospital list as data; 2224 is the failed load.
        switch (what) {
            case 2223:
                List<YyghYyxx> hospitals = (List<YyghYyxx>) data;
                // A null list is treated as empty, so both cases end in loadingFailed.
                if (hospitals == null) {
                    hospitals = new ArrayList<>();
                }
                if (hospitals.isEmpty()) {
                    loadingFailed();
                    break;
                }

                // Only the first hospital in the list is used.
                hospital = hospitals.get(0);
                hospitalNameTv.setText(hospital.yymc);

                // Set before setHosId and the refresh, so the following doRequest runs the base
                // class's full load instead of the refresher.
                firstLoad = true;
                showPatInfo();
                setHosId(hospital.yyid);

                // With no ID card number known, the patient data is reloaded; otherwise only the
                // hospital data is.
                if (TextUtils.isEmpty(patIdcard)) {
                    refreshPatient();
                } else {
                    refreshHospital();
                }

                break;
            case 2224:
                loadingFailed();
                break;
        }

        // Runs for every code, including after the 2223 and 2224 branches.
        super.handleServerError(what, data, url, msg);
    }

    @Override
    protected void onBarItemClick(int id) {

        // The hospital picker opens in any state, with argument "1".
        if (id == R.id.hospital_name_ll) {
            IntentUtil.startActivity(HospitaOptionlActivity.class, "1");
            return;
        }
        // Because && binds tighter than ||, the card button is blocked only when the current
        // record has no bound card. The patient switch and exam-centre buttons are blocked
        // whenever no hospital is set. Example: no hospital, bound patient, card button tapped, so
        // this check passes and showCommonRecords runs.
        if (hospital == null && (id == R.id.pat_cut_tv || id == R.id.check_tj_tv
                || id == R.id.pat_card_option_tv && !getCurrentRecord().isOptionKh())) {
            ToastUtil.showToast("请先选择医院 ");
            return;
        }
        // Hides the keyboard, re-applies the hospital id, then lets the base class start or reload
        // patient selection.
        if (id == R.id.pat_cut_tv) {
            setInputMethod(false, patNameTv);
            setHosId(hospital.yyid);
            initOrRequest();
        } else if (id == R.id.hospital_pat_query_tv) {
            // The main query button uses the screen's own queryType; the examine button always
            // uses "3-1".
            openQueryPage(queryType);
        } else if (id == R.id.check_examine_query_tv) {
            openQueryPage("3-1");
        } else if (id == R.id.check_verify_query_tv) {
            // The invoice list needs a selected card number, which is passed on as a string extra.
            String optionKh = getCurrentRecord().getOptionKh();
            if (TextUtils.isEmpty(optionKh)) {
                ToastUtil.showToast("请绑定就诊卡");
                return;
            }
            //电子发票列表
            IntentUtil.startActivityWithBundle(InvoieListActivity.class, getCurrentRecord(), optionKh + "");
        } else if (id == R.id.check_tj_tv) {
            //体检中心
            IllPatRes pat = getCurrentRecord();
            IntentUtil.startActivityWithBundle(MedicalsActivity.class, pat, hospital.yyid, hospital.yymc);
        } else if (id == R.id.pat_card_option_tv) {
            //点击就诊卡
            IllPatRes pat = getCurrentRecord();
            // An unbound patient goes to binding in mode "1"; a bound one gets the list of their
            // card records to switch between.
            if (!pat.isOptionKh()) {
                IntentUtil.startActivityWithBundle(BoundRestActivity.class, pat,
                        "1", hospital.yyid);
            } else {
                showCommonRecords(pat.userCommonPatRecords);
            }
        }
    }

    @Override
    protected void doRequest() {
        // The first call uses the base class's request; later calls only execute the refresher.
        if (firstLoad) {
            super.doRequest();
            firstLoad = false;
        } else {
            refresher.execute();
        }

    }

    /**
     * Checks the hospital, the patient and the card number in that order; each failure shows a
     * toast or the dialog and returns. The type then picks the target screen. Other strings such
     * as "3", "111" or "222" match no branch and open nothing.
     */
    public void openQueryPage(String queryType) {
        if (hospital == null) {
            ToastUtil.showToast("请先选择医院 ");
            return;
        }

        IllPatRes pat = getCurrentRecord();
        if (pat == null) {
            ToastUtil.showToast("请先选择就诊人");
            return;
        }

        String patKh = pat.getOptionKh();
        boolean optionKh = pat.isOptionKh();
        //绑卡用户
        if (TextUtils.isEmpty(patKh) && optionKh) {
            ToastUtil.showToast("请选择卡号");
            return;
        }

        //非绑卡用户
        if (TextUtils.isEmpty(patKh) && !optionKh) {
            if (optionDialog == null) {
                optionDialog = new ConfirmDialog(this);
                optionDialog.setListener(this);
                optionDialog.setGravity(Gravity.CENTER);
                optionDialog.setContent("提示", "该就诊人没有绑定就诊卡号，无法执行该操作？"
                        , "取消", "去绑卡");
            }

            optionDialog.show();
            return;
        }

        // Type "1" also passes the selected card number explicitly.
        if ("1".equals(queryType)) {
            IntentUtil.startActivityWithBundle(ExamineProjectActivity.class,
                    pat, hospital.yyid, hospital.yymc, pat.getOptionKh());
        } else if ("2".equals(queryType)) {
            IntentUtil.startActivityWithBundle(HospitalizedDetailsActivity.class,
                    pat, hospital.yyid, hospital.yymc);
        } else if (queryType.equals("3-1")){
            // The CheckReportRequest singleton is executed before ChecksActivity opens; "3-1"
            // passes mode "1" and "3-2" passes mode "2".
            CheckReportRequest.getInstance().execute();
            IntentUtil.startActivityWithBundle(ChecksActivity.class, pat, "1",
                    hospital.yyid, hospital.yymc);
        }else if (queryType.equals("3-2")) {
            CheckReportRequest.getInstance().execute();
            IntentUtil.startActivityWithBundle(ChecksActivity.class, pat, "2",
                    hospital.yyid, hospital.yymc);
        } else if (queryType.equals("4")) {
            IntentUtil.startActivityWithBundle(HosQueuesActivity.class, pat,
                    hospital.yyid, hospital.yymc);
        }
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Only type 2 is handled: the add-patient popup is shown.
        switch (type) {
            case 2:
                showAddPatPopup();
                break;
        }
    }

    @Override
    protected void onRetry() {
        doRequest();
    }

    /**
     * Receives the hospital chosen on the picker screen; events tagged for other screens are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RoutingEvent event) {
        if (!event.toCompareTag(HospitalInvoiceHisActivity.class.getName())) {
            return;
        }

        //同一家医院，不处理
        if (hospital != null && hospital.yyid.equals(event.hospital.yyid)) {
            return;
        }

        hospital = event.hospital;
        hospitalNameTv.setText(hospital.yymc);

        // The base class's login-change handling runs before the new hospital id is applied and
        // the hospital data is refreshed.
        onLoginChanged();

        setHosId(hospital.yyid);
        refreshHospital();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_e_invoice, true);

        hospitalNameTv = findViewById(R.id.hospital_name_tv);
        patNameTv = findViewById(R.id.pat_name_tv);
        patPhoneTv = findViewById(R.id.pat_phone_tv);
        patNumberTv = findViewById(R.id.pat_number_tv);
        patCardIdTv = findViewById(R.id.pat_card_id_tv);
        patCardOptionTv = findViewById(R.id.pat_card_option_tv);
        patCardOptionTv.setOnClickListener(this);

        findViewById(R.id.hospital_name_ll).setOnClickListener(this);
        findViewById(R.id.pat_cut_tv).setOnClickListener(this);
        findViewById(R.id.hospital_pat_query_tv).setOnClickListener(this);
        findViewById(R.id.check_examine_query_tv).setOnClickListener(this);
        findViewById(R.id.check_verify_query_tv).setOnClickListener(this);
        findViewById(R.id.check_tj_tv).setOnClickListener(this);

        setDarkBarStyle();
        showBackButton();

        // Read before onNewIntent, which may override it with "4".
        queryType = getStringExtra("arg0");

        // Called directly so a first launch goes through the same setup as a later intent: queue
        // notification, section visibility and title.
        onNewIntent(getIntent());

        refresher = new HospitalRequest(this);
        // The hospital id stays empty until a hospital arrives from request 2223 or a
        // RoutingEvent.
        setHosId("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String consultId = getStringExtra("consultId");
        // A queue-number notification forces the queue type "4" and is handed to NotifyManager.
        if ("QUEUE_NUM_REMIND".equals(consultId)) {
            queryType = "4";
            NotifyManager.openNotify(this, consultId);
        }

        // Types "1", "2" and "4" hide the check section; type "3" hides the main query button
        // instead.
        if ("1".equals(queryType) || "2".equals(queryType) || "4".equals(queryType)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }

        if ("3".equals(queryType)) {
            findViewById(R.id.hospital_pat_query_tv).setVisibility(View.GONE);
        }

        // getTypeTitle closes the screen when the type is empty.
        setBarText(1, getTypeTitle(queryType));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate.
        reload();
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Kind 2 stores a card built from the event's data on the current patient, makes it the
        // selected card, saves the record, then updates both card labels.
        switch (event.kind) {
            case 2:
                IllPatRes pat = getCurrentRecord();
                UserCommonPatRecord record = buildPatRecord(event.hospital);
                pat.updatePatRecord(record);
                pat.setOptionKh(record.compatRecord);
                updateUserPatRecord(pat);

                patCardIdTv.setText("就诊卡号：" + pat.getOptionKh());
                patCardOptionTv.setText("切换就诊卡");

                break;
        }
    }

    /**
     * An empty type finishes the activity and returns null; unknown types return an empty title.
     */
    public String getTypeTitle(String queryType) {
        if (TextUtils.isEmpty(queryType)) {
            finish();
            return null;
        }
        switch (queryType) {
            case "1":
                return "诊间支付";
            case "2":
                return "住院管家";
            case "3":
                return "查报告单";
            case "4":
                return "排队叫号";
            case "111":
                return "病历查询";
            case "222":
                return "电子发票";
        }

        return "";
    }

    @Override
    protected void onRecordChanged(IllPatRes record) {
        showPatInfo();
    }

    /**
     * Expects a current record; the card label shows the record's default card number.
     */
    private void showPatInfo() {
        IllPatRes pat = getCurrentRecord();
        patNameTv.setText("姓名：" + pat.commpatName);
        patPhoneTv.setText("手机号：" + pat.commpatMobile);
        patNumberTv.setText("身份证：" + pat.commpatIdcard);
        patCardIdTv.setText("就诊卡号：" + pat.getdDefaultKhShow());

        String option = pat.isOptionKh() ? "切换就诊卡" : "去绑卡";
        patCardOptionTv.setText(option);
    }

    @Override
    protected void onPatCardEvent(PatCardEvent rxEvent) {
        // Type 1 adds the new patient record, then redraws the patient info.
        switch (rxEvent.type) {
            case 1:
                addPatRecord(rxEvent.pat);
                onRecordChanged(rxEvent.pat);
                break;
        }
    }
}
