/*
 * Empties the shopping cart: initRequest creates a DrugCenterDeleteDrugReq with the
 * shoppingcart.clear service, and sendRequest posts it asynchronously through
 * ApiService.postCenterDeleteDrug. ClearCartCallback then hands the DrugAddToCenterRes reply, or
 * an error message, to the Listener set by setListener.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugCenterDeleteDrugReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述:清空购物车
 */
public class ClearCartTask extends BaseTask {
    /**
     * ClearCartCallback reads this directly; when null, the outcome is not reported.
     */
    Listener listener;

    public ClearCartTask(EventListener listener) {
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
     * New client per call; Gson with serializeNulls sends null request fields as JSON null.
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
     * Null until initRequest runs. getRequest gives access for filling fields before doRequest.
     */
    private DrugCenterDeleteDrugReq request;

    @Override
    protected void initRequest() {
        request = new DrugCenterDeleteDrugReq();
        request.service = "smarthos.drugs.shoppingcart.clear";
        setRequest(request);
    }

    public DrugCenterDeleteDrugReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // Runs before baseUrl is read so the client below gets a set address.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        // The delete-drug endpoint method carries the clear request; since every ApiService method
        // posts to the same URL, the service name set in initRequest, not the method, selects
        // clearing.
        Call<DrugAddToCenterRes> call = requestInterface.create(ApiService.class).postCenterDeleteDrug(getHeaders(), request);
        call.enqueue(new ClearCartCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
