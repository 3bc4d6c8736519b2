/*
 * Fetches the exam order list from ExaminationApi.getOrderList. initRequest creates the
 * GetOrderListReq with its service name, and callers fill its fields through getRequest.
 * sendRequest posts it with OrderListCallback, which reports to the listener set here.
 */
package app.exam.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetOrderListReq;

import app.core.EventListener;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//查询申请列表
public class OrderListTask extends BaseTask {

    private GetOrderListReq request;
    /**
     * Read by OrderListCallback; with none set, results and errors are dropped.
     */
    OrderListListener listener;

    public OrderListTask(EventListener event) {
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
        request = new GetOrderListReq();
        request.service = "smarthos.examination.report.order.list";
        setRequest(request);
    }

    /**
     * Null until initRequest has run. After that, it is the same object that sendRequest posts.
     */
    public GetOrderListReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        ApiConfig.getInstance();
        // Builds its own Retrofit from ApiConfig.baseUrl on each send instead of using the one
        // passed in.
        Retrofit postRetrofit = createRetrofit(ApiConfig.baseUrl);
        postRetrofit.create(ExaminationApi.class).getOrderList(getHeaders(), request).enqueue(new OrderListCallback(this));
    }

    public void setListener(OrderListListener listener) {
        // Set it before sending, because the callback reads it when the reply arrives.
        this.listener = listener;
    }

    public interface OrderListListener {
        public void onSuccess(Object result);

        public void onError(String message);
    }
}
