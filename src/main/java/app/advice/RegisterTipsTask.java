/*
 * Loads register reminder tips. initRequest makes a SubmitAdviceReq carrying the reminder service
 * name, since that request type is shared with submitting advice. sendRequest builds its own
 * Gson-based Retrofit from ApiConfig.baseUrl and enqueues getRegisterTips. RegisterTipsCallback
 * then reports to the RegisterTipsListener from setListener.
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

public class RegisterTipsTask extends BaseTask {

    /**
     * Read by RegisterTipsCallback when the response arrives. If it is null, the result is
     * discarded.
     */
    RegisterTipsListener listener;

    SubmitAdviceReq request;

    public RegisterTipsTask(EventListener l) {
        super(l);
    }

    @Override
    protected void initRequest() {
        request = new SubmitAdviceReq();
        request.service = "smarthos.register.reminder.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Re-initialises the config before reading baseUrl on each send.
        ApiConfig.init();
        createRetrofit(ApiConfig.baseUrl).create(AdviceApi.class).getRegisterTips(getHeaders(), request).enqueue(new RegisterTipsCallback(this));
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls sends null fields as explicit JSON null.
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public void setListener(RegisterTipsListener listener) {
        this.listener = listener;
    }


    public interface RegisterTipsListener {
        void onSuccess(Object object);

        void onError(String error);
    }
}
