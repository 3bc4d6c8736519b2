/*
 * Requests the departments open for booking at one hospital through RegisteredApi.queryOrderDepts.
 * initRequest creates and registers the request, setHosId and setSfSsPb fill it, and sendRequest
 * enqueues it with a HospitalOrderDeptsCallback.
 */
package app.register;

import app.core.EventListener;

import mhos.net.req.registered.HospitalOrderDeptsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalOrderDeptsRequest extends BaseTask {

    public HospitalOrderDeptsRequest(EventListener listener) {
        super(listener);
    }

    private HospitalOrderDeptsReq req;

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryOrderDepts(getHeaders(), req)
                .enqueue(new HospitalOrderDeptsCallback(this, this, req));
    }

    public void setHosId(String hosId){
        // This writes into req, so it throws if initRequest has not run yet.
        req.hosId=hosId;
    }



    @Override
    protected void initRequest() {
        req = new HospitalOrderDeptsReq();
        setRequest(req);
    }

    /**
     * Sets sfSsPb to "0". Like setHosId, it needs the req that initRequest builds.
     */
    public void setSfSsPb() {
        req.sfSsPb="0";
    }


}
