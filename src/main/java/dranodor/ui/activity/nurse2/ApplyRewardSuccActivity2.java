/*
 * Shows the outcome of a refund application: the "bean" extra supplies the refund amounts, the
 * "arg0" extra the reason, and the time shown is the device's current time. Money fields other
 * than deductionFee are divided by 100.0 for display, and a zero coupon or points row is hidden.
 */
package dranodor.ui.activity.nurse2;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranodor.net.res.nurse2.ApplyRefundRes;

import app.util.AppHelper;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.ui.PatientListActivity;

public class ApplyRewardSuccActivity2 extends PatientListActivity {

    private TextView tvTime;
    private TextView tvReason;
    private TextView tvActualFee;
    private TextView tvCouponFee;
    private TextView tvIntegrationFee;
    private TextView tvBackFee;
    /**
     * Read from the "bean" extra in onCreate before initViews runs, since initViews depends on it.
     */
    private ApplyRefundRes.ApplyRefundObj refundObj;
    private TextView tvDeductionFee;
    private RelativeLayout deductionRow;
    private View couponRow;
    private View integrationRow;

    private void initViews() {
        findViewById(ViewIds.iv_left).setOnClickListener(this);
        // 扣款
        deductionRow = findViewById(ViewIds.rl_deduction);
        tvDeductionFee = findViewById(ViewIds.tv_deduction_fee);
        // 申请时间
        tvTime = findViewById(ViewIds.tv_time);
        // 退款原因
        tvReason = findViewById(ViewIds.tv_reason);
        // 订单实际金额
        tvActualFee = findViewById(ViewIds.tv_actual_fee);
        // 抵用券
        tvCouponFee = findViewById(ViewIds.tv_coupon_fee);
        couponRow = findViewById(ViewIds.rl_coupon);
        integrationRow = findViewById(ViewIds.rl_integration);
        // 积分
        tvIntegrationFee = findViewById(ViewIds.tv_integration_fee);
        // 预计退款
        tvBackFee = findViewById(ViewIds.tv_back_fee);
        // Without a refund object, every text keeps its layout default.
        if (refundObj != null) {
            tvTime.setText(AppHelper.getCurrentTime() + "");
            tvReason.setText(getStringExtra("arg0") + "");
            // actuallyFee 12345 shows as ￥123.45, but 1000 shows as ￥10.0 because the double is
            // concatenated without formatting.
            tvActualFee.setText("￥" + refundObj.actuallyFee / 100.0);
            double couponMoney = refundObj.couponMoney;
            // A zero coupon hides its row rather than showing -￥0.0.
            if (couponMoney == 0.00) {
                couponRow.setVisibility(View.GONE);
            } else {
                tvCouponFee.setText("-￥" + couponMoney / 100.0);
                couponRow.setVisibility(View.VISIBLE);
            }

            // 使用积分
            double integralNum = refundObj.integralNum;

            // Points are shown as a money deduction, scaled by 100.0 like the coupon.
            if (integralNum == 0.00) {
                integrationRow.setVisibility(View.GONE);
            } else {
                integrationRow.setVisibility(View.VISIBLE);
                tvIntegrationFee.setText("-￥" + integralNum / 100.0);
            }


            tvBackFee.setText("￥" + refundObj.expectedRefundFee / 100.0);
            // deductionFlag alone decides the deduction row; deductionFee is printed as stored,
            // without the 100.0 scaling.
            if (refundObj.deductionFlag) {
                deductionRow.setVisibility(View.VISIBLE);
                tvDeductionFee.setText("￥" + refundObj.deductionFee);
            } else {
                deductionRow.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left bar icon closes the screen after the superclass has handled the click.
        if (v.getId() == ViewIds.iv_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reward2_succ);
        this.refundObj = (ApplyRefundRes.ApplyRefundObj) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        initHandler();
        initViews();
        setTransparentStatusBar(this);
    }
}
