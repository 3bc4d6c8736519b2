/*
 * Fetches the apply list. Each call to initRequest replaces the request with a new, unfilled
 * DocPlusApplyListReq; sendRequest then posts it with the loader's headers, and
 * BrataNoListCallback turns the reply into a list.
 */
package bratano;

import mmine.net.req.plus.DocPlusApplyListReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class BrataNoListLoader extends BaseTask {

    private DocPlusApplyListReq request;

    public BrataNoListLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(BrataNoApi.class).fetchApplyList(getHeaders(), request).enqueue(new BrataNoListCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new DocPlusApplyListReq();
        setRequest(request);
    }
}
