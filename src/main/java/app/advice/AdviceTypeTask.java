/*
 * Lists advice types. initRequest fills an MBaseReq with the service name and registers it with
 * BaseTask. sendRequest ignores the Retrofit it is given and builds its own against
 * ApiConfig.baseUrl, then enqueues getAdviceType with AdviceTypeCallback. Results reach only the
 * AdviceTypeListener set through setListener.
 */
package app.advice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class AdviceTypeTask extends BaseTask {

    /**
     * Package-private so the callback can read it. If it is null, results and errors are dropped.
     */
    AdviceTypeListener listener;

    MBaseReq request;

    public AdviceTypeTask(EventListener l) {
        super(l);
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.system.advice.type.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before baseUrl is read, on every send.
        ApiConfig.init();
        createRetrofit(ApiConfig.baseUrl).create(AdviceApi.class).getAdviceType(getHeaders(), request).enqueue(new AdviceTypeCallback(this));
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes null request fields go out as JSON null instead of being left out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public void setListener(AdviceTypeListener listener) {
        this.listener = listener;
    }


    public interface AdviceTypeListener {
        void onSuccess(Object object);

        void onError(String error);
    }
}
