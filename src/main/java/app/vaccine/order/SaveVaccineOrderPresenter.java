/*
 * Sends the vaccine order save request. initRequest creates the SaveVaccineOrderReq and sets its
 * service name, and callers fill it through getRequest. sendRequest posts it via
 * VaccineApi.saveVaccineOrder, and SaveVaccineOrderCallback delivers the result to listener.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.SaveVaccineOrderReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class SaveVaccineOrderPresenter extends BaseTask {

    public SaveVaccineOrderPresenter(EventListener listener) {
        super(listener);
    }

    private SaveVaccineOrderReq request;

    public SaveVaccineOrderReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new SaveVaccineOrderReq();
        request.service = "smarthos.vaccine.order.save";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Called before ApiConfig.baseUrl is read; the retrofit and tag arguments are ignored.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .saveVaccineOrder(getHeaders(), request)
                .enqueue(new SaveVaccineOrderCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * Read when the reply arrives, not when the request is sent; null discards the result.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
