package app.drug.order.net;

import com.example.mdrugs.net.req.AddRequirementReq;
import com.example.mdrugs.net.res.GetInstitutionRes;

import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 描述:取得机构列表
 */
public class InstitutionListTask extends BaseTask {
    Listener listener;

    public InstitutionListTask(EventListener listener) {
        super(listener);
    }

    public interface Listener {
        /**
         * 接口调用成功
         */
        void onSuccess(Object object);

        void onError(String error);
    }


    /**
     * Null until initRequest runs. Fill its fields through getRequest before doRequest sends it.
     */
    private AddRequirementReq request;

    @Override
    protected void initRequest() {
        request = new AddRequirementReq();
        // Every ApiService call posts to the same URL, so this service name in the body picks the
        // endpoint.
        request.service = "smarthos.home.poststation.list";
        setRequest(request);
    }

    public AddRequirementReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit requestInterface, String tag) {
        // init must run before baseUrl is read. The Retrofit and tag passed in are not used; each
        // call builds a new client.
        ApiConfig.init();
        requestInterface = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        Call<GetInstitutionRes> call = requestInterface.create(ApiService.class).postInstitutionList(getHeaders(), request);
        call.enqueue(new InstitutionListCallback(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


}
