/*
 * Wraps one server call. initRequest builds a CheckCertificationReq with a fixed service
 * identifier and registers it with the base task, and sendRequest posts it through
 * CheckApi.checkCertification with the base headers. Each send creates a new Retrofit on
 * ApiConfig.baseUrl. CertificationCallback2 gets the reply asynchronously and reads the listener
 * field: a CheckCertificationRes body goes to onSuccess, and a failure or empty reply goes to
 * onError.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckCertificationReq;
import modulebase.net.res.check.CheckCertificationRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckCertificationApi extends BaseTask {

    private CheckCertificationReq request;
    /**
     * Package-private so CertificationCallback2 can read it when the reply arrives. If it is still
     * null then, both outcomes are dropped.
     */
    CheckCertificationListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckCertificationApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckCertificationReq();
        request.service="smarthos.company.qualifications.list";
        setRequest(request);
    }

    /**
     * Null until initRequest runs. sendRequest sends this exact object, so changes made through it
     * before sending are what the server receives.
     */
    public CheckCertificationReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The retro and tag parameters are unused. init() comes first so that
        // ApiConfig.baseUrl is set before it is read.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckCertificationRes> call = api.checkCertification(getHeaders(), request);
        call.enqueue(new CertificationCallback2(this));
    }

    public interface CheckCertificationListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckCertificationListener listener) {
        this.listener = listener;
    }
}
