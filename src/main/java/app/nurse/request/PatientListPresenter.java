/*
 * Requests the patient order list. The GetOrderListReq is created in initRequest with its service
 * name, filled by callers through getRequest, and posted by sendRequest through
 * NurseApi.fetchOrderList. PatientListCallback then delivers the reply to whichever listener is
 * set when it arrives.
 */
package app.nurse.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.GetOrderListRes;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;

public class PatientListPresenter extends BaseTask {

    PatientListListener listener;

    public PatientListPresenter(EventListener eventListener) {
        super(eventListener);
    }

    /**
     * Returns a new Retrofit for each request, using Retrofit's default client and a Gson that
     * serializes null fields instead of skipping them.
     */
    public Retrofit createRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    private GetOrderListReq request;

    @Override
    protected void initRequest() {
        request = new GetOrderListReq();
        request.service = "smarthos.home.order.patient.list";
        setRequest(request);
    }

    public GetOrderListReq getRequest() {
        return request;
    }

    public void setListener(PatientListListener listener) {
        this.listener = listener;
    }

    /**
     * The retrofit and tag arguments are ignored. Whatever the request field holds at this
     * point is what gets posted.
     */
    @Override
    protected void sendRequest(Retrofit retrofit, final String tag) {
        ApiConfig.init();
        retrofit = createRetrofit(ApiConfig.baseUrl);
        NurseApi api = retrofit.create(NurseApi.class);
        // ScanCodePresenter and InvitationCodePresenter post the same body type, so the service
        // name set in initRequest is what sets this request apart from theirs.
        Call<GetOrderListRes> call = api.fetchOrderList(getHeaders(), request);
        call.enqueue(new PatientListCallback(this));    // 实现接口定义的callback的实现
    }

    // 返回给前端界面的数据接口
    public interface PatientListListener {
        void onSuccess(Object object);

        void onError(String msg);
    }
}
