/*
 * Maps the user profile reply to fixed event codes and hands the UserPatDTO from obj to the
 * listener.
 */
package app.account.request;

import maccount.net.res.user.UserPatDTO;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseCallback2;
import app.net.callback.CallHandle;

class UserInfoCallback extends BaseCallback2<MBaseResultObject<UserPatDTO>> {
    final UserInfoRequest owner;

    UserInfoCallback(UserInfoRequest task,CallHandle handle, Call<MBaseResultObject<UserPatDTO>> requestCall, Object requestObj) {
        super(handle, requestCall, requestObj);
        this.owner = task;
    }


    /**
     * Returns obj as it is, so a null obj in a successful reply reaches the listener as null.
     */
    @Override
    public Object parseResponse(Response<MBaseResultObject<UserPatDTO>> response) {
        MBaseResultObject<UserPatDTO> result = response.body();
        return result.obj;
    }

    /**
     * Always 10203 for a success: the listener gets the UserPatDTO under it.
     */
    @Override
    public int onSuccess(int error) {
        return 10203;
    }


    /**
     * Returns 10206 for every failure and ignores both the error code and the message.
     */
    @Override
    public int onError(int error, String errMsg) {
        return 10206;
    }


}
