/*
 * Payment screen for a video-consultation booking. The intent's RegistrationInfo supplies the
 * remaining seconds (status), the fee in yuan, and the patient card. A handler ticks the countdown
 * once per second, and on reaching zero it marks the booking paid, which blocks further submits. A
 * zero fee goes through PayZeroPresenter. Other fees get a pay keyword from MRoomRegistrationTask
 * (reply 300), which is cached per method like the drug screen. Success posts a BespeakListEvent
 * and opens PaySucceedActivity.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import modulebase.net.req.tips.PayZeroReq;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.PayDiscountsActivity;
import modulebase.ui.event.DiscountsEvent;

import mroom.net.res.pay.PayRes;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.order.MRoomOrderDetailActivity;

import app.deduction.net.DeductionPresenter;
import app.tips.PayZeroPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.common.util.text.format.SpanUtil;

import app.resource2.IdRes;
import app.order3.MRoomRegistrationTask;
import app.pay2.RegistrationInfo;
import app.registration.event.BespeakListEvent;

import org.greenrobot.eventbus.EventBus;

public class MRoomPayRegistrationActivity extends PayDiscountsActivity {

    private RegistrationInfo payBean;// 跳转页面传进来的对象
    private MRoomRegistrationTask payManager;// 网络请求
    private String type1Keyword;// 支付类型1支付
    private String type2Keyword;// 支付类型2支付

    private long countdownSeconds;// 倒计时多少秒
    private int priceFen;// 费用 分

    private View yibaoLayout;//医保布局
    private View totalLayout;//总价布局
    private TextView yibaoPriceTv;//医保价格

    private PayZeroPresenter zeroPayManager;// 零元支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "在线支付");
        payBean = (RegistrationInfo) getSerializableExtra("bean");
        // status is used as the remaining payment time in seconds.
        countdownSeconds = payBean.status;
        // Rounding avoids float error: a fee of 0.29 times 100 gives 28.999999999999996, which
        // rounds to 29, where a cast would give 28.
        priceFen = (int) Math.round(payBean.fee * 100);
        setIntegralAmount(priceFen);
        dispatchClick(priceFen);
        hideDiscountRow();
        setPayHint("线上视频问诊药品支持上门医保结算。操作方法：结束就诊-->我的-->检查处方-->医保上门结算-->选择送药上门，输入快递信息并支付快递费后等待药品配送。");
        payManager = new MRoomRegistrationTask(this);
        payManager.setOrgAndDdid(payBean.sessionId, payBean.orderId);

        if (payBean.enabled) {
            // Starts the countdown. onMessage decrements before drawing, so status 900 first shows
            // "14:59".
            onMessage(null);
        }

        onRetry();

        yibaoLayout = findViewById(IdRes.rl_yibao);
        totalLayout = findViewById(IdRes.rl_total);
        yibaoPriceTv = (TextView) findViewById(IdRes.price_yibao_tv);
        IllPatRes illPatRes = payBean.patientInfo;
        if (illPatRes != null) {
            String kh = illPatRes.getOptionKh();
            // Card numbers starting with "0" or "1" get the insurance price and total rows; an
            // empty card shows neither.
            if (kh.startsWith("0") || kh.startsWith("1")) {
                yibaoLayout.setVisibility(View.VISIBLE);
                //获取医保价格
                String yibaoPrice = payBean.remark;
                if (TextUtils.isEmpty(yibaoPrice)) {
                    yibaoPriceTv.setText("￥0");
                } else {
                    // remark holds the insurance price as text. Empty shows "￥0", and a
                    // non-numeric value throws NumberFormatException.
                    double yibao = Double.parseDouble(yibaoPrice);
                    yibaoPriceTv.setText("￥" + yibao);
                }
                //总价
                totalLayout.setVisibility(View.VISIBLE);
                // The total text is taken from payBean.address as given.
                totalPriceText.setText("￥" + payBean.address);
            } else {
                yibaoLayout.setVisibility(View.GONE);
            }
           // Runs whenever patient info exists, whichever branch was taken.
           hideDiscountRows();
        }
    }

    @Override
    protected void onPriceRefresh() {
        // A price change makes cached keywords stale, so they are cleared.
        type1Keyword = "";
        type2Keyword = "";
    }

    @Override
    protected void onMessage(Message msg) {
        // Each tick removes one second and reschedules itself 1000 ms later with what 1. The chain
        // ends once the count is at or below 0.
        countdownSeconds -= 1;
        updateCountdownText();
        if (countdownSeconds <= 0) {
            // Marks the booking paid, so onSubmitPay then refuses with the timeout toast.
            setPaid(true);
        } else {
            getHandler().sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void updateCountdownText() {
        // Example: 65 seconds gives min 1 and sec 5, shown as "1:05". Negative values (e.g. -3
        // gives min 0 and sec -3) are clamped to 0:00, which shows "预约失败".
        int min = (int) (countdownSeconds / 60);
        int sec = (int) (countdownSeconds % 60);
        if (min < 0) {
            min = 0;
        }
        if (sec < 0) {
            sec = 0;
        }
        String timeText = "";
        if (sec < 10) {
            timeText = min + ":0" + sec + "";
        } else {
            timeText = min + ":" + sec + "";
        }
        if (sec == 0 && min == 0) {
            setPayTimeText(true, SpanUtil.getColorSpanned(new String[]{"#333333"},
                    new String[]{"预约失败"}));
        } else {
            setPayTimeText(true, SpanUtil.getColorSpanned(new String[]{"#333333", "#FCCC35", "#333333"},
                    new String[]{"请在", timeText, "内完成支付"}));
        }
    }

    @Override
    protected void onHelperReady(DeductionPresenter p) {
        // The deduction helper is told the business type, the order and the fee in fen.
        p.setBiz("BOOK", payBean.orderId);
        p.setFee(priceFen);
    }

    @Override
    protected void onSubmitPay(int type, String couponId, int point) {
        if (isPaid()) {
            ToastUtil.showToast("支付超时请重新预约");
            return;
        }
        // Exact comparison, so only a fee of exactly 0 skips the pay channels.
        if (payBean.fee == 0) { // 零元支付
            startZeroPay();
            return;
        }
        payManager.setCouponNumber(couponId);
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(type1Keyword)) {
                    startThirdPartyPay(type1Keyword);
                } else {
                    showLoadingDialog();
                    payManager.setPaymode1();
                    payManager.execute("1");//设置支付类型
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(type2Keyword)) {
                    payWithChannelOne(type2Keyword);
                } else {
                    showLoadingDialog();
                    payManager.setPaymode3();
                    payManager.execute("2");
                }
                break;
        }
    }

    @Override
    public void handleServerError(int requestCode, Object data, String msg, String status) {
        // 300 is the pay-info reply code. status is the "1"/"2" passed to execute.
        if (requestCode == 300) {
            dismissLoading();
            PayRes payRes = (PayRes) data;
            // A null reply becomes an empty PayRes, so its keyword is treated as empty and the
            // default error message is used when msg is also empty.
            if (payRes == null) {
                payRes = new PayRes();
            }
            String res = payRes.keyword;
            if ("success".equals(res)) {
                onPaySuccess();
            } else {
                if ("1".equals(status))
                    type1Keyword = res;
                if ("2".equals(status))
                    type2Keyword = res;

                if (TextUtils.isEmpty(res) && TextUtils.isEmpty(msg)) {
                    msg = "获取支付信息失败";
                } else if (!TextUtils.isEmpty(res)) {
                    // Re-submits with the keyword now cached, so the cached branch runs for that
                    // type.
                    submitPay();
                }
            }
        } else {
            dismissLoading();
        }

        super.handleServerError(requestCode, data, msg, "");
    }

    @Override
    protected void onPaySuccess() {
        onPaySuccess5();
    }

    /**
     * 零元支付
     */
    private void startZeroPay() {
        if (zeroPayManager == null) {
            zeroPayManager = new PayZeroPresenter(this);
        }
        PayZeroReq request = zeroPayManager.getRequest();
        request.ddid = payBean.orderId;
        zeroPayManager.setListener(new PayRegistrationCallback(this));
        zeroPayManager.execute();
        showLoadingDialog();
    }

    /**
     * Shared success path for both paid and zero-fee bookings.
     */
    final void onPaySuccess5() {
        ToastUtil.showToast("支付成功");
        BespeakListEvent event = new BespeakListEvent();
        event.setClsName(MRoomOrderActivity.class, MRoomOrderDetailActivity.class);
        event.position = 3;
        DiscountsEvent discount = getSelectedDiscount();
        if (discount != null) {
            event.id = discount.id;
            event.amount = discount.price / 100;
        }
        EventBus.getDefault().post(event);
        String type = "2";
        // count 1 or 2 sends type "3", otherwise "2". This becomes PaySucceedActivity's payType
        // and controls its back behaviour.
        if (payBean.count == 1 || payBean.count == 2) {
            type = "3";
        }
        String kh = payBean.patientInfo == null ? "" : payBean.patientInfo.getOptionKh();
        // The arguments map to the next screen's arg0 to arg3: payType, orderId, extraArg and
        // feeNo. So an empty kh skips the status query there.
        IntentUtil.startActivity(PaySucceedActivity.class, type, payBean.orderId, payBean.payType, kh);
        finish();
    }
}
