/*
 * Holds a money-fetch request, sends it through NurseApi.fetchMoney on a Retrofit client built
 * anew for each send, and lets MoneyCallback tell the registered listener the outcome. Callers
 * fill the request through getRequest before sending, and the listener field is package-private so
 * the callback can read it.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.MoneyReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class MoneyPresenter extends BaseTask {
    MoneyListener listener;
    private MoneyReq request;

    public MoneyPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Each call returns a separate client whose Gson converter writes null request fields as JSON
     * null.
     */
    public Retrofit createRetrofit(String baseUrl) {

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
        request = new MoneyReq();
        request.service="smarthos.home.reward.doc.nurse.money.get";
        setRequest(request);
    }

    /**
     * This returns the same instance sendRequest posts; it is null until initRequest has run.
     */
    public MoneyReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The result is discarded; baseUrl is read as a static field right after.
        ApiConfig.getInstance();
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .fetchMoney(getHeaders(), request)
                .enqueue(new MoneyCallback(this));
    }


    public void setListener(MoneyListener listener) {
        this.listener = listener;
    }


    public interface MoneyListener {
        void onSuccess(Object res);

        void onError(String msg);
    }

}
