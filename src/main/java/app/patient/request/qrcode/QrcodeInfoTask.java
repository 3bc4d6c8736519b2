/*
 * Fetches the details of an electronic code order. initRequest creates a GetInfoQrcodeReq with its
 * service name and registers it through setRequest, and callers fill its fields through
 * getRequest. sendRequest posts it through NurseApi.fetchInfoQrcode. QrcodeInfoCallback passes the
 * parsed GetInfoQrcodeRes, or a fixed error message, to the QrcodeInfoListener.
 */
package app.patient.request.qrcode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.nurse.request.NurseApi;

import dranodor.net.req.nurse.GetInfoQrcodeReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QrcodeInfoTask extends BaseTask {
    public QrcodeInfoTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes fields left unset on the request go out as JSON null.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
    }

    private GetInfoQrcodeReq request;

    @Override
    protected void initRequest() {
        request = new GetInfoQrcodeReq();
        request.service = "smarthos.yygh.medical.electronic.code.order.info";
        setRequest(request);
    }

    public GetInfoQrcodeReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // The Retrofit argument is ignored. ApiConfig.init() runs first, and a new instance is
        // built on ApiConfig.baseUrl on each send.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(NurseApi.class).fetchInfoQrcode(getHeaders(),request).enqueue(new QrcodeInfoCallback(this));
    }



    public interface QrcodeInfoListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    QrcodeInfoListener listener;

    public void setListener(QrcodeInfoListener listener) {
        this.listener = listener;
    }
}
