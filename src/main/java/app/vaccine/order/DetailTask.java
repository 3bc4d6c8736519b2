/*
 * Fetches vaccine classification details. initRequest creates a VaccineDetailsReq with its service
 * value and registers it, callers set the lookup fields through getRequest, and sendRequest posts
 * it through getVaccineDetails, leaving the reply to DetailCallback.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.VaccineDetailsReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class DetailTask extends BaseTask {

    private VaccineDetailsReq request;

    public DetailTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new VaccineDetailsReq();
        request.service = "smarthos.vaccine.classification.detail.info";
        setRequest(request);
    }

    public VaccineDetailsReq getRequest() {
        return request;
    }

    /**
     * The retrofit and tag arguments are ignored. ApiConfig.init() runs first, and
     * ApiConfig.baseUrl is read after it.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The Retrofit comes from RetrofitClientFactory for the current base URL, not from the
        // retrofit parameter, and the headers come from the inherited getHeaders.
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getVaccineDetails(getHeaders(), request).enqueue(new DetailCallback(this));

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
