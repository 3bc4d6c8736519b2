/*
 * Fetches the list of examination reports. initRequest creates a list request carrying the
 * report-list service name and registers it with BaseTask. Callers adjust its fields via
 * getRequest before sending. sendRequest posts it through ExaminationApi.getExaminationList, and
 * ReportListCallback forwards the decoded list or an error message to the listener.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationListReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.net.base.ApiConfig;

import app.net.base.BaseTask;

import app.core.EventListener;

/**
 * @Description 体检报告列表请求
 */
public class ReportListLoader extends BaseTask {
    /**
     * 请求对象
     */
    private PhysicalExaminationListReq request;
    /**
     * 返回回调
     */
    ResultListener listener;

    public ReportListLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * The Gson here serialises nulls, so every field of the list request appears in the JSON body
     * even when unset. A separate Retrofit is created on each call.
     */
    public Retrofit buildRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new PhysicalExaminationListReq();
        // The server uses this value to choose the operation, since every ExaminationApi method
        // posts to the same base URL.
        request.service = "smarthos.examination.report.list";
        setRequest(request);
    }

    /**
     * Exposes the registered request so callers can fill it after initRequest; before that it is
     * null.
     */
    public PhysicalExaminationListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The incoming Retrofit is unused. ApiConfig.init() runs before ApiConfig.baseUrl is read
        // for the new instance.
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(ExaminationApi.class).
                getExaminationList(getHeaders(), request).enqueue(new ReportListCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Results arrive as Object and need a cast by the receiver; errors arrive as a message string.
     */
    public interface ResultListener {

        void onSuccess(Object clazz);

        void onError(String msg);
    }
}
