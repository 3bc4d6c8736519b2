/*
 * Builds and sends the enter-video call. initRequest makes enterReq if none was assigned and
 * registers it through setRequest. setConsultId then fills it, and sendRequest posts it through
 * VideoApi with a VideoEnterCallback that receives this task as its call handle.
 */
package app.video.request;

import mvideo.net.req.video.VideoEnterReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class VideoEnterRequest extends BaseTask {
    public VideoEnterReq enterReq;

    public VideoEnterRequest(EventListener listenre) {
        super(listenre);
    }

    @Override
    protected void initRequest() {
        // Keeps a request the caller assigned before init instead of replacing it.
        if (enterReq == null) {
            enterReq = new VideoEnterReq();
        }
        setRequest(enterReq);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(VideoApi.class).enterVideo(getHeaders(), enterReq).enqueue(new VideoEnterCallback(this, this, enterReq, tag));
    }

    /**
     * Writes straight into enterReq, so enterReq must be set first, by initRequest or by assigning
     * the field, or this throws NullPointerException. Each call also sets service to the fixed
     * string below.
     */
    public void setConsultId(String consultId) {
        enterReq.consultId = consultId;
        enterReq.service = "smarthos.consult.intovideo";
    }
}
