package band.data.request;

import band.data.model.HandRingDataReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;
import app.net.task.RetrofitClientFactory;

import app.core.EventListener;

import retrofit2.Retrofit;

/**
 手环数据网络请求的封装类，继承自定义的网络请求封装类
 */

public class BraceletDataLoader extends BaseTask{
    /**
     * Package-private so DataCallback can read it; while null, results are dropped.
     */
    DataListener listener;
    private HandRingDataReq request; // 手环数据的请求实体bean

    public BraceletDataLoader(EventListener eventListener) {
         super(eventListener);
    }

    @Override
    protected void initRequest(){
        request = new HandRingDataReq();
        request.service = "smarthos.device.data.bracelet.list";
        setRequest(request);
    }

    public HandRingDataReq getRequest() {
        return request;
    }

    /**
     * Only valid after initRequest has built request; before that request is null.
     */
    public void useGrantShowService() {
        request.service = "smarthos.device.data.grant.show";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The passed retrofit and tag are not used; the client is built from ApiConfig.baseUrl,
        // read after init() runs.
        ApiConfig.init();
        RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl).create(DataApi.class)
                .postData(getHeaders(), request)
                .enqueue(new DataCallback(this));
    }

    // 网络请求的单独返回回调
    public void setListener(DataListener msgListener) {
        this.listener = msgListener;
    }

    public interface DataListener {
        void onSuccess(Object data);

        void onError(String msg);
    }
}
