/*
 * Sends a request for one apply record's details. initRequest prepares the DocPlusApplyDetailReq,
 * setDetailId fills in its id, and sendRequest posts it through fetchApplyDetail.
 */
package bratano;

import mmine.net.req.plus.DocPlusApplyDetailReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class BrataNoDetailLoader extends BaseTask {
    private DocPlusApplyDetailReq request;
    public BrataNoDetailLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(BrataNoApi.class).fetchApplyDetail(getHeaders(), request).enqueue(new BrataNoDetailCallback(this, this, request));
    }

    public void setDetailId(String id) {
        this.request.id = id;
    }

    @Override
    protected void initRequest() {
        // The request is created only when absent, so an id set before a later re-init is kept.
        if (request == null) request = new DocPlusApplyDetailReq();
        setRequest(request);
    }

}
