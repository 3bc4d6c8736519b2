/*
 * Shows the current hospital stay of one patient. onCreate reads the patient, patient id and title
 * from the intent, sets up a HospitalizedRequest with the patient's identity and runs it through
 * onRetry. Results arrive in handleServerError, where request type 900 carries a list of stays;
 * its first entry fills the header, status and charge cards. A kind-2 HospitalEvent, posted by the
 * record list screen, can replace the displayed stay, and kind-1 events add paid amounts to the
 * prepay total. The inHospital flag, set while rendering the status, gates the prepay button.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.event3.HospitalEvent;
import app.hospitalized.HospitalizedRequest;
import app.res7.DrawableRes;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;

import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.net.res.pat.IllPatRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalizedDetailsActivity extends ActionBarBaseActivity {

    private TextView patientNameTv;

    private TextView medcardNoTv;

    private TextView statusTv;

    private TextView deptTv;

    private TextView bedNoTv;

    private TextView inTimeTv;

    private TextView outTimeTv;

    TextView prepayTv;

    TextView balanceTv;

    TextView totalChargeTv;

    private LinearLayout contentLayout;

    private HospitalizedRequest presenter;

    private IllPatRes patient;

    private Hzzyxx patientInfo;

    private View dailyListView;

    private View checkOutView;

    /**
     * True only while the rendered stay has state 1; the pay button checks it before opening the
     * payment screen.
     */
    private boolean inHospital;

    /**
     * Prepaid total in whole fen, so additions from events are integer sums; it is divided by 100
     * only for display.
     */
    private long payAmountFen;

    private String patientId;

    /**
     * Copied from the last rendered stay and passed on to the record list screen.
     */
    private String medcardNo;

    private String patientName;

    /**
     * State 1 marks the stay as in hospital and shows the daily-list row, state 2 shows the
     * check-out row instead, and any other state hides the whole content block. Department, bed
     * and times are written in every case, even when the block is hidden.
     */
    private void updatePatientInfo(Hzzyxx info) {
        patientName = info.patientname;
        patientNameTv.setText(patientName);
        medcardNo = info.medcardno;
        medcardNoTv.setText("病案号：" + info.medcardno);

        // Shown first so that a block hidden for an earlier record does not stay hidden; the
        // default branch hides it again.
        contentLayout.setVisibility(View.VISIBLE);
        switch (info.getState()) {
            case 1:
                statusTv.setText("在院");
                statusTv.setTextColor(Color.parseColor("#F6AD3C"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_yellow));
                inHospital = true;
                checkOutView.setVisibility(View.GONE);
                dailyListView.setVisibility(View.VISIBLE);
                break;
            case 2:
                inHospital = false;
                statusTv.setText("已出院");
                statusTv.setTextColor(Color.parseColor("#1DBEBE"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_green));
                checkOutView.setVisibility(View.VISIBLE);
                dailyListView.setVisibility(View.GONE);
                break;
            default:
                inHospital = false;
                statusTv.setText("暂无入院信息");
                statusTv.setTextColor(Color.parseColor("#FB3559"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_red));
                contentLayout.setVisibility(View.GONE);
                break;
        }

        deptTv.setText(info.deptname);
        bedNoTv.setText(info.getBedid() + "床");
        inTimeTv.setText(info.getInTime() + "  入院");
        outTimeTv.setText(info.getOutTime() + "  出院");
    }

    /**
     * A total of 0, which is also the fallback passed to parseDouble, shows "--" instead of "0.0".
     * The balance card always shows "--".
     */
    private void updateCharges(Hzzyxx info) {
        double total = NumberUtil.parseDouble(info.totalamount, 0);
        String totalText = String.valueOf(total);
        if (total == 0) totalText = "--";
        totalChargeTv.setText(buildChargeText(totalText, "总费用(元)"));

        // Rounded to the nearest fen, e.g. "12.349" gives 1235 fen, shown as 12.35.
        // This overwrites payAmountFen, so loading a record drops sums added by earlier type-1
        // events.
        payAmountFen = Math.round(NumberUtil.parseDouble(info.payamount, 0) * 100D);
        prepayTv.setText(buildChargeText(String.valueOf(payAmountFen / 100D), "预缴金总额(元)"));
        balanceTv.setText(buildChargeText("--", "预缴金余额(元)"));
    }

    /**
     * Handles clicks from all the views registered in onCreate. Every branch except the two
     * coming-soon rows and a blocked payment reads patientInfo, so it relies on a load or an event
     * having set it.
     */
    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.more_hosrecord_tv) {
            // The last value is the stay's record number joined to its admission time; the record
            // screen uses it to mark the selected entry.
            IntentUtil.startActivityWithBundle(MoreHosRecordActivity.class, patient, patientId, medcardNo
                    , patientName, patientInfo.inhospitalrecordnumber + patientInfo.getInTime());
        } else if (id == R.id.daily_list_rl) {
            IntentUtil.startActivityWithBundle(HospitalizedDayDetailsActivity.class, patientInfo, patient.commpatIdcard, patientId);
        } else if (id == R.id.rl_check_out) {
            IntentUtil.startActivityWithBundle(HospitalizedCheckOutDetailsActivity.class, patientInfo, patient.commpatIdcard, patientId);
        } else if (id == R.id.hos_book_rl) {
            showComingSoon();
        } else if (id == R.id.follow_check_rl) {
            showComingSoon();
        } else if (id == R.id.hospitalized_pay_tv) {
            // Prepayment is offered only for state-1 stays, using the flag from the most recent
            // updatePatientInfo call.
            if (!inHospital) {
                ToastUtil.showToast("只有在院的住院记录，才能预缴金缴纳");
                return;
            }
            // Attaches the patient so the next screen can read identity fields from
            // patientInfo.pat.
            patientInfo.pat = patient;
            IntentUtil.startActivityWithBundle(HospitalizedPayActivity.class, patientInfo, patientId);
        } else if (id == R.id.pat_pay_record_tv) {
            patientInfo.pat = patient;
            IntentUtil.startActivityWithBundle(HospitalizedPayRecordActivity.class, patientInfo, patientId);
        }
    }

    @Override
    protected void onRetry() {
        // Also used for the first load; the outcome comes back through handleServerError.
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_details1, true);
        setDarkBarStyle();
        showBackButton();
        totalChargeTv = (TextView) findViewById(R.id.charge_total_tv);
        prepayTv = (TextView) findViewById(R.id.charge_total_prepay_tv);
        balanceTv = (TextView) findViewById(R.id.charge_total_balance_tv);
        patientNameTv = (TextView) findViewById(R.id.pat_name_tv);

        medcardNoTv = (TextView) findViewById(R.id.pat_compatId_tv);
        statusTv = (TextView) findViewById(R.id.inhos_tpye_tv);
        contentLayout = (LinearLayout) findViewById(R.id.pat_content_ll);

        deptTv = (TextView) findViewById(R.id.pat_dept_tv);
        bedNoTv = (TextView) findViewById(R.id.pat_bed_no_tv);
        inTimeTv = (TextView) findViewById(R.id.pat_intime_tv);
        outTimeTv = (TextView) findViewById(R.id.pat_outtime_tv);

        findViewById(R.id.hospitalized_pay_tv).setOnClickListener(this);
        findViewById(R.id.pat_pay_record_tv).setOnClickListener(this);
        findViewById(R.id.more_hosrecord_tv).setOnClickListener(this);
        dailyListView = findViewById(R.id.daily_list_rl);
        dailyListView.setOnClickListener(this);
        findViewById(R.id.hos_book_rl).setOnClickListener(this);
        findViewById(R.id.follow_check_rl).setOnClickListener(this);
        checkOutView = findViewById(R.id.rl_check_out);
        checkOutView.setOnClickListener(this);
        patient = (IllPatRes) getSerializableExtra("bean");
        patientId = getStringExtra("arg0");
        String title = getStringExtra("arg1");
        setBarText(1, title);

        presenter = new HospitalizedRequest(this);
        // The request needs the patient id and the identity card type and number before execute is
        // called.
        presenter.setIdentity(patientId, patient.commpatIdcardType, patient.commpatIdcard);

        onRetry();

        // Stays registered until onDestroy, so events posted from screens opened here arrive while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread so views can be updated. toCompareTag drops events meant for
     * other screens. Kind 2 swaps in a stay chosen elsewhere and re-renders everything, which
     * resets payAmountFen. Kind 1 adds a payment; for example, 500.5 yuan adds 50050 fen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalEvent event) {
        if (!event.toCompareTag(this)) return;
        switch (event.kind) {
            case 2:
                patientInfo = event.patientInfo;
                updateCharges(patientInfo);
                updatePatientInfo(patientInfo);
                break;
            case 1:
                payAmountFen += Math.round(event.amount * 100D);
                // After a payment the card uses the labels 共交预缴金 and 预缴金余额 instead of the "(元)"
                // labels set by updateCharges.
                prepayTv.setText(buildChargeText(String.valueOf(payAmountFen / 100D), "共交预缴金"));
                balanceTv.setText(buildChargeText("--", "预缴金余额"));
                break;
        }
    }

    /**
     * Produces two lines of HTML, the value in dark grey above the hint in a light grey-blue.
     * Html.fromHtml turns them into a styled Spanned for a TextView.
     */
    private static Spanned buildChargeText(String text, String hint) {

        String color1 = "<font color=#333333>";
        String color2 = "<font color=#9FB7C5>";
        String html = "<html><body>"
                + color1//颜色
                + text
                + "</font>"
                + "<br/>"
                + color2//颜色
                + hint
                + "</font>"
                + "</body></html>";
        return Html.fromHtml(html);
    }

    /**
     * Both success and failure come here. Type 900 is the stay list, and any other type marks
     * loading as failed. An empty or null list shows the empty state; otherwise the first entry
     * becomes the current stay.
     */
    @Override
    public void handleServerError(int requestType, Object result, String resultCode, String msg) {
        if (requestType != 900) {
            loadingFailed();
        } else {
            List<Hzzyxx> list = (List<Hzzyxx>) result;
            if (list == null || list.size() == 0) {
                showEmpty(true, true);
            } else {
                patientInfo = list.get(0);
                updateCharges(patientInfo);
                updatePatientInfo(patientInfo);
                hideLoading();
            }
        }
        // The base handler receives an empty string in place of msg.
        super.handleServerError(requestType, result, resultCode, "");
    }

    private void showComingSoon() {
        ToastUtil.showToast("该功能暂未开放");
    }
}
