/*
 * Pays a booked registration order before a countdown runs out. onCreate reads the
 * RegistrationBean, turns its price into fen, starts a once-a-second countdown through onMessage,
 * and posts a DiscountsEvent when the order carries a coupon. A zero amount goes through
 * PayZeroPresenter with PayRegistrationCallback. Otherwise onSubmitPay asks for a keyword per pay
 * type through RegistrationRequest, and the reply under code 300 either completes the payment or
 * stores the keyword and submits again. When the countdown reaches zero it calls setPaid(true),
 * and from then on a paid submit only shows a timeout toast.
 */
package mhos.ui.activity.pay;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.register.RegistrationRequest;
import app.pay2.RegistrationBean;
import app.registration.event.RegistrationEvent;

import mhos.net.res.pay.PayEaxmineRes;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.order.RegisteredOrderDetailsActivity;
import mhos.ui.activity.order.RegisteredOrderTakeActivity;
import mhos.ui.activity.registered.HosRegisterTakeActivity;

import modulebase.net.req.tips.PayZeroReq;
import modulebase.ui.activity.PayDiscountsActivity;
import modulebase.ui.event.DiscountsEvent;

import app.deduction.net.DeductionPresenter;
import app.tips.PayZeroPresenter;

import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * PayRegistrationCallback calls dismissLoading and onPaySuccess on this activity from the zero-pay
 * reply.
 */
public class HosPayRegistrationActivity extends PayDiscountsActivity {

    /**
     * The price in fen; 0 selects the zero-pay path in onSubmitPay.
     */
    private int amountFen;
    private RegistrationBean registrationBean;
    /**
     * Starts from the bean's remainingSeconds and drops by one on each onMessage call.
     */
    private long countdownSeconds;
    private RegistrationRequest presenter;
    private String keyword1, keyword2;
    private PayZeroPresenter zeroPayPresenter;

    /**
     * 零支付预约
     */
    private void payZero() {
        if (zeroPayPresenter == null) {
            zeroPayPresenter = new PayZeroPresenter(this);
        }
        PayZeroReq req = zeroPayPresenter.getRequest();
        req.ddid = registrationBean.ddid;
        // Sets the request's isNucleicAcidDetectionFlag field to "1" along with the order's ddid.
        req.isNucleicAcidDetectionFlag = "1";
        // A new callback bound to this activity is attached on each call.
        zeroPayPresenter.setListener(new PayRegistrationCallback(this));
        zeroPayPresenter.execute();
        showLoadingDialog();
    }

    /**
     * 设置支付剩余时间
     */
    private void updateCountdownText() {
        // For example, 125 seconds gives 2 minutes and 5 seconds, shown as "2:05". Negative values
        // are clamped to 0.
        int minutes = (int) (countdownSeconds / 60);
        int seconds = (int) (countdownSeconds % 60);
        minutes = minutes < 0 ? 0 : minutes;
        seconds = seconds < 0 ? 0 : seconds;
        // When no time is left, the failure text is shown instead of the countdown.
        if (seconds == 0 && minutes == 0) {
            setPayTimeText(true, SpanUtil.getColorSpanned(new String[]{"#333333"}, new String[]{"预约失败"}));
        } else {
            String minStr = seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
            setPayTimeText(true, SpanUtil.getColorSpanned(new String[]{"#333333", "#FCCC35", "#333333"},
                    new String[]{"请在", minStr, "内完成支付"}));
        }
    }

    @Override
    protected void onPriceRefresh() {
        // Clears both cached keywords, so the next submit asks the server again with the current
        // coupon.
        keyword1 = keyword2 = "";
    }

    @Override
    protected void onPaySuccess() {
        ToastUtil.showToast("支付成功");
        RegistrationEvent event = new RegistrationEvent();
        event.setClsName(RegisteredOrderActivity.class, RegisteredOrderTakeActivity.class,
                RegisteredOrderDetailsActivity.class);
        event.ddid = registrationBean.ddid;
        event.type = 1;

        DiscountsEvent de = getSelectedDiscount();
        if (de != null) {
            event.couponId = de.id;
            // de.price holds fen, as onCreate sets it, and is divided by 100 here.
            event.couponPrice = de.price / 100;
        }
        EventBus.getDefault().post(event);

        // Opens the take screen with the order's ddid and closes this one.
        IntentUtil.startActivity(HosRegisterTakeActivity.class, registrationBean.ddid);
        finish();
    }

