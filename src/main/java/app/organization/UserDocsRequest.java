/*
 * Lists the doctors of a hospital: initRequest creates an OrganizationReq with the all-doctors
 * service name, setHosId adds the hospital id, and sendRequest posts it via
 * OrganizationApi.listUserDocs and hands the reply to a UserDocsCallback.
 */
package app.organization;

import lorletor.net.req.organiztion.OrganizationReq;

import app.core.EventListener;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 获取医院的医生列表
 */
public class UserDocsRequest extends BaseTask {
    /**
     * +param hosId 医院ID
     */
    private OrganizationReq request;

    public UserDocsRequest(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(OrganizationApi.class)
                .listUserDocs(getHeaders(), request)
                .enqueue(new UserDocsCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new OrganizationReq();
        request.service = "smarthos.user.doc.all.list";
        setRequest(request);
    }

    /**
     * Call only after initRequest, which creates request; if initRequest runs again, the id set
     * here stays on the discarded body.
     */
    public void setHosId(String hosId) {
        request.hosId = hosId;
    }
}
