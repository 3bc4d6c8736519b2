/*
 * Pays an inpatient order whose PayOrder arrives in the intent under "bean". onCreate shows the
 * order's amount and gives its patient fields to a PayRequest. Picking a pay type in
 * onPayTypeChanged chooses one of two channels. Each channel uses the keyword it already holds, or
 * asks the server for one with method "1" or "2". The reply comes back to handleServerError as
 * request code 300, where the keyword is kept per method and the pay item click is fired again. On
 * success an event carrying the amount is posted and the details screen is brought back to the
 * top.
 */
package mhos.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorleren.pat.R;
import app.pay.PayOrder;
import app.event3.HospitalEvent;
import app.hospitalized.PayRequest;

import mhos.net.res.pay.PayEaxmineRes;
import mhos.ui.activity.hospitalized.HospitalizedDetailsActivity;

import modulebase.ui.activity.PayActivity;

import app.util.IntentUtil;

import lib.common.util.text.format.SpanUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 住院支付
 */
public class HosPayActivity extends PayActivity {

    /**
     * The amount drives the displayed total, the server request and the success event.
     */
    private PayOrder payBean;
    private PayRequest payPresenter;
    /**
     * Holds one server keyword per channel, with keyword1 for method "1" and keyword2 for method
     * "2"; empty means none has been fetched yet.
     */
    private String keyword1, keyword2;

    private void payByOnlineOrder() {
        if (!TextUtils.isEmpty(keyword2)) {
            payWithOrder(keyword2);
        } else {
            showLoadingDialog();
            // A second call with the same type after a keyword is stored skips this request and
            // uses the cached keyword.
            payPresenter.setAmountMode3(String.valueOf(payBean.amount));
            payPresenter.execute("2");
        }
    }

    private void payByRegistrationOrder() {
        if (TextUtils.isEmpty(keyword1)) {
            showLoadingDialog();
            payPresenter.setAmountMode1(String.valueOf(payBean.amount));
            payPresenter.execute("1");
        } else {
            startYbPay(keyword1);
        }
    }

    @Override
    public void handleServerError(final int requestCode, final Object result, String error, String method) {
        switch (requestCode) {
            case 300:
                dismissLoading();
                PayEaxmineRes paySuccess = (PayEaxmineRes) result;
                if (paySuccess == null) paySuccess = new PayEaxmineRes();
                String keyword = paySuccess.keyword;
                // The method string from the request says which cache gets the keyword. Any other
                // method value leaves both caches unchanged.
                if ("1".equals(method)) keyword1 = keyword;
                if ("2".equals(method)) keyword2 = keyword;
                if (TextUtils.isEmpty(keyword)) {
                    // The default message is used only when both the keyword and the server error
                    // are empty.
                    if (TextUtils.isEmpty(error)) error = "获取支付信息失败";
                } else {
                    // With a keyword stored, a pay_tv click is fired so the pay flow runs again.
                    onBarItemClick(R.id.pay_tv);
                }
                break;
            default:
                dismissLoading();
                break;
        }
        // Every request code ends here, and the method is passed on as an empty string.
        super.handleServerError(requestCode, result, error, "");
    }

    @Override
    protected void onPaySuccess() {
        HospitalEvent event = new HospitalEvent();
        event.cls = HospitalizedDetailsActivity.class;
        event.kind = 1;
        event.amount = payBean.amount;
        EventBus.getDefault().post(event);
        IntentUtil.startActivityClearTop(HospitalizedDetailsActivity.class);
        finish();
    }

    @Override
    protected void onPayTypeChanged(boolean channelOne) {
        // True goes to the registration channel, which uses startYbPay once keyword1 is set. False
        // goes to the online channel, which uses payWithOrder once keyword2 is set.
        if (channelOne) {
            payByRegistrationOrder();
        } else {
            payByOnlineOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");

        // The intent must carry the PayOrder of HospitalizedPayActivity under "bean"; the next lines
        // use it without a null check.
        payBean = (PayOrder) getSerializableExtra("bean");

        patNumTv.setText(SpanUtil.format(Double.valueOf(payBean.amount)));

        payPresenter = new PayRequest(this);
        payPresenter.setPatientInfo(payBean.patientId, payBean.patId, payBean.patKey, payBean.idCard, payBean.inHospitalNo);
    }
}
