/*
 * Runs the verifyTwoElement call. initRequest builds one VarifyTwoReq with a fixed service
 * identifier, and callers fill it through getRequest. sendRequest posts it, and IsSuccessCallback
 * hands the CheckIsSuccessRes reply to the VerifyTwoListener.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import modulebase.net.req.check.VarifyTwoReq;
import modulebase.net.res.check.CheckIsSuccessRes;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*功	能：发送API请求的Manger类
 */
public class VerifyTwoManager extends BaseTask {

    private VarifyTwoReq request;
    VerifyTwoListener listener;

    public VerifyTwoManager(EventListener l) {
        super(l);
    }

    /**
     * serializeNulls keeps null request fields in the JSON body.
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
        request = new VarifyTwoReq();
        request.service = "smarthos.sign.user.auth.two.element";
        setRequest(request);
    }

    /**
     * Returns the live request object, so fields set on it after initRequest are what sendRequest
     * posts. Until initRequest runs, this returns null.
     */
    public VarifyTwoReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {

        // A fresh Retrofit is built on each send from ApiConfig.baseUrl, read after
        // ApiConfig.init(); the Retrofit parameter is ignored.
        ApiConfig.init();
        Retrofit retrofit_1 = createRetrofit(ApiConfig.baseUrl);
        CheckApi request_get = retrofit_1.create(CheckApi.class);
        Call<CheckIsSuccessRes> call = request_get.verifyTwoElement(getHeaders(), request);
        call.enqueue(new IsSuccessCallback(this));
    }

    public void setListener(VerifyTwoListener listener) {
        this.listener = listener;
    }

    public interface VerifyTwoListener {
        void onSuccess(Object object);

        void onError(String errorMsg);
    }
}
