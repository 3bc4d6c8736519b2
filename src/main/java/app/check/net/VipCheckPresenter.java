/*
 * Sends the VIP real-name check and reports the result to a ResultListener through
 * VipCheckCallback rather than through the base task's event codes. initRequest builds the request
 * with a fixed service name. sendRequest ignores the Retrofit it is given and builds its own from
 * ApiConfig.baseUrl. setListener must be called before the reply arrives, or the outcome is
 * discarded.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.check.CheckIsVipReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class VipCheckPresenter extends BaseTask {
    /**
     * Package-visible so VipCheckCallback can read it directly; null means results are thrown
     * away.
     */
    ResultListener listener;
    private CheckIsVipReq request;

    public interface ResultListener {
        void onSuccess(Object data);

        void onError(String msg);
    }

    public VipCheckPresenter(EventListener listener) {
        super(listener);
    }

    public Retrofit buildRetrofit(String baseurl) {
        // serializeNulls writes request fields left null as explicit JSON nulls instead of
        // omitting them.
        Gson gson = new GsonBuilder().serializeNulls().create();//创建自定义解析器构造
        return new Retrofit.Builder().baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(gson))//创建gson解析器
                .build();
    }

    @Override
    protected void initRequest() {
        request = new CheckIsVipReq();
        request.service = "smarthos.sign.user.realname.element";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before baseUrl is read, so the new Retrofit is built from whatever address it
        // leaves in place.
        ApiConfig.init();
        // 不使用传入的retrofit，而是用保留null字段的自建实例
        Retrofit iRetrofit = buildRetrofit(ApiConfig.baseUrl);
        iRetrofit.create(CheckApi.class).verifyVip(getHeaders(), request).enqueue(new VipCheckCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
