/*
 * Issues video or telemedicine consultations. Both public methods keep the caller's
 * ConsultAddVideoReq, stamp their own service name on it and register it with setRequest.
 * sendRequest then posts whichever request is current through the same
 * ConsultApi.issueVideoConsult call.
 */
package app.consult3;

import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.consult.ConsultAddVideoReq;

import retrofit2.Retrofit;

public class ConsultVideoPresenter extends BaseTask {
    private ConsultAddVideoReq request;

    public ConsultVideoPresenter(EventListener listener) {
        super(listener);
    }

    public void issueVideoConsult(ConsultAddVideoReq request) {
        this.request = request;
        this.request.service= "smarthos.consult.video.issue";
        setRequest(this.request);
    }
    //远程门诊接口
    public void issueTelemedicineConsult(ConsultAddVideoReq request) {
        // Only the service string differs from issueVideoConsult; the endpoint and the callback
        // are the same.
        this.request = request;
        this.request.service= "smarthos.consult.telemedicine.issue";
        setRequest(this.request);
    }

    @Override
    protected void initRequest()
    {
        // This placeholder is replaced once either issue method runs.
        request = new ConsultAddVideoReq();
        setRequest((MBaseReq) request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag)
    {
        retrofit.create(ConsultApi.class).issueVideoConsult(getHeaders(),request).enqueue(new ConsultVideoCallback(this, this, request, tag));
    }
}
