/*
 * Fetches all delivery records. sendRequest ignores the Retrofit it is given and builds its own
 * from ApiConfig.baseUrl before posting the request, whose service is fixed in initRequest.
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

public class ExpressRecordsTask extends BaseTask {
    private GetAllExpressRecordsReq request;

    public ExpressRecordsTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // init() is called before baseUrl is read on each send, and a new Retrofit is then built
        // every time.
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(ExpressApi.class).listExpressRecords(getHeaders(), request).enqueue(new ExpressRecordsCallback(this, this, request));
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes Gson write null request fields as JSON null instead of dropping
        // them; Retrofit also requires url to end in '/', or baseUrl throws.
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
        request.service = ExpressApi.listExpressRecords;
        setRequest(request);
    }
}
