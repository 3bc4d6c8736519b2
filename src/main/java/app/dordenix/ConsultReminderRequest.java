/*
 * Fetches reminder tips. initRequest creates a fresh GetDrugPersonListReq with a fixed service id
 * and registers it. sendRequest builds a new Gson-backed Retrofit on ApiConfig.baseUrl and posts
 * the request through DordeNixApi.fetchDordeNixTips. TipsCallback reads the package-visible
 * listener when the reply arrives and reports either the raw body or a fixed message; with no
 * listener the outcome is dropped.
 */
package app.dordenix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import mroom.net.req.drug_person.GetDrugPersonListReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConsultReminderRequest extends BaseTask {

    public ConsultReminderRequest(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String baseUrl) {
        //创建GSONBuilder
        //序列化null
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // 指定使用Gson作为解析器
                .addConverterFactory(GsonConverterFactory.create(gson));

        return builder.build();
    }

    @Override
    protected void initRequest() {
        // A new request is made on each init, so fields from an earlier run are not carried over.
        request = new GetDrugPersonListReq();
        request.service = "smarthos.user.consult.reminder.info";
        setRequest(request);
    }

    private GetDrugPersonListReq request;

    /**
     * 发送真正的请求
     * @param retrofit 请求工具
     * @param tag 请求标记
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // Runs on every send, before ApiConfig.baseUrl is read.
        ApiConfig.init();

        createRetrofit(ApiConfig.baseUrl).create(DordeNixApi.class).fetchDordeNixTips(getHeaders(),request).enqueue(new TipsCallback(this));

    }

    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onResult(Object obj);
        void onError(String msg);
    }

}
