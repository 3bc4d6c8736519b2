/*
 * Fetches one news record through NewsApi.fetchDetails, with results handled by DetailsCallback.
 * initRequest creates the request body, and setId writes the record id into it.
 */
package information.news.net;

import app.core.EventListener;
import app.net.base.BaseTask;

import information.net.req.InformationDetailsReq;

import retrofit2.Retrofit;

public class DetailsRequest extends BaseTask {

    /**
     * Body object shared by setId and sendRequest; it is created lazily in initRequest.
     */
    InformationDetailsReq request;

    public DetailsRequest(EventListener handler) {
        super(handler);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        // This task is both the callback's owner and its CallHandle, and the same request body is
        // also passed to the callback.
        retrofit.create(NewsApi.class)
                .fetchDetails(getHeaders(), request)
                .enqueue(new DetailsCallback(this, this, request));
    }

    /**
     * request is null until initRequest has run, so call this only after it.
     */
    public void setId(String id) {
        this.request.id = id;
    }

    @Override
    protected void initRequest() {
        // Reusing an existing body keeps an id set earlier across repeated calls.
        if (request == null) {
            request = new InformationDetailsReq();
        }
        setRequest(request);
    }
}
