/*
 * Sends the patient vaccine order list request. initRequest creates a GetVaccineOrdersReq with the
 * service name, and callers fill it through getRequest. sendRequest posts it via
 * VaccineApi.listVaccineOrders, handing this presenter to VaccineOrdersCallback for the reply.
 */
package app.vaccine.order;

import app.core.EventListener;

import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class PatientOrderListPresenter extends BaseTask {

    public PatientOrderListPresenter(EventListener listener) {
        super(listener);
    }

    private GetVaccineOrdersReq request;

    public GetVaccineOrdersReq getRequest() {
        return request;
    }

    @Override
    protected void initRequest() {
        request = new GetVaccineOrdersReq();
        request.service = "smarthos.vaccine.order.patient.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // Runs before baseUrl is read; the retrofit and tag parameters are unused here.
        ApiConfig.init();
         RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class)
                .listVaccineOrders(getHeaders(), request)
                .enqueue(new VaccineOrdersCallback(this));
    }

    public interface ResultListener {
        void onSuccess(Object result);

        void onError(String errorMsg);
    }

    /**
     * Package-private so the reply handler can reach it; if it is null, results go nowhere.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
