/*
 * Builds and sends the share-video call. initRequest creates shareReq unless one is already
 * assigned and registers it. setRoom writes the room into it, and sendRequest posts it through
 * VideoApi with a VideoShareCallback.
 */
package app.video.request;

import mvideo.net.req.video.VideoShareReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import app.net.base.BaseTask;

public class VideoShareRequest extends BaseTask {
    public VideoShareReq shareReq;

    public VideoShareRequest(EventListener listenre) {
        super(listenre);
    }

    @Override
    protected void initRequest() {
        if (shareReq == null) {
            shareReq = new VideoShareReq();
        }
        setRequest(shareReq);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(VideoApi.class).shareVideo(getHeaders(), shareReq).enqueue(new VideoShareCallback(this, this, shareReq, tag));
    }

    /**
     * shareReq must exist first, via initRequest or direct assignment; otherwise this throws
     * NullPointerException.
     */
    public void setRoom(String room) {
        shareReq.room = room;
    }
}
