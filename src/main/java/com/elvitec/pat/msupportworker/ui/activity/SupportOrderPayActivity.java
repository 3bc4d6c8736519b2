/*
 * Starts payment for one order on top of PayActivity. onCreate reads the amount, countdown, order
 * id and service type from "arg" extras, shows the amount divided by 100, starts an optional
 * countdown and sends an ALIPAY pay request at once. requestPay fills a reused OrderPayTask
 * request whose service name depends on serviceType, with AliPayCallback as listener. On a
 * pay-type choice, onPayTypeChanged requests WELFAREPAY, starts Alipay on a worker thread, or
 * builds a WeChat PayReq. On success, notifyPaySuccess posts EmptyEventTwo, which refreshes
 * SupportOrderListActivity, then runs NavigateToOrderListRunnable after one second.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.event.EmptyEventTwo;
import app.support.api.OrderPayTask;
import app.util.Logger;
import lib.tools.android.data.format.NumberUtil;
import app.util.ToastUtil;
import app.util.WxShareManager;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.PayActivity;
import com.lorleren.pat.R;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.net.req.SupportOrderPayReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportOrderPayActivity extends PayActivity {

    /**
     * payParams holds the payment data that payByWechat parses as JSON and that onPayTypeChanged
     * requires to be non-empty.
     */
    String payParams,extraOne,serviceType;
    private OrderPayTask payRequest;
    private String orderId,code,extraTwo,extraThree;
    private double amount;
    private CountDownTimer countDownTimer;
    /**
     * Overwritten in onCreate from "arg2"; a value of 0 there means no countdown is started.
     */
    int countdownSeconds=30;

    //alipay  ALIPAY    wxpay WECHATPAY
    private String alipayProviderName="ALIPAY";
    private String wechatProviderName="WECHATPAY";
    private String welfareProviderName="WELFAREPAY";
    private String selectedProvider="ALIPAY";

    @SuppressLint("HandlerLeak")
    Handler handler3 =new PayResultHandler(this);

    /**
     * Posts EmptyEventTwo so a registered SupportOrderListActivity reloads page 1, then runs
     * NavigateToOrderListRunnable after 1000 ms on the looper of the calling thread.
     */
    final void notifyPaySuccess() {
        EventBus.getDefault().post(new EmptyEventTwo());
        new Handler().postDelayed(new NavigateToOrderListRunnable(this), 1000);
    }

    private void payByWechat(){
        PayReq req = new PayReq();
        try {
            // Each getString throws JSONException if its key is missing; that lands in the catch
            // and shows a toast instead of sending the request.
            JSONObject object=new JSONObject(payParams);
            req.timeStamp = object.getString("timestamp");
            req.sign =  object.getString("sign");
            req.prepayId = object.getString("prepayid");
            req.nonceStr = object.getString("nonceStr");
            req.partnerId = object.getString("mchid");
            req.appId = WxShareManager.getAppId(1);
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, null);
            // Falls back to a fixed partner id when mchid is empty, with a separate one for
            // service type "334".
            if(TextUtils.isEmpty(req.partnerId))
            {
                if(TextUtils.equals("334",serviceType)){
                    req.partnerId = "YOUR_WECHAT_MCH_ID_WINDOW";
                }
                else
                {
                    req.partnerId = "YOUR_WECHAT_MCH_ID";
                }
            }
            // The WeChat SDK expects this fixed package value for app payments, and the app is
            // registered with the same appId before sendReq.
            req.packageValue = "Sign=WXPay";
            wxAPI.registerApp(req.appId);
            Logger.logWithTag("pay ", new Gson().toJson(req));
            wxAPI.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("\u83b7\u53d6\u652f\u4ed8\u6570\u636e\u5931\u8d25");
        }
    }

    String extraFour="";
    String extraFive="";
    /**
     * Each call overwrites the fields of one reused SupportOrderPayReq, and orderId goes into both
     * the order id and the order number. Service types "334", "666" and "335" pick the service
     * name and set their own id field; any other type leaves service as the request already had
     * it.
     */
    private void requestPay(String payProvider) {

        // Re-reads the application object so the login id comes from the current getPat() value.
        appInstance = (AppApplication) getApplication();
        String id = appInstance.getPat().id;
        if(payRequest==null){
            payRequest=new OrderPayTask(this);
        }
        SupportOrderPayReq orderPayReq= payRequest.getRequest();
        orderPayReq.setOrderId(orderId);
        orderPayReq.setOrderNumber(orderId);
        orderPayReq.setLoginUserId(id);
        orderPayReq.setPayProvider(payProvider);
        orderPayReq.channel= "1";

        if(TextUtils.equals("334",serviceType)){
            orderPayReq.service="smarthos.window.order.pay";
            orderPayReq.setCode(code);
        }else if(TextUtils.equals("666",serviceType)){

            orderPayReq.service="smarthos.examination.order.pay";
            orderPayReq.setId(orderId);

        }else if(TextUtils.equals("335",serviceType)){

            orderPayReq.service="smarthos.home.reward.order.pay";
            orderPayReq.rewardOrderId=orderId;
        }
        Log.e("re service ",orderPayReq.service);
        Log.e("re req ",orderPayReq.toString());
        payRequest.setListener(new AliPayCallback(this));
        payRequest.execute();
    }

    @Override
    protected void onZfbPay() {
        // Sends the request, then shows the loading dialog and records the provider; onWxPay does
        // the same with WECHATPAY.
        requestPay(alipayProviderName);
        this.showLoadingDialog();
        selectedProvider=alipayProviderName;
    }

    @Override
    protected void onWxPay() {
        requestPay(wechatProviderName);
        this.showLoadingDialog();
        selectedProvider=wechatProviderName;
    }

    @Override
    protected void onPaySuccess() {
        notifyPaySuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "\u4ed8\u6b3e");

        serviceType=this.getStringExtra("arg3");
        code=this.getStringExtra("arg4");
        extraTwo=this.getStringExtra("arg5");
        extraThree=this.getStringExtra("arg6");
        orderId=this.getStringExtra("arg1");
        String total=this.getStringExtra("arg0");
        // A missing or non-numeric "arg2" parses to 0, which skips the countdown below.
        countdownSeconds= NumberUtil.parseInt(this.getStringExtra("arg2"), 0);
        // For example, "arg0" = "12345" gives amount 123.45 and the displayed value "123.45".
        amount=NumberUtil.parseDouble(total,0D)/100;
        setPatNum(""+ Double.parseDouble(total) /100);
        if(countdownSeconds!=0){
            startCountDown(countdownSeconds);
        }

        findViewById(R.id.pay_yb_rl).setVisibility(View.GONE);
        // A pay request goes out right away with the ALIPAY provider, without the loading dialog
        // that onZfbPay shows.
        requestPay(alipayProviderName);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from arriving after the activity is gone.
        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Converts seconds to milliseconds with a one-second tick; for example, 900 gives a 900000 ms
     * timer.
     */
    public void startCountDown(int time) {
        countDownTimer=new PayCountdownTimer(this,time*1000,1000);
        countDownTimer.start();
    }

