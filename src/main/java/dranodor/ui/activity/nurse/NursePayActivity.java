/*
 * Runs the payment screen for several order kinds, chosen by the payType string from the "arg3"
 * extra. onCreate reads the amount, countdown and order extras, and then either offers a free
 * choice (payType "1"), repays an existing order (payType "333"), or creates a pay order with
 * Alipay. Choosing a provider sends a pay request, and onPayTypeChanged launches Alipay or WeChat
 * from payInfoJson. onPaySuccess routes by payType, posts a MessageEvent so listening screens such
 * as NurseOrderActivity reload, and then leaves after a one-second delay.
 */
package dranodor.ui.activity.nurse;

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

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.util.WxShareManager;
import app.nurse.request.OrderPayPresenter;
import app.nurse.request.OrderRepayPresenter;
import consult.event.MessageEvent;
import lib.tools.android.data.format.NumberUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.PayActivity;
import dranodor.net.req.nurse.OrderRepayReq;
import dranodor.net.req.nurse.OrderReq;
import dranodor.ui.activity.medical_pay.MyScanCodeFinishActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NursePayActivity extends PayActivity {


    /**
     * Created on the first createOrder call and reused after that.
     */
    private OrderPayPresenter payRequest;


    /**
     * onPayTypeChanged refuses to pay while payInfoJson is empty, and payWithWechat parses it as
     * JSON.
     */
    String orderNumber, payType, payInfoJson;

    /**
     * These provider codes are passed to the pay and repay requests; welfareProvider is used only
     * when useFree is set.
     */
    private String alipayProvider = "ALIPAY";

    private String wechatProvider = "WECHATPAY";

    private String welfareProvider = "WELFAREPAY";

    /**
     * Holds the "arg0" extra divided by 100, so "1250" gives 12.5; for payType "1" it chooses
     * between showing only the free row or the two paid rows.
     */
    private double amount;


    String payDesc = "";
    String payHint = "";

    /**
     * The last provider chosen in onZfbPay or onWxPay; it defaults to Alipay, matching the request
     * onCreate sends.
     */
    private String payProvider = "ALIPAY";

    @SuppressLint("HandlerLeak")
    Handler handler5 = new AlipayResultHandler(this);
    private String code;
    private String finishCode;
    private String expId;
    private String qrCode;
    private String readyPayCount;


    /**
     * Shows a toast, notifies subscribers, and then runs NurseOrderNavTask after 1000 ms.
     */
    final void showPaySuccess() {
        ToastUtil.showToast("支付成功");
        EventBus.getDefault().post(new MessageEvent());
        new Handler().postDelayed(new NurseOrderNavTask(this),1000);

    }


    /**
     * Notifies subscribers and then runs PhysicalOrderNavTask after 1000 ms, without a toast.
     */
    final void gotoOrderList() {
        EventBus.getDefault().post(new MessageEvent());

        new Handler().postDelayed(new PhysicalOrderNavTask(this),1000);
    }


    /**
     * Notifies subscribers and then runs FinishRunnable after 1000 ms.
     */
    final void gotoHome() {
        EventBus.getDefault().post(new MessageEvent());
        new  Handler().postDelayed(new FinishRunnable(this),1000);
    }


    /**
     * 调用微信支付接口
     */
    private void payWithWechat() {
        PayReq req = new PayReq();
        JSONObject json = null;
        try {
            // Any key missing from the JSON makes getString throw, so the toast below appears and
            // no request is sent.
            json = new JSONObject(payInfoJson);

            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("nonceStr");
            req.partnerId = json.getString("mchid");

            IWXAPI msgApi = WXAPIFactory.createWXAPI(this,null);

            req.appId = WxShareManager.getAppId(1);
            // When mchid is empty, a fixed merchant id is used instead, chosen by whether payType
            // is "334".
            if(TextUtils.isEmpty(req.partnerId)){
                if(TextUtils.equals("334",payType)){
                    req.partnerId = "YOUR_WECHAT_MCH_ID_A";
                }else {
                    req.partnerId = "YOUR_WECHAT_MCH_ID_B";
                }
            }
            msgApi.registerApp(req.appId);
            // This is the fixed package value the WeChat SDK expects for app payment.
            req.packageValue = "Sign=WXPay";
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }

    @Override
    protected void onZfbPay() {
         if(TextUtils.equals("333",payType)){
             repayOrder(alipayProvider);
        }else {
            createOrder(alipayProvider);
        }
        showLoading();
        payProvider = alipayProvider;
    }

    @Override
    protected void onWxPay() {

        if(TextUtils.equals("333",payType)){
            repayOrder(wechatProvider);
        }else {
            createOrder(wechatProvider);
        }
        showLoading();
        payProvider = wechatProvider;
    }

    @Override
    protected void onPaySuccess() {

         if(TextUtils.equals("334",payType)){
             EventBus.getDefault().post(new MessageEvent());
             if(!TextUtils.isEmpty(finishCode)){
                 IntentUtil.startActivity(MyScanCodeFinishActivity.class, finishCode+"", expId, qrCode,readyPayCount);
             }

            finish();
        }else if(TextUtils.equals("666",payType)){
            gotoOrderList();
        }else if(TextUtils.equals("335",payType)){
            gotoHome();
        }else if(TextUtils.equals("444",payType)){
            gotoHome();
        }else {
            showPaySuccess();
        }
    }

    private CountDownTimer countdownTimer;
    int countdownSeconds = 30;
    private String orderId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");
        payType = getStringExtra("arg3");
        code = getStringExtra("arg4");
        finishCode = getStringExtra("arg5");
        expId =  getStringExtra("arg6");
        qrCode =  getStringExtra("arg7");
        readyPayCount =  getStringExtra("arg8");

        orderId =  getStringExtra("arg1");
        String num = getStringExtra("arg0");
        // An unparsable or absent "arg2" becomes 0, and no countdown starts.
        countdownSeconds = NumberUtil.parseInt(getStringExtra("arg2"), 0);

        amount = NumberUtil.parseDouble(num, 0.0) / 100;
        setPatNum(num);

        if (countdownSeconds != 0)
            startCountDown(countdownSeconds);

        // For payType "1", only the free row shows when amount is 0, and otherwise only the Alipay
        // and WeChat rows show; selectFree runs in both cases.
        if(TextUtils.equals("1",payType)){

            showHint(expId);
            if(amount==0){

                freeRl.setVisibility(View.VISIBLE);
                zfbRl.setVisibility(View.GONE);
                wxRl.setVisibility(View.GONE);

            }else {
                freeRl.setVisibility(View.GONE);
                zfbRl.setVisibility(View.VISIBLE);
                wxRl.setVisibility(View.VISIBLE);

            }
            selectFree();
        }else if(TextUtils.equals("333",payType)){
            // For a repay, the free row is shown and an Alipay repay request goes out at once.
            freeRl.setVisibility(View.VISIBLE);

            repayOrder(alipayProvider);

        }else {

            freeRl.setVisibility(View.GONE);

            createOrder(alipayProvider);
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super so it stops ticking against a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }


    /*******************以下处理线上支付*******************************************************/
    private void repayOrder(String provider){
        // A new presenter is built on every call, unlike createOrder, which reuses payRequest.
        OrderRepayPresenter request = new OrderRepayPresenter(this);
        OrderRepayReq req=request.getRequest();
        req.setLoginUserId(appInstance.getPat().id);
        req.setOrderId(orderId);
        req.setPayProvider(provider);
        Log.e("req repay ",req.toString());
        Log.e("req repay se",req.service);
        request.setListener(new NursePayCallback(this));
        request.execute();

    }
    private void createOrder(String way) {
            appInstance = (AppApplication) getApplication();
            String loginUserId = appInstance.getPat().id;
            if (payRequest == null) {
                payRequest = new OrderPayPresenter(this);
            }
            OrderReq req = payRequest.getRequest();
            // orderId is sent as both the order id and the order number.
            req.setOrderId(orderId);
            req.setOrderNumber(orderId);
            req.setLoginUserId(loginUserId);
            req.setPayProvider(way);
            req.channel = "1";
            // Only payTypes "334", "666", "335" and "444" replace the service; every other type
            // keeps the service the request already carries.
            if(TextUtils.equals("334",payType)){
                req.service = "smarthos.window.order.pay";
                req.expid =expId;
                req.qrcode =qrCode;
                req.readyPayNum = readyPayCount;
                req.setCode(code);
            }else if(TextUtils.equals("666",payType)){

                req.service = "smarthos.examination.order.pay";
                req.setId(orderId);
            }else if(TextUtils.equals("335",payType)){

                req.service = "smarthos.home.reward.order.pay";
                req.rewardOrderId = orderId;
            }else if(TextUtils.equals("444",payType)){

                req.service = "smarthos.huimei.order.pay";
                req.rewardOrderId = orderId;

            }
            Log.e("re service ",req.service);
            Log.e("re req ",req.toString());
            payRequest.setListener(new NursePayQueryCallback(this));
            payRequest.execute();




    }




    /**
     * Cancelling first keeps only one timer running; 30 seconds gives a 30000 ms span with 1000 ms
     * ticks.
     */
    public void startCountDown(int seconds) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new PayCountDownTimer2(this,seconds * 1000 ,1000);
        countdownTimer.start();
    }



    @Override
    protected void onPayTypeChanged(boolean selectZfb) {
        // useFree comes from the base class; with it set, payType "1" creates a welfare order and
        // payType "333" repays with welfare, and neither needs payInfoJson.
        if(TextUtils.equals("1",payType)&&useFree){
            createOrder(welfareProvider);

        }else if(TextUtils.equals("333",payType)&&useFree){
            repayOrder(welfareProvider);
        } else{

        if (TextUtils.isEmpty(payInfoJson)) {
            ToastUtil.showToast("mPayStrAli为空");
            return;
        }
        if (selectZfb && !TextUtils.isEmpty(payInfoJson)) {
            // The Alipay call runs on a new thread, while WeChat is called directly on the current
            // thread.
            Runnable payAliRunnable = new AlipayRunnable(this);
            Thread payAliThread = new Thread(payAliRunnable);
            payAliThread.start();
        } else if (!selectZfb) {
            payWithWechat();
        }
        }

    }


    /**
     * UTC keeps the device's zone offset out of the result, so 90000 ms gives "01分30秒"; hours are
     * dropped, so 3690000 ms also gives "01分30秒".
     */
    public static String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);
    }


}
