/*
 * Posts a DrugSelectedReq under the shopping-cart select service and returns the
 * DrugAddToCenterRes reply to a SelectDrugListener through SelectDrugCallback. Callers fill the
 * request from getRequest after initRequest has created it. sendRequest then enqueues the call on
 * a freshly built Gson-backed client.
 */
package app.drug.order.net;

import app.core.EventListener;

import com.example.mdrugs.net.req.DrugSelectedReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SelectDrugTask extends BaseTask {
    private DrugSelectedReq request;
    SelectDrugListener listener;

    public SelectDrugTask(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * serializeNulls sends null fields as JSON null. The base URL needs a trailing slash for
     * Retrofit to accept it.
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
        request = new DrugSelectedReq();
        MBaseReq baseReq = request;
        baseReq.service = "smarthos.drugs.shoppingcart.select";
        setRequest(baseReq);
    }

    /**
     * Stays null until initRequest sets it.
     */
    public DrugSelectedReq getRequest() {
        return request;
    }
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed retrofit and tag are unused, and ApiConfig.baseUrl is read after init().
        ApiConfig.init();
        Call<DrugAddToCenterRes> call = createRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class).postSelected(getHeaders(),request);
        // The call is asynchronous: sendRequest returns before any reply, and the callback reads
        // listener later.
        call.enqueue(new SelectDrugCallback(this));
    }

    public void setListener(SelectDrugListener selectDrugListener) {
        this.listener = selectDrugListener;
    }

    public interface SelectDrugListener {
        /**
         * Receives the DrugAddToCenterRes body typed as Object.
         */
        void onSuccess(Object object);

        void onError(String msg);
    }

}
