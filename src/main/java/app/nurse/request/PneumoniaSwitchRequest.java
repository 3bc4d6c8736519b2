/*
 * Fetches the pneumonia switch. initRequest builds a ServiceCountReq with the switch service name
 * and gives it to setRequest. sendRequest creates a Retrofit client for ApiConfig.baseUrl and
 * sends the request, with getHeaders(), through NurseApi.fetchDiseaseQsSwitch.
 * PneumoniaSwitchCallback hands the DiseaseQsSwitchRes or an error message to the listener set
 * with setListener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.ServiceCountReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 肺炎（疫情）开关
 */
public class PneumoniaSwitchRequest extends BaseTask {

    /**
     * 请求
     */
    private ServiceCountReq request;

    public PneumoniaSwitchRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new ServiceCountReq();
        this.request.service = "smarthos.home.pneumonia.switch";
        // This uses the same request type as EpidemicInfoRequest, and the service name is what
        // selects the switch operation. It is set before setRequest gets the object.
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init runs before baseUrl is read, and each send builds its own client.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // The request goes out asynchronously. Until the callback fires, no listener method has
        // been called.
        getPageData.fetchDiseaseQsSwitch(this.getHeaders(), this.request).enqueue(new PneumoniaSwitchCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls keeps null fields in the JSON as explicit nulls. Retrofit.Builder.baseUrl
        // rejects a URL whose path does not end in "/".
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    // 回调
    PneumoniaSwitchRequest.ResultListener listener;

    public void setListener(PneumoniaSwitchRequest.ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess gets the DiseaseQsSwitchRes as Object, so callers must cast it. onError gets a
     * fixed message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }
}
