/*
 * Submits advice feedback. initRequest creates a SubmitAdviceReq with the save service name, and
 * callers fill its fields through getRequest. sendRequest builds its own Retrofit from
 * ApiConfig.baseUrl, with a Gson that keeps nulls, and enqueues submitAdvice. SubmitAdviceCallback
 * reports back to the listener set with setListener.
 */
package app.advice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.advice.SubmitAdviceReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class SubmitAdviceTask extends BaseTask {

    SubmitAdviceListener listener;

    SubmitAdviceReq request;

    public SubmitAdviceTask(EventListener l) {
        super(l);
    }

    @Override
    protected void initRequest() {
        request = new SubmitAdviceReq();
        request.service = "smarthos.system.advice.feedback.save";
        setRequest(request);
    }

    /**
     * Returns the live request object, so field changes made here are what gets posted. It is null
     * until initRequest has run.
     */
    public SubmitAdviceReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before ApiConfig.baseUrl is read, each time a request is sent.
        ApiConfig.init();
        createRetrofit(ApiConfig.baseUrl).create(AdviceApi.class).submitAdvice(getHeaders(), request).enqueue(new SubmitAdviceCallback(this));
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls writes unset request fields as JSON null instead of dropping them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public void setListener(SubmitAdviceListener listener) {
        this.listener = listener;
    }


    public interface SubmitAdviceListener {
        void onSuccess(Object object);

        void onError(String error);
    }
}
