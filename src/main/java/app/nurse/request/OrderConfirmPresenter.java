/*
 * Sends an order-confirm request, built on GetOrderListReq, through NurseApi.verifyHosPayCode and
 * reports the VarifyHosPayCodeRes reply through OrderConfirmCallback to the listener set here.
 * Every send builds its own Retrofit client with a Gson converter that keeps null fields, and
 * callers fill the request through getRequest beforehand.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetOrderListReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class OrderConfirmPresenter extends BaseTask {
    /**
     * This field is package-private so OrderConfirmCallback can read it; null leaves replies
     * unreported.
     */
    OrderConfirmListener listener;
    private GetOrderListReq request;

    public OrderConfirmPresenter(EventListener eventListener) {
        super(eventListener);
    }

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
        request = new GetOrderListReq();
        request.service="smarthos.window.order.confirm";
        setRequest(request);
    }

    /**
     * The returned object is what gets serialized on send; it is null before initRequest.
     */
    public GetOrderListReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The reply is typed as VarifyHosPayCodeRes even though the request is a GetOrderListReq,
        // because that is the interface method called here.
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .verifyHosPayCode(getHeaders(), request)
                .enqueue(new OrderConfirmCallback(this));
    }


    public void setListener(OrderConfirmListener listener) {
        this.listener = listener;
    }


    public interface OrderConfirmListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
