/*
 * Requests the module list through NewsApi.fetchPlateList, and PlateCallback handles the reply.
 */
package information.news.net;

import app.core.EventListener;
import app.net.base.BaseTask;

import modulebase.net.req.MBaseReq;

import retrofit2.Retrofit;

/**
 * 栏目
 */
public class PlateRequest extends BaseTask {

    /**
     * Created lazily and reused, with its service name set again on every initialization.
     */
    MBaseReq request;

    public PlateRequest(EventListener handler) {
        super(handler);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(NewsApi.class)
                .fetchPlateList(getHeaders(), request)
                .enqueue(new PlateCallback(this, this, request));
    }

    @Override
    protected void initRequest() {

        if (request == null) {
            request = new MBaseReq();
        }

        // On the shared "./" endpoint this service name in the body selects the module-list
        // operation.
        request.service = "smarthos.information.news.module.list";
        setRequest(request);
    }
}
