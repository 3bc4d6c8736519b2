/*
 * Asks the server to email an examination report's PDF. initRequest creates the email request with
 * its service name and registers it with BaseTask. Callers supply the remaining fields through
 * getRequest. sendRequest posts the request through ExaminationApi.sendExaminationEmail, and
 * SendMailCallback reports the outcome to the stored listener.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationSendEmailReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.net.base.ApiConfig;

import app.net.base.BaseTask;

import app.core.EventListener;

/**
 * @Description 发送体检报告邮件请求
 */
public class SendMailLoader extends BaseTask {
    /**
     * 请求对象
     */
    private PhysicalExaminationSendEmailReq request;
    /**
     * 返回回调
     */
    ResultListener listener;

    public SendMailLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * A Gson with serializeNulls keeps null request fields in the body as JSON nulls. Each call
     * builds a new Retrofit bound to the given base URL.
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
        request = new PhysicalExaminationSendEmailReq();
        // This service string tells the server to send the report by mail; the response type is
        // the one the report-detail call also uses.
        request.service = "smarthos.examination.report.pdf.send.mail";
        setRequest(request);
    }

    /**
     * Returns the request that initRequest created and sendRequest posts; it is null if
     * initRequest has not run.
     */
    public PhysicalExaminationSendEmailReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit argument is ignored. The URL comes from ApiConfig.baseUrl read after
        // ApiConfig.init(), so configuration is taken at send time.
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(ExaminationApi.class).
                sendExaminationEmail(getHeaders(), request).enqueue(new SendMailCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Callers receive the decoded response as Object in onSuccess and a display message in
     * onError.
     */
    public interface ResultListener {

        void onSuccess(Object clazz);

        void onError(String msg);
    }
}
