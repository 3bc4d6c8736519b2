/*
 * Handles the project payment reply by passing the whole PayEaxmineRes body on as the result.
 * Success is reported as 903 and failure as 904, and the request tag is handed to the base
 * callback.
 */
package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.pay.PayEaxmineRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PayExamineCallback extends BaseCallback<PayEaxmineRes> {

    final ProjectPayRequest owner;

    PayExamineCallback(ProjectPayRequest owner, CallHandle handle, Object request, String tag) {
        super(handle, request, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<PayEaxmineRes> response) {
        // There is no envelope to unwrap, because PayApi.projectPay returns the bare response
        // type.
        return response.body();
    }

    @Override
    public int onSuccess(int code) {
        // The incoming code is replaced by 903 before it reaches the base class.
        super.onSuccess(903);
        return 903;
    }

    @Override
    public int onError(int code, String tag) {
        super.onError(904, tag);
        return 904;
    }

}
