/*
 * Delivers the pre-cancellation reminder reply. The CancelAccountTipsRes payload becomes the
 * result, and every failure maps to one of two event codes.
 */
package app.account.request;

import maccount.net.res.user.CancelAccountTipsRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class DeactivationReminderCallback extends BaseCallback2<MBaseResultObject<CancelAccountTipsRes>> {
    final DeactivationReminderRequest owner;

    DeactivationReminderCallback(DeactivationReminderRequest task, CallHandle handle, Call<MBaseResultObject<CancelAccountTipsRes>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<CancelAccountTipsRes>> response) {
        return  response.body().obj;
    }


    @Override
    public int onError(int error, String errMsg) {
        // The check is on errMsg, not the error int. A message exactly equal to this string gives
        // 5006, and any other failure gives 5001. A null errMsg also gives 5001, because equals is
        // called on the literal.
        if ("12020117".equals(errMsg)) {
            return 5006;
        }
        return 5001;
    }
}
