/*
 * Wraps one server call. initRequest builds a CheckIsVipReq with a fixed service identifier and
 * registers it with the base task. sendRequest posts it through CheckApi.checkIsVip with the base
 * headers on a Retrofit created anew from ApiConfig.baseUrl on each send. CheckIsVipCallback gets
 * the reply asynchronously and turns it into onSuccess or onError on the listener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckIsVipReq;
import modulebase.net.res.check.CheckIsVipRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckIsVipApi extends BaseTask {

    private CheckIsVipReq request;
    CheckIsVipListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckIsVipApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckIsVipReq();
        request.service="smarthos.health.current.login.is.health.member";
        setRequest(request);
    }

    /**
     * Null until initRequest runs. The object returned is the same one sendRequest posts.
     */
    public CheckIsVipReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The Retrofit and tag parameters go unused. init() must run before ApiConfig.baseUrl
        // is read.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckIsVipRes> call = api.checkIsVip(getHeaders(), request);
        call.enqueue(new CheckIsVipCallback(this));
    }

    public interface CheckIsVipListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckIsVipListener listener) {
        this.listener = listener;
    }
}
