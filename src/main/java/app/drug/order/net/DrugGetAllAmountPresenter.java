/*
 * Creates a DrugDetailsReq with a fixed service name and posts it via ApiService.postAllAmount,
 * using the headers from getHeaders. DrugGetAllAmountCallback passes the reply to the listener set
 * through setListener. initRequest makes the request and hands it to BaseTask through setRequest.
 * getRequest returns the same instance, so fields set on it before sending go into the posted
 * body.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DrugGetAllAmountPresenter extends BaseTask {

    private DrugDetailsReq request;// 请求bean
    DrugGetAllAmountListener listener;//回调监听
    /**
     * Returns a newly built Retrofit on every call. serializeNulls keeps null fields in the JSON,
     * and the baseUrl must end in '/' or Retrofit throws.
     */
    public Retrofit buildRetrofit(String baseUrl) {//构建网络框架
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit retr = new Retrofit.Builder()
                       .baseUrl(baseUrl)
                       .addConverterFactory(GsonConverterFactory.create(gson))
                       .build();
        return retr;
    }

    @Override
    protected void initRequest() {
        request = new DrugDetailsReq();
        request.service = "smarthos.drugs.shoppingcart.amount";
        setRequest(request);
    }

    public DrugGetAllAmountPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Null before initRequest has been called.
     */
    public DrugDetailsReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        buildRetrofit(ApiConfig.baseUrl)
                .create(ApiService.class)
                .postAllAmount(getHeaders(), request)
                .enqueue(new DrugGetAllAmountCallback(this));
    }

    public void setListener(DrugGetAllAmountListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess is given the non-null body as Object, so callers cast it to DrugGetAllAmountRes.
     */
    public interface DrugGetAllAmountListener {
        void onSuccess(Object obj);

        void onError(String error);
    }
}
