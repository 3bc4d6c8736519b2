/*
 * Builds the SyvaRioReq for a payment and posts it through SyvaRioApi.syvaRio, with
 * SyvaRioCallback returning the PayRes. initRequest creates a fresh request each time, so
 * setPatIds, setPayId, setCouponNumber and the paymode setters must follow it.
 */
package app.syvario;

import app.core.EventListener;
import app.net.base.BaseTask;

import mroom.net.req.pay.SyvaRioReq;

import retrofit2.Retrofit;

public class SyvaRioTask extends BaseTask {
    private SyvaRioReq request;

    public SyvaRioTask(EventListener event) {
        super(event);
    }

    public void setPatIds(String patid, String patvisitid) {
        request.patid = patid;
        request.patvisitid = patvisitid;
        // orgid comes from a constant, not from the caller, and is set only here.
        request.orgid="1200000000";
    }

    public void setPayId(String payId) {
        request.payId= payId;
    }

    public void setCouponNumber(String couponnumber) {

        request.couponnumber = couponnumber;

    }

    @Override
    protected void initRequest() {
        request = new SyvaRioReq();
        setRequest(request);
    }

    /**
     * Writes "3"; setPaymode1 writes "1", and the later call wins.
     */
    public void setPaymode3() {
        request.paymode = "3";
    }

    public void setPaymode1() {

        request.paymode = "1";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(SyvaRioApi.class)
                .syvaRio(getHeaders(), request)
                .enqueue(new SyvaRioCallback(this, this, request, tag));
    }
}