    @Override
    protected void onMessage(Message msg) {
        // Decrements before drawing, so a bean with 300 seconds first shows "4:59".
        --countdownSeconds;
        updateCountdownText();
        if (countdownSeconds <= 0) {
            // At zero the timer stops rescheduling, and onSubmitPay then refuses paid submits.
            setPaid(true);
        } else getHandler().sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void handleServerError(final int requestCode, final Object result, String error, String method) {
        // The loading dialog is closed for every request code, before the switch.
        dismissLoading();
        switch (requestCode) {
            case 300:
                PayEaxmineRes paySuccess = (PayEaxmineRes) result;
                if (paySuccess == null) paySuccess = new PayEaxmineRes();
                String keyword = paySuccess.keyword;
                // "success" completes at once, and the keyword is not cached.
                if ("success".equals(keyword)) {
                    onPaySuccess();
                } else {
                    if ("1".equals(method)) keyword1 = keyword;
                    if ("2".equals(method)) keyword2 = keyword;
                    // If the keyword and the error are both empty, the default message is set. If
                    // a keyword came back, submitPay runs again with that method's keyword now
                    // cached.
                    if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(error)) {
                        error = "获取支付信息失败";
                    } else if (!TextUtils.isEmpty(keyword)) {
                        submitPay();
                    }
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
        setBarText(1, "在线支付");
        registrationBean = (RegistrationBean) getSerializableExtra("bean");
        countdownSeconds = registrationBean.remainingSeconds;

        // A price that cannot be parsed counts as 0 and leads to the zero-pay path; "0.01" gives
        // 1.
        amountFen = (int) Math.round(NumberUtil.parseDouble(registrationBean.price, 0.0) * 100);
        setIntegralAmount(amountFen);
        dispatchClick(amountFen);
        hideDiscountRow();
        setPayHint("医保患者就诊当天请带社保卡到医院窗口或自助机取号（原路退回医保报销部分的挂号费用），自费患者无需取号(口腔科除外)，直接到诊室就诊。");

        // Draws the first countdown text and schedules the next tick; the message is not read.
        onMessage(null);
        onRetry();
        // couponPrice must be numeric text when couponId is set, because Double.parseDouble throws
        // otherwise; "5.5" gives 550 fen.
        if (!TextUtils.isEmpty(registrationBean.couponId)) {
            DiscountsEvent de = new DiscountsEvent();
            de.id = registrationBean.couponId;
            de.name = "优惠券";
            de.price = (int) Math.round(Double.parseDouble(registrationBean.couponPrice) * 100);
            de.type = 1;
            // The event is addressed to PayDiscountsActivity receivers, so it preselects the
            // coupon.
            de.setClsName(PayDiscountsActivity.class);
            EventBus.getDefault().post(de);
        }
    }

    @Override
    protected void onHelperReady(DeductionPresenter helper) {
        // Registrations are billed under the "BOOK" business code and the order's ddid.
        helper.setBiz("BOOK", registrationBean.ddid);
        helper.setFee(amountFen);
    }

    @Override
    protected String getDialogMessage() {
        return "您的订单已生经成，5分钟内不支付会自动取消";
    }

    @Override
    protected void onSubmitPay(int payType, String couponId, int integral) {
        // A zero amount goes to zero-pay before the timeout check and ignores the pay type and
        // coupon.
        if (amountFen == 0) {
            payZero();
            return;
        }
        if (isPaid()) {
            ToastUtil.showToast("支付超时请重新预约");
        } else {
            if (presenter == null) {
                presenter = new RegistrationRequest(this);
                presenter.setOrgAndDdid(registrationBean.orgId, registrationBean.ddid);
            }
            // The coupon id is updated on every submit; org and ddid are set only when the
            // presenter is created.
            presenter.setCouponNumber(couponId);
            // Type 1 requests mode one or uses startThirdPartyPay. Type 2 requests mode three or
            // uses payWithChannelOne. Any other type does nothing.
            switch (payType) {
                case 1:
                    if (TextUtils.isEmpty(keyword1)) {
                        showLoadingDialog();
                        presenter.setPaymodeOne();
                        presenter.execute("1");
                    } else {
                        startThirdPartyPay(keyword1);
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(keyword2)) {
                        showLoadingDialog();
                        presenter.setPaymodeThree();
                        presenter.execute("2");
                    } else {
                        payWithChannelOne(keyword2);
                    }
                    break;
            }
        }
    }
}
