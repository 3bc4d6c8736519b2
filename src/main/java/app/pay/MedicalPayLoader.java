/*
 * Pays a medical order. setOrderInfo fills a payment request created by initRequest, and
 * sendRequest posts it to a fixed path under the base URL through PayApi, with MedicalPayTask
 * handling the reply.
 */
package app.pay;

import dranodor.net.req.pay.PayMedicalReq;

import app.net.base.ApiConfig;

import app.net.base.BaseListTask;

import retrofit2.Retrofit;

import app.core.EventListener;

//医疗订单支付
public class MedicalPayLoader extends BaseListTask {
    private PayMedicalReq request;

    public MedicalPayLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Writes into the request from initRequest, so it must be called after that; repeated calls
     * overwrite all three fields.
     */
    public void setOrderInfo(String orderId, String patId, String content) {
        request.orderId = orderId;
        request.content = content;
        request.patId = patId;
    }

    @Override
    protected void initRequest() {
        request = new PayMedicalReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        PayApi api = retrofit.create(PayApi.class);
        // The full URL is built here, so the call goes to baseUrl plus "medical/orderPay" instead
        // of the Retrofit base URL.
        api.payMedical(ApiConfig.baseUrl + "medical/orderPay", getHeaders(), request).enqueue(new MedicalPayTask(this, this, request));
    }
}
