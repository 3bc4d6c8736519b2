/*
 * Posts a MedicalsDocReq through MedicalApi.queryDoc as a list task. initRequest replaces the
 * request with a new one, and MedicalDocCallback returns each list and feeds the paging data back
 * through setPage.
 */
package medical;

import app.net.base.BaseListTask;

import app.core.EventListener;

import mhos.net.req.medical.MedicalsDocReq;

import retrofit2.Retrofit;

/**
 * Describe: 诊疗文书
 */

public class MedicalDocLoader extends BaseListTask {
    private MedicalsDocReq req;

    public MedicalDocLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // No setter here fills req, so the body holds only what it has after initRequest and
        // setRequest.
        retrofit.create(MedicalApi.class).queryDoc(getHeaders(), req)
                .enqueue(new MedicalDocCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        req = new MedicalsDocReq();
        setRequest(req);
    }

}
