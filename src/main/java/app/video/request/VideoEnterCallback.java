/*
 * Turns the Retrofit response of an enter-video call into its parsed result: the obj of the body,
 * typed as a VideoInfo. Handle, request params and task id go to BaseCallback as received.
 */
package app.video.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import mroom.net.res.video.VideoInfo;

import retrofit2.Response;

class VideoEnterCallback extends BaseCallback<MBaseResultObject<VideoInfo>> {
    final VideoEnterRequest owner;

    VideoEnterCallback(VideoEnterRequest owner2, CallHandle handle, Object params, String taskId) {
        super(handle, params, taskId);
        owner = owner2;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<VideoInfo>> resp) {
        return (VideoInfo) (resp.body()).obj;
    }

    @Override
    public int errorCode(int errcode) {
        // Returns 54564 for any errcode; the argument is not read.
        return 54564;
    }

    @Override
    public int onError(int errcode, String errmsg) {
        // Returns 69777 whatever code or message arrives.
        return 69777;
    }
}
