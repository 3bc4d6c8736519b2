/*
 * Sends the examination details query. initRequest builds a fresh MedicalsDetailsReq and registers
 * it with setRequest, setExamCode fills it in, and sendRequest posts it through
 * MedicalApi.queryDetails with MedicalDetailsCallback handling the reply.
 */
package medical;

import app.net.base.BaseTask;

import app.core.EventListener;

import mhos.net.req.medical.MedicalsDetailsReq;

import retrofit2.Retrofit;

/**
 * Describe:体检详情
 */

public class MedicalDetailsLoader extends BaseTask {
    private MedicalsDetailsReq req;

    public MedicalDetailsLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The request object itself is passed as the callback tag, and this loader serves as the
        // CallHandle.
        retrofit.create(MedicalApi.class).queryDetails(getHeaders(), req)
                .enqueue(new MedicalDetailsCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        req = new MedicalsDetailsReq();
        setRequest(req);
    }

    /**
     * Writes into req, so initRequest must have created it first. orgid is always set to the same
     * fixed value alongside the code.
     */
    public void setExamCode(String medicalexaminationcode) {
        req.orgid = "1200000000";
        req.medicalexaminationcode = medicalexaminationcode;
    }

}
