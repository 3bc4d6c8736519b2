package app.payment.request;

import app.net.callback.CallHandle;

import mhos.net.res.pay.PayEaxmineRes;

import app.task.BaseCallback;

import retrofit2.Response;

class PayExamineCallback extends BaseCallback<PayEaxmineRes> {

    final ProjectPayRequest owner;

    PayExamineCallback(ProjectPayRequest owner, CallHandle handle, Object request, String tag) {
        super(handle, request, tag);
        this.owner = owner;
    }

    /**
     * The whole body is the result, because PayEaxmineRes is not wrapped.
     */
    @Override
    public Object getResult(Response<PayEaxmineRes> response) {
        return response.body();
    }

    /**
     * Success is always 903 and failure always 904, sent to the base and returned.
     */
    @Override
    public int successCode(int code) {
        super.successCode(903);
        return 903;
    }

    @Override
    public int failureCode(int code, String tag) {
        super.failureCode(904, tag);
        return 904;
    }

}
