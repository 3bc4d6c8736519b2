/*
 * Wraps one server call. initRequest builds a CheckCardReq with a fixed service identifier and
 * hands it to the base task through setRequest. sendRequest later posts that same object through
 * CheckApi.checkCard with the base task's headers. Each send builds a new Retrofit on
 * ApiConfig.baseUrl, and the reply comes back asynchronously to a CheckCallback that holds this
 * task and can read its package-private listener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.core.EventListener;

import modulebase.net.req.check.CheckCardReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckCardApi extends BaseTask {

    private CheckCardReq request;
    CheckCardListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckCardApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckCardReq();
        request.service = "smarthos.yygh.ApiPatientService.create.medical.insurance.card.check";
        setRequest(request);
    }

    /**
     * Returns null until initRequest has run. sendRequest posts this same instance, so fields set
     * on it before sending reach the server.
     */
    public CheckCardReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The retro and tag arguments are ignored. init() must run before ApiConfig.baseUrl is
        // read below.
        ApiConfig.init();

        Retrofit retrofit = createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        api.checkCard(getHeaders(), request).enqueue(new CheckCallback(this));
    }

    public interface CheckCardListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckCardListener listener) {
        this.listener = listener;
    }
}
