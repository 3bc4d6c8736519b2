package app.home.order;

import dranodor.net.req.nurse2.SignValuationPersonReq;
import dranodor.net.res.nurse2.SignValuationPRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fetches informed-consent info with SignValuationPersonReq. The service string is set once in
 * initRequest and has no alternate setter.
 */
public class SignValuationPresenter extends BaseTask {
    private SignValuationPersonReq request;

    public SignValuationPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new SignValuationPersonReq();
        request.service = "smarthos.home.classification.datail.informedconsent.info";
        setRequest(request);
    }

    public SignValuationPersonReq getRequest() {
        return request;
    }

    /**
     * The passed retrofit and tag are not used. The client is built from ApiConfig.baseUrl after
     * ApiConfig.init().
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<SignValuationPRes> call = requests.postSignValuationPerson(getHeaders(), request);
        call.enqueue(new SignValuationCallback(this));
    }

    /**
     * This field is package-private so SignValuationCallback can read it. A null value at reply
     * time discards the result.
     */
    ConsentListener listener;

    public void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    public interface ConsentListener {
        void onResult(Object item);

        void onError(String info);
    }
}
