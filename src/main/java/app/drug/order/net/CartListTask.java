/*
 * Fetches the shopping cart: initRequest creates a DrugDetailsReq with the shoppingcart.list
 * service, sendRequest posts it asynchronously through ApiService.postCartList, and
 * CartListCallback passes the DrugAddToCenterRes reply or an error message to the Listener set by
 * setListener. Any fields the caller needs must be filled via getRequest between initRequest and
 * the send.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CartListTask extends BaseTask {
    /**
     * Read directly by CartListCallback; with no listener set, the reply is discarded.
     */
    Listener listener;

    public CartListTask(EventListener listener) {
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
     * Returns a new client each time; serializeNulls keeps null request fields in the JSON as
     * explicit nulls.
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
     * Null until initRequest runs. The DrugDetailsReq type is shared, and the service name below
     * gives it its meaning here.
     */
    private DrugDetailsReq request;

    @Override
    protected void initRequest() {
        request = new DrugDetailsReq();
        request.service = "smarthos.drugs.shoppingcart.list";
        setRequest(request);
    }

    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // Must precede the read of ApiConfig.baseUrl on the next line, which the new client is
        // built from.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<DrugAddToCenterRes> call = requestInterface.create(ApiService.class).postCartList(getHeaders(), request);
        call.enqueue(new CartListCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
