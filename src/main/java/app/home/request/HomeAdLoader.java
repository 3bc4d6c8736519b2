/*
 * Requests the home ad settings through HomeApi.fetchAdSetting, reuses one HomeAdReq and hands the
 * reply to HomeAdCallback.
 */
package app.home.request;

import app.core.EventListener;

import app.net.base.BaseTask;

import mroom.net.req.home.HomeAdReq;

import retrofit2.Retrofit;

public class HomeAdLoader extends BaseTask {
    private HomeAdReq req;

    public HomeAdLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HomeApi.class).fetchAdSetting(getHeaders(), req).enqueue(new HomeAdCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        // Unlike the drugs loaders and IndexDataLoader, no service name is set here.
        if (req == null)
            req = new HomeAdReq();
        setRequest(req);
    }

}
