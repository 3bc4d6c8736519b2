/*
 * Fetches the list of relationships used when adding a patient. initRequest builds an
 * AcceptTimeReq with the service name and gives it to setRequest. sendRequest creates a Retrofit
 * client for ApiConfig.baseUrl and sends the request, with getHeaders(), through
 * NurseApi.fetchRelationship. PatientAddPageCallback passes the RelationshipRes or an error to the
 * listener.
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
 * 获取关系列表
 */
public class PatientAddPageRequest extends BaseTask {

    /**
     * 请求
     */
    private AcceptTimeReq request;

    public PatientAddPageRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new AcceptTimeReq();
        // This reuses the AcceptTimeReq type of the time slot and classification requests, and
        // only the service name tells them apart.
        this.request.service = "smarthos.home.patient.add.page";
        // The service name must be set before setRequest receives the object. This same object is
        // what doRequest sends.
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init runs before baseUrl is read, and the client is rebuilt on every send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // The call is asynchronous. The callback reads the listener field only when the reply
        // arrives.
        getPageData.fetchRelationship(this.getHeaders(), this.request).enqueue(new PatientAddPageCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls keeps null request fields in the JSON as nulls.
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
     * onSuccess gets the RelationshipRes as Object and must be cast. onError gets only a fixed
     * message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
