/*
 * Lets the user pick a hospital and a patient with their clinic card, then open a hospital query
 * service: examination items, inpatient details, check reports, queue calls or physical-exam
 * cards. The service comes from the "arg0" extra, kept in consultType, which also sets the title
 * and hides unrelated buttons. doRequest alternates: while initPatList is set it loads patients
 * through the parent PatCardChooseActivity; otherwise it runs HospitalRequest, whose first result
 * becomes selectedHospital. Another hospital is picked through HospitaOptionlActivity in mode "1",
 * which answers with a RoutingEvent handled by onBack; card-binding results arrive as
 * HospitalEvent and PatCardEvent.
 */
package mhos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.consult2.NotifyManager;
import app.ui.dialog.ConfirmDialog;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;

import hoscore.R;
import app.check.CheckReportRequest;
import app.register.HospitalRequest;
import hoscore.ui.event.RoutingEvent;

import mhos.net.res.registered.YyghYyxx;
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

import app.event3.HospitalEvent;

/**
 * 功能:医院信息查询
 */
public class HospitaliPatQueryActivity extends PatCardChooseActivity {
    private HospitalRequest presenter;

    /**
     * Null until a hospital list arrives or the user picks one; most actions check it before
     * reading yyid or yymc.
     */
    private YyghYyxx selectedHospital;
    TextView hospitalNameView;

    TextView patNameView;

    TextView patPhoneView;

    TextView patNumberView;

    TextView patCardIdView;

    private TextView patCardOptionView;


