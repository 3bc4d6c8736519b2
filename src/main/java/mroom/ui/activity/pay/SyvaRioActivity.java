/*
 * Pays a prescription bill in two steps, driven by the step field. Step 1 runs SyvaRioReadyTask to
 * fetch the bill; its reply (request 23) stores the pay id and amounts, switches to step 2 and
 * hands retrying to the discount-payment base class. On submit, onSubmitPay either asks
 * SyvaRioTask for a payment keyword or reuses one cached from an earlier reply (request 2328). A
 * successful payment posts a SelectEvent for the prescription screens and closes this activity.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import lib.tools.android.data.format.NumberUtil;

import app.deduction.net.DeductionPresenter;
import app.util.ToastUtil;

import modulebase.ui.activity.PayDiscountsActivity;

import mroom.net.res.pay.PayRes;
import mroom.net.res.pay.SyvaRioReadyRes;
import mroom.ui.activity.prescription.PrescriptionDetailsAwaitActivity;
import mroom.ui.activity.prescription.PrescriptionsActivity;

import org.greenrobot.eventbus.EventBus;

import app.syvario.SyvaRioReadyTask;
import app.syvario.SyvaRioTask;
import app.pay2.SyvaRioParams;
import app.registration.event.SelectEvent;

/**
 * 支付处方费用
 */
public class SyvaRioActivity extends PayDiscountsActivity {
    /**
     * 当前流程，1获取订单金额，2支付
     */
    private int step;
    /**
     * 获取待支付账单
     */
    private SyvaRioReadyTask billPresenter;
    /**
     * 支付订单
     */
    private SyvaRioTask payPresenter;

    /**
     * 订单id
     **/
    private String payId;
    /**
     * 支付金额
     **/
    private int payAmount;
    /**
     * 支付方式1的支付关键字
     **/
    private String pharmacyKeyword;
    /**
     * 支付方式2的支付关键字
     **/
    private String clinicKeyword;

    /**
     * The event carries index 1 and the two prescription screen classes for whichever EventBus
     * subscribers match them; finish() then closes the payment screen.
     */
    @Override
    protected void onPaySuccess() {
        ToastUtil.showToast("支付成功");
        //退回到处方单详情页面
        SelectEvent event = new SelectEvent();
        event.index = 1;
        event.setClsName(PrescriptionsActivity.class, PrescriptionDetailsAwaitActivity.class);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void onHelperReady(DeductionPresenter helper) {
        // Tags the deduction helper with the fixed business type and the bill's payId, and sets
        // the fee to payAmount. payAmount holds the parsed bill amount once request 23 has
        // succeeded, and 0 before that.
        helper.setBiz("INTERDIAGNOSISPAY", payId);
        helper.setFee(payAmount);
    }

    @Override
    public void handleServerError(int requestCode, Object data, String error, String code) {
        switch (requestCode) {
            // Order-creation reply: code "1" caches the keyword for option 1 and "2" for option 2,
            // so a later submit with that option skips the request. A non-empty keyword goes
            // straight to submitPay. With neither a keyword nor an error, a default failure text
            // is passed on to the base handler.
            case 2328://三方支付下单
                hideLoading();
                PayRes res = (PayRes) data;
                // A null reply is replaced by an empty PayRes, so keyword reads as null instead of
                // throwing.
                if (res == null) {
                    res = new PayRes();
                }
                String keyword = res.keyword;
                if ("1".equals(code)) {
                    this.pharmacyKeyword = keyword;
                }
                if ("2".equals(code)) {
                    this.clinicKeyword = keyword;
                }
                if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(error)) {
                    error = "获取支付信息失败";
                } else if (!TextUtils.isEmpty(keyword)) {
                    submitPay();
                }
                break;
            case 23://查看账单
                SyvaRioReadyRes item = (SyvaRioReadyRes) data;
                if (item == null) {
                    loadingFailed();
                } else {
                    payPresenter.setPayId(item.payId);
                    this.payId = item.payId;
                    // mcount is parsed and given to dispatchClick, then payAmount is overwritten
                    // with the parsed amount. For example, mcount "2" and amount "1500" call
                    // dispatchClick(2) and leave payAmount at 1500 for the price display, the
                    // integral amount and the later setFee.
                    payAmount = NumberUtil.parseInt(item.mcount, 0);
                    dispatchClick(payAmount);
                    payAmount = NumberUtil.parseInt(item.amount, 0);
                    setSelfPrice(payAmount);
                    setIntegralAmount(payAmount);
                    // Switching to step 2 before onRetry makes this retry, and every later one, go
                    // to the base class instead of refetching the bill.
                    step = 2;
                    onRetry();
                }
                break;
            case 24:
                loadingFailed();
                break;
            default:
                hideLoading();
                break;
        }
        // Every request code ends in the base handler, with code replaced by an empty string and
        // error possibly replaced by the default text from request 2328.
        super.handleServerError(requestCode, data, error, "");
    }

    @Override
    protected void onRetry() {
        // Step 1 (set in onCreate) refetches the bill, step 2 delegates to the base class, and any
        // other value does nothing.
        switch (step) {
            case 1:
                billPresenter.execute();
                break;
            case 2:
                super.onRetry();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "支付费用");
        // The "bean" extra supplies the hospital, patient, department, doctor and registration ids
        // for the bill query, and the two patient ids for payment.
        SyvaRioParams params = (SyvaRioParams) getSerializableExtra("bean");
        billPresenter = new SyvaRioReadyTask(this);
        billPresenter.setIdentificationNumbers(params.identificationNumbers);
        billPresenter.setPatientInfo(params.hosId, params.patId, params.commpatId, params.patName, params.patCard,
                params.deptId, params.docId, params.regId);
        payPresenter = new SyvaRioTask(this);
        payPresenter.setPatIds(params.patId, params.commpatId);
        step = 1;
        onRetry();
    }

    @Override
    protected void onSubmitPay(int id, String couponNumber, int couponAmount) {
        // The coupon number is set on the payment task before either branch, so a fresh order
        // request carries it.
        payPresenter.setCouponNumber(couponNumber);
        switch (id) {
            case 1:
                // Option 1 without a cached keyword requests an order with setPaymode1 and
                // argument "1". That string, like "2" below, matches a code value that request
                // 2328 checks when caching the keyword.
                if (TextUtils.isEmpty(pharmacyKeyword)) {
                    showLoadingDialog();
                    payPresenter.setPaymode1();
                    payPresenter.execute("1");
                } else {
                    startThirdPartyPay(pharmacyKeyword);
                }
                break;
            case 2:
                // Option 2 follows the same pattern with setPaymode3 and clinicKeyword, but pays a
                // cached keyword through payWithChannelOne instead of startThirdPartyPay.
                if (TextUtils.isEmpty(clinicKeyword)) {
                    showLoadingDialog();
                    payPresenter.setPaymode3();
                    payPresenter.execute("2");
                } else {
                    payWithChannelOne(clinicKeyword);
                }
                break;
        }
    }
}
