/*
 * Returns the PayRes body of the registerMRoom reply unchanged; errors go to BaseCallback's own
 * errorCode and onError, since neither is overridden here.
 */
package app.order3;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;

import mroom.net.res.pay.PayRes;

import retrofit2.Response;

class PayCallback extends BaseCallback<PayRes> {
    final MRoomRegistrationTask owner;
    PayCallback(MRoomRegistrationTask owner, CallHandle call, Object req, String tag) {
        super(call, req, tag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<PayRes> response) {
        return response.body();
    }
}
