package sign.pay;

import app.core.EventListener;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.req.pay.SignPayReq;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

import sign.service.ServiceApi;

/**
 * Builds a "smarthos.contract.pay" request. The contract, channel and coupon setters write into
 * it, so they must run after initRequest.
 */
public class SignPayCall extends BaseTask {

    private SignPayReq request;

    public SignPayCall(EventListener listener) {
        super(listener);
    }

    /**
     * request is assigned only in initRequest; calling any setter before that throws
     * NullPointerException.
     */
    public void setCouponAndIntegral(String patCouponId,int patIntegralNum){
        request.patCouponId=patCouponId;
        request.patIntegralNum=patIntegralNum;
    }

    public void setContractId(String contractId){
        request.contractId=contractId;
    }

    @Override
    protected void initRequest() {
        request=new SignPayReq();
        request.service="smarthos.contract.pay";
        setRequest(request);
    }

    public void setWechatChannel(){
        request.tradeChannel="WECHAT";
    }

    /**
     * Both channel setters write the same field, so the last one called wins.
     */
    public void setAlipayChannel(){
        request.tradeChannel="ALIPAY";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<MBaseResultObject<Object>> call = retrofit.create(ServiceApi.class).payContract(getHeaders(),request);
        call.enqueue(new PayCallback(this,this,request,tag));
    }
}
