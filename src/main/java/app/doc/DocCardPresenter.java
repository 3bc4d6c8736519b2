/*
 * Fetches a doctor's or a nurse's card. initRequest sets the doctor card service, and
 * setNurseConsultCardService switches it to the nurse one. setDocId fills the id, and sendRequest
 * posts the request through DocCardApi.getDocCard.
 */
package app.doc;

import app.core.EventListener;
import app.net.base.BaseTask;

import dranodor.net.req.card.DocCardReq;

import app.util.CachePath;

import retrofit2.Retrofit;

public class DocCardPresenter extends BaseTask {

    public DocCardPresenter(EventListener listener) {
        super(listener);
    }

    DocCardReq request;
    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocCardApi.class).getDocCard(getHeaders(), request).enqueue(new DocCardCallback(this, this, request));
    }

    public void setDocId(String docId) {
        // One id is written to both docId and nurseId, so the same request works with either card
        // service.
        request.docId= docId;
        request.nurseId= docId;
    }

    @Override
    protected void initRequest() {
        request= new DocCardReq();
        request.service = "smarthos.user.doc.card.get";
        setRequest(request);
    }

    public void setNurseConsultCardService() {
        // Must be called after initRequest, because initRequest would otherwise put the doctor
        // service back.
        request.service = "smarthos.home.nurse.consult.card.get";
    }

    public void setHosId() {
        request.hosId =  CachePath.testPhone;
    }
}
