/*
 * Fetches available service start times. initRequest fills a ServicePriceReq with the time-list
 * service name and registers it with the base task. sendRequest posts it with the base task's
 * headers through SupportApi.getStartTime. StartTimeCallback then hands the StartTimeRes body, or
 * a fixed error text when the body is missing or the call fails, to this presenter's listener.
 */
package app.support.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvitec.pat.msupportworker.net.req.ServicePriceReq;
import com.elvitec.pat.msupportworker.net.res.StartTimeRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AvailableTimePresenter extends BaseTask {
    /**
     * Read by StartTimeCallback on each reply; while null, results are dropped silently.
     */
    AvailableTimeListener listener;
    private ServicePriceReq request;

    public AvailableTimePresenter(EventListener eventListener) {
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
        request.service = "smarthos.carer.available.service.time.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The retrofit argument is not used; every send builds a new instance from the configured
        // base URL, with a Gson that writes null fields.
        Retrofit retrofit2 = createRetrofit(ApiConfig.getInstance().baseUrl);
        SupportApi api = retrofit2.create(SupportApi.class);
        Call<StartTimeRes> call = api.getStartTime(getHeaders(), request);
        call.enqueue(new StartTimeCallback(this));
    }

    public void setListener(AvailableTimeListener listener) {
        this.listener = listener;
    }

    public interface AvailableTimeListener {
        // Successfully retrieved the data.
        void onSuccess(Object data);

        // Failed to retrieve the data.
        void onError(String errorMsg);
    }
}
