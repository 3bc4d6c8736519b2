/*
 * Runs the findHzxxList lookup on a task of its own, so replies come back through HzxxFindCallback
 * with its separate codes. findHzxxList only fills the CardFindReq from initRequest; sending waits
 * for a later execute call, after which sendRequest posts the request through CardApi.find.
 */
package app.hos.card;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.hos.CardFindReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HzxxFindTask extends BaseTask {

    public CardFindReq request;

    public HzxxFindTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new CardFindReq();
        setRequest(request);
    }

    /**
     * 查询患者信息列表（就诊卡查询）
     *
     * @param yyId 当前医院
     * @param item 当前就诊人
     */
    public void findHzxxList(String yyId, IllPatRes item) {
        request.hzid = item.patId;
        request.patvisitId = item.id;
        request.hosId = yyId;
        request.service = "smarthos.yygh.ApiPatientService.findHzxxList";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(CardApi.class).find(getHeaders(), request)
                .enqueue(new HzxxFindCallback(this, this, request, tag));
    }

}
