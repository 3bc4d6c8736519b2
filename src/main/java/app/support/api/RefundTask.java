/*
 * Sends a refund application. initRequest builds a SaveEvaluationReq whose service names the
 * refund operation and registers it through setRequest, and callers fill the rest through
 * getRequest. sendRequest posts it through SupportApi.saveEvaluation, the same method
 * SaveEvaluationTask uses, so the service string set here is the only thing the two tasks set
 * differently. RefundCallback reports the outcome to the listener.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.SaveEvaluationReq;
import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 申请退单
 */
public class RefundTask extends BaseTask{

    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private SaveEvaluationReq request;

    public RefundTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // Nulls are serialized, so fields left unset are sent as JSON null.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new SaveEvaluationReq();
        request.service = "smarthos.carer.order.refund.apply";
        setRequest(request);
    }

    public SaveEvaluationReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Overwrites the retrofit argument, building a new client from ApiConfig.baseUrl on each
        // send.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<SaveEvaluateRes> call = api.saveEvaluation(getHeaders(), request);
        call.enqueue(new RefundCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
