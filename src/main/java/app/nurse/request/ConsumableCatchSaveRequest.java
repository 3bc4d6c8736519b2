/*
 * Saves a consumable order. initRequest builds a RepayOrderReq with the consumable save service
 * name. Callers fill it through getRequest and may switch it to the next-catch save with
 * useNextCatchService. sendRequest then sends it, with getHeaders(), through
 * NurseApi.submitRepayOrder. ConsumableCatchSaveCallback delivers the RepayOrderRes or an error to
 * the listener.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.RepayOrderReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

/**
 * 耗材订单保存
 */
public class ConsumableCatchSaveRequest extends BaseTask {

    /**
     * 请求
     */
    private RepayOrderReq request;

    public ConsumableCatchSaveRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        // 用户请求参数
        this.request = new RepayOrderReq();
        this.request.service = "smarthos.home.order.consumable.catch.save";
        this.setRequest(this.request);
    }

    /**
     * Returns the field itself, and sendRequest sends this same object, so fields set on it here
     * are part of the request.
     */
    public RepayOrderReq getRequest() {
        return this.request;
    }

    /**
     * Rewrites only the service name on the existing request object, so the next send targets the
     * next-catch save operation while keeping every other field. It needs request to be built
     * already or it throws NullPointerException. Only a fresh initRequest restores the consumable
     * service name.
     */
    public void useNextCatchService() {
        this.request.service = "smarthos.home.order.next.catch.save";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // URL配置
        ApiConfig.init();
        // ApiConfig.init runs before baseUrl is read, and a fresh client is built on every send.
        Retrofit retrofit1 = this.createRetrofit(ApiConfig.baseUrl);
        Log.e("req ", request.toString());

        // 发起请求
        NurseApi getPageData = retrofit1.create(NurseApi.class);
        // The save runs asynchronously. If the same request object is changed before this line,
        // the changes are sent.
        getPageData.submitRepayOrder(this.getHeaders(), this.request).enqueue(new ConsumableCatchSaveCallback(this));
    }

    // 创建http网络请求
    public Retrofit createRetrofit(String url) {
        // serializeNulls writes unset order fields as JSON null instead of dropping them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    // 回调
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * onSuccess gets the RepayOrderRes as Object and must be cast by the receiver.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onError(String error);
    }
}
