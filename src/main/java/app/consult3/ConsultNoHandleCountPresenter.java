/*
 * Requests the count of consultations not yet taken through ConsultApi.getNoHandleCount.
 * ConsultNoHandleCountCallback handles the reply.
 */
package app.consult3;

import app.core.EventListener;
import app.net.base.BaseTask;

import dranodor.net.req.consult.ConsultNohandleCountReq;

import retrofit2.Retrofit;

/**
 * 描述: 未被接单问诊的个数
 */

public class ConsultNoHandleCountPresenter extends BaseTask {
    private ConsultNohandleCountReq request;

    public ConsultNoHandleCountPresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).getNoHandleCount(getHeaders(), request).enqueue(
                new ConsultNoHandleCountCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        // This class never sets any field on the request, the service included.
        this.request = new ConsultNohandleCountReq();
        setRequest(request);
    }

}
