/*
 * Builds an AddAddressReq tagged with an update service name and sends it through
 * NurseApi.addAddress, the same interface method the save presenter uses. Each send creates its
 * own Gson-backed Retrofit client, and AddressUpdateCallback hands the reply to the listener set
 * here.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AddAddressReq;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class AddressUpdatePresenter extends BaseTask {
    /**
     * This field is package-private so AddressUpdateCallback can reach it; when it is null,
     * replies are only logged.
     */
    AddressUpdateListener listener;
    private AddAddressReq request;

    public AddressUpdatePresenter(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String baseUrl) {

        // serializeNulls keeps null fields in the JSON body as explicit nulls.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    protected void initRequest() {
        request = new AddAddressReq();
        // This string is what sets an update apart from a save, since both use AddAddressReq and
        // the addAddress call.
        request.service="smarthos.home.address.update.v1";
        setRequest(request);
    }

    /**
     * This returns the live request that sendRequest posts; it is null before initRequest.
     */
    public AddAddressReq getRequest() {
        return request;
    }


    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // The retrofit parameter is ignored in favour of a freshly built client.
        createRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .addAddress(getHeaders(), request)
                .enqueue(new AddressUpdateCallback(this));
    }


    public void setListener(AddressUpdateListener listener) {
        this.listener = listener;
    }


    public interface AddressUpdateListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
