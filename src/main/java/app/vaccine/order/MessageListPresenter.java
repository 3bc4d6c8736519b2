/*
 * Sends the subscription message list request. initRequest makes a GetVaccineOrdersReq carrying
 * the service name, and callers fill it through getRequest. sendRequest posts it with
 * VaccineApi.getRegisterResult, and MessageListCallback reports to listener.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class MessageListPresenter extends BaseTask {

    public MessageListPresenter(EventListener listener) {
        super(listener);
    }

    private GetVaccineOrdersReq request;

    public GetVaccineOrdersReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new GetVaccineOrdersReq();
        request.service = "smarthos.vaccine.subscription.message.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Called before ApiConfig.baseUrl is read; the retrofit and tag arguments go unused.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .getRegisterResult(getHeaders(), request)
                .enqueue(new MessageListCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * Looked up by the callback when the reply lands; null means the result is discarded.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
