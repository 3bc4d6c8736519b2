/*
 * Fetches one hospital's details. initRequest creates and registers a HospitalDetailsReq,
 * setBookHosId fills it, and sendRequest posts it through HospitalApi.
 */
package app.hospital.info;

import dranodor.net.req.hos.HospitalDetailsReq;

import app.core.EventListener;
import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalDetailsTask extends BaseTask {
    private HospitalDetailsReq request;

    public HospitalDetailsTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The tag given to sendRequest is handed to the callback as its url.
        retrofit.create(HospitalApi.class).fetchHospitalDetails(getHeaders(), request).enqueue(new HospitalDetailsCallback(this, this, request, tag));
    }

    /**
     * Set after initRequest and before sending; the request is null until then.
     */
    public void setBookHosId(String bookHosId) {
        request.bookHosId = bookHosId;
    }

    @Override
    protected void initRequest() {
        // Replaces any earlier request, so a bookHosId from before this build does not carry over.
        request = new HospitalDetailsReq();
        setRequest(request);
    }
}
