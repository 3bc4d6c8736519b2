/*
 * Submits a MoneyReq tagged with a reward-order save service name. initRequest builds and
 * registers the request, callers fill it via getRequest, and sendRequest posts it through
 * NurseApi.saveMoney. SaveMoneyCallback forwards the body to the listener on a 2xx status, even
 * when that body is null, and calls onError otherwise.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.MoneyReq;
import dranodor.net.res.nurse.SaveMoneyRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class MoneyRequester extends BaseTask {

    public interface MoneyListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private MoneyReq request;
    /**
     * Package-private so SaveMoneyCallback can read it. When it is null, SaveMoneyCallback drops
     * the result.
     */
    MoneyListener listener;

    public MoneyRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new MoneyReq();
        request.service = "smarthos.home.reward.order.doc.nurse.save";
        setRequest(request);
    }

    public MoneyReq getRequest() {
        return this.request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<SaveMoneyRes> call = rf.create(NurseApi.class).saveMoney(getHeaders(), request);
        // enqueue returns at once, and on Android Retrofit delivers the callback on the main
        // thread.
        call.enqueue(new SaveMoneyCallback(this));
    }

    public void setListener(MoneyListener listener) {
        this.listener = listener;
    }
}
