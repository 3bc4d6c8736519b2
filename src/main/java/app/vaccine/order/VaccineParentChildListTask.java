/*
 * Fetches the parent-and-child classification list. initRequest creates a VaccineListReq with the
 * list service name. sendRequest posts it with the task's headers through VaccineApi and hands the
 * reply to a VaccineParentChildListCallback. That callback forwards the result to the
 * ResultListener set with setListener.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.VaccineListReq;
import com.lorleren.vaccine.net.res.VaccineListRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

public class VaccineParentChildListTask extends BaseTask {

    private VaccineListReq request;
    ResultListener listener;

    public VaccineParentChildListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new VaccineListReq();
        request.service = "smarthos.vaccine.parent.and.child.classification.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // ApiConfig.init() is called before ApiConfig.baseUrl is read to pick the Retrofit client.
        ApiConfig.init();
        Call<VaccineListRes> call = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getParentChildClassificationList(getHeaders(), request);
        call.enqueue(new VaccineParentChildListCallback(this));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {

        /**
         * Receives the response body as Object; the callback passes a VaccineListRes.
         */
        void onSuccess(Object data);

        void onError(String message);

    }
}
