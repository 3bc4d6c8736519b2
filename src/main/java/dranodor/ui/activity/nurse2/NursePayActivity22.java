/*
 * Payment screen for a nurse order. onCreate reads the amount, order id, remaining seconds and a
 * type code from intent extras, starts the countdown and asks the server for pay data. Type "333"
 * goes through the repay presenter and every other type through the pay presenter, with Alipay as
 * the first provider. Choosing Alipay or WeChat repeats that request with the chosen provider.
 * doPay either sends a welfare or account order directly, or hands payStrAli to an Alipay thread
 * or the WeChat SDK. onPaySuccess uses the same type code to pick the follow-up screen.
 */
package dranodor.ui.activity.nurse2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.nurse.request.OrderPayPresenter;
import app.nurse.request.OrderRepayPresenter;
import consult.event.MessageEvent;
import app.ui.event.OrderEvent;
import lib.tools.android.data.format.NumberUtil;
import app.util.ToastUtil;
import app.util.WxShareManager;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.PayActivity2;
import dranodor.net.req.nurse.OrderRepayReq;
import dranodor.net.req.nurse.OrderReq;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @discription 护士订单支付
 */
public class NursePayActivity22 extends PayActivity2 {
    private final String aliPayType="ALIPAY";
    private final String wechatPayType="WECHATPAY";
    private final String welfarePayType="WELFAREPAY";
    private final String onAccountPayType="ONACCOUNT";  //账户支付
    private CountDownTimer countDownTimer;
    /**
     * Seconds left to pay, read from "arg2"; 0, missing or unparsable hides the countdown instead
     * of starting it.
     */
    int countdownSeconds=30;
    private OrderPayPresenter payOrderRequest;

    /**
     * Pay string used by both payment paths: the Alipay thread takes it as is, and the WeChat path
     * parses it as JSON. doPay stops with a toast while it is empty.
     */
    String payStrAli;
    String payInfo;
    /**
     * Amount in yuan: "arg0" is in fen and divided by 100, so "1250" gives 12.5.
     */
    double payAmount;
    /**
     * Type code from "arg3"; it decides between repay and pay requests, which rows show, and where
     * onPaySuccess goes.
     */
    String payType;
    String payRemark="";
    String payError="";
    private String orderId;
    /**
     * Starts as Alipay because onCreate's first request uses the Alipay provider.
     */
    private String currentPayType=aliPayType;

    private String extra4,extra5,extra6;
    OrderEvent orderBean;

    @SuppressLint("HandlerLeak")
    Handler handler6=new PayResultHandler(this);

