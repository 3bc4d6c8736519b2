/*
 * Pays for a signed service contract through the shared discount cashier. onCreate reads the
 * contract id from "arg0", passes the int from "arg1" to dispatchClick and picks a default pay
 * type before calling onRetry. On submit, a pay type with no cached pay info sends a SignPayCall
 * request. The reply comes back to handleServerError as request 3001: "success" finishes the flow,
 * and any other string is cached for its type and passed to submitPay. onPriceRefresh empties both
 * caches, so the next submit asks the server again.
 */
package lorletor.ui.activity.pay;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.deduction.net.DeductionPresenter;
import app.util.IntentUtil;

import lib.tools.android.data.format.NumberUtil;

import modulebase.ui.activity.PayDiscountsActivity;

import sign.pay.SignPayCall;

/**
 * 购买签约服务
 */
public class MServiceSignPayActivity extends PayDiscountsActivity{
    /**
     * Built on the first submit and then reused; the contract id, coupon and points are set again
     * on every submit.
     */
    private SignPayCall payPresenter;
    private String privateDocContract;


    /**
     * Pay info strings for pay types 1 and 2; an empty value means the next submit of that type
     * must request it from the server.
     */
    private String payInfoType1,payInfoType2;

    /**选择默认支付方式*/
    private void initPayMode(){
        // The "arg2" extra picks the default pay type ("arg1" is the price). A missing or
        // non-numeric value falls back to 1, Alipay, the option the cashier starts with.
        String index = getStringExtra("arg2");
        int i = NumberUtil.parseInt(index,1);
        setPayTypeIndex(i);
        updatePayType(i);
    }

    @Override
    protected void onPriceRefresh() {
        payInfoType1="";
        payInfoType2="";
    }

    @Override
    protected void onSubmitPay(int payType, String couponId, int usePonits) {
        if(payPresenter==null){
            payPresenter=new SignPayCall(this);
        }
        payPresenter.setContractId(privateDocContract);
        payPresenter.setCouponAndIntegral(couponId,usePonits);
        // Pay types other than 1 and 2 do nothing here.
        if(payType==1) {
            if(TextUtils.isEmpty(payInfoType1)) {
                showLoadingDialog();
                payPresenter.setAlipayChannel();
                payPresenter.execute("1");
            }else{
                startThirdPartyPay(payInfoType1);
            }
        }else if(payType==2) {
            if(TextUtils.isEmpty(payInfoType2)) {
                showLoadingDialog();
                payPresenter.setWechatChannel();
                payPresenter.execute("2");
            }else{
                payWithChannelOne(payInfoType2);
            }
        }
    }

    @Override
    protected void onHelperReady(DeductionPresenter presenter) {
        presenter.setBiz("PRIVATE_DOC_CONTRACT",privateDocContract);
    }

    @Override
    protected void onPaySuccess() {
        IntentUtil.startActivityClearTop(UserManager.getActivityClass("MDocCardActivity"));
        IntentUtil.startActivity(UserManager.getActivityClass("MServiceContractListActivity"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1,"在线支付");
        privateDocContract=getStringExtra("arg0");
        dispatchClick(NumberUtil.parseInt(getStringExtra("arg1"),0));
        initPayMode();
        onRetry();
    }

    @Override
    public void handleServerError(int requestCode, Object object, String msg,String msgCode) {
        dismissLoading();
        // Only request 3001 is handled here; every request, this one included, still reaches the
        // superclass with an empty fourth argument.
        if(requestCode==3001){
            String payInfo= (String)object;
            if("success".equals(payInfo)){
                onPaySuccess();
            }else {
                //设置请求订单数据
                if("1".equals(msgCode)){
                    payInfoType1=payInfo;
                }
                if("2".equals(msgCode)){
                    payInfoType2=payInfo;
                }
                // With neither pay info nor a message, a default error text is used; any non-empty
                // pay info goes straight to submitPay.
                if(TextUtils.isEmpty(payInfo)&&TextUtils.isEmpty(msg)){
                    msg="获取支付信息失败";
                }else {
                    if(!TextUtils.isEmpty(payInfo))
                        submitPay();
                }
            }
        }
        super.handleServerError(requestCode, object, msg,"");
    }
}
