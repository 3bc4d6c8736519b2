/*
 * Pays for a consultation whose type, id, amount in fen and remaining seconds come from the extras
 * arg0 to arg3. initPayAmount sets the amount and starts a countdown. Each onMessage tick redraws
 * the text and, once the time is up, cancels the order, opens the details screen and closes.
 * onSubmitPay asks for a keyword per pay type through ConsultPayRequest. The reply under code 6321
 * either completes the payment or stores the keyword and submits again. On success a
 * PushConsultEvent of type 7 is posted and a details screen chosen by the consultation type is
 * opened.
 */
package mhos.ui.activity.pay;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.payment.request.ConsultPayRequest;

import modulebase.ui.activity.PayDiscountsActivity;
import modulebase.ui.event.PushConsultEvent;

import app.deduction.net.DeductionPresenter;
import app.util.ToastUtil;
import app.util.IntentUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.base.util.date.DateUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 问诊付款
 */
public class PayConsultActivity extends PayDiscountsActivity {

    /**
     * consultType picks the deduction business code and the screen opened after payment: "1", "2"
     * or "4".
     */
    private String consultType, consultId;
    private ConsultPayRequest presenter;
    /**
     * One cached server keyword per pay method; both are cleared on a price refresh.
     */
    private String keyword1, keyword2;

    /**
     * Remaining seconds, taken from arg3 and counted down by onMessage.
     */
    private int countdownSeconds = 0;

    private void initPayAmount() {
        // arg2 already holds fen; a missing or non-numeric value becomes 0.
        int amountFen = NumberUtil.parseInt(getStringExtra("arg2"), 0);
        setIntegralAmount(amountFen);
        dispatchClick(amountFen);
        countdownSeconds = NumberUtil.parseInt(getStringExtra("arg3"), 0);
        onMessage(null);
    }

    @Override
    protected String getDialogMessage() {
        return "你的订单已生成，15分钟不支付会自动取消";
    }

    @Override
    protected String getDialogTitle() {
        return "确定不支付吗？";
    }

    @Override
    protected void onPriceRefresh() {
        keyword1 = keyword2 = "";
    }

    @Override
    protected void onPaySuccess() {
        PushConsultEvent event = new PushConsultEvent();
        event.setClsName("MDocQueryConsultMePager", "BriroLinDetailsActivity");
        event.consultId = consultId;
        event.type = 7;
        EventBus.getDefault().post(event);

        Class cls = UserManager.getActivityClass("BriroLinDetailsActivity");
        // Type "1" opens details with mode "3" and type "2" with mode "5". Type "4" opens the
        // video screen with just the id. Any other type closes without opening a screen.
        if ("1".equals(consultType)) {
            IntentUtil.startActivityClearTop(cls, new String[]{consultId, "3"});
        }
        if ("2".equals(consultType)) {
            IntentUtil.startActivityClearTop(cls, new String[]{consultId, "5"});
        }
        if ("4".equals(consultType)) {
            cls = UserManager.getActivityClass("BriroLinDetailsVideoActivity");
            IntentUtil.startActivityClearTop(cls, new String[]{consultId});
        }
        finish();
    }

    @Override
    protected void onHelperReady(DeductionPresenter helper) {
        // A type that is not numeric parses to 0 and falls to the default, an empty business code.
        switch (NumberUtil.parseInt(consultType, 0)) {
            case 1:
                helper.setBiz("ONE2ONEPIC", consultId);
                break;
            case 2:
                helper.setBiz("PLATFORMPIC", consultId);
                break;
            case 4:
                helper.setBiz("VIDEO", consultId);
                break;
            default:
                helper.setBiz("", consultId);
                break;
        }

    }

    @Override
    public void handleServerError(final int requestCode, final Object result, String error, String method) {
        dismissLoading();
        switch (requestCode) {
            case 6321:
                // Here the result is the keyword string itself, not a response object.
                String keyword = (String) result;
                if ("success".equals(keyword)) {
                    onPaySuccess();
                } else {
                    if ("1".equals(method)) keyword1 = keyword;
                    if ("2".equals(method)) keyword2 = keyword;
                    // If a keyword came back, submitPay runs again with that method's keyword
                    // cached. If nothing came back at all, the default message is set.
                    if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(error)) error = "获取支付信息失败";
                    else if (!TextUtils.isEmpty(keyword)) submitPay();
                }
                break;
            default:
                break;
        }
        super.handleServerError(requestCode, result, error, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");

        consultType = getStringExtra("arg0");
        consultId = getStringExtra("arg1");

        initPayAmount();
        onRetry();
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // The text uses the value before the decrement, so arg3 = 900 first shows 900 seconds,
        // then 899.
        String countdown = "请在" + DateUtil.formatSeconds(countdownSeconds) + "内完成支付,超时订单自动取消";
        // The time text is shown only while seconds remain.
        setPayTimeText(countdownSeconds > 0, countdown);
        --countdownSeconds;
        // With arg3 missing or 0, the first call from initPayAmount takes the count to -1 and
        // cancels the order and closes right away.
        if (countdownSeconds <= 0) {
            setPaid(true);
            ToastUtil.showToast("咨询已取消");
            Class cls = UserManager.getActivityClass("BriroLinDetailsActivity");
            IntentUtil.startActivityClearTop(cls, new String[]{consultId});
            finish();
        } else getHandler().sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onSubmitPay(int payType, String couponId, int integral) {
        // Once the countdown has called setPaid, submits only report the cancellation.
        if (isPaid()) {
            ToastUtil.showToast("咨询已取消");
        } else {
            if (presenter == null) {
                presenter = new ConsultPayRequest(this);
            }
            presenter.setCouponAndIntegral(couponId, integral);
            // Type 1 calls payByAlipay with method "1" or pays with startThirdPartyPay. Type 2
            // calls payByWechat with method "2" or pays with payWithChannelTwo.
            switch (payType) {
                case 1:
                    if (TextUtils.isEmpty(keyword1)) {
                        showLoadingDialog();
                        presenter.payByAlipay(consultId);
                        presenter.execute("1");
                    } else {
                        startThirdPartyPay(keyword1);
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(keyword2)) {
                        showLoadingDialog();
                        presenter.payByWechat(consultId);
                        presenter.execute("2");
                    } else {
                        payWithChannelTwo(keyword2);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCallbackStrings(int requestCode, int result, String... args) {
        // Only result 1 is handled; the request code is ignored. The type "4" case opens the video
        // screen instead of the plain details screen.
        switch (result) {
            case 1:
                Class cls = UserManager.getActivityClass("BriroLinDetailsActivity");
                if ("4".equals(consultType)) {
                    cls = UserManager.getActivityClass("BriroLinDetailsVideoActivity");
                }
                IntentUtil.startActivityClearTop(cls, new String[]{consultId});
                finish();
                break;
        }
    }

}
