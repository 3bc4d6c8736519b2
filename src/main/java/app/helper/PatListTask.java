/*
 * Fetches pages of the patient chat list. initRequest registers an MBasePageReq with a fixed
 * service name, and sendRequest posts it through HelperService. HelperChatsCallback then feeds the
 * page info back to this task through setPage.
 */
package app.helper;

import modulebase.net.req.MBasePageReq;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

public class PatListTask extends BaseListTask {
    private MBasePageReq request;

    public PatListTask(EventListener eventListener) {
        super(eventListener);
    }

    @Override
    protected void initRequest() {
        request = new MBasePageReq();
        request.service = "smarthos.consult.coustomer.pat.list";
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HelperService.class).getPatList(getHeaders(), request).enqueue(new HelperChatsCallback(this, this, request));
    }
}
