/*
 * Posts the invitation-code statistics request over a Retrofit whose OkHttpClient is built once
 * per presenter and then reused. sendRequest builds a new Retrofit on each run, but createRetrofit
 * takes its client from createHttpClient. On first use, createHttpClient fills the httpClient
 * cache with a header interceptor bound to this presenter, optional debug SSL settings and
 * 30-second timeouts. Replies go to InvitationPersonCallback, which is handed this presenter.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.GetInvitaitonPersonRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.ClientConfig;
import app.core.EventListener;
import app.core.ProgressListener;
import app.core.SslConfigurer;
import app.net.base.ApiConfig;
import app.base.AppConfig;
import app.net.base.BaseTask;

import okhttp3.OkHttpClient;

public class InvitationCodePresenter extends BaseTask {

    InvitationCodeListener listener;
    ProgressListener progressListener;
    private GetOrderListReq request;

    public InvitationCodePresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new GetOrderListReq();
        request.service = "smarthos.user.invitationcode.stat";
        setRequest(request);
    }

    public GetOrderListReq getRequest() {
        return request;
    }


    /**
     * The retrofit and tag arguments are ignored. A Retrofit is built on every run from
     * ApiConfig.baseUrl, so init() has to run first.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        Call<GetInvitaitonPersonRes> call = api.fetchInvitationPerson(getHeaders(), request);
        call.enqueue(new InvitationPersonCallback(this));
    }


    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        // A fresh AppConfig is passed on every call, but only the first one is read, because later
        // calls return the cached client unchanged.
        builder.client(createHttpClient(new AppConfig()));
        return builder.build();
    }

    protected OkHttpClient createHttpClient(ClientConfig clientConfig) {
        if (httpClient == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            HeaderInterceptor headerInterceptor = new HeaderInterceptor(this);
            client.addInterceptor(headerInterceptor);
            configureSsl(clientConfig, client);
            configureTimeouts(client);
            httpClient = client.build();
        }
        return httpClient;
    }

    /**
     * Null until the first createHttpClient call; after that, every Retrofit this presenter builds
     * shares this one client and its connection pool.
     */
    private OkHttpClient httpClient;

    /**
     * 配置超时
     */
    protected void configureTimeouts(final OkHttpClient.Builder client) {
        // 30 * 1000 ms is 30 seconds, applied alike to connecting, reading and writing.
        client.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        client.readTimeout(30 * 1000, TimeUnit.MILLISECONDS);
        client.writeTimeout(30 * 1000, TimeUnit.MILLISECONDS);
    }

    protected OkHttpClient.Builder configureSsl(ClientConfig clientConfig, OkHttpClient.Builder client) {
        boolean debug = clientConfig.isDebug();
        String channel = clientConfig.getChannel();
        // The && short-circuits, so the channel is read only when isDebug is true, and in that
        // case getChannel must not return null; a channel without an https prefix leaves the
        // builder untouched.
        if (debug && (channel.startsWith("https"))) {
            SslConfigurer configurer = new SslConfigurer();
            configurer.configure(client, clientConfig.getContext(), clientConfig.getUserAgent());
        }
        // Returns the same builder it was given, changed in place, so createHttpClient can ignore
        // the result.
        return client;
    }

    public void setListener(InvitationCodeListener listener) {
        this.listener = listener;
    }

    // 返回给前端界面的数据接口
    public interface InvitationCodeListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
