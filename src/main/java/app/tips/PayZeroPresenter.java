/*
 * Sends a zero-amount payment request. initRequest creates a PayZeroReq set to the zero-payment
 * service, and callers fill it through getRequest. selectOrderStatusService can switch the same
 * request to the order-status query. sendRequest posts it via TipsService.payZero on ApiConfig's
 * base URL, and PayZeroCallback reports to the listener.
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

public class PayZeroPresenter extends BaseTask {

    private PayZeroReq request;
    /**
     * Read by PayZeroCallback; replies are ignored while it is null.
     */
    PayZeroListener listener;

    public PayZeroPresenter(EventListener event) {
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
        request.service = "smarthos.yygh.apiOrderService.prePayment.pay.zero";
        setRequest(request);
    }

    /**
     * Returns the live request so callers can fill its fields before sending; null until
     * initRequest runs.
     */
    public PayZeroReq getRequest(){
        return request;
    }

    /**
     * Must run after initRequest and before sending; a later initRequest resets the service to
     * zero payment.
     */
    public void selectOrderStatusService() {
        request.service = "smarthos.yygh.ApiDoctorService.orderForMedicineStatus";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Replaces the caller's Retrofit with one on ApiConfig's base URL.
        retrofit = createRetrofit(ApiConfig.getInstance().baseUrl);
        TipsService service = retrofit.create(TipsService.class);
        Call<TipsRes> call = service.payZero(getHeaders(), request);
        call.enqueue(new PayZeroCallback(this));
    }

    public void setListener(PayZeroListener listener) {
        this.listener = listener;
    }

    public interface PayZeroListener {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
