/*
 * Fetches a patient's medical records as a BaseListTask. initRequest creates a new RecordReq,
 * setPatId fills it in, and sendRequest posts it so that RecordListCallback can update the page
 * state.
 */
package medicalrecord;

import mmine.net.req.records.RecordReq;

import retrofit2.Retrofit;

import app.net.base.BaseListTask;
import app.core.EventListener;

public class RecordListLoader extends BaseListTask {

    private RecordReq request;

    public RecordListLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(MedicalRecordApi.class).fetchRecordList(getHeaders(), request).enqueue(new RecordListCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        request = new RecordReq();
        setRequest(request);
    }

    /**
     * Must follow initRequest, since it writes into the request that initRequest creates.
     */
    public void setPatId(String patId) {
        request.patId = patId;
    }

}
