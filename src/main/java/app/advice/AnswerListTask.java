/*
 * Fetches the answer list for submitted advice. initRequest creates a GetOrderListReq tagged with
 * the answer-list service. Callers can fill it through getRequest before sending. sendRequest
 * builds a fresh Retrofit from ApiConfig.baseUrl, ignoring the one passed in, and enqueues
 * getAnswerList with AnswerListCallback, which reports to the listener set with setListener.
 */
package app.advice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetOrderListReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class AnswerListTask extends BaseTask {

    AnswerListListener listener;

    GetOrderListReq request;

    public AnswerListTask(EventListener l) {
        super(l);
    }

    @Override
    protected void initRequest() {
        request = new GetOrderListReq();
        request.service = "smarthos.system.advice.feedback.answer.list";
        setRequest(request);
    }

    /**
     * Returns the same object that will be sent, so edits made here go into the next request. It
     * is null until initRequest has run.
     */
    public GetOrderListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        createRetrofit(ApiConfig.baseUrl).create(AdviceApi.class).getAnswerList(getHeaders(), request).enqueue(new AnswerListCallback(this));
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls keeps null fields in the JSON body rather than omitting them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public void setListener(AnswerListListener listener) {
        this.listener = listener;
    }


    public interface AnswerListListener {
        void onSuccess(Object object);

        void onError(String error);
    }
}
