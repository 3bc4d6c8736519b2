/*
 * Pays for examination items in two steps, tracked by step. Step 1 runs ProjectPayAccountRequest;
 * its reply under code 900 gives the amount, which is converted to fen, and the order id. The code
 * then sets step to 2 and lets the parent's onRetry take over. onSubmitPay asks for a pay keyword
 * for the chosen type through ProjectPayRequest. The reply under code 903 either ends the payment
 * at once on "success", or stores the keyword per method and submits again. onPaySuccess posts a
 * PayEvent for ExamineProjectActivity and closes.
 */
package mhos.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import app.payment.request.ProjectPayAccountRequest;
import app.payment.request.ProjectPayRequest;
import hospital.data.bean.SettlementBean;
import hos.ui.event.PayEvent;

import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.paydata.ClinicPayPreSettlement;
import mhos.ui.activity.examine.ExamineProjectActivity;

import modulebase.ui.activity.PayDiscountsActivity;

import lib.tools.android.data.format.NumberUtil;
import app.deduction.net.DeductionPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付检查项目
 */
public class HosPayExamineActivity extends PayDiscountsActivity {

    /**
     * Decides what onRetry does: onCreate sets it to 1, and the 900 reply sets it to 2.
     */
    private int step;//1获取订单号, 2发起支付
    /**
     * Rounded rather than truncated, so a double product just under a whole number, such as
     * 1233.9999, still counts as 1234 fen.
     */
    private int amountFen;
    private SettlementBean settlementBean;
    private ProjectPayAccountRequest examinePresenter;
    private ProjectPayRequest settlementPresenter;
    private String orderId, keyword1, keyword2;

    @Override
    protected void onHelperReady(DeductionPresenter helper) {
        // orderId and amountFen only hold real values after the 900 reply; before that they are
        // null and 0.
        helper.setBiz("INTERDIAGNOSISPAY", orderId);
        helper.setFee(amountFen);
    }

    @Override
    protected void onPaySuccess() {
        PayEvent event = new PayEvent();
        event.cls = ExamineProjectActivity.class;
        event.type = 1;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void handleServerError(final int requestCode, final Object result, String error, String method) {
        switch (requestCode) {
            case 900:
                ClinicPayPreSettlement clinicPay = (ClinicPayPreSettlement) result;
                // An amount that cannot be parsed becomes 0.0 and so 0 fen.
                settlementBean.amount = NumberUtil.parseDouble(clinicPay.amount, 0.0);
                amountFen = (int) Math.round(settlementBean.amount * 100);
                // The server's ddid becomes the order id used by the deduction helper and by the
                // pay request.
                orderId = clinicPay.ddid;
                setIntegralAmount(amountFen);
                dispatchClick(amountFen);
                // step must be 2 before onRetry, or onRetry would repeat the account request
                // instead of passing to super.
                step = 2;
                onRetry();
                break;
            case 901:
                // step stays 1 here, so a later retry sends the account request again.
                loadingFailed();
                break;
            case 903:
                dismissLoading();
                PayEaxmineRes paySuccess = (PayEaxmineRes) result;
                if (paySuccess == null) paySuccess = new PayEaxmineRes();
                String keyword = paySuccess.keyword;
                // "success" means the order was paid without a third-party step; break skips the
                // keyword caching.
                if ("success".equals(keyword)) {
                    onPaySuccess();
                    break;
                }
                if ("1".equals(method)) keyword1 = keyword;
                if ("2".equals(method)) keyword2 = keyword;
                // If both the keyword and the error are empty, the default message is set. If a
                // keyword came back, submitPay runs again with it now cached for that method.
                if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(error)) error = "获取支付信息失败";
                else if (!TextUtils.isEmpty(keyword)) submitPay();
                break;
            case 904:
                dismissLoading();
                break;
            default:
                break;
        }
        // Every code is passed on to the parent with an empty method.
        super.handleServerError(requestCode, result, error, "");
    }

    @Override
    protected void onRetry() {
        switch (step) {
            case 1:
                // Built once; the account info from the intent's SettlementBean is set only at
                // creation.
                if (examinePresenter == null) {
                    examinePresenter = new ProjectPayAccountRequest(this);
                    examinePresenter.setAccountInfo(settlementBean.orgId, settlementBean.patId, settlementBean.hosNo);
                }
                // Runs again on every retry while step is 1.
                examinePresenter.execute();
                break;
            case 2:
                super.onRetry();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");

        settlementBean = (SettlementBean) getSerializableExtra("bean");

        step = 1;
        onRetry();
    }

    @Override
    protected void onSubmitPay(int payType, String couponId, int integral) {
        // Created on the first submit, which comes after the 900 reply has set orderId.
        if (settlementPresenter == null) {
            settlementPresenter = new ProjectPayRequest(this);
            settlementPresenter.setPayInfo(orderId, settlementBean.patName, settlementBean.cardNo, settlementBean.itemIds);
        }
        // Coupon and points are reset on every submit, while pay info is set only once.
        settlementPresenter.setCouponAndIntegral(couponId, integral);
        // Type 1 requests mode one with method "1" or pays through startThirdPartyPay. Type 2
        // requests mode three with method "2" or pays through payWithChannelOne. Any other type
        // does nothing.
        switch (payType) {
            case 1:
                if (TextUtils.isEmpty(keyword1)) {
                    showLoadingDialog();
                    settlementPresenter.setPayModeOne();
                    settlementPresenter.execute("1");
                } else {
                    startThirdPartyPay(keyword1);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(keyword2)) {
                    showLoadingDialog();
                    settlementPresenter.setPayModeThree();
                    settlementPresenter.execute("2");
                } else {
                    payWithChannelOne(keyword2);
                }
                break;
        }
    }
}
