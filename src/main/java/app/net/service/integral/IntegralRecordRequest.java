package app.net.service.integral;

import modulebase.net.req.MBasePageReq;

import retrofit2.Retrofit;

import app.net.base.BaseListTask;

import app.core.EventListener;

public class IntegralRecordRequest extends BaseListTask {
    private MBasePageReq request;
    public IntegralRecordRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        // Unlike the sibling requests, an existing request is reused here, so whatever was set on
        // it survives initRequest(). Only service is rewritten each time.
        if (request == null) {
            request = new MBasePageReq();
        }
        request.service = "smarthos.integral.pat.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(IntegralApi.class).fetchIntegralRecords(getHeaders(), request).enqueue(new IntegralRecordCallback(this,this,request));
    }
}
