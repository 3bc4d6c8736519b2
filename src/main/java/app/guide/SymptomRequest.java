/*
 * Queries symptoms for a chosen body part through GuideApi.querySymptoms, and SymptomCallback
 * unwraps the list. applyPart copies fields from a PartsRes into the SymptomReq created by
 * initRequest, so initRequest must have run before it.
 */
package app.guide;

import app.core.EventListener;

import mhos.net.req.guide.SymptomReq;
import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 描述: 症状查询
 */
public class SymptomRequest extends BaseTask {

    private SymptomReq request;

    public SymptomRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new SymptomReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        GuideApi api = retrofit.create(GuideApi.class);
        Call<MBaseResultObject<SymptomRes>> call = api.querySymptoms(getHeaders(), request);
        call.enqueue(new SymptomCallback(this, this, request));
    }

    public void applyPart(PartsRes part) {
        this.request.partId = part.id;
        this.request.age = part.age;
        // Id and age are copied as they are. Gender is set only for partSex "1" (M) or "2" (F);
        // any other value, such as "0", leaves an earlier gender untouched.
        if ("1".equals(part.partSex)) {
            this.request.gender = "M";
        }
        if ("2".equals(part.partSex)) {
            this.request.gender = "F";
        }
    }
}
