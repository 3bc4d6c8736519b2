/*
 * Fetches the patient list. initRequest builds an AddressReq with the patient list service name,
 * and callers may fill it through getRequest. sendRequest builds a Retrofit client for
 * ApiConfig.baseUrl, logs the request, and sends it with getHeaders() through
 * NurseApi.fetchPerson. The reply is handed to a PersonCallback built with this request.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AddressReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 患者列表
 */
public class PatientListRequest extends BaseTask {

    /**
     * 请求
     */
    private AddressReq request;

    public PatientListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new AddressReq();
        this.request.service = "smarthos.home.patient.list";
        // The service name is set before the object is handed to setRequest. doRequest sends this
        // same object, so fields set through getRequest() are sent too.
        this.setRequest(this.request);
    }

    /**
     * Returns the field itself, the same object sendRequest sends.
     */
    public AddressReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init is called before baseUrl is read. Client and Gson are created fresh on
        // each send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);
        // The request is logged with its toString before sending. This throws NullPointerException
        // if initRequest has not built it yet.
        Log.e("req ", request.toString());

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue returns at once, and the reply is handled later by PersonCallback, which is
        // given this request.
        getPageData.fetchPerson(this.getHeaders(), this.request).enqueue(new PersonCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls sends null fields as JSON null rather than omitting them.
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
     * Both methods pass back only an Object or a message string, so receivers must cast a
     * successful result.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
