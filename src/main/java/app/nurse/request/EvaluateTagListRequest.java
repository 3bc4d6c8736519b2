/*
 * Fetches the list of tags for evaluating a nurse. initRequest builds a MarkReq with the service
 * name, and callers may fill further fields through getRequest. sendRequest sends the object, with
 * getHeaders(), through NurseApi.markEvaluation on a client built for ApiConfig.baseUrl.
 * EvaluateTagListCallback reports the NurseEvaluateMarkerRes or an error to the listener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.MarkReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 获取护士评价标签列表
 */
public class EvaluateTagListRequest extends BaseTask {

    /**
     * 请求
     */
    private MarkReq request;

    public EvaluateTagListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new MarkReq();
        this.request.service = "smarthos.home.evaluate.tag.list";
        // service picks the server operation. It is set before setRequest receives the object that
        // doRequest sends.
        this.setRequest(this.request);
    }

    /**
     * Returns the field itself, which is the object sendRequest sends, so values set on it go out
     * with the request.
     */
    public MarkReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init runs before baseUrl is read, and a new client is built for every send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // The call runs asynchronously. Changes made to the request after this line do not affect
        // the call already queued.
        getPageData.markEvaluation(this.getHeaders(), this.request).enqueue(new EvaluateTagListCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls writes null fields as JSON null instead of leaving them out.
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
     * onSuccess gets the NurseEvaluateMarkerRes as Object, so the receiver must cast it. onError
     * gets a fixed message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
