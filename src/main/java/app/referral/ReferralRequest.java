package app.referral;

import app.core.EventListener;

import mhos.net.req.referral.ReferralReq;

import app.net.base.BaseListTask;

import retrofit2.Retrofit;

public class ReferralRequest extends BaseListTask {

    public ReferralRequest(EventListener listener) {
        super(listener);
    }

    /**
     * req is null until initRequest runs, so this must be called afterwards. patIdcard is the
     * only parameter set here.
     */
    public void setPatIdcard(String patIdcard) {
        req.patIdcard = patIdcard;
    }

    private ReferralReq req;

    @Override
    protected void initRequest() {
        req = new ReferralReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ReferralApi.class)
                .queryReferral(getHeaders(), req)
                .enqueue(new ReferralCallback(this, this, req));
    }
}
