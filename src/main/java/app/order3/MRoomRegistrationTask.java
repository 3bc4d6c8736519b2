/*
 * Posts a registration request through OrderApi.registerMRoom and hands the PayRes reply to
 * PayCallback; the setters write straight into the MRoomRegistrationReq, which initRequest
 * replaces with a new one each time it runs.
 */
package app.order3;

import app.core.EventListener;
import app.net.base.BaseTask;

import mroom.net.req.order.MRoomRegistrationReq;

import retrofit2.Retrofit;

public class MRoomRegistrationTask extends BaseTask {
    private MRoomRegistrationReq request;

    public MRoomRegistrationTask(EventListener event) {
        super(event);
    }

    public void setOrgAndDdid(String orgid, String ddid) {
        request.orgid = orgid;
        request.ddid = ddid;
    }
    public void setCouponNumber(String couponnumber) {
        request.couponnumber = couponnumber;
    }

    @Override
    protected void initRequest() {
        request = new MRoomRegistrationReq();
        setRequest(request);
    }

    /**
     * Sets paymode to "3"; setPaymode1 sets "1", and whichever runs last wins.
     */
    public void setPaymode3() {
        request.paymode = "3";
    }

    public void setPaymode1() {
        request.paymode = "1";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The task passes itself both as the callback's owner and as its CallHandle.
        retrofit.create(OrderApi.class)
                .registerMRoom(getHeaders(), request)
                .enqueue(new PayCallback(this, this, request, tag));
    }
}
