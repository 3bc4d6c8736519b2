package app.net.service.integral;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import common.net.task.BaseTask;

import app.core.EventListener;

public class InformationNewsRequest extends BaseTask {
    private MBaseReq request;

    public InformationNewsRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void send(Retrofit net, String tempUrl) {
        net.create(IntegralApi.class).fetchInformationNews(headers(), request).enqueue(new InformationNewsCallback(this,this,request));
    }

    @Override
    protected void prepare() {
        request = new MBaseReq();
        // Sent verbatim as the body's service. A new MBaseReq is built on each prepare, so nothing
        // from an earlier run remains.
        request.service = "smarhos.integral.explain";
        start(request);
    }
}
