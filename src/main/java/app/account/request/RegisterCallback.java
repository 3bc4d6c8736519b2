/*
 * Handles the registration reply the same way as a login. It saves the token from the result
 * wrapper through AppConfig and returns the new user's UserPatDTO as the result.
 */
package app.account.request;

import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.base.AppConfig;
import app.net.callback.CallHandle;

class RegisterCallback extends BaseCallback2<MBaseResultObject<UserPatDTO>> {
    final RegisterRequest owner;

    RegisterCallback(RegisterRequest task, CallHandle handle, Call<MBaseResultObject<UserPatDTO>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    /**
     * This class defines neither onSuccess nor onError, so registration events use the codes
     * inherited from BaseCallback2.
     */
    @Override
    public Object parseResponse(Response<MBaseResultObject<UserPatDTO>> response) {
        MBaseResultObject<UserPatDTO> result = response.body();
        UserPatDTO user = result.obj;

        AppConfig.saveToken(result.token);
        return user;
    }
}
