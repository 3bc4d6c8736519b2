/*
 * Sends a request under the order refund service name and reports the reply to a
 * RefundOrderListener. initRequest builds a DrugDetailsReq, and callers fill it through
 * getRequest. sendRequest posts it through the postCartList endpoint with a TrackOrderCallback,
 * which reads this task's listener field.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RefundOrderTask extends BaseTask {
    private DrugDetailsReq request;
    RefundOrderListener listener;

    public RefundOrderTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Each call builds a new Gson and Retrofit, and serializeNulls keeps null fields in the posted
     * JSON.
     */
    public Retrofit createRetrofit(String baseUrl) {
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
        request = new DrugDetailsReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.order.refund";
        setRequest(baseReq);
    }

    /**
     * Null before initRequest. Callers set fields on this same object, which is what sendRequest
     * posts.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed retrofit and tag are ignored, and ApiConfig.baseUrl is used after init().
        ApiConfig.init();
        Call<DrugAddToCenterRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postCartList(getHeaders(), request);
        // enqueue is asynchronous, so sendRequest returns before any reply.
        call.enqueue(new TrackOrderCallback(this));
    }

    public void setListener(RefundOrderListener refundOrderListener) {
        // TrackOrderCallback reads this field when the reply comes, so setting it after sending
        // still works if done before then.
        this.listener = refundOrderListener;
    }

    public interface RefundOrderListener {
        void onSuccess(Object object);

        void onError(String msg);
    }

}
