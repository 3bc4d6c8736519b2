/*
 * Handles the unpaid-items reply for ProjectPayUnpaidRequest by passing on the list field of the
 * ProjectPayRes envelope. The success and error codes stay with the base callback.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class ProjectPayUnpaidCallback extends BaseCallback<MBaseResultObject<ProjectPayRes>> {

    /**
     * The owning task, kept but never read here.
     */
    final ProjectPayUnpaidRequest owner;

    ProjectPayUnpaidCallback(ProjectPayUnpaidRequest owner, CallHandle handle, Object request) {
        super(handle, request);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<ProjectPayRes>> response) {
        return response.body().list;
    }

}
