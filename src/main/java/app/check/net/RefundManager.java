/*
 * Runs the alarmPatient call. initRequest builds one AlarmPatientReq with a fixed service
 * identifier, and callers fill it through getRequest. sendRequest posts it and lets
 * CertificationCallback pass the reply to the RefundListener.
 */
package app.check.net;

import modulebase.net.req.check.AlarmPatientReq;
import modulebase.net.res.check.CheckCertificationRes;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*功	能：发送API请求的Manger类
 */
public class RefundManager extends BaseTask {

    private AlarmPatientReq request;
    RefundListener listener;

    public RefundManager(EventListener l) {
        super(l);
    }

    /**
     * Unlike the other managers in this package, this uses Gson's default settings, so null
     * request fields are left out of the JSON.
     */
    public Retrofit createRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    protected void initRequest() {
        request = new AlarmPatientReq();
        request.service = "smarthos.trade.refund.manual";
        setRequest(request);
    }

    public AlarmPatientReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // A new Retrofit is built from ApiConfig.baseUrl on every send; the one passed in is not
        // used.
        ApiConfig.init();
        Retrofit retrofit_1 = createRetrofit(ApiConfig.baseUrl);
        CheckApi request_get = retrofit_1.create(CheckApi.class);
        Call<CheckCertificationRes> call = request_get.alarmPatient(getHeaders(), request);
        call.enqueue(new CertificationCallback(this));
    }

    public void setListener(RefundListener listener) {
        this.listener = listener;
    }

    public interface RefundListener {
        void onSuccess(Object object);

        void onError(String errorMsg);
    }
}
