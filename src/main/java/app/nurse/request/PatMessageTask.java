/*
 * Fetches the nurse push message list. The PatMessageReq made in initRequest is registered through
 * setRequest and exposed by getRequest so callers can fill it. sendRequest posts it through
 * NurseApi.fetchPatMessage with getHeaders(). PatMessageCallback receives the reply together with
 * this task.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import dranodor.net.req.nurse.PatMessageReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PatMessageTask extends BaseTask{
    public PatMessageTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes Gson emit unset request fields as JSON null instead of omitting
        // them.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
        return retrofit;
    }

    private PatMessageReq request;

    @Override
    protected void initRequest() {
        request = new PatMessageReq();
        request.service = "smarthos.home.nurse.push.list";
        setRequest(request);
    }

    public PatMessageReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        // Sends the same object that getRequest returns, so fields set on it before this call are
        // included. The Retrofit argument is discarded in favour of one built on
        // ApiConfig.baseUrl.
        retrofit.create(NurseApi.class).fetchPatMessage(getHeaders(),request).enqueue(new PatMessageCallback(this));
    }



    public interface PatMessageListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    PatMessageListener listener;

    public void setListener(PatMessageListener listener) {
        this.listener = listener;
    }
}
