/*
 * Wraps one server call. It reuses the CheckIsVipReq type with its own service identifier, set in
 * initRequest and registered with the base task. sendRequest posts it through
 * CheckApi.checkVipQuestion with the base headers on a Retrofit built anew from ApiConfig.baseUrl.
 * VipQuestionCallback gets the reply asynchronously and reports it to the listener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckIsVipReq;
import modulebase.net.res.check.CheckVipQuestionRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VipQuestionApi extends BaseTask {

    private CheckIsVipReq request;
    VipQuestionListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public VipQuestionApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckIsVipReq();
        request.service="smarthos.health.member.questionnaire.list";
        setRequest(request);
    }

    /**
     * Null before initRequest. The returned object is the one sendRequest posts, so fields set on
     * it reach the server.
     */
    public CheckIsVipReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The Retrofit and tag arguments are not used. init() runs before ApiConfig.baseUrl is
        // read.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckVipQuestionRes> call = api.checkVipQuestion(getHeaders(), request);
        call.enqueue(new VipQuestionCallback(this));
    }

    public interface VipQuestionListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(VipQuestionListener listener) {
        this.listener = listener;
    }
}
