/*
 * Saves an informed-consent click. initRequest creates a PayZeroReq already set to the
 * consent-save service, and callers fill it through getRequest. sendRequest posts it with
 * TipsService.payZero on a Retrofit built from ApiConfig's base URL, and ConsentCallback passes
 * the result to the listener. Each initRequest replaces the object, so getRequest must be called
 * after the latest one.
 */
package app.tips;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.tips.PayZeroReq;
import modulebase.net.res.tips.TipsRes;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConsentPresenter extends BaseTask {

    private PayZeroReq request;
    /**
     * Read by ConsentCallback; until setListener runs it is null and replies are ignored.
     */
    ConsentListener listener;

    public ConsentPresenter(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String url) {
        //配置gson 解析属性为null情况
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new PayZeroReq();
        request.service = "smarthos.outpatient.informed.consent.click.save";
        setRequest(request);
    }

    /**
     * Returns the live request for callers to fill before sending; null until initRequest runs.
     */
    public PayZeroReq getRequest(){
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Ignores the Retrofit supplied by the caller and builds one on ApiConfig's base URL.
        retrofit = createRetrofit(ApiConfig.getInstance().baseUrl);
        TipsService service = retrofit.create(TipsService.class);
        Call<TipsRes> call = service.payZero(getHeaders(), request);
        call.enqueue(new ConsentCallback(this));
    }

    public void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    public interface ConsentListener {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
