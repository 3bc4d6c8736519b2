/*
 * Sends a plain MBaseReq through IntegralApi.fetchInformationNews, with only its service set to
 * smarthos.integral.explain. sendRequest adds the task headers and leaves the reply to
 * InformationNewsCallback. initRequest must run first, or request is null.
 */
package app.net.service.integral;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;

import app.core.EventListener;

public class InformationNewsRequest extends BaseTask {
    private MBaseReq request;

    public InformationNewsRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(IntegralApi.class).fetchInformationNews(getHeaders(), request).enqueue(new InformationNewsCallback(this,this,request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.integral.explain";
        setRequest(request);
    }
}
