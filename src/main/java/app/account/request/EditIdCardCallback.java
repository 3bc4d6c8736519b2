/*
 * Unwraps the edit-ID-card reply so that the listener receives the updated UserPatDTO taken from
 * obj.
 */
package app.account.request;

import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class EditIdCardCallback extends BaseCallback2<MBaseResultObject<UserPatDTO>> {
    final EditIdCardRequest owner;

    EditIdCardCallback(EditIdCardRequest task, CallHandle handle, Call<MBaseResultObject<UserPatDTO>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    /**
     * This class overrides neither onSuccess nor onError, so its event codes are the ones
     * inherited from BaseCallback2.
     */
    @Override
    public Object parseResponse(Response<MBaseResultObject<UserPatDTO>> response) {
        MBaseResultObject<UserPatDTO> result = response.body();
        return result.obj;
    }
}
