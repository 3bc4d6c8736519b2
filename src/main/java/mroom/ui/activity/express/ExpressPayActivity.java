/*
 * Pays for a delivery order on top of PayDiscountsActivity's coupon and point handling. onCreate
 * reads the order id, reference, amount in cents, insurance channel and remark, reduction and flow
 * type from arg0 to arg6. It then sets the pay mode and shows the reduction row when the reduction
 * is positive. onSubmitPay sends a zero-pay request for a zero amount and otherwise asks for a
 * trade string on channel 1 or 2. onEvent caches that string by channel and calls submitPay, so
 * the next onSubmitPay pays straight from the cache. onPriceRefresh clears both caches, and
 * onPaySuccess notifies the order lists and opens ExpressActivity on its in-delivery tab.
 */
package mroom.ui.activity.express;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import modulebase.ui.activity.PayDiscountsActivity;

import org.greenrobot.eventbus.EventBus;

import app.deduction.net.DeductionPresenter;
import app.util.IntentUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import room.R;
import app.express.ExpressPayTask;
import app.registration.event.CountEvent;

import express.detail.ExpressOrderPage;
import express.detail.ExpressRecordPage;

/**
 * @description 快递支付界面
 */
public class ExpressPayActivity extends PayDiscountsActivity {

    private View insuranceLayout;
    private TextView insuranceDescText, insurancePriceText;
    private ExpressPayTask payPresenter;
    private String orderId,orderRef,payChannel,payRemark,insuranceReduction,payFlowType;
    /**
     * Trade string cached for channel 1; while it is empty, the next submit asks the server again.
     */
    private String insurancePayResult;
    /**
     * Trade string cached for channel 2, with the same rule as for channel 1.
     */
    private String secondPayResult;

    private void initPayMode(){
        //处理支付方式
        String arg2 = getStringExtra("arg2");
        // The arg2 amount, with 0 as its default, is passed both to setIntegralAmount and to
        // dispatchClick.
        int which = NumberUtil.parseInt(arg2, 0);
        setIntegralAmount(which);
        dispatchClick(which);
    }

    @Override
    protected void onPriceRefresh() {
        insurancePayResult = "";
        secondPayResult = "";
    }

    @Override
    protected void onPaySuccess() {
        CountEvent countEvent = new CountEvent();
        // Aimed at both order list pages, with the paid order id as the text.
        countEvent.setClsName(ExpressOrderPage.class,ExpressRecordPage.class);
        countEvent.current = 1;
        countEvent.text = orderId;
        // total is set to 111 only for flow type "111"; otherwise it keeps its default.
        if(TextUtils.equals("111",payFlowType)){
            countEvent.total = 111;
        }
        EventBus.getDefault().post(countEvent);
        // Opens ExpressActivity with arg0 "1", which selects its in-delivery tab.
        String[] arg = {"1"};
        IntentUtil.startActivity(ExpressActivity.class,arg);
        finish();
    }

