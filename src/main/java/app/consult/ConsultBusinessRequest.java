/*
 * Builds and sends one request that ends, cancels or praises a consultation. initRequest creates a
 * fresh ConsultBusinessReq, one of the setters picks the service string and consult id, and
 * sendRequest posts it through ConsultApi.postConsultBusiness with a ConsultBusinessCallback. Both
 * setters dereference businessReq, so initRequest has to have run before either is called.
 */
package app.consult;

import brirolin.net.req.ConsultBusinessReq;
import brirolin.net.res.ConsultInfo;

import modulebase.net.res.MBaseResultObject;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 问诊业务：结束、取消、表扬问诊
 */

public class ConsultBusinessRequest extends BaseTask {
    private ConsultBusinessReq businessReq;
    public ConsultBusinessRequest(EventListener listener) {
        super(listener);
    }

    /**
     * 按类型设置问诊业务服务，未知类型只设置问诊 id
     */
    public void setBusinessService(int type, String consultId) {
        businessReq.consultId = consultId;
        // Types 1 and 6 map to the same service. An unlisted type, such as 4 or 5, sets only
        // consultId and leaves service as it was.
        switch (type){
            case 1:
                businessReq.service ="smarthos.consult.one2one.pic.complete";
                break;
            case 2:
                businessReq.service ="smarthos.consult.platform.pic.complete";
                break;
            case 3:
                businessReq.service ="smarthos.consult.praise";
                break;
            case 6:
                businessReq.service ="smarthos.consult.one2one.pic.complete";
                break;
            case 7:
                businessReq.service ="smarthos.consult.one2one.phone.complete";
                break;
            case 8:
                businessReq.service ="smarthos.consult.one2one.phone.cancel";
                break;
        }
    }

    @Override
    protected void initRequest() {
        businessReq = new ConsultBusinessReq();
        setRequest(businessReq);
    }

    /**
     * 取消问诊：4 图文问诊，5 视频问诊
     */
    public void setBusinessCancel(int type, String consultId, String disAgreeReason ) {
            // Unlike setBusinessService, an unlisted type here changes nothing, not even
            // consultId.
            switch (type) {
                case 4:
                    businessReq.service ="smarthos.consult.pic.cancel";
                    businessReq.consultId = consultId;
                    businessReq.disagreeReason = disAgreeReason;
                    break;
                case 5:
                    businessReq.service = "smarthos.consult.video.cancel";
                    businessReq.consultId = consultId;
                    businessReq.disagreeReason = disAgreeReason;
                    break;
            }
    }

    @Override
    protected void sendRequest(Retrofit client, String tag) {
        Call<MBaseResultObject<ConsultInfo>> call;
        call = client.create(ConsultApi.class).postConsultBusiness(getHeaders(), businessReq);
        // The task is passed both as owner and as the CallHandle; the request body goes in as test
        // data and the tag as the request type.
        call.enqueue(new ConsultBusinessCallback(this,this,businessReq,tag));
    }
}
