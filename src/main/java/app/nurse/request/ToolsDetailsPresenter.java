/*
 * Holds a consumables-detail request, sends it through NurseApi.fetchToolDetails on a Gson-backed
 * Retrofit client built for each send, and lets ToolsDetailsCallback deliver the ToolDetailsRes
 * reply to the listener registered here. Callers fill the request obtained from getRequest before
 * sending.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.ToolsDetailsReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class ToolsDetailsPresenter extends BaseTask {
    /**
     * This field is package-private so ToolsDetailsCallback can read it; null means results go
     * unreported.
     */
    ToolsDetailsListener listener;
    private ToolsDetailsReq request;

    public ToolsDetailsPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String baseUrl) {

        // serializeNulls keeps unset request fields in the JSON as explicit nulls.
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
        request = new ToolsDetailsReq();
        request.service="smarthos.home.Consumables.detail.list";
        setRequest(request);
    }

    /**
     * This returns the same object sendRequest posts; it is null until initRequest runs.
     */
    public ToolsDetailsReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The return value is discarded; the static baseUrl is passed to createRetrofit.
        ApiConfig.getInstance();
        // The retrofit argument is unused; a fresh client handles each call.
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .fetchToolDetails(getHeaders(), request)
                .enqueue(new ToolsDetailsCallback(this));
    }


    public void setListener(ToolsDetailsListener listener) {
        this.listener = listener;
    }


    public interface ToolsDetailsListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
