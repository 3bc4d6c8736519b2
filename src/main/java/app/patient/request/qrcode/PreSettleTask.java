/*
 * Requests pre-settlement of an electronic code order. initRequest creates a QrcodePrePayReq with
 * its service name and registers it through setRequest, and callers fill it through getRequest.
 * sendRequest posts it through NurseApi.fetchQrcodePrePay, and PrePayCallback passes the outcome
 * to the PreSettleListener. QrcodeCompleteTask and SettlementTask use the same request type with
 * other service names.
 */
package app.patient.request.qrcode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;
import app.nurse.request.NurseApi;

import dranodor.net.req.nurse.QrcodePrePayReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PreSettleTask extends BaseTask {

    public PreSettleTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls sends unset request fields as explicit JSON nulls.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
    }

    private QrcodePrePayReq request;

    @Override
    protected void initRequest() {
        request = new QrcodePrePayReq();
        request.service = "smarthos.yygh.medical.electronic.code.order.pre.settlement";
        setRequest(request);
    }

    public QrcodePrePayReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // Every send calls ApiConfig.init() and then builds a new Retrofit on ApiConfig.baseUrl,
        // replacing the argument.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(NurseApi.class).fetchQrcodePrePay(getHeaders(),request).enqueue(new PrePayCallback(this));
    }




    public interface PreSettleListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    PreSettleListener listener;

    public void setListener(PreSettleListener listener) {
        this.listener = listener;
    }
}
