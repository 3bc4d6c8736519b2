/*
 * Wraps one server call. initRequest builds a CheckPrivateUrlReq with a fixed service identifier
 * and registers it with the base task through setRequest, which is the only handle outside code
 * has on it, since there is no getter. sendRequest posts it through CheckApi.checkPrivateUrl with
 * the base headers and hands the asynchronous reply to PrivateUrlCallback, which reports to the
 * listener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckPrivateUrlReq;
import modulebase.net.res.check.CheckPrivateUrlRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckPrivateUrlApi extends BaseTask {

    private CheckPrivateUrlReq request;
    CheckPrivateUrlListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckPrivateUrlApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckPrivateUrlReq();
        request.service="smarthos.user.agreement.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The retro and tag arguments are unused. init() comes first because the next line reads
        // ApiConfig.baseUrl to build a new Retrofit.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckPrivateUrlRes> call = api.checkPrivateUrl(getHeaders(), request);
        call.enqueue(new PrivateUrlCallback(this));
    }

    public interface CheckPrivateUrlListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckPrivateUrlListener listener) {
        this.listener = listener;
    }
}
