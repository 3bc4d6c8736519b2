/*
 * Lets the user choose a prepayment amount for a hospital stay and hands an order to the payment
 * screen. The stay, with its patient attached in pat, and the patient id come from the intent, and
 * bindPatientInfo draws the header once. payAmount starts at 1000 and is changed by the radio
 * group (1000, 3000, 5000 or custom). While custom is selected, each edit of the text field also
 * changes it, and priceTv mirrors the value. The pay button copies stay and patient fields plus
 * payAmount into a PayOrder and starts HosPayActivity.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.camera.EditTextUtil;
import app.pay.PayOrder;
import app.res7.DrawableRes;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import mhos.net.res.hospitalized.Hzzyxx;
import mhos.ui.activity.pay.HosPayActivity;

import modulebase.net.res.pat.IllPatRes;

public class HospitalizedPayActivity extends ActionBarBaseActivity implements RadioGroup.OnCheckedChangeListener {

    TextView priceTv;

    RadioGroup payRadioGroup;

    RelativeLayout customPriceLayout;

    EditText priceEdit;

    ScrollView scrollView;

    /**
     * True while the custom option is checked. Otherwise text edits are ignored, so a typed value
     * stays in the field but not in payAmount.
     */
    private boolean customPrice;

    /**
     * Amount shown and used before the radio selection changes.
     */
    private double payAmount = 1000;

    private Hzzyxx patient;

    private String patientId;

    /**
     * For any state other than 1 or 2, it hides the content block and returns before department,
     * bed and times are filled.
     */
    private void bindPatientInfo() {
        TextView patientNameTv = (TextView) findViewById(R.id.pat_name_tv);
        TextView medcardNoTv = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView statusTv = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView deptTv = (TextView) findViewById(R.id.pat_dept_tv);
        TextView bedNoTv = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView inTimeTv = (TextView) findViewById(R.id.pat_intime_tv);
        TextView outTimeTv = (TextView) findViewById(R.id.pat_outtime_tv);

        patientNameTv.setText(patient.patientname);
        medcardNoTv.setText("病案号：" + patient.medcardno);

        switch (patient.getState()) {
            case 1:
                statusTv.setText("在院");
                statusTv.setTextColor(Color.parseColor("#F6AD3C"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_yellow));
                break;
            case 2:
                statusTv.setText("已出院");
                statusTv.setTextColor(Color.parseColor("#1DBEBE"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_green));
                break;
            default:
                statusTv.setText("暂无入院信息");
                statusTv.setTextColor(Color.parseColor("#FB3559"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_red));
                contentLayout.setVisibility(View.GONE);
                return;
        }

        deptTv.setText(patient.deptname);
        bedNoTv.setText("床号：" + patient.getBedid());
        inTimeTv.setText(patient.getInTime() + "  入院");
        outTimeTv.setText(patient.getOutTime() + "  出院");
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // Edits made while a fixed amount is selected must not override it.
        if (!customPrice) return;
        // Text that does not parse falls back to 0; for example, an emptied field gives 0, which
        // the pay button then rejects.
        payAmount = NumberUtil.parseDouble(s.toString(), 0);
        priceTv.setText(SpanUtil.format(payAmount));
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.pay_tv) {
            // A zero amount, such as an empty or unparseable custom entry, stops the order here.
            if (payAmount == 0) {
                ToastUtil.showToast("请输入预缴金");
                return;
            }
            // pat must have been attached by the sender; the details screen sets it before opening
            // this screen.
            IllPatRes po = patient.pat;
            PayOrder payOrder = new PayOrder();
            payOrder.inHospitalNo = patient.inhospitalrecordnumber;
            payOrder.bedNo = patient.getBedid();
            payOrder.medcardNo = patient.medcardno;    //病案号
            payOrder.deptName = patient.deptname;    //科室名称
            payOrder.beginTime = patient.begintime;  //入院时间

            payOrder.amount = payAmount;

            payOrder.patientId = patientId;
            payOrder.patientName = po.commpatName;
            payOrder.patId = po.patId;    //就诊人id
            payOrder.patKey = po.id;
            payOrder.idCard = po.commpatIdcard;  //身份证
            IntentUtil.startActivityWithBundle(HosPayActivity.class, payOrder);
        }
    }

    /**
     * Each fixed option sets its amount and hides the input. Choosing custom re-reads the text
     * already in the field, so returning to custom restores that amount; for example, "200" gives
     * 200.0. Scrolling down brings the revealed input into view.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.pay_1000_rb) {
            payAmount = 1000;
            customPrice = false;
            customPriceLayout.setVisibility(View.GONE);
        }
        if (checkedId == R.id.pay_3000_rb) {
            payAmount = 3000;
            customPrice = false;
            customPriceLayout.setVisibility(View.GONE);
        }
        if (checkedId == R.id.pay_5000_rb) {
            payAmount = 5000;
            customPrice = false;
            customPriceLayout.setVisibility(View.GONE);
        }
        if (checkedId == R.id.pay_custom_rb) {
            customPrice = true;
            customPriceLayout.setVisibility(View.VISIBLE);
            payAmount = NumberUtil.parseDouble(priceEdit.getText().toString(), 0);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
        // Runs for every checked id, so priceTv always shows the current payAmount.
        priceTv.setText(SpanUtil.format(payAmount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_pay);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "缴纳预缴金");

        priceTv = (TextView) findViewById(R.id.pay_price_tv);
        payRadioGroup = (RadioGroup) findViewById(R.id.pay_rg);
        customPriceLayout = (RelativeLayout) findViewById(R.id.price_custom_rl);
        priceEdit = (EditText) findViewById(R.id.price_et);
        findViewById(R.id.pay_tv).setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        patient = (Hzzyxx) getSerializableExtra("bean");
        patientId = getStringExtra("arg0");
        bindPatientInfo();

        payRadioGroup.setOnCheckedChangeListener(this);
        priceEdit.addTextChangedListener(new TextChangeListener());
        //软键盘弹出时滚动到底部
        EditTextUtil editTextUtil = new EditTextUtil();
        editTextUtil.attach(this);
        editTextUtil.setVisibilityListener(new ScrollToBottomListener());
        priceTv.setText(SpanUtil.format(payAmount));
    }

    /**
     * Scrolls only when the keyboard appears, keeping the input in view; hiding the keyboard does
     * nothing.
     */
    class ScrollToBottomListener implements EditTextUtil.VisibilityListener {

        @Override
        public void onVisibilityChanged(boolean shown, int keyboardHeight) {
            if (!shown) return;
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
}
