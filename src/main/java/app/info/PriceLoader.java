/*
 * Fetches the consultation price list. initRequest sets the service name on a plain base request
 * and registers it. sendRequest posts it through ApiService.getPrice, and PriceTask handles the
 * reply.
 */
package app.info;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

//问诊价格
public class PriceLoader extends BaseTask {
    private MBaseReq request;

    public PriceLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.consult.platform.price";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiService patientApi = retrofit.create(ApiService.class);
        // No tag is passed to PriceTask, unlike the help loader.
        patientApi.getPrice(getHeaders(), request).enqueue(new PriceTask(this, this, request));
    }
}
