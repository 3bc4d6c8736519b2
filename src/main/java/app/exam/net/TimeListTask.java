/*
 * Fetches the service open-time list from ExaminationApi.getServiceTime. initRequest creates the
 * PhysicalExaminationListReq with its service name, and callers fill it through getRequest.
 * sendRequest posts it with TimeListCallback, which reports to the listener set here.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationListReq;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//查询业务开放时间列表
public class TimeListTask extends BaseTask {

    private PhysicalExaminationListReq request;
    /**
     * Read by TimeListCallback; with none set, results and errors are dropped.
     */
    TimeListListener listener;

    public TimeListTask(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String baseUrl) {
        // Nulls are serialized, so unset request fields go out as JSON null; a new Gson and
        // Retrofit are built per call.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit;
    }

    @Override
    protected void initRequest() {
        request = new PhysicalExaminationListReq();
        request.service = "smarthos.examination.report.servicetime";
        setRequest(request);
    }

    /**
     * Null until initRequest runs. Afterwards it is the object sent by sendRequest.
     */
    public PhysicalExaminationListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Builds its own Retrofit from ApiConfig.baseUrl on each send instead of using the one
        // passed in.
        Retrofit postRetrofit = createRetrofit(ApiConfig.baseUrl);
        postRetrofit.create(ExaminationApi.class).getServiceTime(getHeaders(), request).enqueue(new TimeListCallback(this));
    }

    public void setListener(TimeListListener listener) {
        // Set it before sending, because the callback reads it when the reply arrives.
        this.listener = listener;
    }

    public interface TimeListListener {
        public void onSuccess(Object result);

        public void onError(String message);
    }
}
