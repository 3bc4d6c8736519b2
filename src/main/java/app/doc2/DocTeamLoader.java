package app.doc2;

import app.core.EventListener;

import framework.net.source.BaseRequestManager;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

/**
 * Desc：团队医生
 * <p>
 */

public class DocTeamLoader extends BaseRequestManager {

    public DocTeamLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void onRequest(Retrofit retrofit, String reqCode) {
        retrofit.create(DocApi.class)
                .fetchDocTeam(getHeaders(), requestData)
                .enqueue(new DocTeamCallback(this, this, requestData));
    }

    /**
     * Sets the inherited requestData directly rather than calling setRequestData. onRequest sends
     * this same object.
     */
    @Override
    protected void initRequest() {
        requestData = new MBaseReq();
        ((MBaseReq) requestData).service = "smarthos.doc.team.index.info";
    }
}