//    设置显示的时间格式
    public static String formatTime(long ms) {
        // Formatting in GMT keeps any local offset out of a duration treated as a date; for
        // example, 90000 ms prints minute 01 and second 30.
        SimpleDateFormat formatter = new SimpleDateFormat("mm\u5206ss\u79d2");//初始化Formatter的转换格式。
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00")); // 设置时区，让之能显示出正确时间

        return formatter.format(ms);
    }

    @Override
    protected void onPayTypeChanged(boolean zfbPay) {

        // With serviceType "1" and useFree set, only the WELFAREPAY request is sent, and the
        // payParams check and both pay branches are skipped.
        if(TextUtils.equals("1",serviceType)&&useFree){
            requestPay(welfareProviderName);
            return;
        }

        if (TextUtils.isEmpty(payParams)) {
            ToastUtil.showToast("mPayStrAli\u4e3a\u7a7a");
            return;
        }
        // Alipay is started by AliPayRunnable on a new thread, while WeChat goes through
        // payByWechat on the calling thread.
        if (zfbPay) {
            if(!TextUtils.isEmpty(payParams)){
                AliPayRunnable zfbPayRunnable = new AliPayRunnable(this);
                Thread thread3 = new Thread(zfbPayRunnable);
                thread3.start();
            }
        } else {
            payByWechat();
        }
    }
}
