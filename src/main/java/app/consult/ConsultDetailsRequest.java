/*
 * Fetches the details of one consultation: initRequest creates the ConsultDetailsReq,
 * setDetailsParams fills it, and sendRequest posts it via postConsultDetails with a
 * ConsultDetailsCallback.
 */
package app.consult;

import brirolin.net.req.ConsultDetailsReq;
import brirolin.net.res.ConsultInfoDTO;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 问诊详情
 */
public class ConsultDetailsRequest extends BaseTask {
    private ConsultDetailsReq detailsReq;

    public ConsultDetailsRequest(EventListener listener) {
        super(listener);
    }

    public void setDetailsParams(String consultId,boolean isPolling) {
        detailsReq.consultId = consultId;
        // The polling flag is sent as the request's isChoice field.
        detailsReq.isChoice = isPolling;
    }

    @Override
    protected void initRequest() {
        detailsReq = new ConsultDetailsReq();
        setRequest(detailsReq);
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<ConsultInfoDTO>> call;
        call = client.create(ConsultApi.class).postConsultDetails(getHeaders(), detailsReq);
        // No tag is passed, so this callback uses the two-argument BaseCallback constructor.
        call.enqueue(new ConsultDetailsCallback(this,this,detailsReq));
    }
}
