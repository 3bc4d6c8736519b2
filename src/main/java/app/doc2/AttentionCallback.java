/*
 * Handles the reply to following or unfollowing a doctor.
 */
package app.doc2;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class AttentionCallback extends BaseCallback<MBaseResultObject<String>> {

    final AttentionLoader loader;

    AttentionCallback(AttentionLoader loader, CallHandle handler, Object reqData, String tag) {
        super(handler, reqData, tag);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        // Runs the base parsing first but discards what it returns. The whole Retrofit Response,
        // not its body, becomes the result.
        super.parseResponse(response);
        return response;
    }

    @Override
    public int onSuccess(int what) {
        return 800;
    }

    @Override
    public int onError(int what, String msg) {
        return 801;
    }
}
