/*
 * Pays for a drug order whose amount, number, countdown and mode arrive as the arg0 to arg3
 * extras. Unless the mode is "333", onCreate and each channel switch ask the server for payment
 * data through requestPay. doPay then hands payData to the Alipay runnable on a new thread or to
 * the WeChat SDK; for the own-account option it sends an ONACCOUNT pay request instead. A
 * successful payment posts a DrugPlaceholder on EventBus and then returns after a one-second
 * delay.
 */
package com.example.mdrugs.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.drug.order.net.OrderPayTask;
import app.drugs.model.DrugPlaceholder;
import lib.tools.android.data.format.NumberUtil;
import app.util.ToastUtil;
import app.util.WxShareManager;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.PayActivity2;

import com.example.mdrugs.net.req.OrderReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugPayActivity extends PayActivity2 {
    /**
     * 支付接口
     */
    private OrderPayTask payRequest;

    private String orderNumber, payMode;
    private double amount;

    String couponCode = "";
    String remark = "";
    private int countdownSeconds = 30;//倒计时
    private CountDownTimer countDownTimer;
    private String alipayChannel = "ALIPAY";
    private String wechatChannel = "WECHATPAY";
    private String accountChannel = "ONACCOUNT";
    private String selectedChannel = alipayChannel;

    /**
     * The GMT zone keeps the local offset out of the duration, so 90000 ms prints "01分30秒"; only
     * minutes and seconds are printed, so an hour or more loses its hour part.
     */
    public static String formatTime(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);
    }

    /**
     * Takes seconds: 30 becomes a 30000 ms timer ticking every 1000 ms.
     */
    public void startCountDown(int time) {
        countDownTimer = new PayCountDownTimer(this, time * 1000, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");
        findViewById(com.lorleren.pat.R.id.pay_yb_rl).setVisibility(View.GONE);
        // Mode codes: "333" suppresses the automatic pay requests, and "6666" shows the
        // own-account row to post station admins.
        payMode = getStringExtra("arg3");
        orderNumber = getStringExtra("arg1");
        String money = getStringExtra("arg0");
        // A missing or unparsable value gives 0, which starts no timer.
        countdownSeconds = NumberUtil.parseInt(getStringExtra("arg2"), 0);
        // The extra is in cents: "1250" gives 12.5, while setPatNum gets the raw string.
        amount = NumberUtil.parseDouble(money, 0.0) / 100;
        setPatNum(money);
        if (countdownSeconds != 0) {
            startCountDown(countdownSeconds);
        }
        if (!TextUtils.equals("333", payMode)) {
            requestPay(alipayChannel);
        }

        if (appInstance.getPat().postStationAdmin) {
            if (TextUtils.equals("6666", payMode)) {
                ownRow.setVisibility(View.VISIBLE);
            } else {
                ownRow.setVisibility(View.GONE);
            }
        } else {
            ownRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks do not reach a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Every channel goes through here: one reused OrderPayTask is refilled with user, order and
     * provider, and the zero-pay service is used when the own-account option is selected,
     * otherwise the normal pay service.
     */
    private void requestPay(String paymentMethod) {
        appInstance = (AppApplication) getApplication();
        String userId = appInstance.getPat().id;
        if (payRequest == null) {
            payRequest = new OrderPayTask(this);
        }
        OrderReq request = payRequest.getRequest();
        request.setOrderNumber(orderNumber);
        request.setLoginUserId(userId);
        request.setPayProvider(paymentMethod);
        request.channel = "1";
        if (ownSelected) {
            payRequest.useZeroPayService();
        } else {
            payRequest.usePayService();
        }
        Log.e("req ", request.toString());
        payRequest.setListener(new PayAliListener(this));
        payRequest.execute();
    }

    /**
     * payData holds the server's payment data; both doPay branches return early while it is empty.
     */
    String payInfo;
    String payData;

    @Override
    protected void onZfbSelected() {
        // Fetches payment data for this channel before the user confirms; the loading dialog
        // appears even in "333" mode, where nothing is sent.
        if (!TextUtils.equals("333", payMode)) {
            requestPay(alipayChannel);
        }
        showLoadingDialog();
        selectedChannel = alipayChannel;
    }

    @Override
    protected void onWxSelected() {
        if (!TextUtils.equals("333", payMode)) {
            requestPay(wechatChannel);
        }
        showLoadingDialog();
        selectedChannel = wechatChannel;
    }

    @Override
    protected void onPaySuccess() {
        Log.e("succ", "ssss");
        onPayFinished();
    }

    @Override
    protected void doPay(boolean aliPay) {
        // Own-account payment bypasses both SDKs and is settled by a server request alone.
        if (ownSelected) {
            requestPay(accountChannel);
            return;
        }
        if (aliPay) {
            if (TextUtils.isEmpty(payData)) {
                return;
            }
            Runnable payRunnable = new AlipayRunnable(this);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            requestWxPay();
        }
    }

    final void onPayFinished() {
        // Subscribers in this document react to this event: the order details screen finishes and
        // the order list reloads its current tab.
        EventBus.getDefault().post(new DrugPlaceholder());
        new Handler().postDelayed(new ReturnToOrderListRunnable(this), 1000);
    }

    @SuppressLint("HandlerLeak")
    Handler handler2 = new PayResultHandler(this);

    private void requestWxPay() {
        if (TextUtils.isEmpty(payData)) {
            return;
        }
        PayReq request = new PayReq();
        try {
            // A missing key, or payData that is not JSON, throws JSONException and shows the
            // failure toast instead of opening WeChat.
            JSONObject jsonObject = new JSONObject(payData);
            //解析返回的json数据
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            request.prepayId = jsonObject.getString("prepayid");
            request.nonceStr = jsonObject.getString("nonceStr");
            request.partnerId = jsonObject.getString("mchid");
            request.appId = WxShareManager.getAppId(1);
            // An empty mchid falls back to the fixed partner id set here.
            if (TextUtils.isEmpty(request.partnerId)) {
                request.partnerId = "YOUR_WECHAT_MCH_ID";
            }
            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
            request.packageValue = "Sign=WXPay";
            IWXAPI wextApi = WXAPIFactory.createWXAPI(DrugPayActivity.this, null);
            Log.e("partnerId ", request.partnerId);
            Log.e("appId ", request.appId);
            // The app id must be registered with the SDK before sendReq.
            wextApi.registerApp(request.appId);
            wextApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }
}
