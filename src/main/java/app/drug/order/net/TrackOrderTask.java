/*
 * Sends an order-track query. initRequest builds a DrugDetailsReq with the track service, and
 * callers fill it through getRequest. sendRequest posts it on a freshly built Gson-backed client
 * and enqueues a DrugQueryLogisticsCallback given this task.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrackOrderTask extends BaseTask {
    private DrugDetailsReq request;
    /**
     * Package-private, so classes in this package can read it. Only setListener assigns it.
     */
    TrackOrderListener listener;

    public TrackOrderTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * A new Gson and Retrofit are built per call, and null fields are serialized as JSON null.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new DrugDetailsReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.order.track";
        setRequest(baseReq);
    }

    /**
     * Null until initRequest runs.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit and tag arguments go unused. The target is ApiConfig.baseUrl, read only
        // after ApiConfig.init() has run.
        ApiConfig.init();
        createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postQueryLogistics(getHeaders(), request)
                .enqueue(new DrugQueryLogisticsCallback(this));
    }

    public void setListener(TrackOrderListener trackOrderListener) {
        this.listener = trackOrderListener;
    }

    public interface TrackOrderListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
