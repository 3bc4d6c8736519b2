/*
 * Builds a patient-message detail request, sends it through NurseApi.fetchPatMessageDetails on a
 * Retrofit client created for that send, and lets PatMessageDetailsCallback report the reply to
 * the listener. Callers fill the request through getRequest before sending; the listener field is
 * package-private so the callback can reach it.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.PatMessageReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class PatMessageDetailsPresenter extends BaseTask {
    /**
     * When this is null, replies and failures are dropped after logging.
     */
    PatMessageDetailsListener listener;
    private PatMessageReq request;

    public PatMessageDetailsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String baseUrl) {

        // serializeNulls makes Gson write every null request field as JSON null.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new PatMessageReq();
        request.service="smarthos.home.nurse.push.detail";
        setRequest(request);
    }

    /**
     * This returns the live request object, which is null before initRequest.
     */
    public PatMessageReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The return value is not used; baseUrl is taken from the static field.
        ApiConfig.getInstance();
        // A new client is built on each send; the retrofit parameter plays no part.
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .fetchPatMessageDetails(getHeaders(), request)
                .enqueue(new PatMessageDetailsCallback(this));
    }


    public void setListener(PatMessageDetailsListener listener) {
        this.listener = listener;
    }


    public interface PatMessageDetailsListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
