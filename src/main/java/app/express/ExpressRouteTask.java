/*
 * Fetches the route detail of one delivery. It mirrors ExpressRecordsTask: the request type is the
 * same, initRequest sets ROUTE_DETAIL as the service, and sendRequest discards the Retrofit it
 * gets and builds one from ApiConfig.baseUrl, with Gson keeping null fields.
 */
package app.express;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import mroom.net.req.express.GetAllExpressRecordsReq;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExpressRouteTask extends BaseTask {
    private GetAllExpressRecordsReq request;

    public ExpressRouteTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(ExpressApi.class).getRouteDetail(getHeaders(), request).enqueue(new ExpressRouteCallback(this, this, request));
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new GetAllExpressRecordsReq();
        request.service = ExpressApi.ROUTE_DETAIL;
        setRequest(request);
    }

    /**
     * Returns the live request rather than a copy, so callers fill its fields through it before
     * execution; it stays null until initRequest has run.
     */
    public GetAllExpressRecordsReq getRequest() {
        return request;
    }
}
