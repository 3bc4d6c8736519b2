package app.net.service.integral;

import modulebase.net.req.MBasePageReq;

import retrofit2.Retrofit;

import common.net.task.BaseListTask;

import app.core.EventListener;

public class IntegralRecordRequest extends BaseListTask {
    private MBasePageReq request;
    public IntegralRecordRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void prepare() {
        // Unlike the sibling requests, an existing request is reused here, so whatever was set on
        // it survives prepare(). Only service is rewritten each time.
        if (request == null) {
            request = new MBasePageReq();
        }
        request.service = "smarthos.integral.pat.list";
        start(request);
    }

    @Override
    protected void send(Retrofit net, String tempUrl) {
        net.create(IntegralApi.class).fetchIntegralRecords(headers(), request).enqueue(new IntegralRecordCallback(this,this,request));
    }
}
