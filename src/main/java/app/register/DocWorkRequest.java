/*
 * Requests one doctor's schedule through RegisteredApi.queryDocWork. initRequest creates and
 * registers the request, a setter fills it, and sendRequest enqueues it with a DocWorkCallback.
 */
package app.register;

import app.core.EventListener;

import mroom.net.req.registered.DocWorkReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class DocWorkRequest extends BaseTask {

    public DocWorkRequest(EventListener listener) {
        super(listener);
    }

    public void setDocParams(String docId, String hosId) {
        // This setter creates req if none exists, but that object is not passed to setRequest. If
        // initRequest runs later it replaces req with a fresh one and drops docId and hosId.
        if (req == null) {
            req = new DocWorkReq();
        }
        req.docId = docId;
        req.hosId = hosId;
    }

    public void setDocYsParams(String docId, String hosId) {
        req.docId = docId;
        req.hosId = hosId;
        // This also sets ysType to "1". Unlike setDocParams, it needs req to exist already.
        req.ysType = "1";

    }

    private DocWorkReq req;

    @Override
    protected void initRequest() {
        req = new DocWorkReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(RegisteredApi.class)
                .queryDocWork(getHeaders(), req)
                .enqueue(new DocWorkCallback(this, this, req));
    }
}
