/*
 * Sends an address deletion request through NurseApi.addAddress with an AddAddressReq body.
 * initRequest creates and registers the request, and callers fill it through getRequest.
 * sendRequest then posts it with getHeaders() on a newly built Retrofit, and AddressListCallback2
 * reports the result to the DeleteAddressListener.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.EventListener;

import dranodor.net.req.nurse.AddAddressReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeleteAddressTask extends BaseTask{
    public DeleteAddressTask(EventListener listener) {
        super(listener);
    }

    public Retrofit createRetrofit(String url) {
        // serializeNulls makes unset request fields go out as JSON null rather than being omitted.
        Gson mGson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(mGson))//json转换器
                .build();
        return retrofit;
    }

    private AddAddressReq request;

    @Override
    protected void initRequest() {
        request = new AddAddressReq();
        request.service = "smarthos.home.address.delete";
        setRequest(request);
    }

    public AddAddressReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        // The callback reads listener only when the reply arrives, so setListener can be called
        // after this line as long as it comes before the response.
        retrofit.create(NurseApi.class).addAddress(getHeaders(),request).enqueue(new AddressListCallback2(this));
    }



    public interface DeleteAddressListener {
        void onSuccess(Object obj);
        void onError(String msg);
    }
    DeleteAddressListener listener;

    public void setListener(DeleteAddressListener listener) {
        this.listener = listener;
    }
}
