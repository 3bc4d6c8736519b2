/*
 * Wraps one server call whose Retrofit, unlike those of the sibling tasks, runs on its own
 * OkHttpClient. That client carries a HeaderInterceptor bound to this task, 180-second timeouts
 * and, under some conditions, SSL setup. initRequest builds a CheckIsSuccessReq with a fixed
 * service identifier. sendRequest posts it through CheckApi.checkIsSuccess and hands the reply to
 * CheckIsSuccessCallback. The cache field decides, inside HeaderInterceptor, whether responses are
 * wrapped for progress reporting or requests get JSON headers.
 */
package app.check.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import app.net.base.ApiConfig;
import app.base.AppConfig;
import app.net.base.BaseTask;
import app.core.ClientConfig;
import app.core.EventListener;
import app.core.ProgressListener;
import app.core.SslConfigurer;

import modulebase.net.req.check.CheckIsSuccessReq;
import modulebase.net.res.check.CheckIsSuccessRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class CheckIsSuccessApi extends BaseTask {

    private CheckIsSuccessReq request;
    /**
     * Built lazily on the first createHttpClient call and then reused for every later send by this
     * task instance.
     */
    private OkHttpClient httpClient;
    /**
     * Read by HeaderInterceptor on each request. When it is non-null, response bodies are wrapped
     * in a ProgressResponseBody that reports to it, and the extra request headers are not added.
     */
    ProgressListener cache;
    CheckIsSuccessListener listener;

    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(new AppConfig()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public CheckIsSuccessApi(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new CheckIsSuccessReq();
        request.service="smarthos.inner.book.result.find";
        setRequest(request);
    }

    public CheckIsSuccessReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retro, String tag) {
        // The retro and tag arguments are ignored. init() runs before ApiConfig.baseUrl is
        // read.
        ApiConfig.init();

        Retrofit retrofit=createRetrofit(ApiConfig.baseUrl);
        CheckApi api = retrofit.create(CheckApi.class);
        Call<CheckIsSuccessRes> call = api.checkIsSuccess(getHeaders(), request);
        call.enqueue(new CheckIsSuccessCallback(this));
    }

    protected OkHttpClient createHttpClient(ClientConfig clientConfig) {
        // The first call builds the client and keeps it; later calls return it unchanged whatever
        // ClientConfig they pass.
        if (httpClient==null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInterceptor(this));
            applySsl(clientConfig, builder);
            configureTimeouts(builder);
            httpClient = builder.build();
        }
        return httpClient;
    }

    protected void configureTimeouts(OkHttpClient.Builder builder) {
        // 180 seconds each is three minutes, and connect, read and write are each limited on their
        // own.
        builder.connectTimeout(180L, TimeUnit.SECONDS);
        builder.readTimeout(180L, TimeUnit.SECONDS);
        builder.writeTimeout(180L, TimeUnit.SECONDS);
    }

    // only configured in debug builds and for https addresses
    protected OkHttpClient.Builder applySsl(ClientConfig clientConfig, OkHttpClient.Builder builder) {
        boolean debug = clientConfig.isDebug();
        String backAddress = clientConfig.getChannel();
        // Both conditions must hold. For example, a debug build on a channel starting with "http:"
        // gets no SSL setup, and so does a release build on an "https" channel.
        if (debug && backAddress.startsWith("https")) {
            new SslConfigurer().configure(builder, clientConfig.getContext(), clientConfig.getUserAgent());
        }
        return builder;
    }

    public interface CheckIsSuccessListener {

        void onSuccess(Object result);

        void onError(String error);

    }

    public void setListener(CheckIsSuccessListener listener) {
        this.listener = listener;
    }

}
