/*
 * Wraps one server call. initRequest builds a CheckIsCheckingReq with a fixed service identifier
 * and registers it with the base task. sendRequest posts it through CheckApi.checkIsChecking with
 * the base headers on a Retrofit built anew from ApiConfig.baseUrl on each send. CheckingCallback
 * gets the reply asynchronously: a body goes to the listener's onSuccess, and a failure or empty
 * reply goes to onError.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckIsCheckingReq;
import modulebase.net.res.check.CheckIsCheckingRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckIsCheckingApi extends BaseTask {

    private CheckIsCheckingReq request;
    CheckIsCheckingListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        // serializeNulls writes unset request fields as JSON null instead of leaving them out.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckIsCheckingApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    public void initRequest() {
        request = new CheckIsCheckingReq();
        request.service="smarthos.sys.config.get";
        setRequest(request);
    }

    /**
     * Null before initRequest. The returned object is the one sendRequest posts.
     */
    public CheckIsCheckingReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The passed Retrofit and tag are not used. init() must precede the read of
        // ApiConfig.baseUrl.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckIsCheckingRes> call = api.checkIsChecking(getHeaders(), request);
        call.enqueue(new CheckingCallback(this));
    }

    public interface CheckIsCheckingListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckIsCheckingListener listener) {
        this.listener = listener;
    }
}
