package app.knowledge;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseListTask;

/** Pages through the knowledge answers of one doctor or of one plate (event 300 with the list). */
public class PlateDetailsRequest extends BaseListTask {
    private KnowListReq request;

    public PlateDetailsRequest(EventListener listener) {
        super(listener);
    }

    public void setDocId(String docId) {
        request.docId = docId;
    }

    public void setModuleId(String moduleId) {
        request.moduleId = moduleId;
    }

    @Override
    protected void initRequest() {
        request = new KnowListReq("smarthos.knowledge.list");
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).getKnows(getHeaders(), request)
                .enqueue(new KnowListCallback(this, this, request, 300));
    }
}
