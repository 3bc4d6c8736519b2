/*
 * Runs the checkExist call. initRequest builds one CheckCardReq with a fixed service identifier,
 * callers fill it through getRequest, and sendRequest posts it with CheckApi.checkExist.
 * ExistCallback then delivers the result to the CheckCardListener set through setListener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.check.CheckCardReq;
import modulebase.net.res.check.CheckExistRes;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*功	能：发送API请求的Manger类
 */
public class CheckCardManager extends BaseTask {

    private CheckCardReq request;
    CheckCardListener listener;

    public CheckCardManager(EventListener l) {
        super(l);
    }

    /**
     * serializeNulls makes Gson write null request fields as JSON nulls instead of leaving them
     * out.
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
        request = new CheckCardReq();
        request.service = "smarthos.yygh.referral.records.current.kh.new";
        setRequest(request);
    }

    public CheckCardReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // The Retrofit argument is ignored. A new client is built on every send from
        // ApiConfig.baseUrl, which is read after ApiConfig.init().
        ApiConfig.init();
        Retrofit retrofit_1 = createRetrofit(ApiConfig.baseUrl);
        CheckApi request_get = retrofit_1.create(CheckApi.class);
        Call<CheckExistRes> call = request_get.checkExist(getHeaders(), request);
        call.enqueue(new ExistCallback(this));
    }

    public void setListener(CheckCardListener listener) {
        this.listener = listener;
    }

    public interface CheckCardListener {
        void onSuccess(Object object);

        void onError(String errorMsg);
    }
}
