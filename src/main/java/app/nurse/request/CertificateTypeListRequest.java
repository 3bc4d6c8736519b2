/*
 * Fetches the list of certificate types. initRequest builds a PatMessageReq with the service name
 * and gives it to setRequest. sendRequest creates a Retrofit client for ApiConfig.baseUrl and
 * sends that object, with getHeaders(), through NurseApi.fetchPatTypeList.
 * CertificateTypeListCallback delivers the PatTypeListRes or an error message to the listener
 * registered through setListener.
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

/**
 * 证件类型列表
 */
public class CertificateTypeListRequest extends BaseTask {

    /**
     * 请求
     */
    private PatMessageReq request;

    public CertificateTypeListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new PatMessageReq();
        this.request.service = "smarthos.patient.certificate.type.list";
        // Unlike the smarthos.home services in this package, this one uses the smarthos.patient
        // prefix. It is set before setRequest gets the object.
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init is called before baseUrl is read, and the client is rebuilt on every send
        // rather than reused.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // The call is asynchronous. The callback reads the listener field only when the reply
        // comes back.
        getPageData.fetchPatTypeList(this.getHeaders(), this.request).enqueue(new CertificateTypeListCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // With serializeNulls, unset fields of the request are written as JSON null rather than
        // omitted.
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
     * onSuccess gets the PatTypeListRes as Object and must be cast by the receiver. onError gets a
     * fixed message with no detail about the cause.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
