/*
 * Sends an MBaseReq with service smarthos.integral.walk.mininum through
 * IntegralApi.fetchWalkMinimum, and WalkMinimumCallback reads the string result. The request
 * object is rebuilt on every initRequest call.
 */
package app.net.service.integral;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;

import app.core.EventListener;

public class WalkMinimumRequest extends BaseTask {
    private MBaseReq request;

    public WalkMinimumRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(IntegralApi.class).fetchWalkMinimum(getHeaders(), request).enqueue(new WalkMinimumCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.integral.walk.mininum";
        setRequest(request);
    }
}
