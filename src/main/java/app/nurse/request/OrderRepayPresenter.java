/*
 * Sends a repay request whose service name starts as one catch-pay operation and can be switched
 * to another on the same object, using a Retrofit instance from RetrofitClientFactory.
 * OrderRepayCallback passes the reply to the listener set here.
 */
package app.nurse.request;

import dranodor.net.req.nurse.OrderRepayReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

public class OrderRepayPresenter extends BaseTask {
    OrderRepayListener listener;
    private OrderRepayReq request;

    public OrderRepayPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new OrderRepayReq();
        request.service="smarthos.home.order.consumable.catch.pay";
        setRequest(request);
    }

    public OrderRepayReq getRequest() {
        return request;
    }

    /**
     * This mutates the current request, so it must come after initRequest to avoid a
     * NullPointerException. It stays in force for later sends until initRequest replaces the
     * request.
     */
    public void switchToNextCatchPay(){
        request.service="smarthos.home.order.next.catch.pay";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
         // The retrofit argument is ignored; the factory supplies the client for
         // ApiConfig.baseUrl.
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .repayOrderPay(getHeaders(), request)
                .enqueue(new OrderRepayCallback(this));
    }


    public void setListener(OrderRepayListener listener) {
        this.listener = listener;
    }


    public interface OrderRepayListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
