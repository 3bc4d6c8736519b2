package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.HospitalOrderDeptsReq;

import base.net.task.BaseTask;

import retrofit2.Retrofit;

public class HospitalOrderDeptsRequest extends BaseTask {

    private HospitalOrderDeptsReq request;
    public HospitalOrderDeptsRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new HospitalOrderDeptsReq();
        bindRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(RegistrationApi.class).getOrderDepts(getHeaderMap(),request)
                .enqueue(new HospitalOrderDeptsCallback(this,this,request));
    }

    /**
     * The hospital id is the only field set. Call this after initRequest has created the body.
     */
    public void setHosId(String hosId){
        request.hosId=hosId;
    }
}
