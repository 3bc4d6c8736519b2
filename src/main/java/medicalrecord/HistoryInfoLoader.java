/*
 * Fetches medical history info with a plain MBaseReq that carries only a service name, posting it
 * through fetchHistoryInfo.
 */
package medicalrecord;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

import app.net.base.BaseTask;
import app.core.EventListener;

public class HistoryInfoLoader extends BaseTask {
    private MBaseReq request;

    public HistoryInfoLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // The task tag is handed on to HistoryInfoCallback, which the dictionary and list loaders
        // do not do.
        retrofit.create(MedicalRecordApi.class).fetchHistoryInfo(getHeaders(), request)
                .enqueue(new HistoryInfoCallback(this, this, request, tag));
    }

    @Override
    protected void initRequest() {
        request = new MBaseReq();
        request.service = "smarthos.medical.info.detail";
        setRequest(request);
    }
}
