/*
 * Handles both password and captcha login replies. It saves the token from the result through
 * AppConfig and returns the UserPatDTO to the listener.
 */
package app.account.request;

import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.base.AppConfig;
import app.net.callback.CallHandle;

class LoginCallback extends BaseCallback2<MBaseResultObject<UserPatDTO>> {
    final LoginRequest owner;

    LoginCallback(LoginRequest task, CallHandle handle, Call<MBaseResultObject<UserPatDTO>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<UserPatDTO>> response) {
        MBaseResultObject<UserPatDTO> result = response.body();
        UserPatDTO user = result.obj;

        // Stores the token field of the result wrapper, not a field of the user object.
        AppConfig.saveToken(result.token);
        return user;
    }



    @Override
    public int onError(int error, String errMsg) {
        // The special case keys on errMsg, as in the reminder callback. An exact match gives 506,
        // and everything else, including a null message, gives 501.
        if ("12020117".equals(errMsg)) {
            return 506;
        }
        return 501;
    }
}
