/*
 * Sends the user's choice of doctor through DocCardApi.getDocChoice, using the choice service set
 * in initRequest. setDocId fills the chosen doctor's id on the same request.
 */
package app.doc;

import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.card.DocCardReq;

import retrofit2.Retrofit;

public class DocChoicePresenter extends BaseTask {
    private DocCardReq request;

    public DocChoicePresenter(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocCardApi.class).getDocChoice(getHeaders(),request).enqueue(new DocChoiceCallback(this, this, request));
    }

    public void setDocId(String docId) {
        // Only docId is set here, while DocCardPresenter also fills nurseId. initRequest must have
        // run, so that the request exists.
        this.request.docId= docId;
    }

    @Override
    protected void initRequest() {
        request = new DocCardReq();
        request.service = "smarthos.user.doc.choice";

        setRequest((MBaseReq) request);
    }
}
