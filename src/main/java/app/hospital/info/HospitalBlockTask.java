/*
 * Sends a hospital block query. initRequest builds and registers a HospitalBlockReq, setBookHosId
 * fills in the hospital id, and sendRequest posts it through HospitalApi with
 * HospitalBlockCallback.
 */
package app.hospital.info;

import dranodor.net.req.hos.HospitalBlockReq;

import app.core.EventListener;
import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class HospitalBlockTask extends BaseTask {
    private HospitalBlockReq request;

    public HospitalBlockTask(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).fetchHospitalBlocks(getHeaders(), request).enqueue(new HospitalBlockCallback(this, this, request));
    }

    /**
     * Set after initRequest; the request is null until then.
     */
    public void setBookHosId(String id) {
        request.bookHosId = id;
    }

    @Override
    protected void initRequest() {
        // A new request on every build, so a bookHosId set before a rebuild is lost and has to be
        // set again afterwards.
        request = new HospitalBlockReq();
        setRequest(request);
    }
}
