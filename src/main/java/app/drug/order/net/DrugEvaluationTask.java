/*
 * Loads the list of drug evaluations: initRequest builds a DrugDetailsReq with the evaluation.list
 * service, the caller fills it through getRequest, and sendRequest posts it asynchronously through
 * ApiService.postAllEvaluation. DrugEvaluationCallback passes the DrugAllEvaluationRes reply or an
 * error message to the Listener set by setListener.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述: 用药评价列表
 */
public class DrugEvaluationTask extends BaseTask {
    /**
     * Read directly by DrugEvaluationCallback; replies are dropped while it is null.
     */
    Listener listener;

    public DrugEvaluationTask(EventListener listener) {
        super(listener);
    }

    public interface Listener {
        /**
         * 接口调用成功
         */
        void onSuccess(Object object);

        void onError(String error);
    }

    /**
     * Each call builds a separate client; serializeNulls makes Gson emit null fields instead of
     * skipping them.
     */
    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit;
    }

    /**
     * Null until initRequest runs. DrugDetailsReq is shared with other endpoints, so only the
     * service name sets what this asks for.
     */
    private DrugDetailsReq request;

    @Override
    protected void initRequest() {
        request = new DrugDetailsReq();
        request.service = "smarthos.drugs.evaluation.list";
        setRequest(request);
    }

    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // Sets up ApiConfig before its baseUrl is read; the Retrofit argument is replaced by a new
        // client, so the one passed in is never used.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<DrugAllEvaluationRes> call = requestInterface.create(ApiService.class).postAllEvaluation(getHeaders(), request);
        call.enqueue(new DrugEvaluationCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
