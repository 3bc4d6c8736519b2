/*
 * Sends an address request whose service name can be switched among three list operations on the
 * same request object, using a Retrofit instance from RetrofitClientFactory instead of building
 * its own. Results flow to AddressListCallback, which calls the listener set here.
 */
package app.nurse.request;

import dranodor.net.req.nurse.AddressReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

public class AddressListPresenter extends BaseTask {
    AddressListListener listener;
    private AddressReq request;

    public AddressListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new AddressReq();
        request.service="smarthos.home.address.list";
        setRequest(request);
    }

    public AddressReq getRequest() {
        return request;
    }

    /**
     * This overwrites service on the current request, so it must follow initRequest, because
     * request is null before that and a NullPointerException would result. The switch stays in
     * effect for every later send until initRequest creates a new request.
     */
    public void switchToNextList(){
        request.service = "smarthos.home.address.next.list";
    }

    /**
     * The same ordering rule as switchToNextList applies; whichever switch ran last decides the
     * service that is sent.
     */
    public void switchToListPage(){
        request.service = "smarthos.home.address.list.page";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The return value is discarded; the static baseUrl is what gets passed on.
        ApiConfig.getInstance();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl)
                .create(NurseApi.class)
                .fetchAddressList(getHeaders(), request)
                .enqueue(new AddressListCallback(this));
    }


    public void setListener(AddressListListener listener) {
        this.listener = listener;
    }


    public interface AddressListListener {
        void onSuccess(Object res);

        void onError(String msg);
    }
}
