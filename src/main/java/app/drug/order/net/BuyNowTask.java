/*
 * Sends a buy-now request: initRequest creates a DrugBuyNowReq tagged with the shoppingcart.buynow
 * service, callers fill it through getRequest, and sendRequest posts it asynchronously with
 * ApiService.postBuyNow. The ConfirmOrderRes reply goes to ConfirmOrderCallback2, which reports
 * through the Listener set by setListener rather than the EventListener given to the constructor.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugBuyNowReq;
import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述: 立即购买
 */
public class BuyNowTask extends BaseTask {
    /**
     * ConfirmOrderCallback2 reads this field directly and stays silent while it is null.
     */
    Listener listener;

    public BuyNowTask(EventListener listener) {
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
     * Makes a fresh client per call whose Gson writes null fields as JSON null, so unset request
     * fields still appear in the body.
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
     * Null until initRequest runs. Fill it through getRequest before doRequest.
     */
    private DrugBuyNowReq request;

    @Override
    protected void initRequest() {
        request = new DrugBuyNowReq();
        // Because every endpoint posts to the same URL, this service name is what selects the
        // buy-now operation.
        request.service = "smarthos.drugs.shoppingcart.buynow";
        setRequest(request);
    }

    public DrugBuyNowReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // init before reading baseUrl. The Retrofit and tag arguments are not used, and a new
        // client is created each call.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<ConfirmOrderRes> call = requestInterface.create(ApiService.class).postBuyNow(getHeaders(), request);
        call.enqueue(new ConfirmOrderCallback2(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
