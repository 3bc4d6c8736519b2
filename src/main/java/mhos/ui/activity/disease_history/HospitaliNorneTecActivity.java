/*
 * Lets the user pick a hospital and a patient card, then routes to one query screen chosen by the
 * type code in the "arg0" extra. On each resume it requests the hospital list through
 * HospitalRequest until one load succeeds. The result comes back through handleServerError: code
 * 2223 selects the first hospital, code 2224 marks the load failed. A RoutingEvent can later swap
 * the hospital, and HospitalEvent and PatCardEvent update the current patient's cards. Most
 * actions check selectedHospital and the current card before opening another screen.
 */
package mhos.ui.activity.disease_history;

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
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui.dialog.ConfirmDialog;

import app.event3.HospitalEvent;

import mhos.net.res.registered.YyghYyxx;
import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.check.ChecksActivity;
import mhos.ui.activity.check_out_hos.HospitalRecordsActivity;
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

/**
 * 病历查询
 */
public class HospitaliNorneTecActivity extends PatCardChooseActivity {

    TextView hospitalNameTv, patNameTv, patPhoneTv, patNumberTv, patCardIdTv;
    /**
     * Stays null until the list loads or a RoutingEvent arrives, so most click paths check it
     * first.
     */
    private YyghYyxx selectedHospital;
    private TextView cardOptionTv;
    /**
     * Holds one of "111", "222", "333", "1", "2", "3" or "4". It sets the title and which buttons
     * show, and for "1", "2" and "4" it is also the module that jumpToModule runs.
     */
    private String queryType;
    private TextView verifyQueryTv;
    private View cardLayout;
    private HospitalRequest presenter;
    /**
     * Set only after a non-empty hospital list arrives. Until then onRetry asks for the list again
     * instead of using the base retry.
     */
    private boolean dataLoaded;


