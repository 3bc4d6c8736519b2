/*
 * Submits an order evaluation. initRequest builds a SaveEvaluationReq with the evaluate-save
 * service name and registers it through setRequest. getRequest returns that object for callers to
 * fill, or null before initRequest. sendRequest posts it through SupportApi.saveEvaluation, the
 * method RefundTask also uses with a different service string, and SaveEvaluationCallback relays
 * the result to the listener.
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
 * 提交评价
 */
public class SaveEvaluationTask extends BaseTask{
    public interface ResultListener{
        void onSuccess(Object object);
        void onError(String error);
    }

    private SaveEvaluationReq request;

    public SaveEvaluationTask(EventListener listener){
        super(listener);
    }

    public Retrofit createRetrofit(String url){
        // serializeNulls keeps unset fields in the JSON as null rather than dropping them.
        Gson gson=new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new SaveEvaluationReq();
        request.service = "smarthos.carer.order.evaluate.save";
        setRequest(request);
    }

    public SaveEvaluationReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Each send builds its own client for ApiConfig.baseUrl; the retrofit argument is not
        // used.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        SupportApi api = retrofit.create(SupportApi.class);
        Call<SaveEvaluateRes> call = api.saveEvaluation(getHeaders(), request);
        call.enqueue(new SaveEvaluationCallback(this));
    }

    ResultListener listener;

    public void setListener(ResultListener listener){
        this.listener = listener;
    }

}
