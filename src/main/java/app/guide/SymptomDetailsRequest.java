/*
 * Fetches symptom details for a symptom and body part through GuideApi.querySymptomDetails, and
 * SymptomDetailsCallback handles the reply. setSymptomPart writes into the object created by
 * initRequest, so it depends on that method having run first.
 */
package app.guide;

import app.core.EventListener;

import mhos.net.req.guide.SymptommapDetailsReq;
import mhos.net.res.guide.SymptomDetailsRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SymptomDetailsRequest extends BaseTask {

    private SymptommapDetailsReq request;

    public SymptomDetailsRequest(EventListener listener) {
        super(listener);
    }

    public void setSymptomPart(String symId, String partId) {
        request.symId = symId;
        request.partId = partId;
        // hosId is reset to null on each call, so the query goes out without a campus id unless
        // something sets it afterwards.
        request.hosId = null;
    }

    @Override
    protected void initRequest() {
        request = new SymptommapDetailsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        GuideApi api = retrofit.create(GuideApi.class);
        Call<MBaseResultObject<SymptomDetailsRes>> call = api.querySymptomDetails(getHeaders(), request);
        call.enqueue(new SymptomDetailsCallback(this, this, request));
    }
}
