/*
 * Fetches the content of the epidemic info section. initRequest builds a ServiceCountReq with the
 * service name and gives it to setRequest. sendRequest builds a Retrofit client for
 * ApiConfig.baseUrl and sends that request, with getHeaders(), through
 * NurseApi.fetchDiseaseController. EpidemicInfoCallback passes the DiseaseControllerRes or an
 * error to the listener.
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
 * 流行传染病（疫情）专区
 */
public class EpidemicInfoRequest extends BaseTask {

    /**
     * 请求
     */
    private ServiceCountReq request;

    public EpidemicInfoRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new ServiceCountReq();
        // The service name is the only field set here, and it decides which operation the server
        // runs.
        this.request.service = "smarthos.home.epidemic.info";
        this.setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init is called before baseUrl is read. Client and Gson are rebuilt on each
        // send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue does not block. The listener is read only when the callback fires.
        getPageData.fetchDiseaseController(this.getHeaders(), this.request).enqueue(new EpidemicInfoCallback(this));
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
    EpidemicInfoRequest.ResultListener listener;

    public void setListener(EpidemicInfoRequest.ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the DiseaseControllerRes typed as Object, and onError receives a fixed
     * message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }
}