    @Override
    protected void onHelperReady(DeductionPresenter helper) {
        // Ties the discount helper to this shipping order.
        helper.setBiz("SHIPPING_LOGISTICS", orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setBarText(1, "付款");
        orderId = getStringExtra("arg0");
        orderRef = getStringExtra("arg1");
        payChannel = getStringExtra("arg3");
        payRemark = getStringExtra("arg4");
        insuranceReduction = getStringExtra("arg5");
        payFlowType = getStringExtra("arg6");

        // Runs before the reduction views are looked up; both calls belong to the base class's pay
        // flow.
        initPayMode();
        onRetry();

        insuranceLayout = findViewById(R.id.rl_yibao);
        insuranceDescText = (TextView) findViewById(R.id.tv_yibao_des);
        insurancePriceText = (TextView) findViewById(R.id.price_yibao_tv);

        // Example: reduction "500" and amount "2000" show 5.0 as the reduced sum and 25.0 as the
        // total, because the reduction is added back onto the displayed total. A non-numeric or
        // zero reduction leaves the row as the layout defines it.
        if(!TextUtils.isEmpty(insuranceReduction)){
            int di = NumberUtil.parseInt(insuranceReduction, 0);
            if(di>0){
                insuranceLayout.setVisibility(View.VISIBLE);
                insuranceDescText.setText("减免金额");
                insurancePriceText.setText(SpanUtil.format(di/100.0));
                int totalPay = NumberUtil.parseInt(getStringExtra("arg2"), 0);
                totalPriceText.setText(SpanUtil.format((totalPay+di)/100.0));
            }
        }
    }

    @Override
    public void onEvent(int type,Object data,String message, String code){
        dismissLoading();//数据加载回调
        switch (type) {
            case 300:
                // The task's result is a trade string; the code names the channel that asked for
                // it.
                String tradeNo = (String) data;

                // Code "22" is the zero-pay request from onSubmitPay and counts as paid whatever
                // the data holds.
                if("22".equals(code)){//0元支付
                    onPaySuccess();
                } else if ("success".equals(tradeNo)) {//支付成功
                    onPaySuccess();
                } else {
                    // Caches the string under its channel so onSubmitPay can skip the server on
                    // the next call.
                    if ("1".equals(code)) {
                        insurancePayResult = tradeNo;
                    }
                    if ("2".equals(code)) {
                        secondPayResult = tradeNo;
                    }
                    // Gives the base handler a message when neither a trade string nor an error
                    // text came back.
                    if (TextUtils.isEmpty(tradeNo) && TextUtils.isEmpty(message)) {
                        message = "获取支付信息失败";
                    }

                    // Submits again only when a trade string arrived; onSubmitPay then finds it
                    // cached and starts payment.
                    if (!TextUtils.isEmpty(tradeNo)) {
                        submitPay();
                    }
                }
                break;
            default:
                dismissLoading();
                break;
        }
        // The base handler always receives an empty code.
        super.onEvent(type,data,message,"");

    }

    @Override
    protected void onSubmitPay(int which, String selfId, int selfPay) {
        // The task and its insurance channel and remark are set once; coupon and points are set
        // again on every call.
        if(payPresenter == null){
            payPresenter = new ExpressPayTask(this);
            payPresenter.setInsuranceInfo(payChannel,payRemark);
        }
        payPresenter.setCouponAndIntegral(selfId, selfPay);

        //处理支付方式
        String arg2 = getStringExtra("arg2");
        int totalPay = NumberUtil.parseInt(arg2, 0);

        // A zero amount skips the channel choice and sends the zero-pay service with code "22",
        // handled in onEvent.
        if(totalPay == 0){//0元支付时，接口流程
            payPresenter.setZeroPayService();
            payPresenter.setAlipayChannel(orderId,orderRef);
            payPresenter.execute("22");
            return;
        }

        // Any channel other than 1 or 2 sends nothing.
        switch (which) {
            case 1: {
                if(TextUtils.isEmpty(insurancePayResult)){//不存在支付请求时，进行支付请求
                    showLoadingDialog();
                    payPresenter.setAlipayChannel(orderId,orderRef);
                    payPresenter.execute("1");
                }else{//存在支付请求，直接支付
                    startThirdPartyPay(insurancePayResult);
                }
            }
            break;
            case 2: {
                if(TextUtils.isEmpty(secondPayResult)){
                    showLoadingDialog();
                    payPresenter.setWechatChannel(orderId,orderRef);
                    payPresenter.execute("2");
                }else{
                    // Channel 2 pays from its own cache, just as channel 1 does.
                    payWithChannelTwo(secondPayResult);
                }
            }
            break;
        }
    }

    @Override
    public void onCallbackStrings(int rawType, int reqType, String... args) {
        if (reqType == 1) {
            IntentUtil.startActivity(ExpressActivity.class);
            finish();
        }
    }
}
