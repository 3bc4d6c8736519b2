/*
 * Sends a bare MBaseReq through PrescriptionApi.getShippingCount; the only field set here is the
 * shipping count service. There is no fill method, so the request is complete once initRequest
 * runs, and ShippingCountCallback unpacks the Integer reply.
 */
package room.net.manager.prescription;

import app.core.EventListener;

import modulebase.net.req.MBaseReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取物流数量。
 */

public class ShippingCountRequest extends BaseTask {
    MBaseReq request;
    public ShippingCountRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(PrescriptionApi.class).getShippingCount(getHeaders(),request)
                .enqueue(new ShippingCountCallback(this,this,request));
    }

    @Override
    protected void initRequest() {
        request=new MBaseReq();
        request.service="smarthos.online.shipping.shipping.count";
        setRequest(request);
    }
}
