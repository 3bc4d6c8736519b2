/*
 * Deletes an order. initRequest creates a DeleteOrderReq with the delete service name and
 * registers it, and the two apply methods switch that name between the delete and next-delete
 * services. sendRequest posts the request through a Retrofit instance from RetrofitClientFactory,
 * and OrderDetailsCallback2 handles the reply.
 */
package app.nurse.request;

import dranodor.net.req.nurse.DeleteOrderReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

/**
 * 删除订单
 */

public class DeleteOrderRequester extends BaseTask {

    /**
     * 删除订单回调接口
     */
    public interface DeleteOrderListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private DeleteOrderReq request;
    DeleteOrderListener listener;

    public DeleteOrderRequester(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new DeleteOrderReq();
        request.service = "smarthos.home.order.delete";
        setRequest(request);
    }

    public DeleteOrderReq getRequest() {
        return this.request;
    }

    /**
     * Both apply methods change the request created by initRequest and throw NullPointerException
     * if it has not run yet. Whichever one was called last decides the service that is sent.
     */
    public void applyDeleteService (){
        request.service = "smarthos.home.order.delete";
    }

    public void applyNextDeleteService (){
        request.service = "smarthos.home.order.next.delete";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(NurseApi.class).deleteOrder(getHeaders(), request).enqueue(new OrderDetailsCallback2(this));
    }

    public void setListener(DeleteOrderListener listener) {
        this.listener = listener;
    }
}
