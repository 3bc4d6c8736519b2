/*
 * Checks the type of an examination record with the server. initRequest creates the verify request
 * with its service name and registers it with BaseTask. Callers fill the remaining fields through
 * getRequest. sendRequest posts the request through ExaminationApi.verifyExaminationType, and
 * VerifyTypeCallback passes the decoded type response or an error message to the listener kept
 * here.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationVarifyReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.net.base.ApiConfig;

import app.net.base.BaseTask;

import app.core.EventListener;

/**
 * @Description 验证体检档案类型请求
 */
public class VerifyLoader extends BaseTask {
    /**
     * 请求对象
     */
    private PhysicalExaminationVarifyReq request;
    /**
     * 返回回调
     */
    ResultListener listener;

    public VerifyLoader(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Null request fields are written to the body because of serializeNulls. A new Retrofit and
     * Gson converter are made on every send.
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
        request = new PhysicalExaminationVarifyReq();
        // Only this service value, carried in the body, selects the record-type check, because the
        // endpoint is the bare base URL.
        request.service = "smarthos.examination.user.validatortype";
        setRequest(request);
    }

    /**
     * Null until initRequest runs; afterwards it is the very object that sendRequest posts, so
     * changes made through it are sent.
     */
    public PhysicalExaminationVarifyReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit from BaseTask goes unused. A fresh one is built from ApiConfig.baseUrl
        // right after ApiConfig.init().
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl).create(ExaminationApi.class).
                verifyExaminationType(getHeaders(), request).enqueue(new VerifyTypeCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess passes the type response as Object for the caller to cast; onError passes a
     * display message.
     */
    public interface ResultListener {

        void onSuccess(Object clazz);

        void onError(String msg);
    }
}
