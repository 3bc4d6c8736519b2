/*
 * Fetches the helper index. initRequest builds a bare MBaseReq with a fixed service name and
 * registers it. sendRequest then posts that same object through HelperService, and HelperCallback
 * unwraps the reply.
 */
package app.helper;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

public class HelperTask extends BaseTask {
    private MBaseReq request;

    public HelperTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HelperService.class).getHelper(getHeaders(), request).enqueue(new HelperCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.consult.coustomer.pat.index";
        setRequest(request);
    }
}
