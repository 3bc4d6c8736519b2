/*
 * Sends one hospital id through RegistrationApi.getOrderDepts, and HospitalOrderDeptsCallback
 * unpacks the DeptRes list that comes back.
 */
package app.registration2;

import app.core.EventListener;

import mhos.net.req.registered.HospitalOrderDeptsReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalOrderDeptsRequest extends BaseTask {

    private HospitalOrderDeptsReq request;
    public HospitalOrderDeptsRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new HospitalOrderDeptsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegistrationApi.class).getOrderDepts(getHeaders(),request)
                .enqueue(new HospitalOrderDeptsCallback(this,this,request));
    }

    /**
     * Writes into the object from initRequest, so call it after initRequest and before
     * sendRequest, or the id is missing from the posted body.
     */
    public void setHosId(String hosId){
        request.hosId=hosId;
    }
}
