/*
 * Posts the refund application through NurseApi.postApplyRefund. getRequest returns null until
 * initRequest has created the request, so fields can only be filled after that. sendRequest then
 * sends that same filled object.
 */
package app.home.order;

import dranodor.net.req.nurse2.ApplyRefundReq;
import dranodor.net.res.nurse2.ApplyRefundRes;

import app.core.EventListener;
import app.net.base.BaseTask;
import app.net.base.ApiConfig;
import app.net.task.RetrofitClientFactory;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Applies for a refund with ApplyRefundReq. The fixed service string is set in initRequest, and
 * RefundCallback reports the reply to listener.
 */
public class RefundPresenter extends BaseTask {
    private ApplyRefundReq request;

    public RefundPresenter(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new ApplyRefundReq();
        request.service = "smarthos.home.order.next.refund.apply";
        setRequest(request);
    }

    public ApplyRefundReq getRequest() {
        return request;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The client is rebuilt from ApiConfig.baseUrl on every send, so the retrofit and tag
        // arguments go unused.
        ApiConfig.init();
        Retrofit retrofit2 = RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl);
        NurseApi requests = retrofit2.create(NurseApi.class);
        Call<ApplyRefundRes> call = requests.postApplyRefund(getHeaders(), request);
        call.enqueue(new RefundCallback(this));
    }

    /**
     * Read by RefundCallback when the reply comes back. A null value drops the reply.
     */
    RefundListener listener;

    public void setListener(RefundListener listener) {
        this.listener = listener;
    }

    public interface RefundListener {
        void onResult(Object item);

        void onError(String info);
    }
}
