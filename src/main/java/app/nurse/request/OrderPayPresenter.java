/*
 * Holds an order-payment request, sends it through NurseApi.payOrder on a newly built Gson-backed
 * Retrofit client, and lets OrderPayAliCallback deliver the OrderPayAliRes reply to the listener.
 * The request is created in initRequest and exposed by getRequest so callers can fill it before
 * the send.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class OrderPayPresenter extends BaseTask {
    /**
     * This field is package-private so OrderPayAliCallback can read it at reply time.
     */
    OrderPayListener listener;
    private OrderReq request;

    public OrderPayPresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String baseUrl) {

        // serializeNulls makes unset order fields appear as JSON null in the posted body.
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
        request = new OrderReq();
        request.service="smarthos.home.order.pay";
        setRequest(request);
    }

    /**
     * This returns the instance sendRequest posts; it is null until initRequest runs.
     */
    public OrderReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The return value is unused; the static baseUrl feeds createRetrofit.
        ApiConfig.getInstance();
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .payOrder(getHeaders(), request)
                .enqueue(new OrderPayAliCallback(this));
    }


    public void setListener(OrderPayListener listener) {
        this.listener = listener;
    }


    public interface OrderPayListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
