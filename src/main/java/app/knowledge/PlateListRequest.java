package app.knowledge;

import retrofit2.Retrofit;

import app.core.EventListener;
import app.net.base.BaseTask;

/** Loads the knowledge plates for the home page and the plate screen. */
public class PlateListRequest extends BaseTask {
    private PlateListReq request;

    public PlateListRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new PlateListReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).getPlates(getHeaders(), request)
                .enqueue(new PlateListCallback(this, request));
    }
}
