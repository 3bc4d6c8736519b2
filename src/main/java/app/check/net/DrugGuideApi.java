/*
 * Wraps one server call. initRequest builds a DrugGuideReq with a fixed service identifier and
 * registers it with the base task. sendRequest posts it through CheckApi.drugGuide with the base
 * headers on a Retrofit built anew from ApiConfig.baseUrl on every send. DrugGuideCallback gets
 * the reply asynchronously and calls the listener's onSuccess or onError.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.DrugGuideReq;
import modulebase.net.res.check.DrugGuideRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugGuideApi extends BaseTask {

    private DrugGuideReq request;
    DrugGuideListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public DrugGuideApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new DrugGuideReq();
        request.service="smarthos.yygh.medication.guidance.list";
        setRequest(request);
    }

    /**
     * Null until initRequest has run. sendRequest posts the same instance this returns.
     */
    public DrugGuideReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The passed Retrofit and tag are ignored. init() must precede the read of
        // ApiConfig.baseUrl.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<DrugGuideRes> call = api.drugGuide(getHeaders(), request);
        call.enqueue(new DrugGuideCallback(this));
    }

    public interface DrugGuideListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(DrugGuideListener listener) {
        this.listener = listener;
    }
}
