/*
 * Fetches service prices through one request object whose service name selects which price query
 * runs. initRequest sets the self-demand query, and useStarDayService or useMonthlyMoneyService
 * switch it before sending. sendRequest posts the current request with the base task's headers
 * through SupportApi.getServicePrice. ServicePriceCallback passes the body, or a fixed error text,
 * to the listener, and getRequest exposes the same object so callers can fill its fields.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.ServicePriceRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServicePricePresenter extends BaseTask {
    /**
     * Read by ServicePriceCallback when the reply arrives; while null, results are dropped.
     */
    ServicePriceListener listener;
    private ServicePriceReq request;

    public ServicePricePresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()   //创建retrofitBuilder
                .baseUrl(url)   //baseurl
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new ServicePriceReq();
        request.service = "smarthos.carer.classification.detail.price.self.demand";

        setRequest(request);
    }

    /**
     * Call after initRequest, while request is set; the switch holds until the next
     * initRequest.
     */
    public void useStarDayService() {
        request.service = "smarthos.carer.classification.detail.price.star.day";
    }

    /**
     * Same precondition as useStarDayService: the request must already exist, or this throws
     * NullPointerException.
     */
    public void useMonthlyMoneyService() {
        request.service = "smarthos.carer.classification.detail.money.month";
    }

    /**
     * Returns the live request, not a copy, so field changes made by callers are what the next
     * send posts.
     */
    public ServicePriceReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // A new Retrofit is built on each send from the configured base URL, not from the
        // passed-in one.
        Retrofit retrofit2 = createRetrofit(ApiConfig.getInstance().baseUrl);
        SupportApi api = retrofit2.create(SupportApi.class);
        Call<ServicePriceRes> call = api.getServicePrice(getHeaders(), request);
        call.enqueue(new ServicePriceCallback(this));
    }

    public void setListener(ServicePriceListener listener) {
        this.listener = listener;
    }

    public interface ServicePriceListener {
        // Successfully retrieved the data.
        void onSuccess(Object data);

        // Failed to retrieve the data.
        void onError(String errorMsg);
    }
}
