/*
 * Builds one CardUnboundReq, fills it with the card and patient ids, and posts it through
 * HosCardApi.unbindHosCard. initRequest must run before fillUnboundReq.
 */
package q.a.a.hoscard;

import lorrizo.net.req.card1.CardUnboundReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HosCardUnboundTask extends BaseTask {

    public HosCardUnboundTask(EventListener listener) {
        super(listener);
    }

    private CardUnboundReq req;


    /**
     * Writes into the request made by initRequest, so that must run first; orgid is sent as
     * hosId.
     */
    public void fillUnboundReq(String orgid, String medcardno, String hzid, String patvisitId) {
        req.hosId=orgid;
        req.medcardno = medcardno;
        req.hzid = hzid;
        req.patvisitId = patvisitId;


    }

    @Override
    protected void initRequest() {
        req = new CardUnboundReq();
        setRequest(req);
    }

    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        // The tag is handed to the callback as its tip.
        retrofit.create(HosCardApi.class)
                .unbindHosCard(getHeaders(), req)
                .enqueue(new HosCardUnboundCallback(this,this,req,tag));
    }
}
