/*
 * Handles the password update reply, whose payload is a plain String.
 */
package app.account.request;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.base.AppConfig;
import app.net.callback.CallHandle;

class UpdatePasswordCallback extends BaseCallback2<MBaseResultObject<String>> {
    final UpdatePasswordRequest owner;

    UpdatePasswordCallback(UpdatePasswordRequest task, CallHandle handle, Call<MBaseResultObject<String>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {

        MBaseResultObject<String> result = response.body();
        // Saves obj itself as the token, whereas login and register read the wrapper's token
        // field. The same string is also returned to the listener.
        AppConfig.saveToken(result.obj);
        return result.obj;
    }
}
