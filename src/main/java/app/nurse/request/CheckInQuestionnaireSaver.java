/*
 * Saves a check-in questionnaire. initRequest creates a SaveCheckInQusReq carrying the save
 * service name and registers it with setRequest, and callers fill it in through getRequest.
 * sendRequest then posts it via NurseApi.saveCheckInQuestionnaire, and CheckInQueueCallback
 * receives the outcome for the listener set with setListener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.SaveCheckInQusReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 签到问卷保存
 */

public class CheckInQuestionnaireSaver extends BaseTask {

    /**
     * 签到问卷回调接口
     */
    public interface CheckInQuestionnaireListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private SaveCheckInQusReq request;
    /**
     * Package-private so the callback class in this package can read it.
     */
    CheckInQuestionnaireListener listener;

    public CheckInQuestionnaireSaver(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new SaveCheckInQusReq();
        request.service = "smarthos.home.acd.questioinaire.save";
        setRequest(request);
    }

    /**
     * Returns the same object that sendRequest posts, so fields set on it between initRequest and
     * sendRequest are what gets sent. It is null until initRequest has run.
     */
    public SaveCheckInQusReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig is initialised before baseUrl is read. A new client is built on every send,
        // and the retrofit and tag arguments go unused.
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        rf.create(NurseApi.class).saveCheckInQuestionnaire(getHeaders(), request).enqueue(new CheckInQueueCallback(this));
    }

    public void setListener(CheckInQuestionnaireListener listener) {
        this.listener = listener;
    }
}