    /**
     * True means the next doRequest loads the patient list through the parent. It is cleared after
     * that call and set again whenever a hospital list arrives.
     */
    private boolean initPatList = true;
    /**
     * Service mode: "1", "2", "3" or "4". A queue-call notification forces it to "4".
     */
    private String consultType;
    private ConfirmDialog bindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_hospitalized_query, true);
        hospitalNameView = (TextView) findViewById(R.id.hospital_name_tv);
        patNameView = (TextView) findViewById(R.id.pat_name_tv);
        patPhoneView = (TextView) findViewById(R.id.pat_phone_tv);
        patNumberView = (TextView) findViewById(R.id.pat_number_tv);
        patCardIdView = (TextView) findViewById(R.id.pat_card_id_tv);
        patCardOptionView = (TextView) findViewById(R.id.pat_card_option_tv);
        patCardOptionView.setOnClickListener(this);
        findViewById(R.id.hospital_name_ll).setOnClickListener(this);
        findViewById(R.id.pat_cut_tv).setOnClickListener(this);
        findViewById(R.id.hospital_pat_query_tv).setOnClickListener(this);
        findViewById(R.id.check_examine_query_tv).setOnClickListener(this);
        findViewById(R.id.check_verify_query_tv).setOnClickListener(this);
        findViewById(R.id.check_tj_tv).setOnClickListener(this);
        setDarkBarStyle();
        showBackButton();

        consultType = getStringExtra("arg0");

        // onNewIntent is called directly so the first intent gets the same mode, button and title
        // setup as later intents.
        onNewIntent(getIntent());
        presenter = new HospitalRequest(this);
        setHosId("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String option = getStringExtra("consultId");
        // A "QUEUE_NUM_REMIND" value switches to queue-call mode "4" and opens the notification
        // helper with that value.
        if ("QUEUE_NUM_REMIND".equals(option)) {
            consultType = "4";
            //排队叫号
            NotifyManager.openNotify(this, option);
        }

        // Modes 1, 2 and 4 hide the check area. Mode 3 hides the main query button, since its
        // services are the two check buttons ("3-1" and "3-2").
        if ("1".equals(consultType) || "2".equals(consultType) || "4".equals(consultType)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }
        if ("3".equals(consultType)) {
            findViewById(R.id.hospital_pat_query_tv).setVisibility(View.GONE);
        }

        // getServiceTitle closes the screen and returns null when consultType is empty.
        setBarText(1, getServiceTitle(consultType));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen runs doRequest again, so card bindings done elsewhere show
        // up.
        reload();
    }


    @Override
    public void onCallbackStrings(int requestCode, int position, String... values) {
        // Position 2 opens the card-binding screen in mode "3" for the current patient and the
        // selected hospital.
        if (position == 2) {
            IllPatRes recordRes = getCurrentRecord();
            IntentUtil.startActivityWithBundle(BoundRestActivity.class, recordRes, "3", selectedHospital.yyid);
        }
    }

    @Override
    public void handleServerError(int requestCode, Object result, String url, String errorMsg) {
        // A null or empty list counts as a failure: the base class is called and the method
        // returns early, so it is not called a second time.
        if (requestCode == 2223) {
            List<YyghYyxx> list = (List<YyghYyxx>) result;
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list.isEmpty()) {
                loadingFailed();
                super.handleServerError(requestCode, result, url, errorMsg);
                return;
            }
            // The first hospital in the list becomes the default choice.
            selectedHospital = list.get(0);
            hospitalNameView.setText(selectedHospital.yymc);
            // Set again so the next doRequest reloads the patient list for this hospital.
            initPatList = true;
            showPatInfo();
            setHosId(selectedHospital.yyid);
            // The hospital view is refreshed only when the parent already holds a patient ID
            // number; otherwise loading simply ends.
            if (!TextUtils.isEmpty(patIdcard)) {
                refreshHospital();
            } else {
                hideLoading();
            }
        } else if (requestCode == 2224) {
            loadingFailed();
        }
        super.handleServerError(requestCode, result, url, errorMsg);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.hospital_name_ll) {
            //选择医院
            IntentUtil.startActivity(HospitaOptionlActivity.class, "1");
        } else if (id == R.id.pat_cut_tv) {
            //就诊人切换
            setInputMethod(false, patNameView);
            // Before the patient list is reloaded, the current hospital id is set again so the new
            // list is tied to it.
            if (selectedHospital != null) {
                setHosId(selectedHospital.yyid);
            }
            initOrRequest();
        } else if (id == R.id.hospital_pat_query_tv) {
            openService(consultType);

        } else if (id == R.id.check_examine_query_tv) {
            //检验项目
            openService("3-1");

        } else if (id == R.id.check_verify_query_tv) {
            //检验报告
            openService("3-2");

        } else if (selectedHospital == null && id == R.id.check_tj_tv) {
            // This check comes before the final branch because the physical-exam path reads
            // selectedHospital.yyid.
            ToastUtil.showToast("请先选择医院 ");
        } else {
            // Remaining ids need the current patient record: the physical-exam card, or the
            // card-option button.
            IllPatRes recordRes = getCurrentRecord();
            if (id == R.id.check_tj_tv) {
                //体检卡
                IntentUtil.startActivityWithBundle(MedicalsActivity.class, recordRes, selectedHospital.yyid, selectedHospital.yymc);
            } else if (id == R.id.pat_card_option_tv) {
                //切换卡号
                if (recordRes.isOptionKh()) {
                    // Patients with cards to choose from get a record picker. Otherwise a hospital
                    // is needed to open card binding in mode "1".
                    showCommonRecords(recordRes.userCommonPatRecords);
                } else if (selectedHospital == null) {
                    ToastUtil.showToast("请先选择医院 ");
                } else {
                    IntentUtil.startActivityWithBundle(BoundRestActivity.class, recordRes, "1", selectedHospital.yyid);
                }

            }
        }
    }

    /**
     * Nothing is shown until the parent has a current patient record.
     */
    private void showPatInfo() {
        IllPatRes recordRes = getCurrentRecord();
        if (recordRes == null) {
            return;
        }
        patNameView.setText("姓名：" + recordRes.commpatName);
        patPhoneView.setText("手机号：" + recordRes.commpatMobile);
        patNumberView.setText("身份证号：" + recordRes.commpatIdcard);
        AppHelper.setHighlightedText(recordRes.getdDefaultKhShow(), patCardIdView);

        String cardOptionTitle = "切换就诊卡";
        // The button text follows isOptionKh: it offers to switch cards when the patient has some,
        // and to bind a card when not.
        if (!recordRes.isOptionKh()) {
            cardOptionTitle = "去绑卡";
        }
        patCardOptionView.setText(cardOptionTitle);
    }

    @Override
    protected void doRequest() {
        // The first call after initPatList is set goes to the parent's patient load; later calls
        // fetch hospitals.
        if (initPatList) {
            super.doRequest();
            initPatList = false;
        } else {
            presenter.execute();
        }
    }

    /**
     * Checks run in order: hospital, then patient, then card number. With cards but none chosen, a
     * toast appears; with no card bound, a confirm dialog, built once, offers to bind one.
     */
    public void openService(String serviceType) {
        if (selectedHospital == null) {
            ToastUtil.showToast("请先选择医院 ");
            return;
        }

        IllPatRes recordRes = getCurrentRecord();
        if (recordRes == null) {
            ToastUtil.showToast("请先选择就诊人");
            return;
        }
        String patNumber = recordRes.getOptionKh();
        boolean isOption = recordRes.isOptionKh();

        if (TextUtils.isEmpty(patNumber) && isOption) {
            ToastUtil.showToast("请选择卡号");
            return;
        }

        if (TextUtils.isEmpty(patNumber) && !isOption) {
            if (bindDialog == null) {
                bindDialog = new ConfirmDialog(this);
                bindDialog.setListener(this);
                bindDialog.setGravity(Gravity.CENTER);
                bindDialog.setContent("提示", "该就诊人没有绑定就诊卡号，无法执行该操作？", "取消", "去绑卡");
            }
            bindDialog.show();
            return;
        }

        // Mode "1" also passes the selected card number. The "3-1" and "3-2" modes reset the
        // shared CheckReportRequest singleton before opening ChecksActivity with "1" or "2".
        if ("1".equals(serviceType)) {
            IntentUtil.startActivityWithBundle(ExamineProjectActivity.class, recordRes, selectedHospital.yyid, selectedHospital.yymc, recordRes.getOptionKh());
        } else if ("2".equals(serviceType)) {
            //住院
            IntentUtil.startActivityWithBundle(HospitalizedDetailsActivity.class, recordRes, selectedHospital.yyid, selectedHospital.yymc);
        } else if (serviceType.equals("3-1")) {
            //检验项目查询
            CheckReportRequest.getInstance().reset();
            IntentUtil.startActivityWithBundle(ChecksActivity.class, recordRes, "1", selectedHospital.yyid, selectedHospital.yymc);
        } else if (serviceType.equals("3-2")) {
            //检验报告查询
            CheckReportRequest.getInstance().reset();
            IntentUtil.startActivityWithBundle(ChecksActivity.class, recordRes, "2", selectedHospital.yyid, selectedHospital.yymc);
        } else if (serviceType.equals("4")) {
            //排队叫号
            IntentUtil.startActivityWithBundle(HosQueuesActivity.class, recordRes, selectedHospital.yyid, selectedHospital.yymc);
        }
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Only load type 2 opens the add-patient popup; other types do nothing here.
        switch (type) {
            case 2:
                showAddPatPopup();
                break;
        }
    }

    @Override
    protected void reload() {
        doRequest();
    }

    public String getServiceTitle(String serviceType) {
        // An unknown non-empty type yields an empty title, not null.
        if (TextUtils.isEmpty(serviceType)) {
            finish();
            return null;
        }

        String serviceTitle = "";
        switch (serviceType) {
            case "1":
                serviceTitle = "诊间支付";
                break;
            //住院信息查询
            case "2":
                serviceTitle = "住院管家";
                break;
            //检验报告查询
            case "3":
                serviceTitle = "查报告单";
                break;
            case "4":
                serviceTitle = "排队叫号";
                break;
        }
        return serviceTitle;
    }

    @Override
    protected void onTagEvent(HospitalEvent serverEvent) {
        // Only kind 2 is handled. A record built from the event becomes the current patient's
        // selected card, is stored through the parent, and the card line and button text are
        // updated.
        if (serverEvent.kind == 2) {
            IllPatRes pat = getCurrentRecord();
            UserCommonPatRecord patCard = buildPatRecord(serverEvent.hospital);
            pat.updatePatRecord(patCard);
            pat.setOptionKh(patCard.compatRecord);
            updateUserPatRecord(pat);
            AppHelper.setHighlightedText(pat.getOptionKh(), patCardIdView);
            patCardOptionView.setText("切换就诊卡");

        }
    }

    @Override
    protected void onRecordChanged(IllPatRes pat) {
        showPatInfo();
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        // Only type 1 events add the patient record and redraw the patient details.
        if (event.type != 1) return;
        addPatRecord(event.pat);
        onRecordChanged(event.pat);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RoutingEvent event) {
        // Events aimed at another screen are ignored. Picking the same hospital again also does
        // nothing, so no extra reload happens.
        if (!event.toCompareTag(HospitaliPatQueryActivity.class.getName()))
            return;
        if (selectedHospital != null && selectedHospital.yyid.equals(event.hospital.yyid)) return;
        selectedHospital = event.hospital;
        hospitalNameView.setText(selectedHospital.yymc);
        // A loading state is shown before the refresh for the newly chosen hospital.
        showLoading();
        setHosId(selectedHospital.yyid);
        refreshHospital();
    }
}
