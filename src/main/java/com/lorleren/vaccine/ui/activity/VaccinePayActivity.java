/*
 * Runs payment for one vaccine order and reports success back to the details screen. onCreate
 * reads price, order id, countdown seconds and scene from extras and shows the amount. Unless the
 * scene is "333", it then requests Alipay pay data through OrderPayPresenter, and each channel
 * switch requests again for that provider. onPayTypeChanged uses payResult and wechatPayJson to
 * start Alipay on a new thread or to hand a request to the WeChat SDK. On success, onPaySuccess2
 * posts SecondaryEvent so the details screen reloads, then closes this screen.
 */
package com.lorleren.vaccine.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lorleren.vaccine.net.req.OrderReq;
import com.lorleren.vaccine.net.res.OrderPayAliRes;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;
import app.util.WxShareManager;
import lib.tools.android.data.format.NumberUtil;
import app.util.log.JsonUtils;
import app.vaccine.order.OrderPayPresenter;
import app.event2.SecondaryEvent;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.PayActivity;
import com.lorleren.pat.R;

public class VaccinePayActivity extends PayActivity {

    @SuppressLint("HandlerLeak")
    Handler handler4 = new PayResultHandler(this);
    String payState;
    /**
     * Read in onPayTypeChanged, where a code of 0 lets the chosen channel start.
     */
    OrderPayAliRes payResult;
    /**
     * JSON text for the WeChat request; whether it is empty also decides whether the Alipay branch
     * can run.
     */
    String wechatPayJson;
    String payInfo = "";
    String payMessage = "";
    String tradeNote;
    String extraNote;
    private CountDownTimer countDownTimer;
    private OrderPayPresenter payRequest;
    /**
     * Replaced in onCreate by arg2, where 0 means no countdown is started.
     */
    private int countDownSeconds = 30;
    private String selectedChannel = "ALIPAY";
    private String orderId;
    private String alipayChannel = "ALIPAY";
    private String wechatChannel = "WECHATPAY";
    /**
     * arg0 divided by 100; for example, "2500" gives 25.0.
     */
    private double payAmount;
    private String payScene;

    /**
     * Posting SecondaryEvent makes the order details screen reload. The screen then closes
     * on this thread's looper after one second (PaySuccessRunnable, which calls this method, only
     * toasts first).
     */
    final void onPaySuccess2() {
        EventBus.getDefault().post(new SecondaryEvent());
        new Handler().postDelayed(this::finish, 1000L);
    }
    //region 微信支付
    private void sendWechatPay() {
        // Any missing key makes getString throw JSONException, so nothing reaches WeChat and a
        // toast reports the failure instead.
        PayReq payReq = new PayReq();
        try {
            JSONObject payJson = new JSONObject(wechatPayJson);
            payReq.timeStamp = payJson.getString("timestamp");
            payReq.sign = payJson.getString("sign");
            payReq.prepayId = payJson.getString("prepayid");
            payReq.nonceStr = payJson.getString("nonceStr");
            // appId comes from WxShareManager, not from the JSON, and is the same id registered
            // with the API below.
            payReq.appId = WxShareManager.getAppId(1);
            payReq.partnerId = payJson.getString("mchid");
            if (TextUtils.isEmpty(payReq.partnerId)) {
                payReq.partnerId = "YOUR_WECHAT_MCH_ID";
            }
            // Fixed package value that the WeChat SDK expects for app payments.
            payReq.packageValue = "Sign=WXPay";
            // 初始化微信 API
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            // 向微信注册应用
            api.registerApp(payReq.appId);
            // 发送支付请求到微信
            api.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }
    //endregion
    //region 支付

    private void requestPay(String paymentProvider) {
        // appInstance is assigned here before the logged-in patient's id is read from it.
        appInstance = (AppApplication) getApplication();
        String userId = appInstance.getPat().id;
        // One presenter is reused for all requests, and its request object is refilled on each
        // call, so only the latest provider is sent.
        if (payRequest == null) {
            payRequest = new OrderPayPresenter(this);
        }

        OrderReq orderReq = payRequest.getRequest();
        orderReq.setOrderId(orderId);
        orderReq.setLoginUserId(userId);
        orderReq.setPayProvider(paymentProvider);
        orderReq.channel = "1";
        Log.e("req ", JsonUtils.toJson(orderReq));

        payRequest.setListener(new OrderPayResultListener(this));
        payRequest.execute();
    }

    @Override
    protected void onZfbPay() {
        // Scene "333" skips the request, but the loading dialog still shows and the channel is
        // still recorded.
        if (!TextUtils.equals("333", payScene)) {
            requestPay(alipayChannel);
        }
        showLoadingDialog();
        selectedChannel = alipayChannel;
    }

    @Override
    protected void onWxPay() {
        if (!TextUtils.equals("333", payScene)) {
            requestPay(wechatChannel);
        }
        showLoadingDialog();
        selectedChannel = wechatChannel;
    }

    @Override
    protected void onPaySuccess() {
        Log.e("succ", "ssss");
        onPaySuccess2();
    }

    public void startCountDown(int seconds) {
        // Seconds become milliseconds, so 900 gives a 900000 ms timer ticking each second.
        countDownTimer = new PayCountDownTimer(this, seconds * 1000, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setBarText(1, "付款");
        findViewById(R.id.pay_yb_rl).setVisibility(View.GONE);
        payScene = getStringExtra("arg3");
        orderId = getStringExtra("arg1");
        String str = getStringExtra("arg0");
        // NumberUtil is given 0 as its default, and a result of 0 leaves the countdown off below.
        countDownSeconds = NumberUtil.parseInt(getStringExtra("arg2"), 0);
        payAmount = NumberUtil.parseDouble(str, 0.0D) / 100.0D;
        setPatNum(payAmount + "");
        if (countDownSeconds != 0) {
            startCountDown(countDownSeconds);
        }

        // Alipay is the first provider requested, matching the initial selectedChannel.
        if (!TextUtils.equals("333", payScene)) {
            requestPay(alipayChannel);
        }
    }
    //endregion
    //region 功能

    @Override
    protected void onDestroy() {
        // Cancelling before super stops any ticks after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPayTypeChanged(boolean isAlipay) {
        // Both branches read payResult; before the pay response has arrived a tap does nothing.
        if (!TextUtils.isEmpty(wechatPayJson) && payResult.getCode() == 0) {
            if (isAlipay) {
                if (!TextUtils.isEmpty(wechatPayJson)) {
                    new Thread(new AliPayRunnable(this)).start();
                }
            } else {
                sendWechatPay();
            }
        } else if (payResult != null) {
            ToastUtil.showToast(payResult.getMsg());
        }
    }

    /**
     * Same formatting as the details screen; for example, 59000 ms gives 00分59秒.
     */
    public static String formatCountDown(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(Long.valueOf(time));
    }
    //endregion
}
