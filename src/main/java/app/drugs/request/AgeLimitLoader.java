/*
 * Runs the age-limit query through ZensaRelApi.checkAge. initRequest builds one AgeReq with the
 * service name, setUserCommonPatId fills in the patient, and sendRequest posts it with the task
 * headers, handing the reply to AgeLimitCallback.
 */
package app.drugs.request;

import app.core.EventListener;

import app.zensarel.ZensaRelApi;

import app.net.base.BaseTask;

import mroom.net.req.drugs.AgeReq;

import retrofit2.Retrofit;

/**
 * 查询挂号年龄限制
 */
public class AgeLimitLoader extends BaseTask {
    private AgeReq req;

    public AgeLimitLoader(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(ZensaRelApi.class).checkAge(getHeaders(), req).enqueue(new AgeLimitCallback(this, this, req, tag));
    }

    //设置就诊人
    public void setUserCommonPatId(String id) {
        // Needs req to exist, and only initRequest creates it.
        req.userCommonPatId = id;
    }

    @Override
    protected void initRequest() {
        // req is built once and then reused, so a patient id that is already set survives later
        // initRequest calls.
        if (req == null) {
            req = new AgeReq();
            req.service = "smarthos.sys.fhzhhos.gh.age.limit";
        }
        setRequest(req);
    }

}
