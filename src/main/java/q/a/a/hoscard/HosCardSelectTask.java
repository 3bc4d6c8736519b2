/*
 * Builds one CardHosReq and sends it as a hospital-card lookup. initRequest creates and registers
 * req, one of the two select methods picks the service and fills the patient ids, and sendRequest
 * posts req through HosCardApi.selectHosCard with HosCardCallback.
 */
package q.a.a.hoscard;

import lorrizo.net.req.card1.CardHosReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HosCardSelectTask extends BaseTask {

    public HosCardSelectTask(EventListener listener) {
        super(listener);
    }

    private CardHosReq req;


    /**
     * req is null until initRequest has run, so call this afterwards. Both select methods set
     * hosId to the same fixed value.
     */
    public void selectHosAndPatid(String hzid, String patvisitId) {
        req.service = "smarthos.yygh.ApiPatientService.selectHosAndHosPatid";
        req.hzid = hzid;
        req.patvisitId = patvisitId;
        req.hosId="1200000000";
    }

    /**
     * Both select methods overwrite hosId, so this must run after them for its value to be sent;
     * called first, it is lost.
     */
    public void setHosId(String hosId) {
        req.hosId=hosId;
    }

    @Override
    protected void initRequest() {
        req = new CardHosReq();
        setRequest(req);
    }

    public void selectHosPatvisitId(String hzid, String patvisitId) {
        req.service = "smarthos.yygh.ApiPatientService.selectHosPatvisitId";
        req.hzid = hzid;
        req.patvisitId = patvisitId;
        req.hosId="1200000000";
    }


    @Override
    protected void sendRequest(Retrofit retrofit,String tag) {
        // The task itself is passed as the CallHandle, and the tag argument is not used for this
        // call.
        retrofit.create(HosCardApi.class)
                .selectHosCard(getHeaders(), req)
                .enqueue(new HosCardCallback(this,this,req));
    }
}
