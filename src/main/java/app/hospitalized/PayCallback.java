/*
 * Hands PayRequest's payment reply on whole, since PayEaxmineRes has no MBaseResultObject wrapper.
 * The tag string from sendRequest reaches BaseCallback as its extra argument.
 */
package app.hospitalized;

import app.net.callback.CallHandle;

import mhos.net.res.pay.PayEaxmineRes;

import app.net.base.BaseCallback;

import retrofit2.Response;

class PayCallback extends BaseCallback<PayEaxmineRes> {

    final PayRequest owner;

    PayCallback(PayRequest owner, CallHandle handle, Object tag, String t) {
        super(handle, tag, t);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<PayEaxmineRes> response) {
        return response.body();
    }
}
