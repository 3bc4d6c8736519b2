/*
 * Sends subscription message requests through VaccineApi.registerVaccine, with
 * SubscriptionDetailsCallback reporting to listener. initRequest sets the notify service, and
 * cancelMessage and renewSubscription overwrite that name on the same request. These switches must
 * therefore come after initRequest and before the send, and the last one called wins.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.RegisterVaccineReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class SubscriptionPresenter extends BaseTask {

    public SubscriptionPresenter(EventListener listener) {
        super(listener);
    }

    private RegisterVaccineReq request;

    @Override
    protected void initRequest() {
        request = new RegisterVaccineReq();
        request.service = "smarthos.vaccine.subscription.message.notify";
        setRequest(request);
    }

    /**
     * 切换为取消订阅请求
     */
    public void cancelMessage() {
        // Throws NullPointerException if called before initRequest, because request is still null
        // then.
        request.service = "smarthos.vaccine.subscription.message.cancel";
    }

    public RegisterVaccineReq getRequest() {
        return request;
    }

    /**
     * 切换为重新订阅请求
     */
    public void renewSubscription() {
        request.service = "smarthos.vaccine.subscription.again";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
         // The service name that request holds at this moment is the one sent, for example the
         // cancel name after cancelMessage.
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .registerVaccine(getHeaders(), request)
                .enqueue(new SubscriptionDetailsCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
