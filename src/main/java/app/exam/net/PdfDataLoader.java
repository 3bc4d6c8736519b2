/*
 * Requests the PDF data of one examination report. initRequest creates the request with its
 * service name and registers it with BaseTask. Callers fill the remaining fields through
 * getRequest. sendRequest then posts it through ExaminationApi.getExamination, and PdfDataCallback
 * relays the answer to the listener.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.net.base.ApiConfig;

import app.net.base.BaseTask;

import app.core.EventListener;

/**
 * @Description 体检报告pdf数据请求
 */
public class PdfDataLoader extends BaseTask {
    /**
     * 请求对象
     */
    private PhysicalExaminationReq request;
    /**
     * 返回回调
     */
    ResultListener listener;

    public PdfDataLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * serializeNulls makes Gson write unset request fields as explicit JSON nulls instead of
     * leaving them out. A new Retrofit and converter are built on each call.
     */
    public Retrofit buildRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new PhysicalExaminationReq();
        // This service value, not the API method, separates this request from the report-detail
        // request, which uses the same getExamination call.
        request.service = "smarthos.examination.report.pdf.data";
        setRequest(request);
    }

    /**
     * Returns the same instance that setRequest registered and sendRequest posts. It is null until
     * initRequest has run.
     */
    public PhysicalExaminationReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit argument is not used. ApiConfig.init() runs first, and a fresh instance is
        // then built from ApiConfig.baseUrl as it stands at send time.
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(ExaminationApi.class)
                .getExamination(getHeaders(), request).enqueue(new PdfDataCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess receives the decoded response typed as Object, so receivers must cast it; onError
     * receives a message ready to show.
     */
    public interface ResultListener {

        void onSuccess(Object clazz);

        void onError(String msg);
    }
}
