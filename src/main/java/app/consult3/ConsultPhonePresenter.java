/*
 * Issues a one-to-one phone consultation. issuePhoneConsult takes a request built by the caller,
 * sets the phone service on it and registers it with setRequest. sendRequest then posts whichever
 * request is current through ConsultApi.issuePhoneConsult.
 */
package app.consult3;

import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.consult.ConsultAddVideoReq;

import retrofit2.Retrofit;

public class ConsultPhonePresenter extends BaseTask {
    private ConsultAddVideoReq request;

    public ConsultPhonePresenter(EventListener listener) {
        super(listener);
    }

    public void issuePhoneConsult(ConsultAddVideoReq request) {
        // The caller's object itself is kept and its service field is overwritten, replacing the
        // empty request from initRequest.
        this.request = request;
        this.request.service= "smarthos.consult.one2one.phone.issue";
        setRequest(this.request);
    }

    @Override
    protected void initRequest()
    {
        request = new ConsultAddVideoReq();
        setRequest((MBaseReq) request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag)
    {
        retrofit.create(ConsultApi.class).issuePhoneConsult(getHeaders(),request).enqueue(new ConsultPhoneCallback(this, this, request, tag));
    }
}
