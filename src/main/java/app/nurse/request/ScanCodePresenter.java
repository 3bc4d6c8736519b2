/*
 * Posts the scan-code download info request. initRequest creates a GetOrderListReq with its
 * service name, getRequest lets callers fill that same object, and sendRequest posts it
 * asynchronously through NurseApi.fetchShareUrl. ScanCodeCallback reads the listener field when
 * the reply comes in, so setListener may be called after sendRequest as long as it runs before the
 * reply.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.GetShareUrlRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class ScanCodePresenter extends BaseTask {

    ScanCodeListener listener;
    private GetOrderListReq request;

    public ScanCodePresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Each request gets a new Retrofit on Retrofit's default client; its Gson writes null fields
     * as JSON nulls, so they reach the server.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    @Override
    protected void initRequest() {
        request = new GetOrderListReq();
        request.service = "smarthos.user.scan.code.download.info";
        setRequest(request);
    }

    public GetOrderListReq getRequest() {
        return request;
    }

    /**
     * The retrofit and tag arguments are ignored. ApiConfig.init() must come before baseUrl is
     * read.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        // request must already exist from initRequest, since it is the body posted here.
        Call<GetShareUrlRes> call = api.fetchShareUrl(getHeaders(), request);
        call.enqueue(new ScanCodeCallback(this));    // 实现接口定义的callback的实现
    }

    public void setListener(ScanCodeListener listener) {
        this.listener = listener;
    }

    // 返回给前端界面的数据接口
    public interface ScanCodeListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
