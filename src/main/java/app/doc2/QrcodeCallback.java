/*
 * Handles the QR code lookup reply. The result is the body's single obj string rather than a list,
 * and the success and error codes come from BaseCallback.
 */
package app.doc2;

import app.net.callback.CallHandle;

import app.net.base.BaseCallback;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Response;

class QrcodeCallback extends BaseCallback<MBaseResultObject<String>> {

    final QrcodeLoader loader;

    QrcodeCallback(QrcodeLoader loader, CallHandle handler, Object reqData) {
        super(handler, reqData);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        return response.body().obj;
    }
}
