/*
 * Callback for image uploads. It returns the response payload and replaces the incoming codes with
 * fixed ones: 900 on success and 901 on error.
 */
package app.upload;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallCallback;

import retrofit2.Call;
import retrofit2.Response;

class ImageUploadCallback extends BaseCallCallback<MBaseResultObject<AttaRes>> {

    final ImageUploadTask task;

    ImageUploadCallback(ImageUploadTask task, CallHandle callHandle, Call call) {
        super(callHandle, call);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<AttaRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        // The fixed codes let listeners tell this result apart from the general file upload's 800
        // and 801.
        super.onSuccess(900);
        return 900;
    }

    @Override
    public int onError(int code, String message) {
        super.onError(901, message);
        return 901;
    }
}
