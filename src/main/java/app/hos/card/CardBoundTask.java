/*
 * Binds a hospital card for a patient: bindHosCard fills the CardBindReq made in initRequest and
 * sends it with tag "1". sendRequest then posts it through CardApi.bind with a CardBoundCallback.
 */
package app.hos.card;

import app.core.EventListener;

import modulebase.net.res.pat.IllPatRes;

import modulebase.net.req.tips.CardBindReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class CardBoundTask extends BaseTask {

    public CardBindReq request;

    public CardBoundTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new CardBindReq();
        setRequest(request);
    }

    /**
     * 绑定就诊卡
     *
     * @param yyId       医院id
     * @param item 就诊人
     */
    public void bindHosCard(String yyId, IllPatRes item, String Hosid, boolean type) {
        request.hosId = yyId;
        request.hzid = item.patId;
        request.patvisitId = item.id;
        request.idcard = item.commpatIdcard;
        // type picks the field that receives Hosid, true for medcardno and false for HosPatid; the
        // other field keeps whatever it held before.
        if (type)
            request.medcardno = Hosid;
        else
            request.HosPatid = Hosid;
        request.service = "smarthos.yygh.ApiPatientService.register";

        execute("1");
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(CardApi.class).bind(getHeaders(), request)
                .enqueue(new CardBoundCallback(this, this, request, tag));
    }

}
