/*
 * Requests the selectable home-service area list. initRequest builds an AddAddressReq tagged with
 * its service name and registers it through setRequest, and sendRequest posts it through
 * NurseApi.fetchNurseChooseable. The reply reaches ChooseableCallback, which reads the
 * package-private listener field and hands it either the NurseChooseableRes body or a fixed error
 * message.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.AddAddressReq;
import dranodor.net.res.nurse.NurseChooseableRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class AddressSelectRequester extends BaseTask {

    public interface AddressSelectListener {
        void onResponse(Object object);

        void onError(String message);
    }

    private AddAddressReq request;
    /**
     * Package-private so ChooseableCallback can read it. It may stay null, in which case results
     * are dropped.
     */
    AddressSelectListener listener;

    public AddressSelectRequester(EventListener eventListener) {
        super(eventListener);
    }

    public Retrofit createRetrofit(String url) {
        // With serializeNulls, Gson writes null request fields as JSON null instead of leaving
        // them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Override
    protected void initRequest() {
        request = new AddAddressReq();
        request.service = "smarthos.home.area.list.select";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // A client is built per send on baseUrl after init. The retrofit and tag parameters are
        // unused.
        ApiConfig.init();
        Retrofit rf = createRetrofit(ApiConfig.baseUrl);
        Call<NurseChooseableRes> call = rf.create(NurseApi.class).fetchNurseChooseable(getHeaders(), request);
        call.enqueue(new ChooseableCallback(this));
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }
}
