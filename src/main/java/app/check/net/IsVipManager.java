/*
 * Runs the checkIsVip call. initRequest builds one CheckIsVipReq with a fixed service identifier,
 * and callers fill it through getRequest before sending. sendRequest posts it and lets
 * IsVipCallback deliver the reply to the listener set through setListener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.check.CheckIsVipReq;
import modulebase.net.res.check.CheckIsVipRes;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*功	能：发送API请求的Manger类
 */
public class IsVipManager extends BaseTask {

    private CheckIsVipReq request;
    IsVipListener listener;

    public IsVipManager(EventListener l) {
        super(l);
    }

    /**
     * serializeNulls keeps unset request fields in the JSON as null rather than leaving them out.
     */
    public Retrofit createRetrofit(String url) {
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
        request = new CheckIsVipReq();
        request.service = "smarthos.health.member.questionnaire.answer.save";
        setRequest(request);
    }

    public CheckIsVipReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // Ignores the Retrofit passed in and builds a fresh one on each send from
        // ApiConfig.baseUrl, read after ApiConfig.init() runs.
        ApiConfig.init();
        Retrofit retrofit_1 = createRetrofit(ApiConfig.baseUrl);
        CheckApi request_get = retrofit_1.create(CheckApi.class);
        Call<CheckIsVipRes> call = request_get.checkIsVip(getHeaders(), request);
        call.enqueue(new IsVipCallback(this));
    }

    public void setListener(IsVipListener listener) {
        this.listener = listener;
    }

    public interface IsVipListener {
        void onSuccess(Object object);

        void onError(String errorMsg);
    }
}
