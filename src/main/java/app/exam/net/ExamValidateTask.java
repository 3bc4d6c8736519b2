/*
 * Sends an exam validation request to ExaminationApi.verifyExamination and hands the reply to
 * ExaminationListCallback. The request is created in initRequest, callers fill it through
 * getRequest, and its service name decides which validation is asked for.
 */
package app.exam.net;

import app.core.EventListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationVarifyReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Task for the exam validation call. initRequest sets the default service; the two use*Service
 * methods can switch it afterwards.
 */
public class ExamValidateTask extends BaseTask {

    private PhysicalExaminationVarifyReq request;
    /**
     * Package-visible and null until setListener is called.
     */
    ExamValidateListener listener;

    public ExamValidateTask(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String baseUrl) {
        // serializeNulls writes unset request fields as JSON null instead of leaving them out; a
        // new Gson and Retrofit are built on every call.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    @Override
    protected void initRequest() {
        request = new PhysicalExaminationVarifyReq();
        request.service = "smarthos.examination.user.validator";
        setRequest(request);
    }

    public PhysicalExaminationVarifyReq getRequest() {
        return request;
    }

    /**
     * Only valid after initRequest has run, since request is null before that.
     */
    public void useValidatorCodeService() {
        request.service = "smarthos.examination.user.validatorcode";
    }

    public void useValidatorUserService() {
        // Overwrites the service set before, so the last use*Service call before sending decides
        // which endpoint name is posted.
        request.service = "smarthos.examination.user.validatorUser";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Builds its own Retrofit from ApiConfig.baseUrl on each send instead of using the one
        // passed in.
        ApiConfig.getInstance();
        Retrofit postRetrofit = createRetrofit(ApiConfig.baseUrl);
        // The request is posted as it stands, with the headers from getHeaders.
        postRetrofit.create(ExaminationApi.class).verifyExamination(getHeaders(), request).enqueue(new ExaminationListCallback(this));
    }

    public void setListener(ExamValidateListener listener) {
        this.listener = listener;
    }

    public interface ExamValidateListener {
        public void onSuccess(Object result);

        public void onError(String message);
    }
}
