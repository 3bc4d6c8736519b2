/*
 * Builds and sends the vaccine order refund request. initRequest creates the request and stamps
 * its service name, and callers fill its fields through getRequest. sendRequest then posts it via
 * VaccineApi.cancelOrder, and CancelOrderCallback hands the result to listener.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.CancelOrderReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class CancelOrderPresenter extends BaseTask {

    public CancelOrderPresenter(EventListener listener) {
        super(listener);
    }

    private CancelOrderReq request;

    public CancelOrderReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new CancelOrderReq();
        request.service = "smarthos.vaccine.order.refund.apply";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Called before ApiConfig.baseUrl is read. The retrofit and tag parameters are not used; a
        // client comes from RetrofitClientFactory instead.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .cancelOrder(getHeaders(), request)
                .enqueue(new CancelOrderCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * Package-private so the callback can read it when the reply arrives; a listener set after
     * sending is still used, and null drops results.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
