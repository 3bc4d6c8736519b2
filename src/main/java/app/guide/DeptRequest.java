/*
 * Queries departments for a symptom or for a list of symptom details through GuideApi.queryDepts,
 * and SymptomDeptCallback handles the reply. initRequest creates the DeptsReq that both setters
 * write into, so setSymptom and setDetails depend on it having run first. sendRequest then posts
 * that same object.
 */
package app.guide;

import java.util.List;

import app.core.EventListener;

import mhos.net.req.guide.DeptsReq;
import mhos.net.res.guide.SymptomDeptRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 描述: 科室请求
 * <p>
 * 由症状或者症状明细->科室
 */
public class DeptRequest extends BaseTask {

    private DeptsReq request;

    public DeptRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new DeptsReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        GuideApi api = retrofit.create(GuideApi.class);
        Call<MBaseResultObject<SymptomDeptRes>> call = api.queryDepts(getHeaders(), request);
        // The request object itself is passed to the callback as its tag.
        call.enqueue(new SymptomDeptCallback(this, this, request));
    }

    /**
     * 加载科室依据症状
     *
     * @param symId 症状id
     * @param hosId 院区id
     */
    public void setSymptom(String symId, String hosId) {
        request.symId = symId;
        request.hosId = hosId;
    }

    /**
     *
     * @param detailId 症状详情id
     * @param hosId 院区id
     */
    public void setDetails(List<String> detailId, String hosId) {
        // Only detailId and hosId change here, so a symId stored earlier by setSymptom stays in
        // the request.
        request.detailId = detailId;
        request.hosId = hosId;
    }
}
