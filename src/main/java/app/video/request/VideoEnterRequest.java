package app.video.request;

import mvideo.net.req.video.VideoEnterReq;

import retrofit2.Retrofit;

import app.core.EventListener;

import base.net.task.BaseTask;

/**
 * Enter-video task. enterReq is both the posted body and the params passed to the callback.
 */
public class VideoEnterRequest extends BaseTask {
    public VideoEnterReq enterReq;

    public VideoEnterRequest(EventListener listenre) {
        super(listenre);
    }

    @Override
    protected void prepare() {
        // Created only when absent, so fields set on a caller-supplied enterReq survive to the
        // call.
        if (enterReq == null) {
            enterReq = new VideoEnterReq();
        }
        call(enterReq);
    }

    @Override
    protected void execute(Retrofit retrofit, String taskId) {
        // this serves as both owner and CallHandle for the callback.
        retrofit.create(VideoApi.class).enterVideo(headers(), enterReq).enqueue(new VideoEnterCallback(this, this, enterReq, taskId));
    }

    /**
     * enterReq must be non-null here. service picks the server operation, because the endpoint
     * path is "./".
     */
    public void setConsultId(String consultId) {
        enterReq.consultId = consultId;
        enterReq.service = "smarthos.consult.intovideo";
    }
}
