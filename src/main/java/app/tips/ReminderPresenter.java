/*
 * Requests the medical-insurance reminder info. initRequest creates a PayZeroReq set to the
 * reminder service, and no other field is filled here. sendRequest posts it through
 * TipsService.payZero on ApiConfig's base URL, and ReminderCallback gives the result to the
 * listener.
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

public class ReminderPresenter extends BaseTask {

    private PayZeroReq request;
    /**
     * Read by ReminderCallback; null means replies are dropped.
     */
    ReminderListener listener;

    public ReminderPresenter(EventListener event) {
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
        request.service = "smarthos.user.consult.medicalinsurancer.reminder.info";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The Retrofit argument is ignored in favour of one built on ApiConfig's base URL.
        retrofit = createRetrofit(ApiConfig.getInstance().baseUrl);
        TipsService service = retrofit.create(TipsService.class);
        Call<TipsRes> call = service.payZero(getHeaders(), request);
        call.enqueue(new ReminderCallback(this));
    }

    public void setListener(ReminderListener listener) {
        this.listener = listener;
    }

    public interface ReminderListener {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
