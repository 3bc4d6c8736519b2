/*
 * Returns the doctor list from the reply to the hospital-doctors call, and passes 3001 from
 * errorCode whatever code it receives.
 */
package app.organization;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import lorletor.net.res.organiztion.UserDocVO;

import app.net.base.BaseCallback;

import retrofit2.Response;

class UserDocsCallback extends BaseCallback<MBaseResultObject<UserDocVO>> {
    final UserDocsRequest owner;

    UserDocsCallback(UserDocsRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<UserDocVO>> response) {
        MBaseResultObject<UserDocVO> userResultObject = response.body();
        // Reads list because this call returns many doctor records.
        return userResultObject.list;
    }

    @Override
    public int errorCode(int code) {
        // Overrides the incoming code: errorCode(500) sends 3001 to the superclass and returns
        // 3001.
        super.errorCode(3001);
        return 3001;
    }
}
