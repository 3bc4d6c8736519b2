/*
 * Unwraps the share-video response: parseResponse returns the obj of the body as a String, and the
 * two error hooks return the fixed values 1 and 2 whatever code or message they get.
 */
package app.video.request;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class VideoShareCallback extends BaseCallback<MBaseResultObject<String>> {
    final VideoShareRequest owner;

    VideoShareCallback(VideoShareRequest owner2, CallHandle handle, Object params, String taskId) {
        super(handle, params, taskId);
        owner = owner2;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> resp) {
        // The result is the plain String from obj, with no further conversion.
        return resp.body().obj;
    }

    @Override
    public int errorCode(int errcode) {
        return 1;
    }

    @Override
    public int onError(int errcode, String errmsg) {
        return 2;
    }
}
