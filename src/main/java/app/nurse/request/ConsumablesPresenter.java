/*
 * Builds and posts the consumables-list request. initRequest creates the request body and tags it
 * with its service name, callers fill that same object through getRequest, and sendRequest posts
 * it asynchronously. ConsumablesCallback reports back through the listener field, which it reads
 * only when the reply arrives.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetToolsReq;
import dranodor.net.res.nurse.GetToolsRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class ConsumablesPresenter extends BaseTask {

    ConsumablesListener listener;

    public ConsumablesPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Builds a fresh Retrofit on each call, with a Gson that writes null fields as JSON nulls
     * instead of dropping them; no client is set, so Retrofit uses a default OkHttpClient.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    private GetToolsReq request;

    @Override
    protected void initRequest() {
        request = new GetToolsReq();
        request.service = "smarthos.home.available.Consumables.list";
        setRequest(request);
    }

    public GetToolsReq getRequest() {
        return request;
    }

    public void setListener(ConsumablesListener listener) {
        this.listener = listener;
    }

    /**
     * The retrofit and tag arguments are ignored. The Retrofit comes from ApiConfig.baseUrl
     * after init().
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        // The object handed out by getRequest is the one posted, so its fields must be set before
        // this runs.
        Call<GetToolsRes> call = api.fetchTools(getHeaders(), request);
        call.enqueue(new ConsumablesCallback(this));    // 实现接口定义的callback的实现
    }

    // 返回给前端界面的数据接口
    public interface ConsumablesListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
