/*
 * Fetches one patient's vaccine order detail. initRequest builds a GetVaccineOrdersReq carrying
 * the detail service name. sendRequest posts it with the task's headers through VaccineApi and
 * passes the reply to a VaccineOrderDetailCallback. That callback reports to the ResultListener
 * set with setListener, reading it only when the response arrives.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.GetVaccineOrdersReq;
import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class VaccineOrderDetailTask extends BaseTask {

    private GetVaccineOrdersReq request;
    ResultListener listener;

    public VaccineOrderDetailTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new GetVaccineOrdersReq();
        request.service = "smarthos.vaccine.order.patient.detail";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig.init() runs before ApiConfig.baseUrl is read to choose the Retrofit client.
        ApiConfig.init();
        Call<VaccineOrderDetailsRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getOrderPatientDetail(getHeaders(), request);
        call.enqueue(new VaccineOrderDetailCallback(this));
    }

    /**
     * Null until initRequest has run.
     */
    public GetVaccineOrdersReq getRequest() {
        return request;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {

        /**
         * Receives the response body as Object; the callback passes a VaccineOrderDetailsRes.
         */
        void onSuccess(Object data);

        void onError(String message);

    }
}
