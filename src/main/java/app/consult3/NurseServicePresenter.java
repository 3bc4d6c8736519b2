/*
 * Lists the service types for a nurse consultation through ConsultApi.getNurseServiceTypes. The
 * request and its service are fixed in initRequest, and setIsReassureMotherBaby can add one flag
 * before sending. NurseGoodsCallback handles the reply.
 */
package app.consult3;

import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.consult.ConsultAddVideoReq;

import retrofit2.Retrofit;

/**
 * 描述: 申请护士 服务项目
 */

public class NurseServicePresenter extends BaseTask {
    private ConsultAddVideoReq request;

    public NurseServicePresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ConsultApi.class).getNurseServiceTypes(getHeaders(), request)
                .enqueue(new NurseGoodsCallback(this, this, request, tag));
    }

    @Override
    protected void initRequest() {
        this.request = new ConsultAddVideoReq();
        this.request.service = "smarthos.home.nurse.consult.service.type.list";
        setRequest((MBaseReq) request);
    }

    public void setIsReassureMotherBaby() {
        // This class only ever sets the flag to "1" and never clears it, so it stays set until
        // initRequest builds a new request.
        this.request.isReassureMotherBaby = "1";
    }
}
