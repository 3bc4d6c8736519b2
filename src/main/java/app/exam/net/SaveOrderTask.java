/*
 * Creates an exam order through ExaminationApi.saveOrder. initRequest creates the
 * PhysicalExaminationSaveOrderReq with its service name, and callers fill the order fields through
 * getRequest. sendRequest posts that object with SaveOrderCallback, which reports to the listener
 * set here.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//创建申请单
public class SaveOrderTask extends BaseTask {

    private PhysicalExaminationSaveOrderReq request;
    /**
     * Read by SaveOrderCallback; with none set, results and errors are dropped.
     */
    SaveOrderListener listener;

    public SaveOrderTask(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String baseUrl) {
        // Nulls are serialized, so order fields left unset go out as JSON null; a new Gson and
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
        request = new PhysicalExaminationSaveOrderReq();
        request.service = "smarthos.examination.report.order.save";
        setRequest(request);
    }

    /**
     * Null before initRequest. Fields set on the returned object are the ones sendRequest posts.
     */
    public PhysicalExaminationSaveOrderReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Builds its own Retrofit from ApiConfig.baseUrl on each send instead of using the one
        // passed in.
        Retrofit postRetrofit = createRetrofit(ApiConfig.baseUrl);
        postRetrofit.create(ExaminationApi.class).saveOrder(getHeaders(), request).enqueue(new SaveOrderCallback(this));
    }

    public void setListener(SaveOrderListener listener) {
        // Set it before sending, because the callback reads it when the reply arrives.
        this.listener = listener;
    }

    public interface SaveOrderListener {
        public void onSuccess(Object result);

        public void onError(String message);
    }
}
