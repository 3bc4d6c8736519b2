/*
 * Changes an order's appointment date by posting a CancelOrderReq, carrying the service value from
 * initRequest, through the cancelOrder endpoint. UpdateOrderDateCallback delivers the reply to the
 * listener.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.CancelOrderReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class UpdateOrderDateTask extends BaseTask {

    private CancelOrderReq request;

    public UpdateOrderDateTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CancelOrderReq();
        request.service = "smarthos.vaccine.order.appointment.date.update";
        setRequest(request);
    }

    public CancelOrderReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // This shares cancelOrder with CancelOrderTask and CompleteReceiveTask; as set up here,
        // the body's service string is the only difference among their requests.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).cancelOrder(getHeaders(), request).enqueue(new UpdateOrderDateCallback(this));

    }

    ResultListener listener;


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onSuccess(Object obj);

        void onError(String msg);
    }
}
