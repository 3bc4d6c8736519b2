/*
 * Sends the vaccine order evaluation save request. initRequest creates the request and sets its
 * service name, and callers fill it through getRequest. sendRequest posts it via
 * VaccineApi.saveEvaluation on a Retrofit that buildRetrofit makes for each call.
 * EvaluationSaveCallback passes any reply with a body to onSuccess and everything else to onError.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EvaluationSavePresenter extends BaseTask {

    public EvaluationSavePresenter(EventListener listener) {
        super(listener);
    }

    private SaveEvaluationReq request;

    public SaveEvaluationReq getRequest() {
        return request;
    }

    /**
     * 构建序列化时保留 null 字段的 Retrofit
     */
    public Retrofit buildRetrofit(String url) {
        // serializeNulls makes unset request fields go out as JSON null instead of being omitted
        // from the body.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Retrofit throws IllegalArgumentException if the base URL's path does not end in a slash,
        // and no shared client is set, so each build gets its own.
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new SaveEvaluationReq();
        request.service = "smarthos.vaccine.order.evaluate.save";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .saveEvaluation(getHeaders(), request)
                .enqueue(new EvaluationSaveCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
