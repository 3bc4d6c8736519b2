/*
 * Requests appointment time slots with a VaccineListReq whose service value is set in initRequest.
 * Callers fill it through getRequest, sendRequest posts it through getTimeList, and
 * TimeListCallback passes the outcome to the listener.
 */
package app.vaccine.order;

import com.lorleren.vaccine.net.req.VaccineListReq;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Retrofit;

public class TimeListTask extends BaseTask {

    private VaccineListReq request;

    public TimeListTask(EventListener eventListener) {
        super(eventListener);
    }


    @Override
    protected void initRequest() {
        request = new VaccineListReq();
        request.service = "smarthos.vaccine.appointment.time.list";
        setRequest(request);
    }

    /**
     * This is null until initRequest runs, and edits to the returned object are what sendRequest
     * sends.
     */
    public VaccineListReq getRequest() {
        return request;
    }

    /**
     * The retrofit and tag arguments are ignored. ApiConfig.init() runs first, and
     * ApiConfig.baseUrl is read after it.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.init();
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(VaccineApi.class).getTimeList(getHeaders(), request).enqueue(new TimeListCallback(this));

    }

    /**
     * TimeListCallback reads this when the reply arrives, so it must be set before then for
     * results to be received.
     */
    ResultListener listener;


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onSuccess(Object obj);

        void onError(String msg);
    }
}
