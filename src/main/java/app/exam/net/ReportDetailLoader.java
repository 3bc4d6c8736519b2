/*
 * Requests the details of one examination report. initRequest builds and registers the request.
 * The caller then sets its identifying fields through getRequest. sendRequest posts it with
 * ExaminationApi.getExamination, and ReportDetailCallback hands the result or an error message to
 * the listener stored here.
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
 * @Description 体检详情请求
 */
public class ReportDetailLoader extends BaseTask {
    /**
     * 请求对象
     */
    private PhysicalExaminationReq request;
    /**
     * 返回回调
     */
    ResultListener listener;

    public ReportDetailLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Built per send with a Gson that keeps null fields in the JSON, so the server sees every
     * request key even when unset.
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
        // PdfDataLoader uses the same getExamination call with a different service value; this
        // string alone makes the request a detail lookup.
        request.service = "smarthos.examination.report.detail";
        setRequest(request);
    }

    /**
     * getRequest is only usable after initRequest; before that it returns null.
     */
    public PhysicalExaminationReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit passed in by BaseTask is ignored in favour of one built from
        // ApiConfig.baseUrl right after ApiConfig.init().
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(ExaminationApi.class).getExamination(getHeaders(), request).enqueue(new ReportDetailCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess hands back the response as a plain Object to be cast by the receiver; onError
     * carries a display message.
     */
    public interface ResultListener {

        void onSuccess(Object clazz);

        void onError(String msg);
    }
}
