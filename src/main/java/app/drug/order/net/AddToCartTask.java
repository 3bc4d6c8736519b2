/*
 * Sends one add-to-cart request per send: initRequest creates a DrugAddToCenterReq tagged with the
 * shoppingcart.add service and registers it with setRequest, callers fill its fields through
 * getRequest, and sendRequest posts it asynchronously with ApiService.postAddToCenter. The reply
 * goes to DrugAddToCenterCallback, which reports through the Listener set by setListener, not
 * through the EventListener passed to the constructor.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugAddToCenterReq;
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
 * 描述: 添加到购物车
 */
public class AddToCartTask extends BaseTask {
    /**
     * Read directly by DrugAddToCenterCallback; while it is null, replies and errors are dropped.
     */
    Listener listener;

    public AddToCartTask(EventListener listener) {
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
     * Builds a new client on each call; serializeNulls makes Gson send unset request fields as
     * JSON null instead of leaving them out.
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
    private DrugAddToCenterReq request;

    @Override
    protected void initRequest() {
        request = new DrugAddToCenterReq();
        // All ApiService endpoints post to one URL, so this name is what makes the server treat
        // the body as an add-to-cart.
        request.service = "smarthos.drugs.shoppingcart.add";
        setRequest(request);
    }

    public DrugAddToCenterReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // init runs first so baseUrl is set. The passed Retrofit and tag are not used, and a fresh
        // client is made each time.
        ApiConfig.init();
        requestInterface = createRetrofit(ApiConfig.baseUrl);
        Call<DrugAddToCenterRes> call = requestInterface.create(ApiService.class).postAddToCenter(getHeaders(), request);
        call.enqueue(new DrugAddToCenterCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
