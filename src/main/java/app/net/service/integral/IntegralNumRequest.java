/*
 * Posts an MBaseReq naming the service smarthos.user.pat.integralnum through
 * IntegralApi.fetchIntegralNum, and IntegralNumCallback handles the reply. initRequest must run
 * first, since sendRequest sends whatever request holds.
 */
package app.net.service.integral;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;

import app.core.EventListener;

public class IntegralNumRequest extends BaseTask {
    private MBaseReq request;

    public IntegralNumRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit net, String tag) {
        net.create(IntegralApi.class).fetchIntegralNum(getHeaders(),request).enqueue(new IntegralNumCallback(this,this,request));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.user.pat.integralnum";
        setRequest(request);
    }
}
