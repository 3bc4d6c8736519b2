/*
 * Loads body parts for a given sex through GuideApi.queryParts, and PartsCallback receives the
 * reply. setSex writes into the PartReq that initRequest creates, so it depends on initRequest
 * having run first.
 */
package app.guide;

import app.core.EventListener;

import mhos.net.req.guide.PartReq;
import mhos.net.res.guide.PartsRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PartRequest extends BaseTask {

    private PartReq request;

    public PartRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new PartReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        GuideApi api = retrofit.create(GuideApi.class);
        Call<MBaseResultObject<PartsRes>> call = api.queryParts(getHeaders(), request);
        // request.sex is read when the call is sent, so the callback gets whatever setSex last
        // stored, or null if setSex was never called.
        call.enqueue(new PartsCallback(this, this, request, request.sex));
    }

    public void setSex(String sex) {
        // "1" maps partSex to "M" and "2" maps it to "F". Any other value leaves partSex as it
        // was, while sex still takes the raw value, so "0" stores sex "0" and keeps the previous
        // partSex.
        if ("1".equals(sex)) {
            this.request.partSex = "M";
        }
        if ("2".equals(sex)) {
            this.request.partSex = "F";
        }
        this.request.sex = sex;
    }
}
