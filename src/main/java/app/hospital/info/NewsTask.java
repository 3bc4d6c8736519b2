/*
 * Fetches news through HospitalApi with NewsCallback. The request is a public MBaseReq that
 * survives rebuilds, so a service name chosen by selectHeadlineList stays in force for later
 * sends.
 */
package app.hospital.info;

import modulebase.net.req.MBaseReq;

import app.core.EventListener;
import app.net.base.BaseTask;

import retrofit2.Retrofit;

public class NewsTask extends BaseTask {
    public MBaseReq request;

    public NewsTask(EventListener listener) {
        super(listener);
    }

    public void selectHeadlineList() {
        // Needs the request that initRequest creates; it only changes the service name and does
        // not send.
        request.service = "smarthos.information.news.headline.list";
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(HospitalApi.class).fetchNews(getHeaders(), request).enqueue(new NewsCallback(this, this, request));
    }

    @Override
    protected void initRequest() {
        // Reuses an existing request so that a service name set earlier is kept.
        if (request == null) {
            request = new MBaseReq();
        }
        setRequest(request);
    }
}