    /**
     * Created on first need in jumpToModule and reused on later calls.
     */
    private ConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_disease_history, true);
        hospitalNameTv = (TextView) findViewById(R.id.hospital_name_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patPhoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        patNumberTv = (TextView) findViewById(R.id.pat_number_tv);
        patCardIdTv = (TextView) findViewById(R.id.pat_card_id_tv);
        cardOptionTv = (TextView) findViewById(R.id.pat_card_option_tv);
        cardOptionTv.setOnClickListener(this);
        findViewById(R.id.hospital_name_ll).setOnClickListener(this);
        findViewById(R.id.pat_cut_tv).setOnClickListener(this);
        findViewById(R.id.hospital_pat_query_tv).setOnClickListener(this);
        findViewById(R.id.check_examine_query_tv).setOnClickListener(this);

        verifyQueryTv = (TextView) findViewById(R.id.check_verify_query_tv);
        verifyQueryTv.setOnClickListener(this);
        findViewById(R.id.check_tj_tv).setOnClickListener(this);

        cardLayout = findViewById(R.id.rl_card);

        setDarkBarStyle();
        showBackButton();
        // Read before onNewIntent runs, because onNewIntent may replace it with "4" and then
        // relies on it for layout and title.
        queryType = getStringExtra("arg0");

        // Called by hand so the launching intent goes through the same setup as a later one.
        onNewIntent(getIntent());

        // Built in onCreate, which always runs before onResume, so reload can use it.
        presenter = new HospitalRequest(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = getStringExtra("consultId");
        // A queue-reminder notification forces the queue-calling type and handles that
        // notification.
        if ("QUEUE_NUM_REMIND".equals(tag)) {//排队叫号
            queryType = "4";
            NotifyManager.openNotify(this, tag);
        }
        // Example: type "2" hides the check_ll block, and type "3" hides the main query button
        // instead.
        if ("1".equals(queryType) || "2".equals(queryType) || "4".equals(queryType)) {
            findViewById(R.id.check_ll).setVisibility(View.GONE);
        }
        if ("3".equals(queryType)) {
            findViewById(R.id.hospital_pat_query_tv).setVisibility(View.GONE);
        }
        // getTypeLabel may finish the activity and return null when the type is empty.
        setBarText(1, getTypeLabel(queryType));
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Only kind 2 is handled here.
        if (event.kind != 2) {
            return;
        }
        UserCommonPatRecord record;
        IllPatRes pat;
        pat = getCurrentRecord();
        // A card record built from the event's hospital is attached to the current patient and
        // made its selected card. It is then saved, and the card line and button label are
        // refreshed.
        record = buildPatRecord(event.hospital);
        pat.updatePatRecord(record);
        pat.setOptionKh(record.compatRecord);
        updateUserPatRecord(pat);
        AppHelper.setHighlightedText(pat.getOptionKh(), patCardIdTv);
        cardOptionTv.setText("切换就诊卡");
    }

    /**
     * Returns the bar title for a type code and adjusts views as it goes. Example: "111" hides the
     * card row, and "222" renames the verify button. An empty type finishes the activity and
     * returns null. An unknown non-empty code returns "".
     */
    public String getTypeLabel(String type) {
        String label = "";
        if (TextUtils.isEmpty(type)) {
            finish();
            return null;
        }
        switch (type) {
            case "111":
                label = "病历查询";
                cardLayout.setVisibility(View.GONE);
                break;
            case "222":
                label = "出院小结";
                verifyQueryTv.setText("住院记录");
                break;
            case "333":
                label = "用药指导";
                verifyQueryTv.setText("处方记录");
                break;
            case "1":
                label = "诊间支付";
                break;
            case "2":
                label = "住院管家";
                break;
            case "3":
                label = "查报告单";
                break;
            case "4":
                label = "排队叫号";
                break;
        }
        return label;
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.hospital_name_ll) {//切换医院
            // Tagged "1"; the chosen hospital comes back as a RoutingEvent in onBack.
            IntentUtil.startActivity(HospitaOptionlActivity.class, "1");
        } else if (id == R.id.pat_cut_tv) {//切换就诊人
            setInputMethod(false, patNameTv);
            if (selectedHospital == null) {
                ToastUtil.showToast("请先选择医院 ");
                return;
            }
            // The hospital id is set before initOrRequest, so the patient switch runs against the
            // selected hospital.
            setHosId(selectedHospital.yyid);
            initOrRequest();
        } else if (id == R.id.hospital_pat_query_tv) {
            // Runs the module that matches the screen's own type code.
            jumpToModule(queryType);
        } else if (id == R.id.check_examine_query_tv) {
            jumpToModule("3-1");
        } else if (id == R.id.check_verify_query_tv) {
            IllPatRes patRes = getCurrentRecord();
            String visitingCardNumber = patRes.getOptionKh();
            // Every type except "111" needs a bound card number before going further.
            if (!TextUtils.equals("111", queryType) && TextUtils.isEmpty(visitingCardNumber)) {
                ToastUtil.showToast("请绑定就诊卡");
                return;
            }
            // Type "111" is checked before the hospital, so it opens without a selected hospital.
            if (TextUtils.equals("111", queryType)) {//病历查询
                IntentUtil.startActivity(appInstance.getActivityClass("DrugPreHistoryActivityNew3"), getCurrentRecord().id, visitingCardNumber + "");
            } else if (selectedHospital == null) {
                ToastUtil.showToast("请先选择医院 ");
            } else if (TextUtils.equals("222", queryType)) {//出院小结
                IntentUtil.startActivityWithBundle(HospitalRecordsActivity.class, getCurrentRecord(), selectedHospital.yyid + "");
            } else if (TextUtils.equals("333", queryType)) {//用药指导
                IntentUtil.startActivityWithBundle(PrescriptionRecordActivity.class, getCurrentRecord(), selectedHospital.yyid);
            } else if (TextUtils.equals("3", queryType)) {//查报告单
                jumpToModule("3-2");
            }
        } else if (id == R.id.check_tj_tv) {//体检报告
            if (selectedHospital == null) {
                ToastUtil.showToast("请先选择医院 ");
                return;
            }
            IllPatRes illPatRes = getCurrentRecord();
            IntentUtil.startActivityWithBundle(MedicalsActivity.class, illPatRes, selectedHospital.yyid, selectedHospital.yymc);
        } else if (id == R.id.pat_card_option_tv) {
            IllPatRes pat;
            pat = getCurrentRecord();
            // A patient who already has a card can open the card list without a hospital; binding
            // a new card needs one.
            if (selectedHospital == null && !pat.isOptionKh()) {
                ToastUtil.showToast("请先选择医院 ");
                return;
            }
            // selectedHospital is non-null here, because the check above returns whenever it is
            // null and no card is bound.
            if (!pat.isOptionKh()) {//去绑卡
                IntentUtil.startActivityWithBundle(BoundRestActivity.class, pat, "1", selectedHospital.yyid);
            } else {
                showCommonRecords(pat.userCommonPatRecords);
            }
        }
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Only load type 2 opens the add-patient popup; other types do nothing.
        switch (type) {
            case 2:
                showAddPatPopup();
                break;
        }
    }

    @Override
    protected void onRetry() {
        //医院列表尚未加载时重新请求
        if (dataLoaded) {
            super.onRetry();
            return;
        }
        presenter.execute();
    }

    @Override
    protected void reload() {
        onRetry();
    }

    @Override
    public void handleServerError(int requestCode, Object obj, String showMsg, String titleMsg) {
        switch (requestCode) {
            // Request 2223 carries the hospital list. A null list is treated as empty and reported
            // through loadingFailed.
            case 2223:
                List<YyghYyxx> hospitalList = (List<YyghYyxx>) obj;
                if (hospitalList == null) {
                    hospitalList = new ArrayList<>();
                }
                if (hospitalList.isEmpty()) {
                    loadingFailed();
                    break;
                }
                // The first hospital becomes the default selection.
                selectedHospital = hospitalList.get(0);
                hospitalNameTv.setText(selectedHospital.yymc);
                dataLoaded = true;
                showPatInfo();
                setHosId(selectedHospital.yyid);
                // With a known patient ID number the hospital data is refreshed; otherwise the
                // patient data is refreshed.
                if (!TextUtils.isEmpty(patIdcard)) {
                    refreshHospital();
                } else {
                    refreshPatient();
                }
                break;
            case 2224:
                loadingFailed();
                break;
        }
        // The base handler runs after every case, including codes not listed here.
        super.handleServerError(requestCode, obj, showMsg, titleMsg);
    }

    @Override
    public void onCallbackStrings(int requestCode, int index, String... strings) {
        // Index 2 is handled as the bind-card choice and passes "3" to the binding screen.
        if (index == 2) {//去绑卡
            IllPatRes illPatRes = getCurrentRecord();
            IntentUtil.startActivityWithBundle(BoundRestActivity.class, illPatRes, "3", selectedHospital.yyid);
        }
    }

    /**
     * Checks run in this order: hospital, then patient, then card number; the first one that fails
     * shows a message and stops. An empty card with isOptionKh true asks the user to choose a
     * card. An empty card with no bound card opens the bind-card dialog.
     */
    public void jumpToModule(String module) {
        if (selectedHospital == null) {
            ToastUtil.showToast("请先选择医院 ");
            return;
        }
        IllPatRes illPatRes = getCurrentRecord();
        if (illPatRes == null) {
            ToastUtil.showToast("请先选择就诊人");
            return;
        }
        String cardId = illPatRes.getOptionKh();
        boolean isOptionKh = illPatRes.isOptionKh();
        if (TextUtils.isEmpty(cardId) && isOptionKh) {
            ToastUtil.showToast("请选择卡号");
            return;
        } else if (TextUtils.isEmpty(cardId) && !isOptionKh) {
            if (null == dialog) {
                dialog = new ConfirmDialog(this);
                dialog.setListener(this);
                dialog.setGravity(Gravity.CENTER);
                dialog.setContent("提示", "该就诊人没有绑定就诊卡号，无法执行该操作？", "取消", "去绑卡");
            }
            dialog.show();
            return;
        }
        switch (module) {
            case "1"://诊间支付
                IntentUtil.startActivityWithBundle(ExamineProjectActivity.class, illPatRes, selectedHospital.yyid, selectedHospital.yymc, illPatRes.getOptionKh());
                break;
            case "2"://住院管家
                IntentUtil.startActivityWithBundle(HospitalizedDetailsActivity.class, illPatRes, selectedHospital.yyid, selectedHospital.yymc);
                break;
            // "3-1" and "3-2" both run the shared CheckReportRequest before opening
            // ChecksActivity, passing "1" or "2" to pick the report kind.
            case "3-1":
                CheckReportRequest.getInstance().execute();
                IntentUtil.startActivityWithBundle(ChecksActivity.class, illPatRes, "1", selectedHospital.yyid, selectedHospital.yymc);
                break;
            case "3-2":
                CheckReportRequest.getInstance().execute();
                IntentUtil.startActivityWithBundle(ChecksActivity.class, illPatRes, "2", selectedHospital.yyid, selectedHospital.yymc);
                break;
            case "4"://排队叫号
                IntentUtil.startActivityWithBundle(HosQueuesActivity.class, illPatRes, selectedHospital.yyid, selectedHospital.yymc);
                break;
        }
    }

    @Override
    protected void onRecordChanged(IllPatRes pat) {
        showPatInfo();
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        // Only type 1 events add the card's patient and refresh the display.
        if (event.type != 1) {
            return;
        }
        addPatRecord(event.pat);
        onRecordChanged(event.pat);
    }

    private void showPatInfo() {
        IllPatRes pat = getCurrentRecord();
        patNameTv.setText("姓名：" + pat.commpatName);
        patPhoneTv.setText("手机号：" + pat.commpatMobile);
        patNumberTv.setText("身份证：" + pat.commpatIdcard);
        AppHelper.setHighlightedText(pat.getdDefaultKhShow(), patCardIdTv);
        // The button says "switch card" when the patient has a card and "bind card" otherwise.
        String cardOptionHint = pat.isOptionKh() ? "切换就诊卡" : "去绑卡";
        cardOptionTv.setText(cardOptionHint);
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RoutingEvent event) {
        // Ignores routing events tagged for other screens.
        if (!event.toCompareTag(HospitaliNorneTecActivity.class.getName())) {
            return;
        }
        YyghYyxx hospital = event.hospital;
        // Choosing the hospital that is already selected changes nothing, so no reload happens.
        if (selectedHospital != null && selectedHospital.yyid.equals(hospital.yyid)) {
            return;
        }
        selectedHospital = hospital;
        hospitalNameTv.setText(selectedHospital.yymc);
        // Unlike the first load, a hospital change always refreshes hospital data, whether or not
        // a patient ID number is known.
        onLoginChanged();
        setHosId(selectedHospital.yyid);
        refreshHospital();
    }
}
