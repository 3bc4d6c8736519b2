/*
 * Fetches the list of available service time slots. initRequest builds an AcceptTimeReq carrying
 * the service name and gives it to setRequest. sendRequest builds a fresh Retrofit client for
 * ApiConfig.baseUrl and sends that same object, with getHeaders(), through
 * NurseApi.fetchAcceptServiceTime. AvailableServiceTimeCallback then reports the outcome to the
 * listener set with setListener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AcceptTimeReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 可服务时间段列表
 */
public class AvailableServiceTimeRequest extends BaseTask {

    /**
     * 请求
     */
    private AcceptTimeReq request;

    public AvailableServiceTimeRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new AcceptTimeReq();
        this.request.service = "smarthos.home.availableServiceTime.list3";
        // The service name is set before setRequest receives the object, and doRequest sends this
        // same instance.
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // A new Gson and Retrofit are created on every send. ApiConfig.init runs first, so baseUrl
        // is read only after it has run.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue returns at once and the reply arrives later on the callback. If no listener is
        // set by then, the result is dropped.
        getPageData.fetchAcceptServiceTime(this.getHeaders(), this.request).enqueue(new AvailableServiceTimeCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls makes null request fields go out as JSON null instead of being left out.
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/".
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    // 回调
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the decoded AcceptServiceTimeRes typed as Object, so the receiver must
     * cast it. onError receives only a fixed message string.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
