/*
 * Fetches the list of service classifications. initRequest prepares an AcceptTimeReq and gives it
 * to setRequest. sendRequest builds a Retrofit client for ApiConfig.baseUrl and sends that
 * request, with getHeaders(), through NurseApi.fetchAcceptTime. ClassificationListCallback reports
 * the result to the listener set with setListener.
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
 * 服务分类列表
 */
public class ClassificationListRequest extends BaseTask {

    /**
     * 请求
     */
    private AcceptTimeReq request;

    public ClassificationListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new AcceptTimeReq();
        // The same AcceptTimeReq type is used by the time slot and relationship requests. Only
        // this service name makes it a classification query.
        this.request.service = "smarthos.home.classification.list";
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init runs before baseUrl is read. A new client is built for each send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue returns at once, and the reply reaches the listener later through the callback.
        getPageData.fetchAcceptTime(this.getHeaders(), this.request).enqueue(new ClassificationListCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls keeps null request fields in the JSON as explicit nulls.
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
     * onSuccess receives a NurseServiceTypeRes typed as Object, and onError receives a fixed
     * message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }
}
