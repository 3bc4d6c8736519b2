/*
 * Wraps one server call. initRequest builds a GetDordeNixListReq with a fixed service identifier
 * and registers it with the base task. sendRequest posts it through CheckApi.getIsTest with the
 * base headers on a Retrofit built anew from ApiConfig.baseUrl, and IsTestCallback reports the
 * asynchronous reply to the listener. There is no getter, so the request object is reachable only
 * through the base task.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.GetDordeNixListReq;
import modulebase.net.res.check.GetIsTestRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends a GetDordeNixListReq, but the reply is read as GetIsTestRes through IsTestCallback.
 */
public class DordeNixListApi extends BaseTask {

    private GetDordeNixListReq request;
    DordeNixListListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public DordeNixListApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new GetDordeNixListReq();
        request.service="smarthos.system.medical.control";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The retro and tag arguments are ignored. init() must run before the next line reads
        // ApiConfig.baseUrl.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<GetIsTestRes> call = api.getIsTest(getHeaders(), request);
        call.enqueue(new IsTestCallback(this));
    }

    public interface DordeNixListListener {
        void onSuccess(Object result);
        void onError(String error);
    }

    public void setListener(DordeNixListListener listener) {
        this.listener = listener;
    }

}
