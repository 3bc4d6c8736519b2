/*
 * Pages through a patient's case-history list. initRequest builds one DrugPresHistoryReq with the
 * list service, and setPatientQuery sets the patient and page number. sendRequest posts the
 * request through ZensaRelApi.queryPresHistory, and PreList22Callback parses the reply and writes
 * the page back through setPage.
 */
package app.drugs.request;

import app.core.EventListener;

import app.zensarel.ZensaRelApi;

import app.net.base.BaseListTask;

import mroom.net.req.drugs.DrugPresHistoryReq;

import retrofit2.Retrofit;

/**
 *  获取病历列表
 *  smarthos.user.book.case.history.list.common.pat
 *  commonPatId：就诊人id
 */
public class DrugPresHistoryLoader extends BaseListTask {

    private DrugPresHistoryReq req;

    public DrugPresHistoryLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        if (req == null) {
            req = new DrugPresHistoryReq();
            req.service = "smarthos.user.book.case.history.list.common.pat";
        }
        setRequest(req);
    }

    //病历列表：就诊人、页码
    public void setPatientQuery( String commonPatId,int currentPage){
        // Needs req from initRequest; because req is reused, the patient and page stay as they are
        // until this is called again.
        req.commonPatId=commonPatId;
        req.pageNum=currentPage;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ZensaRelApi.class).queryPresHistory(getHeaders(), req).enqueue(new PreList22Callback(this, this,req,tag));
    }

}
