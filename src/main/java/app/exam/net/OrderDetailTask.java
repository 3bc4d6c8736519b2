/*
 * Fetches one exam order's details from ExaminationApi.getOrderDetail. initRequest creates the
 * OrderReq with its service name and callers fill it through getRequest. sendRequest posts it with
 * OrderDetailCallback, which reports to the listener set here.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.OrderReq;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//查询申请单详情
public class OrderDetailTask extends BaseTask {

    private OrderReq request;
    /**
     * Read by OrderDetailCallback; with none set, both results and errors are dropped.
     */
    OrderDetailListener listener;

    public OrderDetailTask(EventListener event) {
        super(event);
    }

    public Retrofit createRetrofit(String baseUrl) {
        // Nulls are serialized, so unset OrderReq fields go out as JSON null.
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
        request = new OrderReq();
        request.service = "smarthos.examination.report.order.detail";
        setRequest(request);
    }

    public OrderReq getRequest() {
        // Null before initRequest; afterwards the same object that sendRequest posts.
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Builds a fresh Retrofit from ApiConfig.baseUrl on every send instead of using the one
        // passed in.
        Retrofit postRetrofit = createRetrofit(ApiConfig.baseUrl);
        postRetrofit.create(ExaminationApi.class).getOrderDetail(getHeaders(), request).enqueue(new OrderDetailCallback(this));
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    public interface OrderDetailListener {
        public void onSuccess(Object result);

        public void onError(String message);
    }
}
