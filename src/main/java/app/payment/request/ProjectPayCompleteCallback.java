/*
 * Handles the reply to ProjectPayCompleteRequest. It hands on the envelope's list field rather
 * than obj as the result and leaves the codes to the base callback.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.pay.ConfirmPayInfo;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ProjectPayCompleteCallback extends BaseCallback<MBaseResultObject<ConfirmPayInfo>> {

    /**
     * The owning task, stored for reference and not read here.
     */
    final ProjectPayCompleteRequest owner;

    ProjectPayCompleteCallback(ProjectPayCompleteRequest owner, CallHandle handle, Object request) {
        super(handle, request);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ConfirmPayInfo>> response) {
        // The list is returned exactly as it sits in the body.
        return response.body().list;
    }
}