    /**
     * Shows a toast and posts a MessageEvent, then opens the success screen 1000 ms later through
     * JumpToPaySuccessfulRunnable.
     */
    final void onPaySuccess3()
    {
        ToastUtil.showToast("支付成功");
        EventBus.getDefault().post(new MessageEvent());

        Handler handler=new Handler();
        handler.postDelayed(new JumpToPaySuccessfulRunnable(this),1000);
    }
    /**
     * Like onPaySuccess3 without the toast; after 1000 ms it runs JumpToPhysicalOrderListRunnable
     * instead.
     */
    final void onPayPending()
    {
        EventBus.getDefault().post(new MessageEvent());
        Handler handler=new Handler();
        handler.postDelayed(new JumpToPhysicalOrderListRunnable(this),1000);
    }
    /**
     * Posts a MessageEvent and finishes the screen 1000 ms later through FinishActivityRunnable.
     */
    final void onPayExit()
    {
        EventBus.getDefault().post(new MessageEvent());
        Handler handler=new Handler();
        handler.postDelayed(new FinishActivityRunnable(this),1000);
    }
    /**
     * Reads timestamp, sign, prepayid, nonceStr and mchid from payStrAli. Any missing key or
     * malformed JSON throws JSONException, which ends in a toast without sending a request.
     */
    private void payWithWechatSdk() {
        PayReq req=new PayReq();
        try {
            JSONObject json=new JSONObject(payStrAli);
            req.timeStamp=json.getString("timestamp");
            req.sign=json.getString("sign");
            req.prepayId=json.getString("prepayid");
            req.nonceStr=json.getString("nonceStr");
            req.partnerId=json.getString("mchid");
            req.appId= WxShareManager.getAppId(1);
            IWXAPI api=WXAPIFactory.createWXAPI(this,null);
            //根据不同商户号的id进行判断
            if (TextUtils.isEmpty(req.partnerId)){
                if (TextUtils.equals("334",payType)){
                    req.partnerId="YOUR_WX_PARTNER_ID_SHARE";
                }else {
                    req.partnerId="YOUR_WX_PARTNER_ID";
                }
            }
            // The app id must be registered with the SDK before sendReq.
            api.registerApp(req.appId);
            req.packageValue="Sign=WXPay";
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }

    @Override
    protected void onZfbSelected() {
        // The provider is recorded after the request is started, whichever presenter was used.
        if(TextUtils.equals("333",payType)){
            repayOrder(aliPayType);
        }else{
            requestPayOrder(aliPayType);
        }
        currentPayType = aliPayType;
    }

    @Override
    protected void onWxSelected() {
        if(TextUtils.equals("333",payType)){
            repayOrder(wechatPayType);
        }else{
            requestPayOrder(wechatPayType);
        }
        currentPayType=wechatPayType;
    }

    @Override
    protected void onPaySuccess() {
        // Type "334" finishes at once and then posts the event. "666" goes to the pending path,
        // "335" and "444" to the exit path, and every other type to the full success path.
        if(TextUtils.equals("334",payType)){
            finish();
            EventBus.getDefault().post(new MessageEvent());
        }else if(TextUtils.equals("666",payType)){
            onPayPending();
        }else if (TextUtils.equals("335",payType)){
            onPayExit();
        }else if (TextUtils.equals("444",payType)){
            onPayExit();
        }else {
            onPaySuccess3();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderBean=(OrderEvent)getIntent().getSerializableExtra("bean");
        setBarText(1,"付款");

        payType=getStringExtra("arg3");
        extra4=getStringExtra("arg4");
        extra5=getStringExtra("arg5");
        extra6=getStringExtra("arg6");

        orderId=getStringExtra("arg1");
        String amountStr=getStringExtra("arg0");
        String surplusSeconds=getStringExtra("arg2");
        countdownSeconds=NumberUtil.parseInt(surplusSeconds,0);
        // NumberUtil.parseDouble falls back to 0 on bad input, which makes the free row the only
        // pay row shown.
        payAmount= NumberUtil.parseDouble(amountStr,0)/100;
        setPatNum(payAmount+"");

        if(countdownSeconds!=0)
        {
            startCountDown(countdownSeconds);
        }
        else
        {
            waitSeconds.setVisibility(View.GONE);
        }

        // Type "1" requests nothing up front: it sets the hint from "arg6" and preselects free
        // payment. The payAmount check at the end of onCreate runs last, so it decides the final
        // state of the free, Alipay and WeChat rows.
        if(TextUtils.equals("1",payType)) {
            setHintText(extra6);
            if(payAmount==0){
                freeRow.setVisibility(View.VISIBLE);
                zfbRow.setVisibility(View.GONE);
                wxRow.setVisibility(View.GONE);
            }else {
                freeRow.setVisibility(View.GONE);
                zfbRow.setVisibility(View.VISIBLE);
                wxRow.setVisibility(View.VISIBLE);
            }
            selectFree();
        }else {
            if(TextUtils.equals("333",payType)){
                freeRow.setVisibility(View.VISIBLE);
                repayOrder(aliPayType);
            }else{
                freeRow.setVisibility(View.GONE);
                requestPayOrder(aliPayType);
            }
        }

        // The account-pay row is shown only to station admins and only for type "6666".
        if(appInstance.getPat().postStationAdmin){
            if(TextUtils.equals("6666",payType)){
                ownRow.setVisibility(View.VISIBLE);
            }else{
                ownRow.setVisibility(View.GONE);
            }
        }else{
            ownRow.setVisibility(View.GONE);
        }

        if(payAmount==0){
            freeRow.setVisibility(View.VISIBLE);
            zfbRow.setVisibility(View.GONE);
            wxRow.setVisibility(View.GONE);
        }else {
            freeRow.setVisibility(View.GONE);
            zfbRow.setVisibility(View.VISIBLE);
            wxRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops ticking once the screen is gone.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds a new OrderRepayPresenter on every call. The parameter carries any provider; doPay
     * passes WELFAREPAY here too. switchToNextCatchPay changes the service before the request
     * runs.
     */
    private void repayOrder(String aliPayType) {
        OrderRepayPresenter ide = new OrderRepayPresenter(this);
        OrderRepayReq req = ide.getRequest();
        req.setLoginUserId(appInstance.getPat().id);
        req.setOrderId(orderId);
        req.setPayProvider(aliPayType);
        Log.e("req repay ", req.toString());
        Log.e("req repay se", req.service);
        ide.switchToNextCatchPay();
        ide.setListener(new NurseOrderPayCallback(this));
        ide.execute();
    }
    /**
     * Reuses one OrderPayPresenter across calls and overwrites its request each time. The order id
     * is sent as both order id and order number, with channel "1" and a fixed service name.
     */
    private void requestPayOrder(String orderType) {
        appInstance=(AppApplication)getApplication();
        String patId = appInstance.getPat().id;

        if(payOrderRequest==null) {
            payOrderRequest=new OrderPayPresenter(this);
        }
        OrderReq req = payOrderRequest.getRequest();
        req.setOrderId(orderId);
        req.setOrderNumber(orderId);
        req.setLoginUserId(patId);
        req.setPayProvider(orderType);
        req.channel="1";
        req.service="smarthos.home.order.next.pay";
        Log.e("re service ",req.service);
        Log.e("re req ",req.toString());
        payOrderRequest.setListener(new NurseOrderPayStatusCallback(this));

        payOrderRequest.execute();
    }

    /**
     * Checks run in this order: account pay selected, then zero amount (welfare), then free
     * selected for type "1" or "333", and only then a real provider, which needs payStrAli.
     */
    @Override
    protected void doPay(boolean isAliPay) {
        //选中账户支付时直接下单
        if(ownSelected){
            requestPayOrder(onAccountPayType);
            return;
        }
        if(payAmount==0){
            requestPayOrder(welfarePayType);
        }else{
            if(TextUtils.equals("1",payType)&&freeSelected){
                requestPayOrder(welfarePayType);
            }else if(TextUtils.equals("333",payType)&&freeSelected){
                repayOrder(welfarePayType);
            }else{
                if(TextUtils.isEmpty(payStrAli)){
                    ToastUtil.showToast("mPayStrAli为空");
                    return;
                }
                //支付宝支付
                if(isAliPay && !TextUtils.isEmpty(payStrAli)){
                    // Alipay runs on a new thread so its call stays off the UI thread.
                    Runnable payRunnable = new AliPayRunnable(this);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else if(!isAliPay) { //微信支付
                    payWithWechatSdk();
                }
            }
        }
    }

    /**
     * Formats a millisecond value as minutes and seconds in GMT so the device time zone adds no
     * offset; 90000 gives "01分30秒". Hours are not shown, so 3690000 also gives "01分30秒".
     */
    public static String formatCountdown(long second)
    {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter= new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(second);
    }

    /**
     * Cancels any running timer first so only one countdown ticks. The total is seconds × 1000 ms
     * with a tick every 1000 ms.
     */
    public void startCountDown(int countdownSeconds) {
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
        countDownTimer=new PayCountDownTimer(this,countdownSeconds*1000,1000);
        countDownTimer.start();
    }
}
