package app.doc2;

import app.core.EventListener;

import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

/**
 * Desc：团队医生
 * <p>
 */

public class DocTeamLoader extends BaseTask {

    public DocTeamLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(DocApi.class)
                .fetchDocTeam(getHeaders(), baseReq)
                .enqueue(new DocTeamCallback(this, this, baseReq));
    }

    /**
     * Sets the inherited requestData directly rather than calling setRequestData. sendRequest sends
     * this same object.
     */
    @Override
    protected void initRequest() {
        baseReq = new MBaseReq();
        ((MBaseReq) baseReq).service = "smarthos.doc.team.index.info";
    }
}
