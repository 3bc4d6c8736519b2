/*
 * Fetches the list of home questionnaires. initRequest builds a CheckInQusReq with the service
 * name, and callers may fill more fields through getRequest. sendRequest sends that object, with
 * getHeaders(), through NurseApi.checkInQuestionnaire on a client built for ApiConfig.baseUrl.
 * QuestionnaireListCallback reports the CheckInQueRes or an error to the listener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.CheckInQusReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 居家问卷列表
 */
public class QuestionnaireListRequest extends BaseTask {

    /**
     * 请求
     */
    private CheckInQusReq request;

    public QuestionnaireListRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new CheckInQusReq();
        this.request.service = "smarthos.home.acd.questioinaire.list";
        // service selects the server operation. It is set before the object goes to setRequest,
        // and doRequest sends this same object.
        this.setRequest(this.request);
    }

    /**
     * Returns the field itself, so fields set on it are included when sendRequest sends it.
     */
    public CheckInQusReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init is called before baseUrl is read. The client and Gson are rebuilt for
        // each send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // enqueue returns immediately. Changes made to the request after this line do not reach
        // the call already queued.
        getPageData.checkInQuestionnaire(this.getHeaders(), this.request).enqueue(new QuestionnaireListCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls writes unset fields as JSON null instead of omitting them.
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
     * onSuccess receives the CheckInQueRes typed as Object and must be cast by the receiver.
     * onError receives a fixed message.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }

}
