/*
 * Fetches a questionnaire list. initRequest creates a SaveOrderListReq with its service name and
 * registers it through setRequest, and callers fill its fields through getRequest. sendRequest
 * posts it through NurseApi.fetchPneumonia. PneumoniaCallback then calls the OrderListListener's
 * onSuccess with the PneumoniaRes body, or onError when the call fails or the reply has no body.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import dranodor.net.req.nurse.SaveOrderListReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderListTask extends BaseTask{
    public OrderListTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // Unset request fields are serialized as JSON null rather than left out.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
        return retrofit;
    }

    private SaveOrderListReq request;

    @Override
    protected void initRequest() {
        request = new SaveOrderListReq();
        request.service = "smarthos.home.pneumonia.questioinaire.list";
        setRequest(request);
    }

    public SaveOrderListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        // ApiConfig.init() runs before baseUrl is read, and the Retrofit argument is replaced on
        // every send.
        retrofit = createRetrofit(ApiConfig.baseUrl);
        retrofit.create(NurseApi.class).fetchPneumonia(getHeaders(),request).enqueue(new PneumoniaCallback(this));
    }



    public interface OrderListListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    OrderListListener listener;

    public void setListener(OrderListListener listener) {
        this.listener = listener;
    }
}
