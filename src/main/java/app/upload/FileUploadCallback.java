/*
 * Callback for general file uploads. It returns the response payload and replaces the incoming
 * codes with fixed ones: 800 on success and 801 on error.
 */
package app.upload;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.loading.AttaRes;

import app.net.callback.CallHandle;

import app.net.base.BaseCallCallback;

import retrofit2.Call;
import retrofit2.Response;

class FileUploadCallback extends BaseCallCallback<MBaseResultObject<AttaRes>> {

    final FileUploadTask task;

    FileUploadCallback(FileUploadTask task, CallHandle callHandle, Call call) {
        super(callHandle, call);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<AttaRes>> response) {
        return response.body().obj;
    }

    @Override
    public int onSuccess(int code) {
        // The fixed codes let listeners tell this upload's result apart from the image upload's
        // 900 and 901.
        super.onSuccess(800);
        return 800;
    }

    @Override
    public int onError(int code, String message) {
        super.onError(801, message);
        return 801;
    }
}
