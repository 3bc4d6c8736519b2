/*
 * Builds and sends the doctor home request. initRequest makes a fresh MBaseReq with the home-index
 * service name and registers it through setRequest. sendRequest then posts it through DocApi with
 * DocHomeCallback.
 */
package app.doc.home;

import modulebase.net.req.MBaseReq;

import app.core.EventListener;
import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class DocHomeTask extends BaseListTask {

    private MBaseReq request;

    public DocHomeTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The task is passed twice, as the owning task and as the CallHandle the base callback
        // reports to.
        retrofit.create(DocApi.class).fetchDocHome(getHeaders(), request).enqueue(new DocHomeCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.user.pat.index";
        setRequest(request);
    }
}
