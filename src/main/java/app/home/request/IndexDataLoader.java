/*
 * Fetches home index data through HomeApi.fetchIndexData, keeping one HomeReq across calls, and
 * IndexDataCallback parses the reply.
 */
package app.home.request;

import app.core.EventListener;

import app.net.base.BaseTask;

import mroom.net.req.home.HomeReq;

import retrofit2.Retrofit;

public class IndexDataLoader extends BaseTask {
    private HomeReq req;

    public IndexDataLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HomeApi.class).fetchIndexData(getHeaders(), req).enqueue(new IndexDataCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        if (req == null)
            req = new HomeReq();
        // These values are assigned each time initRequest runs, not only when req is created, so
        // any change to service or appHosId is reset here.
        req.service = "smarthos.user.pat.index";
        req.appHosId = "1200000000";
        setRequest(req);
    }

}
