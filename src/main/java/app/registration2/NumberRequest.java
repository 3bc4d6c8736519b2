package app.registration2;

import app.core.EventListener;

import mroom.net.req.registered.NumberReq;

import base.net.task.BaseTask;

import retrofit2.Retrofit;

public class NumberRequest extends BaseTask {
    private NumberReq request;
    public NumberRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request=new NumberReq();
        bindRequest(request);
    }

    /**
     * ampm is stored as given with no check. No service name is set here, and initRequest must
     * have run first.
     */
    public void fillNumberParams(String hosid, String schid, String ampm) {
        request.hosid = hosid;
        request.schid = schid;
        request.ampm = ampm;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(RegistrationApi.class).getNumbers(getHeaderMap(),request)
                .enqueue(new NumberCallback(this,this,request,url));
    }
}
